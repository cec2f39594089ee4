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
		int z = 0;
		while( mixer.running )
		{
			int last = mixer.last;
			if(last != 0) z = 32767 / last;
			// Example: last 8000 gives z 4 and level 0.5, which is above hithresh; when last is 0,
			// z keeps its previous value.
			this.level  = (( 1f / (z) ) + 0.25f);
			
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
