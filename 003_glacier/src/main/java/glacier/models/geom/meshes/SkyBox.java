/*
 * Turns a Cuboid into a sky box: every face asks for front-face culling and has its vertex normals
 * reset to Vertex.ZERO and inverted. finalize records the faces in one list with depth testing
 * off. applyPanoramicTexture puts six textures on the six faces in a fixed order.
 */
package glacier.models.geom.meshes;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.texture.Texel;
import glacier.models.geom.surfaces.texture.Texture;

import net.java.games.jogl.GL;

public class SkyBox extends Cuboid {

	public SkyBox(float w, float h, float d, GLColor color) {
		super(w,h,d,color);
		
		for(int i = 0; i < surfaces.length; ++i){
			this.surfaces[i].cullface = GL.GL_FRONT;
		for(int j = 0; j < surfaces[i].data.length; ++j){
			surfaces[i].data[j].setNormal(Vertex.ZERO);
			surfaces[i].data[j].normal.invert();
			}
		}
		this.name = "SkyBox";
	} 
	
	@Override
	public void finalize(GL gl) {
		System.out.println("FINALIZING SKYBOX");
		
		// Only the own surfaces are recorded, with no matrix push or transformations, and isstatic
		// is set so that draw just calls the list and never pops a matrix that was never pushed.
		mylist = gl.glGenLists(1);
		
		gl.glNewList(mylist, GL.GL_COMPILE);

		// With depth testing off during the faces, the box does not occlude geometry drawn after
		// it; it is switched back on inside the list.
		gl.glDisable(GL.GL_DEPTH_TEST);
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].draw(gl);
		gl.glEnable(GL.GL_DEPTH_TEST);
		
		gl.glEndList();
		isstatic = true;
		finalized = true;
	}
	
	/**
	 * Needs at least six textures; they go to the back, right, front, left, top and bottom faces
	 * in that order.
	 */
	public void applyPanoramicTexture(Texture[] tex, Texel t1, Texel t2){
		this.getSurface(BACK).applyTexture(tex[0],t1,t2);
		this.getSurface(RIGHT).applyTexture(tex[1],t1,t2);
		this.getSurface(FRONT).applyTexture(tex[2],t1,t2);
		this.getSurface(LEFT).applyTexture(tex[3],t1,t2);
		this.getSurface(TOP).applyTexture(tex[4],t1,t2);
		this.getSurface(BOTTOM).applyTexture(tex[5],t1,t2);
	}
	
}
