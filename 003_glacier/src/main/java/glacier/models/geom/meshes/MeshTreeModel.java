/*
 * Lets a Swing JTree show a mesh hierarchy by casting each node to MeshTreeNode and delegating
 * child count, leaf test, child lookup and index lookup to it.
 */
package glacier.models.geom.meshes;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class MeshTreeModel implements TreeModel{

	public MeshTreeNode mesh;
	
	public MeshTreeModel(MeshTreeNode m) {
		mesh = m;
	}

	public Object getRoot() {
		return mesh;
	}

	public Object getChild(Object parent, int index) {
		MeshTreeNode mtn = (MeshTreeNode)parent;
		return mtn.getChild(index);
	}

	public int getChildCount(Object parent) {
		MeshTreeNode mtn = (MeshTreeNode)parent;
		return mtn.getChildCount();
	}

	public boolean isLeaf(Object node) {
		MeshTreeNode mtn = (MeshTreeNode)node;
		return mtn.isLeaf();
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public int getIndexOfChild(Object parent, Object child) {
		MeshTreeNode p = (MeshTreeNode)parent;
		MeshTreeNode c = (MeshTreeNode)child;
		return p.getIndexOfChild(c);
}

	/**
	 * Listeners are not stored and no events are fired, so later changes to the meshes are not
	 * pushed to a view.
	 */
	public void addTreeModelListener(TreeModelListener l) {}
	public void removeTreeModelListener(TreeModelListener l) {}

}
