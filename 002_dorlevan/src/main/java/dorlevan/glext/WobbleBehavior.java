/*
 * Sets the third scaling component to the mixer's current level on every call, so the attached
 * mesh stretches and shrinks with the audio.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.animation.JointBehavior;
import glacier.models.geom.transformations.Scaling;
import glacier.models.geom.transformations.Transformation;

import javax.sound.sampled.LineUnavailableException;

public class WobbleBehavior implements JointBehavior {
    AudioMixer mixer;
    Transformation[] t = new Transformation[] {new Scaling(1,1,1)};
    
	public WobbleBehavior() throws LineUnavailableException {
	    mixer = AudioMixer.getInstance();
    }
	
	public Transformation[] getTransformations() {
		t[0].data[2] = mixer.level.level;
		
	    return t;
    }

	public void pause() {
    }

}
