/*
 * Polls the mixer's last mixed value every lat milliseconds on a low-priority thread and maps it
 * to level, which the threshold methods compare against lothresh and hithresh.
 */
package audio.mixer;

public class AudioMixerLevel extends Thread
{
	private AudioMixer mixer;
	public float level;
	public float hithresh = .48f;
	public float lothresh = .2f;
	private int lat;

	protected AudioMixerLevel( AudioMixer mixer,int lat )
	{
		this.mixer = mixer;
		this.lat = lat;
		this.setPriority(Thread.MIN_PRIORITY);
		this.level = .1f;
		
	}
	
	@Override
	public void run()
	{
		float z = 0;
		while( mixer.running )
		{
			int last = Math.abs( mixer.last );
			if(last != 0) z = 32767f / last;
			// Example: last 8000 or -8000 gives z about 4.1 and level about 0.49, which is above
			// hithresh; when last is 0, z keeps its previous value.
			this.level  = 1f / z + 0.25f;
			
			try {sleep( lat );} catch( InterruptedException e ){};
		}
	}
	
	public boolean loThresh()
	{
		return( this.level < lothresh );
	}
	
	public boolean hiThresh()
	{
		return( this.level > hithresh);
	}
	
	public boolean thresh()
	{
		return( this.level < lothresh || this.level > hithresh );
	}
	
	public float getLevel()
	{
		return( this.level );
	}
}
