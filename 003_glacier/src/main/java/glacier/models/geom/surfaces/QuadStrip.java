/*
 * Surface subclass drawing its vertices as a GL_QUAD_STRIP, primitive code 8.
 */
package glacier.models.geom.surfaces;

/**
 * Quad strip surface.
 * 
 * 
 */
public class QuadStrip extends Surface {

	public int getPrimitive() {
		return GL_QUAD_STRIP;
	}
	
	/** GL_QUAD_STRIP */
	private static final int GL_QUAD_STRIP = 8;
	
}
