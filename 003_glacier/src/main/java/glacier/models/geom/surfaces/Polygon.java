/*
 * Surface subclass drawing all its vertices as one GL_POLYGON, primitive code 9.
 */
package glacier.models.geom.surfaces;

/**
 * Polygon surface.
 * 
 * 
 */
public class Polygon extends Surface {
	
	public int getPrimitive() {
		return GL_POLYGON;
	}
	
	/** GL_POLYGON */
	private static final int GL_POLYGON = 9;
	
}
