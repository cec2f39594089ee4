/*
 * Loads an entire audio file into a byte array for AudioChannel, which reads it as consecutive
 * 16-bit little-endian samples, using counter as the position and limit as the last index.
 */
package audio.mixer;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioSource 
{
	public byte[] buffer;
	AudioFormat format;
	public int limit;
	public int counter;
	
	public AudioSource(String filename) throws IOException, UnsupportedAudioFileException 
	{
		//get input stream
		AudioInputStream stream = AudioSystem.getAudioInputStream(new File(filename));
		this.format = stream.getFormat();
		//create byte buffer
		this.buffer = new byte[(int) (format.getFrameSize() * stream.getFrameLength())];
		//read stream to its end, since one read may return less
		stream.readNBytes(buffer, 0, buffer.length);
		// Index of the last 16-bit sample: 1000 bytes give 499, whose bytes are 998 and 999.
		limit = buffer.length / 2 - 1;
		counter = 0;
		//close stream
		stream.close();
    }	

}
