/*
 * Surface subclass whose vertices are drawn as one connected GL_LINE_STRIP.
 */
package glacier.models.geom.surfaces;

/**
 * Line strip surface
 * 
 * 
 */
public class LineStrip extends Surface {
	
	public int getPrimitive() {
		return GL_LINE_STRIP;
	}
	
	/** GL_LINE_STRIP */
	private static final int GL_LINE_STRIP = 3;
	
}
