/*
 * Models one musician on the stage: its mesh, its place and the audio channel it steers. The
 * constructor puts it on an evenly spaced stage slot and reads its name and track list from Props.
 * updateAudio turns the distance and side relative to the camera into the channel's volume and
 * pan, and update moves the translation and recomputes that audio. getJoint wraps the mesh in a
 * joint with this musician as behavior, getTransformations exposes the same translation that
 * update changes, and picking a menu entry asks the channel to switch to that track.
 */
package dorlevan;

import audio.mixer.AudioChannel;

import glacier.animation.JointBehavior;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;
import glacier.scene.Scene;
import glacier.ui.event.GLEvent;
import glacier.ui.event.MenuBoxListener;
import glacier.ui.event.MenuItemPickedEvent;
import glacier.ui.glove.MenuBox;
import glacier.ui.meshhviewer.MeshViewer;

import java.io.FileNotFoundException;
import java.io.IOException;

import dorlevan.tools.Props;

/**
 * the MVC for a musician. Yes I know, also using the View as well 
 * as the Controler as a mynor part of the MenuBox is not really a pretty solution
 *
 */
public class Musician implements JointBehavior, MenuBoxListener {

	public MenuBox menu;
	
	/**
	 * The maximum distance musicians can be from the camera so that 
	 * they still influence its audio
	 */
	private static final float MAXDIST = 25.0f;
	
	/**
	 * used only for optimization, so only divide once, not everytime.
	 * 
	 * changes accordingly if you change MAXDIST
	 */
	private static final float MAXDISTINV = 1.0f/MAXDIST;
	
	/**
	 * currently unused
	 */
	public MeshViewer mv;
	
	/**
	 * used as an unique ID to reference from the MeshPickedEvent to the actual Musician
	 */
	public int id;
	
	/**
	 * a channel represents the audioproperties, this musician controls together with a cue in the mixer
	 */
	AudioChannel channel;

	/**
	 * whether stereo is inverted or not (depends on the platform the JVM is running on)
	 */
	public static boolean reverse;
	
	/**
	 * the position of the translation as a transformation
	 */
	Transformation[] position = new Transformation[1];
	
	/**
	 * the own mesh, for ease of reference
	 */
	Mesh mesh;
	
	/**
	 * a scene for ease of reference
	 */
	Scene scene;
	
	/**
	 * the name of this musician shown upon pick
	 */
	String name;
	
	/**
	 * the MenuBox Items from the config file
	 */
	String[] entries;
	
	public MenuBox mymenu;
	
