/*
 * Callbacks from TreeListManager to the screen that shows the tree: the screen builds each row's
 * view, answers taps and long taps on nodes, and loads the children of lazy nodes when they are
 * first opened.
 */
package com.zenmeren.commons.adapter.tree;

import android.view.View;
import android.view.ViewGroup;

/**
 * What TreeListManager asks of the screen that shows the tree.
 */
public interface ITreeListManagerDelegate {

	/**
	 * A selectable node without children was tapped.
	 */
	public void treeNodeSelected(TreeNode treeNode);

	public void treeNodeLongSelected(TreeNode treeNode);

	/**
	 * The row of the node, built or reused from convertView.
	 */
	public View getViewForTreeNode(TreeNode treeNode, View convertView, ViewGroup parent);

	/**
	 * A collapsed node whose children are not loaded was tapped: the delegate loads and expands it.
	 */
	public void manageExpandLazyNode(TreeNode treeNode);
}
