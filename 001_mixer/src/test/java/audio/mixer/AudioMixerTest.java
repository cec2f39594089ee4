/*
 * Tests the mixer and its channels with short WAV clips, each written to a temporary file and
 * repeating one 16-bit value. The first test mixes three channels through a mixer whose output
 * line is a proxy. The proxy records that start was called and reports every write as fully done.
 * The test then reads the mixed stereo frames and the level meter from the mixer. The second test
 * queues two clips on one channel and checks that a requested switch lets the first clip finish.
 */
package audio.mixer;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

import org.junit.Test;

public class AudioMixerTest {
	/** A mono 16-bit clip holding one value throughout. */
	static String clip(short value) throws Exception {
		// 2000 bytes hold 1000 samples, so the frame count given below is b.length / 2.
		byte[] b = new byte[2000];
		for (int i = 0; i < b.length; i += 2) {
			b[i] = (byte)value;
			b[i + 1] = (byte)(value >> 8);
		}
		// Signed, little-endian mono at 44100 Hz, which matches the low-then-high byte order
		// written above.
		AudioFormat f = new AudioFormat(44100f, 16, 1, true, false);
		File file = File.createTempFile("clip", ".wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(b), f, b.length / 2),
				AudioFileFormat.Type.WAVE, file);
		return file.getPath();
	}

	@Test
	public void mixesChannelsIntoClippedStereoFramesAndStartsTheLine() throws Exception {
		AudioChannel a = new AudioChannel();
		a.addSource(clip((short)1000));
		AudioChannel b = new AudioChannel();
		b.addSource(clip((short)-2000));
		b.setPan(0.5f);
		AudioChannel c = new AudioChannel();
		c.addSource(clip((short)-30000));
		c.setPan(-0.5f);
		c.volume = 1.5f;
		// no pre-roll time: the line is started after the first buffer
		AudioMixer mixer = AudioMixer.getInstance(16, 0f, 44100f, 50);
		boolean[] started = {false};
		mixer.out = (SourceDataLine)Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SourceDataLine.class}, (p, m, args) -> {
					if (m.getName().equals("start")) started[0] = true;
					return m.getName().equals("write") ? args[2] : null;
				});
		mixer.addAudioChannel(a);
		mixer.addAudioChannel(b);
		mixer.addAudioChannel(c);
		mixer.start();
		Thread.sleep(1300);
		mixer.stopMe();
		mixer.join(2000);
		assertTrue(started[0]);
		// left: 500 from a, 0 from b, -45000 from c, clipped; right: 500 - 2000
		for (int i = 0; i < 16; i += 4) {
			assertEquals(-32768, (mixer.buffer[i] & 0xff) | (mixer.buffer[i + 1] << 8));
			assertEquals(-1500, (mixer.buffer[i + 2] & 0xff) | (mixer.buffer[i + 3] << 8));
		}
		// the level follows the magnitude of the last mix, -34268
		assertEquals(34268f / 32767 + 0.25f, mixer.getLevel().getLevel(), 1e-4);
		// The level's -34268 is the clipped left -32768 plus the right -1500. 34268 / 32767 + 0.25
		// is about 1.296, and hiThresh reports true for it.
		assertTrue(mixer.getLevel().hiThresh());
	}

	@Test
	public void requestedSwitchWaitsForTheClipToEnd() throws Exception {
		AudioChannel ch = new AudioChannel();
		ch.addSource(clip((short)100));
		ch.addSource(clip((short)300));
		ch.requestSwitch(1);
		// the first clip's 1000 samples play out before the second starts
		for (int i = 0; i < 1000; i++)
			assertEquals(50, ch.getNext()[0]);
		assertEquals(150, ch.getNext()[0]);
	}
}
