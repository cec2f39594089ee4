/*
 * Builds a demo scene in main: a checkerboard floor split into surfaces, named textures registered
 * in the shared TextureContainer, a tree, a scaled bender, a textured gold cuboid, two lights, a
 * rotated cube with per-face textures and a display attached through a Joint. Textures are looked
 * up by the name given when they were added, so each addTexture has to run before the matching
 * getTexture.
 */
package glacier;

import glacier.light.Ambient;
import glacier.light.Spot;
import glacier.models.geom.Camera;
import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.Cuboid;
import glacier.models.geom.meshes.Display;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.meshes.special.Bender;
import glacier.models.geom.meshes.special.IcyCoolFactory;
import glacier.models.geom.meshes.special.Tree;
import glacier.models.geom.surfaces.Material;
import glacier.models.geom.surfaces.texture.Texel;
import glacier.models.geom.surfaces.texture.TextureContainer;
import glacier.models.geom.transformations.Translation;
import glacier.scene.Scene;

import java.awt.Color;

public class MainNew {
	
	public static void main(String args[]) {
		Scene scene = new Scene();
		
		Mesh floor = IcyCoolFactory.getCheckerboard();
		floor.splitSurfaces(5);
		floor.dyncolor = GLColor.ORANGE;		
		
		System.out.println("s"+floor.surfaces.length);
		TextureContainer tc = TextureContainer.getInstance();
		// The third argument is the key that later getTexture calls use.
		tc.addTexture("resources/textures/floor_1.jpg", true, "floor");
		tc.addTexture("resources/textures/stonewall.jpg", true, "wall");
		tc.addTexture("resources/textures/flowers.jpg", true, "flowers");
		// Flowers, leaves and water each turn on automapping and then pick a blend call and a
		// mapping mode: replace with eye-linear, replace with sphere, and modulate with object.
		tc.getTexture("flowers").automapping = true;
		tc.getTexture("flowers").setReplace();
		tc.getTexture("flowers").setAutomappingEyelinear();
		tc.addTexture("resources/textures/leaf-fall.jpg", true, "leaves");
		tc.getTexture("leaves").automapping = true;
		tc.getTexture("leaves").setReplace();
		tc.getTexture("leaves").setAutomappingSphere();
		tc.addTexture("resources/textures/water-drops.jpg", true, "water");
		tc.getTexture("water").automapping = true;
		tc.getTexture("water").setModulate();
		tc.getTexture("water").setAutomappingObject();
		scene.floor = floor;

		// The two GLColor arguments are a brown of RGB 169, 69, 19 and a green darkened twice.
		Tree tree = new Tree(6, 1, 3, 0.5f,0.7f, 35f, 3, true, new GLColor(169,69,19),new GLColor(Color.GREEN).darker().darker());	
		tree.transform(new Translation(3,1,-4));

		Mesh bender = new Bender(40,new GLColor(40,40,70));
		bender.scale(0.3f, 0.3f, 0.3f);
		bender.translate(0, 2, 0);

		Mesh m2 = new Cuboid(2,1,2, GLColor.BLUE);
		// Maps the stone wall texture across the cuboid from texel (0,0) to (1,1), then moves it,
		// sets the gold material and splits its surfaces with 0.
		m2.applyTexture(tc.getTexture("wall"), new Texel(0,0),new Texel(1,1));
		m2.transform(new Translation(5, 0.5f, 0));
		m2.setMaterial(Material.GOLD);
		m2.splitSurfaces(0);
		scene.add(m2);

		
		GLColor color = new GLColor(255,0,0,128);
		System.out.println(color.getAlpha());
	
		scene.addLight(new Ambient(0));
		scene.addLight(new Spot(1));

		// The yellow cube is moved, halved in size and turned 45 degrees about the x axis, in that
		// call order.
		Mesh cube = new Cuboid(3,3,3, GLColor.YELLOW);
		cube.translate(0.5f,2f,0.5f);
		cube.scale(0.5f,0.5f,0.5f);
		cube.rotate(45, 1,0,0);
		// Registers a 64 by 64 mirror texture fed by a new camera; it has to exist before the left
		// face asks for it below.
		tc.addMirrorTexture(new Camera(),64, 64, "mirror");
		cube.getSurface(Cuboid.LEFT).applyTexture(tc.getTexture("mirror"),new Texel(0,0), new Texel(1,1));
		cube.getSurface(Cuboid.TOP).applyTexture(tc.getTexture("floor"),new Texel(0,0), new Texel(1,1));
		cube.getSurface(Cuboid.RIGHT).applyTexture(tc.getTexture("flowers"));
		cube.getSurface(Cuboid.LEFT).applyTexture(tc.getTexture("mirror"),new Texel(0,0), new Texel(1,1));
	
		Display dis = IcyCoolFactory.createDisplay();
		dis.translate(0,2,4);
		dis.texture = tc.getTexture("floor");
		// The display is wrapped in a Joint tied to the scene, and the joint rather than the
		// display is added.
		Joint j = new Joint(scene, dis);
		scene.add(j);
	}
}
