package glacier.models.geom.meshes.special;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.Cylinder;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Translation;

/**
 * Recursive tree of Cylinder pieces: each node passes level+2 (capped at 8), radius rad tapering
 * to rad*rc, its height and a colour (leafcolor at levels 1 and 2) to Cylinder, always hides
 * the bottom and hides the top except at level 1. Above level 1 it adds children subtrees scaled
 * by rc and hc, so level 3 with 3 children gives 1+3+9 = 13 cylinders; each child is lifted,
 * turned about y (spread only when rotate is set), tilted about z by branchingangle, then lifted
 * again.
 */
public class Tree extends Cylinder {
	
	public Tree(int level, float rad, float height, float rc, float hc, float branchingangle,
	            int children, boolean rotate, GLColor color, GLColor leafcolor) {
		super(((level+2) > 8) ? 8 : level+2, rad, rad*rc, height, level <= 2 ? leafcolor : color);
		
		if (level != 1) getSurface(TOP).invisible = true;
		getSurface(BOTTOM).invisible = true;
		
		if (level > 1) {
			float ang = rotate ? 360f/children*2f : 0;
			for (int j = 0; j < children; j++) {
				Tree tree = new Tree(level-1, rad*rc, height*hc, rc, hc, branchingangle, 
				                     children, rotate, color, leafcolor);
				tree.transform(new Translation(0, height*0.5f +
				                                  (float)Math.sin(25)*rad*2f,
				                               0));
				tree.transform(new Rotation(ang, 0,1,0));
				tree.transform(new Rotation(branchingangle, 0,0,1));
				tree.transform(new Translation(0, height*hc*0.5f, 0));
				if (rotate) ang += 360f/children;
				add(tree);
			}
		}
	}
	
}
