/*
 * Opens one 16-bit signed little-endian stereo output line and, on its own thread, fills a byte
 * buffer frame by frame with the summed getNext pairs of every registered AudioChannel, writing
 * the buffer to the line in a loop. The instance is created once through getInstance with
 * parameters, and later calls return it unchanged. run starts the AudioMixerLevel thread, which
 * reads the last mixed value. stopMe ends the loop, after which the line is drained and closed.
 */
package audio.mixer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 *  This class Initializes the pc Sound card for multichannel
 *  streaming playback.  it is configured to mix down all
 *  AudioChannel objects to 16 bit stereo streaming.
 * 
 */
public class AudioMixer extends Thread 
{
	private static AudioMixer mixer;
	public AudioMixerLevel level;
	public AudioChannel channel[];
	
	public byte[] buffer;
	public AudioFormat format;
	public SourceDataLine out;
	public boolean running=true;
	
	int pre;
	int limit;
	protected int last = 100;
	
	float samplerate = 44100f;
	private AudioMixer( int bsize, float presec, float samplerate, int update ) throws LineUnavailableException
	{
		this.samplerate = samplerate;
		this.channel = new AudioChannel[0];
		// 16 bit signed little-endian stereo, 4 bytes per frame
		this.format = new AudioFormat( AudioFormat.Encoding.PCM_SIGNED, samplerate , 16,2, 4, samplerate, false );
		DataLine.Info info = new DataLine.Info( SourceDataLine.class, format );
		try {
			this.out = ( SourceDataLine )AudioSystem.getLine( info );
			this.out.open( format );
		} catch( IllegalArgumentException ex ) {
			// no sound device: the mix runs at the line's pace without output
			System.out.println( ex.getMessage() );
		}
	
		// output buffer; one frame is 4 bytes
		this.buffer = new byte[ bsize ];
		limit = bsize/4;
		// number of buffers written before the line is started; at least the first one
		pre = Math.max( 1, (int)( presec * samplerate ) / limit );
		this.level = new AudioMixerLevel(this,update);
	
		this.setPriority(Thread.MAX_PRIORITY);		
	}
	
	public static AudioMixer getInstance( int bsize,  float presec, float samplerate, int update ) throws LineUnavailableException
	{
		if( mixer == null ) 
		{ 
			mixer = new AudioMixer( bsize, presec, samplerate, update );
		}
		return( mixer );
	}
	
	public static AudioMixer getInstance()
	{
		return( mixer );
	}
	
	public void addAudioChannel( AudioChannel ch )
	{
		AudioChannel[] dummy = new AudioChannel[channel.length];
		for( int i = 0; i < channel.length; i++ ) { dummy[i] = channel[i]; }
		channel = new AudioChannel[dummy.length + 1];
		for( int i = 0; i < dummy.length; i++ ) { channel[i] = dummy[i]; }
		channel[channel.length - 1] = ch;
	}
	
	@Override
	public void run()
	{
		this.setPriority(Thread.MIN_PRIORITY);
		try {sleep( 1000 );} catch( InterruptedException ex ){};
		this.level.start();
		int written = 0;
		
		this.setPriority(Thread.MAX_PRIORITY);
		while( this.running )
		{	
			for( int i = 0; i < limit; i++ )
			{
				int right = 0;
				int left = 0;
				for( int j = 0; j < channel.length; j++ )
				{
					int[] x = channel[j].getNext();
					left += x[0];
					right += x[1];
				}
				// Sums beyond the 16-bit range are clipped, not wrapped.
				left = Math.max( -32768, Math.min( 32767, left ) );
				right = Math.max( -32768, Math.min( 32767, right ) );
				// Frame i starts at byte 4*i, laid out as left low, left high, right low, right
				// high.
				int offset = (i<<2);
				buffer[offset++] = (byte)(left&0xff);
				buffer[offset++] = (byte)(left>>8);
				buffer[offset++] = (byte)(right&0xff);
				buffer[offset]   = (byte)(right>>8)	;
				// AudioMixerLevel samples this at its own pace, so it sees whichever frame was
				// written most recently.
				last= left+right;
			}
			if( out != null ) out.write(buffer,0,buffer.length);
			else try {sleep( limit * 1000L / (long)samplerate );} catch( InterruptedException ex ){};
			// The count stops growing past pre, so the equality holds at most once and start runs
			// no more than one time, after pre buffers have been written.
			if(written <= pre) written++;
			if(written == pre && out != null)
			{
				out.start();
			}
		}
		if( out == null ) return;
		this.out.drain();
		this.out.close();
	}
	
	public void stopMe()
	{
		this.running = false;
	}
	
	public AudioMixerLevel getLevel()
	{
		return level;
	}	
}
