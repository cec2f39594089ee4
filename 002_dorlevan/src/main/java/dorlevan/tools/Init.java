/*
 * Builds the show from the shared Props configuration. getScene lays out the stage: an
 * audio-coloured floor, the band name, an optional audience grid, a discoball, lights and particle
 * systems. getMusicians loads each musician's mesh and track files, and getMixer adds each
 * musician's channel to the AudioMixer. getScene also sets the static stage bounds that onStage
 * reads, so it must run before onStage is used.
 */
package dorlevan.tools;

import audio.mixer.AudioChannel;
import audio.mixer.AudioMixer;

import glacier.Options;
import glacier.animation.TurningBehavior;
import glacier.light.Ambient;
import glacier.light.Spot;
import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.meshes.Resource;
import glacier.models.geom.meshes.imports.MD2Loader;
import glacier.models.geom.meshes.imports.MD2Model;
import glacier.models.geom.meshes.particle.ParticleSystem;
import glacier.models.geom.meshes.special.IcyCoolFactory;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.surfaces.SurfaceFactory;
import glacier.models.geom.surfaces.texture.TextureContainer;
import glacier.scene.Scene;
import glacier.ui.glove.GLoveUIManager;

import java.awt.Color;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import dorlevan.Musician;
import dorlevan.glext.AudioColor;
import dorlevan.glext.Discoball;
import dorlevan.glext.DomeParticleBehavior;
import dorlevan.glext.DuckBehavior;
import dorlevan.glext.Writing;
import dorlevan.glext.YetAnotherBehavior;

public class Init
{
	/**
	 * Stage rectangle in x and z, written only by getScene. While all four are zero, onStage
	 * returns false for every point.
	 */
	public static float lox,hix,loz,hiz;
	
	/**
	 * The comparisons are strict, so a point exactly on an edge is off stage. With lox -12 and hix
	 * 12, x = 12 gives false.
	 */
	public static final boolean onStage(float x , float z)
	{
		return x > lox && x < hix && z > loz && z < hiz;
	}


	public static Musician[] getMusicians(Scene scene)
	throws IOException ,UnsupportedAudioFileException
	{
		// Sets the shared GLove UI colours and font before any Musician is built.
		GLoveUIManager.setColor(Color.YELLOW);
		GLoveUIManager.setFont(new Font("Impact",Font.ITALIC,16));
		GLoveUIManager.setBackground(new Color(0,0,235,140));
		GLoveUIManager.setHighlighted(Color.WHITE);
		Props p=Props.getInstance();
		// One Musician per musician.size entry; a size of 0 returns an empty array.
		Musician[] mu=new Musician[p.getMusicianSize()];
		for (int i=0;i<mu.length;i++)
		{
			MD2Model md2;
			Resource r;
			Mesh o;
			String s=p.getMusicianMesh(i);
			// The loader is chosen by file extension: ".raw" paths load as a Resource, and any
			// other path goes to the MD2 loader with its skin and scale.
			if (s.endsWith(".raw"))
			{
				r=new Resource(p.getMusicianMesh(i));
				Resource.scalieren(0.005f);
				r.load();
				r.rotate(270,1,0,0);
				o=r;
			}
			else
			{
				md2=MD2Loader.load(s,p.getMusicianMeshSkin(i),p.getMusicianScaleFac(i)
					);
				// Each pass halves hold with a right shift, so a hold of 200 with two passes ends
				// at 50.
				for (int j=0;j<p.getMusicianInterpolation(i);j++)
				{
					md2.interpolate();
					md2.hold>>=1;
				}
				md2.rotate(270,1,0,0);
				o=md2;
			}
			// Every track path configured for this musician becomes a source on its own channel.
			AudioChannel channel=new AudioChannel();
			for (int j=0;j<p.getMusicianTracksize(i);j++)
				channel.addSource(p.getMusicianTrack(i,j));
			// o holds either a Resource or an MD2Model, both of them meshes.
			mu[i]=new Musician(i,o,channel,scene,i,mu.length);
		}
		return mu;
	}
	
	public static AudioMixer getMixer(Musician[] mu)
	throws LineUnavailableException,IOException ,UnsupportedAudioFileException
	{
		Props p=Props.getInstance();
		// The mixer is built from the four mixer.* properties, and channels are added in musician
		// order.
		AudioMixer mixer=AudioMixer.getInstance(p.getMixerBuffersize(),
			p.getMixerPrebuffering(),p.getMixerSamplerate(),
			p.getMixerUpdate());
		for (int i=0;i<mu.length;i++)
			mixer.addAudioChannel(mu[i].getChannel());
		return mixer;	
	}
	
