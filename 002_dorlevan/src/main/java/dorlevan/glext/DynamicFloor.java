/*
 * Every 250 ms while the mixer runs, this background thread repaints the whole floor in one random
 * palette color when the level trips the low threshold.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.Mesh;

/**
 * 
 * A thread that tries to get a living dance floor
 *
 */
public class DynamicFloor extends Thread {
	private Mesh floor; 
	private AudioMixer mixer;
	
	public DynamicFloor(AudioMixer mixer, Mesh floor) {
		this.mixer = mixer;
		this.floor = floor;
		
		setPriority(Thread.MIN_PRIORITY +1);
	}
	
	public void run() {
		
		while (mixer.running) {
			try {
				if (mixer.level.loThresh()) {
					GLColor color = AudioColor.colors[AudioColor.rand.nextInt(AudioColor.colors.length)];
					
					// Every mesh attached to the floor must carry an AudioColor as dyncolor;
					// setColor also restarts that color's 800 ms hold.
					for (int i=0; i < floor.attached.length; i++)
						((AudioColor)floor.attached[i].dyncolor).setColor(color);
				}
				
				sleep(250);
			}
			catch (InterruptedException ie) {/* do nothing */}
		}
	}
}
