/*
 * Surface subclass drawn as GL_LINES, so consecutive vertex pairs each form one line.
 */
package glacier.models.geom.surfaces;

import net.java.games.jogl.GL;

/**
 * Lines surface. Every two vertices will be connected to one line.
 * 
 * 
 */
public class Lines extends Surface {
	
	public int getPrimitive() {
		return GL.GL_LINES;
	}
	
}