	public static Scene getScene()
	throws FileNotFoundException,IOException ,LineUnavailableException
	{
		// Set globally before any scene object is created.
		Options.usereflection=true;
		Props p=Props.getInstance();
		Scene scene=new Scene();
		// Obtained here with the same arguments as in getMixer, so the floor's AudioColor has a
		// mixer to read from.
		AudioMixer mixer=AudioMixer.getInstance(p.getMixerBuffersize(),
			p.getMixerPrebuffering(),p.getMixerSamplerate(),
			p.getMixerUpdate());
		Mesh floor=IcyCoolFactory.getCheckerboard(p.getStageWidth()
			,p.getStageDepth());
		// The bounds reach 1.5 times the stage size either side of the origin, computed in int
		// before widening. Width 8 gives (-12, 12), and width 7 gives -21/2 = -10 and 21/2 = 10.
		lox=-p.getStageWidth()*3/2;hix=p.getStageWidth()*3/2;
		loz=-p.getStageDepth()*3/2;hiz=p.getStageDepth()*3/2;
		// Every attached part of the floor gets a colour driven by the mixer.
		for (int i=0;i<floor.attached.length;i++)
			floor.attached[i].dyncolor=new AudioColor(mixer);
		Writing writing=new Writing(p.getBandName(),
			new GLColor(255,170,170));
		// Height 5 at the back, with z = -(depth/2)*3 in int. Depth 6 gives -9, but depth 7 gives
		// -9 while loz is -10.
		writing.translate(writing.off,5,-(p.getStageDepth()/2)*3);
		scene.add(writing);
		// The audience is built only when both width and depth are non-zero.
		if (p.getAudienceDepth()!=0 && p.getAudienceWidth()!=0)
		{
			MD2Model audmd2=MD2Loader.load(p.getAudienceMesh()
				,p.getAudienceSkin(),p.getAudienceScaleFactor());
			audmd2.hold=p.getAudienceMillis();
			audmd2.rotate(270,1,0,0);
			audmd2.keepAnimation(1);
			Joint joint=new Joint(null,audmd2);
			for (int i=0;i<p.getAudienceInterpolation();i++)
			{
				audmd2.interpolate();
				audmd2.hold>>=1;
			}
			Mesh m=new Mesh();
			m.add(joint);
			// Every audience member below adds this same j2, so all of them share one model and
			// one TurningBehavior.
			Joint j2=new Joint(null,m,
				new TurningBehavior(0,1,0,2,1,70L));
			int w=p.getAudienceWidth();
			int d=p.getAudienceDepth();
			for (int z=0;z<d;z++)
				for (int x=0;x<w;x++)
				{
					// The spacing is 3 on both axes, and rows start at z = 18. With w = 4, the x
					// positions are -2, 1, 4 and 7.
					float xpos=-w*0.5f+x*3;
					float zpos=z*3+18;
					Mesh m2=new Mesh();
					m2.add(j2);
					m2.translate(xpos,1.7f,zpos);
					scene.add(m2);
				}
		}
				
		if (p.getDiscoball())
		{
			// The texture is registered under "disco" first, so the lookups below find it before
			// Discoball refers to it by that name.
			TextureContainer.getInstance().addTexture("resources/textures/discoball1.jpg"
				,true,"disco");
			TextureContainer.getInstance().getTexture("disco").setAutomappingSphere();
			TextureContainer.getInstance().getTexture("disco").automapping=true;
			TextureContainer.getInstance().getTexture("disco").setReplace();
			Mesh dball=new Discoball("disco",10,10,1);
			dball.translate(0,6,0);
			scene.add(dball);
		}
		scene.addLight(new Ambient(0));
		scene.addLight(new Spot(1));
		
		scene.floor=floor;
		// Returns the same cached instance as p.
		if (Props.getInstance().getParticleSystem())
		{
			// One gray triangle scaled to 0.2 is the template for all three particle systems. They
			// differ only in behaviour and share the same -60 degree tilt and position.
			Vertex v[];
			v=new Vertex[3];
			v[0]=new Vertex(-1,0,.01f);
			v[1]=new Vertex(1,0,.01f);
			v[2]=new Vertex(0,.8f,.01f);
			Surface s=SurfaceFactory.createTriangle(v,true,null);
			Mesh cube=new Mesh();
			cube.add(s);
			cube.scale(.2f);
			cube.dyncolor=GLColor.GRAY;
			ParticleSystem ps=new ParticleSystem(cube,new DomeParticleBehavior());
			ps.rotate(-60,1,0,0);
			ps.translate(0,7,1.8f);
			Joint j=new Joint(scene,ps);
			scene.add(j);
			ParticleSystem ps2=new ParticleSystem(cube,new DuckBehavior());
			ps2.rotate(-60,1,0,0);
			ps2.translate(0,7,1.8f);
			Joint j2=new Joint(scene,ps2);
			scene.add(j2);
			ParticleSystem ps3=new ParticleSystem(cube,new YetAnotherBehavior());
			ps3.rotate(-60,1,0,0);
			ps3.translate(0,7,1.8f);
			Joint j3=new Joint(scene,ps3);
			scene.add(j3);
		}
		return scene;
	}
}
