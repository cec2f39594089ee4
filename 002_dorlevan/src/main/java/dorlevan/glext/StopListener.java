/*
 * Hears the viewer's window closing: stops the greetings thread and the mixer before the program
 * ends.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.ui.event.GLEvent;
import glacier.ui.event.GL_EventListener;

public class StopListener implements GL_EventListener {

	public void actionPerformed(GLEvent e) {
		if (e.getType() != GLEvent.APPSTOP)
			return;
		AudioMixer.getInstance().stopMe();
		try {
			AnnoyingThread.getInstance().running = false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
