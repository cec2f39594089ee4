/*
 * Loads glus.properties from the working directory once into a single shared instance and exposes
 * typed getters over its keys. Musician keys are indexed, as in musician.<i>.track.<j>. Numeric
 * getters parse the stored text, so a missing or malformed key fails at read time rather than at
 * load.
 */
package dorlevan.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class Props extends Properties
{
	private Props()
	throws FileNotFoundException ,IOException
	{
		File file=new File("glus.properties");
		try (FileInputStream in=new FileInputStream(file))
		{
			load(in);
		}
	}
	
	/**
	 * The first call reads the file, and later calls return the cached object. If loading throws,
	 * props stays null and the next call tries again.
	 */
	public static Props getInstance()
	throws FileNotFoundException ,IOException
	{
		if (props==null)
			props=new Props();
		return props;
	}
	
	public boolean getParticleSystem()
	{
		return getBooleanProperty("stage.particlesystem");
	}
	
	public String getBandName()
	{
		// Reads through the static props, which is this same object once getInstance has run.
		return props.getProperty("band.name");
	}
	
	public int getMusicianSize()
	{
		return getIntProperty("musician.size");
	}
	
	public int getMusicianTracksize(int musician)
	{
		// Musician 2 reads "musician.2.tracksize".
		return getIntProperty("musician."
			+musician+".tracksize");
	}
	
	public String getMusicianTrack(int musician,int track)
	{
		// Musician 0, track 1 reads "musician.0.track.1"; getMusicianTrackName appends ".name" to
		// that key.
		return getProperty("musician."
			+musician+".track."+track);
	}
	
	public String getMusicianTrackName(int musician,int track)
	{
		return getProperty("musician."+musician+".track."+track+".name");
	}
	
	public String getMusicianName(int musician)
	{
		return getProperty("musician."+musician+".name");
	}
	
	public String getMusicianMesh(int musician)
	{
		return getProperty("musician."+musician+".mesh");
	}

	public int getMixerBuffersize()
	{
		return getIntProperty("mixer.buffersize");
	}
	
	public float getMixerPrebuffering()
	{
		return getFloatProperty("mixer.prebuffering");
	}

	public float getMixerSamplerate()
	{
		return getFloatProperty("mixer.samplerate");
	}
	
	public int getMixerUpdate()
	{
		return getIntProperty("mixer.update");
	}
	
	public boolean getMixerReverseStereo()
	{
		return getBooleanProperty("mixer.reversestereo");
	}

	public int getStageWidth()
	{
		return getIntProperty("stage.width");
	}

	public int getStageDepth()
	{
		return getIntProperty("stage.depth");
	}
	
	/**
	 * A missing key throws NullPointerException, and bad text throws NumberFormatException.
	 */
	private final float getFloatProperty(String key)
	{
		return Float.parseFloat(getProperty(key));
	}
	
	/**
	 * Both a missing key and non-numeric text throw NumberFormatException; getLongProperty behaves
	 * the same.
	 */
	private final int getIntProperty(String key)
	{
		return Integer.parseInt(getProperty(key));
	}
	
	private final long getLongProperty(String key)
	{
		return Long.parseLong(getProperty(key));
	}

	/**
	 * Only "true" in any case gives true, so a missing key reads as false and the feature stays
	 * off.
	 */
	private final boolean getBooleanProperty(String key)
	{
		return Boolean.parseBoolean(getProperty(key));
	}
	
	/**
	 * Loads the file and prints track 0 of musician 0, which is null if that key is absent.
	 */
	public static void main(String a[])
	{
		Props p;
		try
		{
			p=Props.getInstance();
			System.out.println(p.getMusicianTrack(0,0));
		}
		catch(FileNotFoundException ex)
		{
			ex.printStackTrace();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}

	private static Props props;

	public String getMusicianMeshSkin(int i)
	{
		return getProperty("musician."+i+".skin");
	}

	public float getMusicianScaleFac(int i)
	{
		return getFloatProperty("musician."+i+".scale");
	}

	public long getMusicianMillis(int i)
	{
		return getLongProperty("musician."+i+".millis");
	}

	public int getMusicianInterpolation(int i)
	{
		return getIntProperty("musician."+i+".interpolation");
	}

	public int getAudienceWidth()
	{
		return getIntProperty("audience.width");
	}

	public int getAudienceDepth()
	{
		return getIntProperty("audience.depth");
	}

	public String getAudienceMesh()
	{
		return getProperty("audience.mesh");
	}

	public String getAudienceSkin()
	{
		return getProperty("audience.skin");
	}

	public long getAudienceMillis()
	{
		return getLongProperty("audience.millis");
	}

	public float getAudienceScaleFactor()
	{
		return getFloatProperty("audience.scale");
	}

	public int getAudienceInterpolation()
	{
		return getIntProperty("audience.interpolation");
	}

	public int getVideoFrameRate()
	{
		return getIntProperty("video.framerate");
	}

	public boolean getDiscoball()
	{
		return getBooleanProperty("stage.discoball");
	}

	public int getNumberOfAnnoyingMessages()
	{
		return getIntProperty("annoyingmessage.number");
	}

	/**
	 * Reads "annoyingmessage.<i>"; the count comes from annoyingmessage.number.
	 */
	public String getAnnoyingMessage(int i)
	{
		return getProperty("annoyingmessage."+i);
	}
}
