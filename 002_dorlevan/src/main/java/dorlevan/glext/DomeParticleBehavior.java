/*
 * Moves one particle along an arc: each instance spins around the y axis from its own start angle,
 * travels outward along its local x and drops along y = 7 - x*x/10 until x passes 8, while
 * tumbling about a random axis.
 */
package dorlevan.glext;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.particle.ParticleBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Scaling;
import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;

import java.util.Random;

public class DomeParticleBehavior implements ParticleBehavior {
	
	boolean running = true;
	
	long now;
	long start;
	static long iv = 10;

	Translation t = new Translation(0,7,0);
	Rotation rot = new Rotation(0,0,1,0);
	Scaling s = new Scaling(1,1,1);
	Rotation rot2;
	
	Transformation[] trans = new Transformation[3];
	
	public static int irot = 0;
	public static int irotrans = 0;
	public static Random rand = new Random();

	public DomeParticleBehavior() {
		// The counter is shared, so successive particles start 10 degrees apart: 10, 20 and so on
		// up to 350, then 0.
		irotrans = (irotrans+10)%360;
		
	    rot.data[0] = irotrans;
	    
	    // Each axis component is 0 or 1, picked independently.
	    rot2 = new Rotation(0, rand.nextInt(2),rand.nextInt(2),rand.nextInt(2));
	    
	    trans[0] = rot;
	    trans[1] = t;
	    trans[2] = rot2;
	    
	    start = System.currentTimeMillis();
    }
	
	public boolean hasFinished() {
		return (t.data[0]>8);
	}

	public ParticleBehavior createNewInstance() {
		return new DomeParticleBehavior();
	}

	public Transformation[] getTransformations() {
		now = System.currentTimeMillis();
		
		// At most one step per call, and only after more than 10 ms; x rises by 0.03, so ending at
		// x > 8 takes about 267 steps, where y = 7 - 6.4 = 0.6.
		if (now-start>iv && running) {
			start = now;

			rot2.data[0] = (rot2.data[0]+1)%360;
		    rot.data[0] = (rot.data[0]+1)%360;
			t.data[0] += 0.03f;
			t.data[1] = -(t.data[0]*t.data[0])/(10f)+7;
		    
		}
	    
	    return trans;
    }

	public void pause() {
		running = !running;
    }

	public int getMaxParticles() {
	    return 180;
    }

	public long getInterval() {
	    return 6;
    }

	public GLColor getColor() {
	    return GLColor.GREEN;
    }

}
