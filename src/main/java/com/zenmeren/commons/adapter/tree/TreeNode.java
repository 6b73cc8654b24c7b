/*
 * Holds one object in a tree and answers the row questions of a flattened view of it: how many
 * rows lie below a node, and which node sits at a given row. Both walk the children in order and
 * go down only into expanded children, so changing a node's expanded flag or its children changes
 * the row numbers below it. The counting methods reach children only through getChildrenNodes, so
 * a lazy subclass's override feeds them too.
 */
package com.zenmeren.commons.adapter.tree;

import java.util.ArrayList;

/**
 * A node of the tree that TreeListManager shows as a flat list. Only the descendants of the node
 * given to the manager are rows: its children, and below each expanded child that child's rows.
 * Subclasses that load their children lazily override getChildrenNodes, getNumChildrenNodes and
 * areChildrenLoaded.
 */
public class TreeNode {

	private Object treeObject;
	private TreeNode parent;
	/**
	 * Starts empty, so areChildrenLoaded is false until a child is added.
	 */
	private ArrayList<TreeNode> childrenNodes = new ArrayList<TreeNode>();

	private boolean selectable = true;
	/**
	 * False by default, so a new child adds only its own row.
	 */
	private boolean expanded;

	public TreeNode(Object treeObject) {
		this.treeObject = treeObject;
	}

	/**
	 * Records the parent only; the node is not added to the parent's children.
	 */
	public TreeNode(Object treeObject, TreeNode parent) {
		this.treeObject = treeObject;
		this.parent = parent;
	}

	public Object getTreeObject() {
		return treeObject;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/**
	 * Always false in this class.
	 */
	public boolean isLongSelectable() {
		return false;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Also makes this node the child's parent, so getDeepLevel and getChildPosition see it; the
	 * child is not removed from an earlier parent, and adding it twice lists it twice.
	 */
	public void addChildNode(TreeNode child) {
		childrenNodes.add(child);
		child.parent = this;
	}

	public ArrayList<TreeNode> getChildrenNodes() {
		return childrenNodes;
	}

	public int getNumChildrenNodes() {
		return getChildrenNodes().size();
	}

	/**
	 * Reads the field directly, not getChildrenNodes, so it tells whether children were added
	 * through addChildNode.
	 */
	public boolean areChildrenLoaded() {
		return !childrenNodes.isEmpty();
	}

	/**
	 * Number of ancestors: the children of a root are at level 1.
	 */
	public int getDeepLevel() {
		int level = 0;
		for (TreeNode node = parent; node != null; node = node.parent) {
			level++;
		}
		return level;
	}

	/**
	 * Position of this node among its parent's children; 0 for a node without parent.
	 */
	public int getChildPosition() {
		// indexOf compares with equals and gives -1 when the parent does not list this node, as
		// after the two-argument constructor.
		return parent != null ? parent.getChildrenNodes().indexOf(this) : 0;
	}

	/**
	 * Rows below this node: each child counts one, plus its own rows when it is expanded.
	 */
	public int getNumDescendants() {
		int count = 0;
		for (TreeNode child : getChildrenNodes()) {
			count++;
			if (child.isExpanded()) {
				// Example: children A (expanded, with two children) and B give 1 + 2 + 1 = 4 rows.
				count += child.getNumDescendants();
			}
		}
		return count;
	}

	/**
	 * The node of the given row, counting from 0 in the order getNumDescendants counts them (each
	 * child, then its rows when expanded); null when there is no such row.
	 */
	public TreeNode getDescendantTreeNode(int position) {
		for (TreeNode child : getChildrenNodes()) {
			if (position == 0) {
				return child;
			}
			// Skips this child's own row; position now counts from the child's first descendant
			// row.
			position--;
			if (child.isExpanded()) {
				int childRows = child.getNumDescendants();
				if (position < childRows) {
					// Example: A expanded with A1 and A2, then B: row 0 is A, rows 1 and 2 become
					// A's rows 0 and 1 (A1, A2), and row 3 reaches B with position 0.
					return child.getDescendantTreeNode(position);
				}
				// Skips the child's whole expanded subtree.
				position -= childRows;
			}
		}
		// Also reached for a negative position, which never becomes 0.
		return null;
	}
}
