/*
 * Surface subclass drawing all its vertices as one GL_POLYGON, primitive code 9.
 */
package glacier.models.geom.surfaces;

import net.java.games.jogl.GL;

/**
 * Polygon surface.
 * 
 * 
 */
public class Polygon extends Surface {
	
	public int getPrimitive() {
		return GL.GL_POLYGON;
	}
	
}
