/*
 * Event of type UNPROJECT that carries the Vertex of the updated unprojection information; the
 * vertex is stored by reference and returned as is.
 */
package glacier.ui.event;

import glacier.models.geom.Vertex;

/**
 * Event that notifies the unprojection information has been updated.
 */
public class UnprojectEvent implements GLEvent{

	public Vertex vertex;
	
	public UnprojectEvent(Vertex vertex){
		this.vertex=vertex;
	}

	public int getType() {
		return GLEvent.UNPROJECT;
	}
	
	/**
	 * Get the vertex carried by this event.
	 */
	public Vertex getVertex(){
	  return vertex;
	}
}
