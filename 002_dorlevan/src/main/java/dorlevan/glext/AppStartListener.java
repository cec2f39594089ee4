/*
 * Hears the viewer's first frame: starts the mixer, which plays the musicians' channels, and the
 * thread that shows the greetings in the window.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.ui.event.GLEvent;
import glacier.ui.event.GL_EventListener;

public class AppStartListener implements GL_EventListener {

	public void actionPerformed(GLEvent e) {
		if (e.getType() != GLEvent.APPSTART)
			return;
		AudioMixer.getInstance().start();
		try {
			AnnoyingThread.getInstance().start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
