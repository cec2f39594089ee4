/*
 * Drives ChangeViewListener with synthetic key events and reads the translation it leaves on a
 * StupidListener, where each step is 0.1.
 */
package glacier.ui;

import static org.junit.Assert.*;

import glacier.scene.Scene;
import glacier.ui.meshhviewer.StupidListener;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class ChangeViewListenerTest {
	@Test
	public void arrowKeysAndDigitsMoveTheViewOnce() {
		StupidListener sl = new StupidListener(new Scene());
		ChangeViewListener l = new ChangeViewListener(sl);
		Canvas c = new Canvas();
		// an arrow key is pressed and types nothing
		l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
		assertEquals(0.1f, sl.ytrans, 1e-6);
		l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		assertEquals(-0.1f, sl.xtrans, 1e-6);
		// a digit is pressed, then typed
		l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_2, '2'));
		l.keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '2'));
		// A digit that is both pressed and typed moves the view once: ytrans goes from 0.1 to 0.2,
		// not to 0.3.
		assertEquals(0.2f, sl.ytrans, 1e-6);
	}
}
