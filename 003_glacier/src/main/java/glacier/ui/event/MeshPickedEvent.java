/*
 * Event of type MESHPICKED that records which mesh was picked, with which mouse button and at
 * which screen coordinates. The four values are kept exactly as they were passed to the
 * constructor.
 */
package glacier.ui.event;

/**
 * Event for picking a mesh.
 */
public class MeshPickedEvent implements GLEvent{

	public int meshid;
	public int button;
	public int x;
	public int y;
	
	/**
	 * The parameter order is mesh id, button, x, y.
	 */
	public MeshPickedEvent(int meshId,int button,int x,int y){
		this.meshid=meshId;
		this.button=button;
		this.x=x;
		this.y=y;	
	}
	
	/**
	 * Get the id of the mesh that has been picked. 
	 * @return The id of the mesh.
	 */
	public int getMeshId(){
		return meshid;
	}
	
	/**
	 * Get the mouse button that has been used to pick the mesh.
	 */
	public int getButton(){
		return button;
	}
	
	public int getType(){
		return GLEvent.MESHPICKED;
	}
	
	public int getX(){
		return x;
	}
	
	public int getY(){
		return y;
	}
}
