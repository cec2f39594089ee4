/*
 * Builds and wires the whole application in one constructor run from main: a scene and musicians
 * from Init, a mixer fed by those musicians, an audio-driven floor thread, and a MeshViewer whose
 * listeners route picks, drags and camera moves back to the musicians. Any exception during setup
 * is printed, and the constructor returns with whatever fields were set up to that point.
 */
package dorlevan;

import audio.mixer.AudioMixer;

import glacier.scene.Scene;
import glacier.ui.meshhviewer.MeshViewer;

import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import dorlevan.glext.AppStartListener;
import dorlevan.glext.AudioMixCameraListener;
import dorlevan.glext.DynamicFloor;
import dorlevan.glext.MeshPickedListener;
import dorlevan.glext.StopListener;
import dorlevan.tools.Init;
import dorlevan.tools.Props;

/**
 * Main class -> tries to load and run the application
 * 
 * If a problem occurs during initialization, its stack trace is printed
 *
 */
public class Main extends Thread {

	//the AudioMixer
	public AudioMixer mixer;
	//the MeshViewer which is used to build the GUI
	public MeshViewer meshviewer;
	//the Musicians belonging to a stage to be shown
	public Musician[] mu = new Musician[3];
	
	/**
	 * load and initialize Config, MeshViewer, AudioMixer loads musicians etc.
	 */
	public Main() {
		// Init.getMusicians replaces the three-slot placeholder array, so the musician count is
		// whatever Init returns; the musicians come before the mixer because the mixer is built
		// from them.
		try {
			
			// get a scene with predefined models from the Init class
			Scene scene = Init.getScene();
			//get musicians from the class Instance
			mu = Init.getMusicians(scene);
			// aufbauen einer MixerInstanz
			mixer = Init.getMixer(mu);
			
			// Each joint wraps a musician's mesh with the musician as its behavior.
			for (int i=0; i<mu.length; i++) {
				scene.add(mu[i].getJoint());
			}
			
			// Animierte Tanzflaeche
			DynamicFloor df = new DynamicFloor(mixer, scene.floor);
			df.start();
			
			// create the MeshViewer which displays our scene
			meshviewer = new MeshViewer(scene, Props.getInstance().getVideoFrameRate());
			MeshPickedListener mpl = new MeshPickedListener(mu);
			
			meshviewer.addGLEventListener(mpl);
			meshviewer.setStartListener(new AppStartListener());
			meshviewer.setStopListener(new StopListener());
			
			//an eventlistener for moving the camera view to update the audio properties accordingly
			AudioMixCameraListener listener = new AudioMixCameraListener(mu);
			// From here on, camera events refresh the audio; the loop below sets each musician's
			// first volume and pan before any such event arrives.
			scene.camera.setGL_EventListener(listener);
			
			// Initialize position variables
			for (int i =0; i<mu.length; i++)
				mu[i].updateAudio();
			
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (LineUnavailableException ex) {
			ex.printStackTrace();
		} catch (UnsupportedAudioFileException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	public static void main(String[] args) {
		new Main();
	}
}
