/*
 * Builds a full textured sphere from two half spheres: this chrome half, plus a second one turned
 * 180 degrees about x and attached as a child.
 */
package dorlevan.glext;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.HalfSphere;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.Material;
import glacier.models.geom.surfaces.texture.TextureContainer;

/**
 * 
 * A disco ball - live up the sight please
 * 
 *
 */
public class Discoball extends HalfSphere {
	
	int kugelX, kugelY, kugelZ;
	String texture;
	
	public Discoball(String texture, int kugelX, int kugelY, int kugelZ) {
		super(kugelX, kugelY, kugelZ, GLColor.GRAY);
		
		this.texture = texture;
		this.kugelX = kugelX;
		this.kugelY = kugelY;
		this.kugelZ = kugelZ;
		
		// Runs after the fields are set, because create reads them and the superclass constructor
		// runs before any assignment.
		create();
	}
	
	private void create() {
		setMaterialRec(Material.CHROME, false);
		applyTexture(TextureContainer.getInstance().getTexture(texture));
		
		Mesh sp2 = new HalfSphere(kugelX, kugelY, kugelZ, GLColor.GRAY);
		sp2.rotate(180, 1, 0, 0);
		sp2.applyTexture(TextureContainer.getInstance().getTexture(texture));
		this.add(sp2);
	}
}
