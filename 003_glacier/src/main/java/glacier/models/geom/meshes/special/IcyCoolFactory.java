/*
 * Static factories for ready-made meshes: two blue-and-white checkerboard floors built tile by
 * tile with SurfaceFactory.createQuads, a car model loaded from a resource file with colours and
 * materials set on its named parts, and a textured square wrapped in a Display. The methods share
 * no state, so each call builds new objects.
 */
package glacier.models.geom.meshes.special;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.Display;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.meshes.Resource;
import glacier.models.geom.surfaces.Material;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.surfaces.SurfaceFactory;
import glacier.models.geom.surfaces.texture.Texel;

import java.awt.Color;

/**<p>Among other things, this class builds a checkerboard</p>*/
public class IcyCoolFactory {
	
	/**<p>Makes a 31x31 checkerboard floor</p> */
	public static Mesh getCheckerboard() {
		Mesh m = new Mesh();
		m.name = "floor";
		
		// The flag flips after every tile and is never reset per row; because 31 is odd, each row
		// starts with the colour opposite to the row before, so colours alternate along both axes.
		boolean alt = true;
		
		for (int y = 0; y < 31; y++)
			for (int x = 0; x < 31; x++) {
				Vertex[] v = new Vertex[4];
				// Corners run from index 3 down to 0 as (x,y), (x+1,y), (x+1,y+1), (x,y+1); x-16
				// over 0..30 gives tile origins from -16 to 14, and mult(3) is applied to every
				// corner.
				v[3] = new Vertex(x-16, 0, y-16);
				v[3].mult(3);
				v[2] = new Vertex(x-16+1, 0, y-16);
				v[2].mult(3);
				v[1] = new Vertex(x-16+1, 0, y-16+1);
				v[1].mult(3);
				v[0] = new Vertex(x-16, 0, y-16+1);
				v[0].mult(3);
				
				
				GLColor color = GLColor.WHITE;
				if (alt) { color = GLColor.BLUE; }
				alt = !alt;
				
				m.add(SurfaceFactory.createQuads(v, true, color ));
			}
		
		return m;
	}

	/**<p>Makes a <code>w</code>x<code>h</code> checkerboard floor</p> */
	public static Mesh getCheckerboard(int w, int h) {
		Mesh m = new Mesh();
		m.name = "floor";
		
		// Each tile is shrunk by 0.05 on every side, leaving a 0.1 gap between neighbouring tiles
		// before mult(3).
		float inset = 0.05f;
		
		// invisible base quad slightly below the tiles
		Vertex[] v = new Vertex[4];
		// Integer division sets the extent: w = 4 gives corners at -2 and 2, the same span as the
		// tile loop below; the small negative height puts this quad just under the tiles at height
		// 0.
		v[3] = new Vertex(-w/2,-0.001f,-h/2);
		v[3].mult(3);
		v[2] = new Vertex(w/2,-0.001f,-h/2);
		v[2].mult(3);
		v[1] = new Vertex(w/2,-0.001f,h/2);
		v[1].mult(3);
		v[0] = new Vertex(-w/2,-0.001f,h/2);
		v[0].mult(3);
		Surface s = SurfaceFactory.createQuads(v, true, GLColor.BLACK);
		m.add(s);
		s.invisible = true;

		boolean alt = true;
		
		for (int y = -h/2; y < h/2; y++) {
			for (int x = -w/2; x < w/2; x++) {
				v = new Vertex[4];
				v[3] = new Vertex(x + inset, 0, y + inset);
				v[3].mult(3);				
				v[2] = new Vertex(x + 1-inset, 0, y + inset);
				v[2].mult(3);
				v[1] = new Vertex(x + 1-inset, 0, y + 1-inset);
				v[1].mult(3);
				v[0] = new Vertex(x + inset, 0, y + 1-inset);
				v[0].mult(3);
				GLColor color = GLColor.WHITE;
				if (alt) { color = GLColor.BLUE; }
				alt = !alt;
				
				Mesh cell = new Mesh();
				cell.add(SurfaceFactory.createQuads(v, true, color)); 				
				m.add(cell);
			}
			// Each row holds an even number of tiles, so the next row starts with the other colour.
			alt = !alt;
		}
		
		return m;
	}
	
	public static Mesh getSmart() {
		// Any exception while loading or while looking up and changing a part makes the method
		// return null, so callers must check the result.
		try {
			Resource r = new Resource("smart.raw");
			r.load();
			r.getMesh("interior").setInvisible(true);
			r.getMesh("seats").setInvisible(true);
			r.getMesh("tyre").setMaterial(Material.BLACKRUBBER);
			r.getMesh("body").setMaterial(Material.GOLD);
			// Only the first surface of this part gets the ruby material; its other surfaces are
			// left unchanged.
			r.getMesh("body2").getSurface(0).setMaterial(Material.RUBY);
			r.getMesh("chrome").setMaterial(Material.CHROME);
			r.getMesh("black").setColor(new GLColor( Color.BLACK ));
			r.getMesh("nplate").setColor(new GLColor( Color.WHITE ));
			r.getMesh("glass").setMaterial(Material.OBSIDIAN);
			r.getMesh("glassblk").setColor(GLColor.DARK_GRAY);
			r.getMesh("plastic").setColor(GLColor.DARK_GRAY);
			r.getMesh("headlght").setColor(GLColor.WHITE.darker().darker());
			r.getMesh("turnlght").setColor(GLColor.ORANGE.darker());
			r.getMesh("braklght").setColor(GLColor.RED.darker());
			r.getMesh("mirror").setInvisible(true);
			
			return r;
		} catch (Exception e) { return null; }
	}
	
	public static Display createDisplay() {
		Vertex[] v = new Vertex[4];
		// A unit square centred on the origin in the z = 0 plane, with texture coordinates from
		// (0,0) at the (-0.5,-0.5) corner to (1,1) at the (0.5,0.5) corner.
		v[0] = new Vertex(-0.5f, -0.5f, 0);
		v[0].texel = new Texel(0,0);
		v[1] = new Vertex(0.5f, -0.5f, 0);
		v[1].texel = new Texel(1,0);
		v[2] = new Vertex(0.5f, 0.5f, 0);
		v[2].texel = new Texel(1,1);
		v[3] = new Vertex(-0.5f, 0.5f, 0);
		v[3].texel = new Texel(0,1);
				
		Surface s = SurfaceFactory.createQuads(v, true, GLColor.ORANGE);
		Display dis = new Display();
		dis.add(s);
		return dis;
	}
	
}
