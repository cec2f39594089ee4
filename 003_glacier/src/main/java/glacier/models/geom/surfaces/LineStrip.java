/*
 * Surface subclass whose vertices are drawn as one connected GL_LINE_STRIP.
 */
package glacier.models.geom.surfaces;

import net.java.games.jogl.GL;

/**
 * Line strip surface
 * 
 * 
 */
public class LineStrip extends Surface {
	
	public int getPrimitive() {
		return GL.GL_LINE_STRIP;
	}
	
}
