/*
 * Holds a growable array of loaded clips and, on each getNext call, turns one 16-bit sample of the
 * current clip into a left/right pair scaled by volume and side gain. The clip's counter wraps at
 * its limit, so clips loop, and a clip chosen through requestSwitch is only swapped in at that
 * wrap. AudioMixer calls getNext once per output frame.
 */
package audio.mixer;

import java.io.IOException;

import javax.sound.sampled.UnsupportedAudioFileException;

/**
 *  this class acts as an audio channel,
 *  meaning it will hold a list of AudioSource objects
 *  and when told to it will iterate over the supplied
 *  audio clips and supply PCM data to the AudioMixer class
 *  which collates audio data from all the different channels
 *  and packages it into 16 bit stereo MIXED uncompressed pcm.
 *  
 */

public class AudioChannel 
{
	public float volume = 1.0f;
	public float pan = 0.0f;
                                          		
	public float left;
	public float right;
	
	public AudioSource source[] = new AudioSource[0];
	public AudioSource currentsource;
	
	public int current = 0;
	public int next = 0;
		
	public volatile boolean requestswitch;
	public AudioChannel()
	{
		this.right = .5f;
		this.left = .5f;
		
	}
	
	public void addSource(String filename) throws IOException, UnsupportedAudioFileException
	{
		AudioSource dummy[] = new AudioSource[source.length];
		for( int i = 0; i < source.length; i++ ) dummy[i] = source[i];
		source = new AudioSource[dummy.length + 1];
		for( int i = 0; i < dummy.length; i++ ) source[i] = dummy[i];
		source[source.length - 1] = new AudioSource(filename);
		// Every add resets the playing clip to the first one added.
		this.currentsource = source[0];
	}
		
	public void setPan( float pan )
	{
		
		// The two gains always sum to 1: pan 0 gives .5 each, and pan .5 gives left 0 and right 1.
		this.left = .5f - pan;
		this.right = .5f + pan;		
	}
	public int[] getNext()
	{
		int c = currentsource.counter << 1;
		// Little-endian: the high byte keeps its sign, and the low byte is masked to unsigned.
		int sample = (((currentsource.buffer[c + 1]) << 8) | ((currentsource.buffer[c] & 0xff)));
		int[] x = { (int)(sample*volume*left), (int)(sample*volume*right) };
		if(currentsource.counter < currentsource.limit ) currentsource.counter++;
		else
		{
			currentsource.counter = 0;
			// a requested switch only takes effect once the current clip has finished
			if(this.requestswitch)
			{
				this.current = this.next;
				this.currentsource = this.source[current];
				this.requestswitch = false;
				currentsource.counter = 0;
			}
		}
			
		return x;
	}
	
	public void requestSwitch(int next)
	{
		// the index is written before the flag that the mixer thread reads
		this.next = next;
		this.requestswitch = true;
	}
}
