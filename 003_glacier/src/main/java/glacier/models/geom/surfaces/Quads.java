/*
 * Surface subclass drawn as GL_QUADS; its applyTexture maps one rectangular texel region onto
 * every group of four vertices by corner order.
 */
package glacier.models.geom.surfaces;

import glacier.models.geom.surfaces.texture.Texel;
import glacier.models.geom.surfaces.texture.Texture;

import net.java.games.jogl.GL;

/**
 * Quads surface
 * 
 * 
 */
public class Quads extends Surface {
	
	public int getPrimitive() {
		return GL.GL_QUADS;
	}
	
	/**
	 * Applies the texture and assigns the four corner texels to each quad.
	 */
	public void applyTexture(Texture t, Texel first, Texel last){
		this.texture = t;
		
		Texel[] tex = new Texel[4];
		tex[0] = first;
		tex[2] = last;
		// With first (0,0) and last (1,1), vertex 1 gets (1,0) and vertex 3 gets (0,1); all quads
		// share these same four Texel objects.
		tex[1] = new Texel(last.x, first.y);
		tex[3] = new Texel(first.x, last.y);
		
		for(int i=0;i<data.length;i++){
			data[i].texel = tex[i%4];
		}
	}
	
}
