/*
 * Shows a TreeNode hierarchy in a ListView and passes user actions on it to a delegate. The inner
 * adapter maps each list position to a descendant of the parent node through getNumDescendants and
 * getDescendantTreeNode, and the delegate builds every row view. Taps and selections expand or
 * collapse nodes that have children, hand unloaded ones to the delegate for lazy loading, and
 * report selectable leaves. Long presses report long-selectable nodes.
 */
package com.zenmeren.commons.adapter.tree;

import android.app.ListActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

public class TreeListManager implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private ITreeListManagerDelegate delegate;
	private Context context;
	private ListView listView;
	
	private TreeNode parentTreeNode;
	
	/**
	 * Registers this object as the list's select, click and long-click listener and installs the
	 * adapter, so the list is bound as soon as the manager is built.
	 */
	public TreeListManager(Context context, ListView listView, ITreeListManagerDelegate delegate, TreeNode parent) {
		this.context = context;
		this.listView = listView;
		this.delegate = delegate;
		this.listView.setOnItemSelectedListener(this);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnItemLongClickListener(this);
		this.parentTreeNode = parent;
		this.listView.setAdapter(new TreeListManagerAdapter());
	}

    public TreeListManager(ListActivity activity, ITreeListManagerDelegate delegate, TreeNode parent) {
        this(activity, activity.getListView(), delegate, parent);
    }
	
	/**
	 * Also handles the list wrapping the adapter in a HeaderViewListAdapter, which happens when
	 * headers or footers are added; any other adapter is left as it is.
	 */
	public void refreshTree() {
		if(this.listView.getAdapter() instanceof TreeListManagerAdapter)
			((TreeListManagerAdapter)this.listView.getAdapter()).notifyDataSetChanged();
		else if(this.listView.getAdapter() instanceof HeaderViewListAdapter)
			((TreeListManagerAdapter)(((HeaderViewListAdapter)this.listView.getAdapter()).getWrappedAdapter())).notifyDataSetChanged();
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		TreeNode aTreeNode = getTreeNodeForPosition(position);
		
		if(aTreeNode != null) {
			if(aTreeNode.getNumChildrenNodes() > 0 ) {
				// An expanded node can always collapse; a collapsed one is only toggled here once
				// its children are loaded, otherwise loading is left to the delegate.
				if(aTreeNode.isExpanded()||aTreeNode.areChildrenLoaded()) {
					aTreeNode.setExpanded(!aTreeNode.isExpanded());
					refreshTree();
				} else {
					delegate.manageExpandLazyNode(aTreeNode);
				}
			} else if(aTreeNode.isSelectable()) {
				delegate.treeNodeSelected(aTreeNode);
			}
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//Llamo a onItemSelected al pulsar un elemento
		onItemSelected(parent, view, position, id);
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		TreeNode aTreeNode = getTreeNodeForPosition(position);
		if(aTreeNode!= null && aTreeNode.isLongSelectable()) {
			delegate.treeNodeLongSelected(aTreeNode);
			return  true;
		}
		// True on both paths, so every long press counts as handled.
		return true;
	}
	
	public TreeNode getTreeNodeForPosition(int position) {
		return parentTreeNode.getDescendantTreeNode(position);
	}
	
	class TreeListManagerAdapter extends BaseAdapter {
		
		public int getCount() {		
			return parentTreeNode.getNumDescendants(); 
		}

		@Override
		public Object getItem(int position) {
			return parentTreeNode.getDescendantTreeNode(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so an id names a row position rather than a node.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TreeNode node = (TreeNode) getItem(position);
			if (node == null) {
			  getItem(position);
			}
			
			return delegate.getViewForTreeNode(node, convertView, parent);
		}

	}

	

}
