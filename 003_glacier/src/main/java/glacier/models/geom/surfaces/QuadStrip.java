/*
 * Surface subclass drawing its vertices as a GL_QUAD_STRIP, primitive code 8.
 */
package glacier.models.geom.surfaces;

import net.java.games.jogl.GL;

/**
 * Quad strip surface.
 * 
 * 
 */
public class QuadStrip extends Surface {

	public int getPrimitive() {
		return GL.GL_QUAD_STRIP;
	}
	
}
