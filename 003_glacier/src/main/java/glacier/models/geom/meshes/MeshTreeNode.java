/*
 * Contract that lets MeshTreeModel walk meshes, joints and surfaces by index and id.
 */
package glacier.models.geom.meshes;

public interface MeshTreeNode {
	
	public int getChildCount();
	
	public boolean isLeaf();
	
	public MeshTreeNode getChild(int i);
	
	public int getIndexOfChild(MeshTreeNode mtn);
	
	public long getId();

	public String getInfo();
}
