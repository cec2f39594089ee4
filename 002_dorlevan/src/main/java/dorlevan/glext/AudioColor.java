/*
 * A GL color whose RGB follows the mixer's level: each instance keeps a base color from a
 * five-color palette, swaps it for a random one on a high-level peak or after 800 ms without one,
 * and scales it by the current level on every read.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.models.geom.GLColor;

import java.util.Random;

/**
 * 
 * Tries to get an audiotransmission happen from the mixer to the specific color
 *
 */
public class AudioColor extends GLColor {
	public final static GLColor[] colors = new GLColor[] {RED, YELLOW, GREEN, ORANGE, BLUE};
	
	private AudioMixer mixer;
	private float[] ret = new float[4];
	private float[] base = new float[4];
	
	public final static Random rand = new Random();
	
	private float lastlevel;
	private long last;
	private long hold = 800;
	
	public AudioColor(AudioMixer mixer) {
		GLColor color = colors[rand.nextInt(colors.length)];
		color.getRGBComponents(base);
		// Alpha is only written into ret here, so every read returns 0.8 opacity whatever setColor
		// loads.
		base[3] = 0.8f;
		
		ret[0] = base[0];
		ret[1] = base[1];
		ret[2] = base[2];
		ret[3] = base[3];
		
		this.mixer = mixer;
		last = System.currentTimeMillis();
	}
	
	public void setColor(GLColor color) {
		color.getRGBComponents(base);
		last = System.currentTimeMillis();
	}
	
	public float[] getFloatArray() {
		long time = System.currentTimeMillis();
		
		if (mixer.level.hiThresh()) {
				GLColor color = colors[rand.nextInt(colors.length)];
				color.getRGBComponents(base);
				last = time;
		}
		else {
			
			if (time - last > hold) {
				GLColor color = colors[rand.nextInt(colors.length)];
				color.getRGBComponents(base);
				last = time;
			}
			
		}
		
		// ret is reused, so callers get the same array each time.
		ret[0] = base[0] * mixer.level.level;
		ret[1] = base[1] * mixer.level.level;
		ret[2] = base[2] * mixer.level.level;
		
		return ret;
	}
}