	/**
	 * 
	 * @param pnumber 	the propertialnumber set in the Init class
	 * @param m			the Mesh which makes up this musician
	 * @param channel	the audio channel controlled by this musician
	 * @param scene		the scene for ease of reference
	 * @param n			the position n
	 * @param t			how much tracks the stage will have
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Musician (int pnumber, Mesh m, AudioChannel channel, Scene scene, int n, int t) throws FileNotFoundException, IOException {
		// identifer components
		this.mesh = m;
		// The musician takes the mesh id so MeshPickedListener can map a picked mesh back to it.
		this.id = m.id;
		m.pickable = true;
		this.channel = channel;
		this.scene = scene;
		
		// The flag is static, so the last musician constructed sets it for all of them.
		reverse = Props.getInstance().getMixerReverseStereo();
		
		// formula for positions
		float w = Props.getInstance().getStageWidth() * 3 * 0.65f;
		float d = Props.getInstance().getStageDepth() * 3 * 0.1f;
	
		// Splits width w into t equal slots and puts musician n at the middle of slot n; with w =
		// 6 and t = 3 the slots are 2 wide and n = 0, 1, 2 land at x = -2, 0, 2.
		float xpos = -w / 2.0f + w / t * n + w / (2*t);
		float zpos;
		
		// Even and odd slots sit on opposite sides of z = 0, staggering neighbours front and back.
		if (n%2 == 0)
			zpos = -d;
		else
			zpos = d;
		
		name = Props.getInstance().getMusicianName(pnumber);
		
		int tracksize = Props.getInstance().getMusicianTracksize(pnumber);
		entries = new String[tracksize];
		
		for (int i=0; i < tracksize; i++)
			entries[i] = Props.getInstance().getMusicianTrackName(pnumber, i);

		// position of this musician
		position[0] = new Translation(xpos, 1.8f, zpos);
		
		mymenu = new MenuBox(this);
	}
	
	/**
	 * updates the distance of this musician to the camera (called either on camera move-events or on pick-movement)
	 * 
	 * The way the position is represented is, that it "knows about" its own position on the stage, while the modelview matrix
	 * knows about the modelview transformations. In order to calculate the pan and the distance, we just need the difference.
	 * 
	 * Make sure, this Mesh is not part of any tree, that has been transformed and translated. If that is the case
	 * you need to do the appropiate transformations to the returned position
	 */
	public synchronized void updateAudio() {
		// position of this musician
		float mux = position[0].data[0];
		// data[2] holds the z passed to the Translation; the audio math works in the floor plane,
		// so the height 1.8 is ignored.
		float muy = position[0].data[2];
		
		// camera position
		double cax = scene.camera.x;
		double cay = scene.camera.z;
		
		// vector from camera to this musician 
		float bx = mux - (float)cax;
		float by = muy - (float)cay;
		
		// length of b aka distance from camera to musician
		float abs_b = (float)Math.sqrt(bx * bx + by * by);
		
		// the formula makes it possible to change the volume slowly over the distance too
		float volume = 0.1f;
		float distinv = (MAXDIST - abs_b);
		
		// Volume is 0.1 beyond MAXDIST and rises linearly inside it: at distance 5, distinv is 20
		// and volume is 0.1 + 0.1 + 20/25 = 1.0; at distance 0 it peaks at 1.2.
		if (distinv > 0)
			volume += 0.1f + distinv * MAXDISTINV;
		
		channel.volume =  volume;
		
		// the direction vector of the camera
		float ax = -(float)scene.camera.look_at_z;
		// Turns the look direction (x, z) by a quarter turn, so a points to the camera's side
		// rather than ahead.
		float ay = (float)scene.camera.look_at_x;
		
		// the length (1 in most cases)
		float abs_a = (float)Math.sqrt(ax * ax + ay * ay);
		
		// the dot product of both vectors which is cos(phi)
		float phi = (ax * bx + ay * by) / (abs_a * abs_b * 2.0f);
		
		// phi is half the cosine of the angle between that side vector and the musician, so the
		// pan runs from -0.5 to 0.5: a musician straight ahead gives 0, one lying exactly along a
		// gives 0.5.
		if (reverse)
			phi = -phi;

		channel.setPan(phi);
	}
	
	/**
	 * manually updates the position of this musician (e.g. invoked by MeshPickedEvent)
	 * @param x 	the new x position of this musician
	 * @param z		the new z position of this musician
	 */
	public void update (float x, float z) {
		position[0].data[0] = x;
		position[0].data[2] = z; 
		
		updateAudio();
	}

	// **************************************** Interface Implementations *************************
	
	public Joint getJoint() {
		Joint joint = new Joint(null, mesh);
		joint.behavior = this;
		
		return joint;
	}

	public AudioChannel getChannel() {
		return channel;
	}

	public Transformation[] getTransformations() {
		return position;
	}

	public void pause() {
		// nop
	}

	
	// **************************   MenuBoxListener  ******************************
	public String getTitle() {
		return name;
	}

	public String[] getItemNames() {
		return entries;
	}

	public void actionPerformed(GLEvent e) {
		// The cast holds for menu item events from this musician's MenuBox; the picked item goes
		// straight to the channel as the requested track.
		MenuItemPickedEvent mipe = (MenuItemPickedEvent) e; 
		
		channel.requestSwitch(mipe.item);
	}
}
