/*
 * Follows the same arc as the dome particles, but each one starts at a random angle, runs until x
 * passes 10 and is colored by one of four shared AudioColors that pulse with the mixer level.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.particle.ParticleBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Scaling;
import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;

import java.util.Random;

public class DuckBehavior implements ParticleBehavior {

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
	/**
	 * Shared by all particles, so particles holding the same AudioColor change color together.
	 */
	public static AudioColor[] colors = new AudioColor[]{new AudioColor(AudioMixer.getInstance()), new AudioColor(AudioMixer.getInstance()),
			new AudioColor(AudioMixer.getInstance()), new AudioColor(AudioMixer.getInstance())};
			
	boolean running = true;
	AudioColor color;
	
	public DuckBehavior() {
		color = colors[rand.nextInt(colors.length)];
        
        rot.data[0] = rand.nextInt(360);
		
	    rot2 = new Rotation(0, rand.nextInt(2),rand.nextInt(2),rand.nextInt(2));
	    
	    trans[0] = rot;
	    trans[1] = t;
	    trans[2] = rot2;
	    
	    start = System.currentTimeMillis();
    }
	
	/**
	 * Just past x = 10 the height is 7 - 100/10 = -3, so particles fall below their start plane;
	 * reaching it takes about 334 steps of 0.03.
	 */
	public boolean hasFinished() {
		return (t.data[0]>10);
	}

	public ParticleBehavior createNewInstance() {
		return new DuckBehavior();
	}
	 
	public Transformation[] getTransformations() {
		now = System.currentTimeMillis();
		
		// A step needs more than 10 ms since the last one and is skipped while paused; pause flips
		// running on each call.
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
		running =!running;
    }

	public int getMaxParticles() {
	    return 300;
    }

	public long getInterval() {
	    return 0;
    }

	public GLColor getColor() {
	    return color;
    }

}
