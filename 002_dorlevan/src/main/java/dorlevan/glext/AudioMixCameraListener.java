/*
 * Recomputes every musician's volume and pan when the camera moves or turns, throttled to at most
 * one update per 50 ms.
 */
package dorlevan.glext;

import glacier.ui.event.GLEvent;
import glacier.ui.event.GL_EventListener;

import dorlevan.Musician;

/**
 * 
 * Similar to {@link MeshPickedListener} but for the special event of camera move. Because the camera movement
 * can cause the microphone of all musicians into be affected, we cannot only update a specific one.
 *
 */
public class AudioMixCameraListener implements GL_EventListener {
	Musician[] musicians;
	private long last = System.currentTimeMillis();
	private long hold = 50;
	
	public AudioMixCameraListener(Musician[] m) {
		musicians = m;
	}
	
	public void actionPerformed(GLEvent e) {
		
		long time = System.currentTimeMillis();
		
		if (time - last > hold) {
			
			switch (e.getType()) {
				// camera moved
				case GLEvent.CAMMOVED:
					for (int i =0; i<musicians.length; i++)
						musicians[i].updateAudio();
					break;
					
				// camera turned
				case GLEvent.CAMTURNED:
					for (int i =0; i<musicians.length; i++)
						musicians[i].updateAudio();
					break;
			}
			
			// The timestamp also moves on event types that trigger nothing, so any event restarts
			// the 50 ms window.
			last = time;
		}
		
	}
}
