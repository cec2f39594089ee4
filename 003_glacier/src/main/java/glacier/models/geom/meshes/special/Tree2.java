/*
 * Recursive tree of Cylinder pieces whose branching widens with depth: the public constructor
 * gives the root two children, and each node passes children+2 down, so a level-3 tree has 2
 * branches at the root and 4 under each, 11 cylinders in all. Both constructors store the shape
 * parameters in fields before calling makeChildren, which reads them to build each smaller
 * subtree.
 */
package glacier.models.geom.meshes.special;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.Cylinder;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Translation;

public class Tree2 extends Cylinder {
	
	float rad, height, rc, hc;
	int level;
	float branchinganglemin, branchinganglemax;
	GLColor color, leafcolor;
	
	private Tree2(int level, float rad, float height, float rc, float hc,
	              float branchinganglemin, float branchinganglemax,
	              int children,  GLColor color, GLColor leafcolor) {
		// The first Cylinder argument is level*2 but never below 3, so level 1 gets 3, level 2
		// gets 4 and level 4 gets 8.
		super(
		      ((level*2) > 3 ) ? (level*2) : 3,
		      rad, rad*rc, height, level <= 2 ? leafcolor : color);
		
		if (level != 1) getSurface(TOP).invisible = true;
		getSurface(BOTTOM).invisible = true;
		
		this.level = level;
		this.rad = rad;
		this.rc = rc;
		this.height = height;
		this.hc = hc;
		this.branchinganglemin = branchinganglemin;
		this.branchinganglemax = branchinganglemax;
		this.color = color;
		this.leafcolor = leafcolor;
		
		// All fields must be set before this call, since makeChildren reads them to size and
		// colour the children.
		makeChildren(children);		
	}

	public Tree2(int level, float rad, float height, float rc, float hc,
	              float branchinganglemin, float branchinganglemax, 
	              GLColor color, GLColor leafcolor) {
		super(
		      ((level*2) > 3 ) ? (level*2) : 3,
		      rad, rad*rc, height, level <= 2 ? leafcolor : color);
		
		if (level != 1) getSurface(TOP).invisible = true;
		getSurface(BOTTOM).invisible = true;
		
		this.level = level;
		this.rad = rad;
		this.rc = rc;
		this.height = height;
		this.hc = hc;
		this.branchinganglemin = branchinganglemin;
		this.branchinganglemax = branchinganglemax;
		this.color = color;
		this.leafcolor = leafcolor;
		
		makeChildren(2);		
	}
	
	private void makeChildren(int children) {
		if (level > 1) {
			float ang = 360f/children;
			// The tilt grows with the child count: with min 10, max 50, 2 children and level 3,
			// step = 40/3 ≈ 13.3 and the angle is 1*13.3+10 ≈ 23.3, shared by every child of this
			// node.
			float step = (branchinganglemax - branchinganglemin)/(children+level-2);
			float branchingangle = (children-1)*step + branchinganglemin;
			for (int j = 0; j < children; j++) {
				Tree2 tree = new Tree2(level-1, rad*rc, height*hc, rc, hc, branchinganglemin, branchinganglemax,
				                     children+2, color, leafcolor);
				// Each child is lifted, turned about y by its share of the circle starting at
				// 360/children, tilted about z, then lifted by half its own height.
				tree.transform(new Translation(0, height*0.5f +
								(float)Math.sin(25)*rad*2f,
								0));
				tree.transform(new Rotation(ang, 0,1,0));
				tree.transform(new Rotation(branchingangle, 0,0,1));
				tree.transform(new Translation(0, height*hc*0.5f, 0));
				ang += 360f/children;
				add(tree);
			}
		}
	}

}
