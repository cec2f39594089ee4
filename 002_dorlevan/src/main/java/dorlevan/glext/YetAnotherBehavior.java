/*
 * Moves each particle on the same arc as DomeParticleBehavior: it spins about y from its own start
 * angle, moves out along x and falls along y = 7 - x*x/10 until x passes 8, tumbling about a
 * random axis; particles are blue, at most 180.
 */
package dorlevan.glext;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.particle.ParticleBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Scaling;
import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;

import java.util.Random;

public class YetAnotherBehavior implements ParticleBehavior {

	long now;
	long start;
	static long iv = 10;

	Translation t = new Translation(0,7,0);
	Rotation rot = new Rotation(0,0,1,0);
	Scaling s = new Scaling(1,1,1);
	Rotation rot2;
	
	Transformation[] trans = new Transformation[3];
	
	boolean running = true;
	
	public static int irot = 0;
	public static int irotrans = 180;
	public static Random rand = new Random();
	
	public YetAnotherBehavior() {
		// The shared counter starts at 180, so the first particle starts at 190 degrees, the next
		// at 200, and so on.
		irotrans = (irotrans+10)%360;
		
	    rot.data[0] = irotrans;
	    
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
		return new YetAnotherBehavior();
	}

	public Transformation[] getTransformations() {
		now = System.currentTimeMillis();
		
		// pause does nothing here, so running stays true and a step happens whenever more than 10
		// ms have passed; at 0.03 per step a particle finishes after about 267 steps.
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
    }

	public int getMaxParticles() {
	    return 180;
    }

	public long getInterval() {
	    return 6;
    }

	public GLColor getColor() {
	    return GLColor.BLUE;
    }

}
