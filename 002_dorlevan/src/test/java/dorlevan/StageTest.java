/*
 * Builds the musicians and the mixer once, with only the stage bounds set by hand, and checks the
 * settings. It also checks that moving the camera or dragging a musician sets that musician's
 * channel volume and pan. The scene and musicians are static and shared, so each test places the
 * camera itself before it acts.
 */
package dorlevan;

import static org.junit.Assert.*;

import glacier.models.geom.Vertex;
import glacier.scene.Scene;
import glacier.ui.event.MeshPickedEvent;
import glacier.ui.event.ReleasedEvent;
import glacier.ui.event.UnprojectEvent;
import glacier.ui.glove.GLoveUIManager;

import org.junit.BeforeClass;
import org.junit.Test;

import dorlevan.glext.AudioMixCameraListener;
import dorlevan.glext.MeshPickedListener;
import dorlevan.tools.Init;
import dorlevan.tools.Props;

public class StageTest {
	static Scene scene;
	static Musician[] mu;

	@BeforeClass
	public static void build() throws Exception {
		// the stage bounds that Init.getScene sets; its textures need a display
		Init.lox = -12; Init.hix = 12; Init.loz = -9; Init.hiz = 9;
		scene = new Scene();
		mu = Init.getMusicians(scene);
		Init.getMixer(mu);
	}

	@Test
	public void propsReadsTheSettings() throws Exception {
		Props p = Props.getInstance();
		assertEquals(3, p.getMusicianSize());
		assertEquals("resources/audio/bass.wav", p.getMusicianTrack(0, 0));
	}

	@Test
	public void cameraMoveSetsVolumeAndPan() throws Exception {
		AudioMixCameraListener listener = new AudioMixCameraListener(mu);
		scene.camera.setGL_EventListener(listener);
		Musician m = mu[1];
		float x = m.position[0].data[0], z = m.position[0].data[2];
		// looking along -z, five to the musician's left, after one step forward
		scene.camera.look_at_x = 0;
		scene.camera.look_at_z = -1;
		scene.camera.x = x - 5;
		scene.camera.z = z + 0.2;
		Thread.sleep(60);
		scene.camera.moveForward();
		// The musician lies on the camera's right, so all of the signal goes to the right side.
		assertEquals(1.0f, m.channel.volume, 1e-4);
		assertEquals(0f, m.channel.left, 1e-4);
		assertEquals(1f, m.channel.right, 1e-4);
	}

	@Test
	public void pickedMusicianIsDraggedOnStageOnly() {
		MeshPickedListener l = new MeshPickedListener(mu);
		Musician m = mu[0];
		scene.camera.look_at_x = 0;
		scene.camera.look_at_z = -1;
		scene.camera.x = 1;
		scene.camera.z = 5;
		l.actionPerformed(new MeshPickedEvent(m.id, 1, 0, 0));
		l.actionPerformed(new UnprojectEvent(new Vertex(1f, 0f, 0f)));
		assertEquals(1f, m.position[0].data[0], 0f);
		assertEquals(1.0f, m.channel.volume, 1e-4);
		// Moved to x 1, level with the camera's x, the musician is centred, with left at 0.5.
		assertEquals(0.5f, m.channel.left, 1e-4);
		// off the stage the musician stays
		l.actionPerformed(new UnprojectEvent(new Vertex(100f, 0f, 0f)));
		// x 100 lies past hix 12, which build sets, so the move is refused.
		assertEquals(1f, m.position[0].data[0], 0f);
		// after release a drag moves nothing
		l.actionPerformed(new ReleasedEvent());
		l.actionPerformed(new UnprojectEvent(new Vertex(2f, 0f, 0f)));
		assertEquals(1f, m.position[0].data[0], 0f);
		// a middle click on a mesh that is no musician opens no menu and drops the selection
		l.actionPerformed(new MeshPickedEvent(m.id, 1, 0, 0));
		l.actionPerformed(new MeshPickedEvent(-5, 2, 0, 0));
		assertFalse(GLoveUIManager.isRegistered(m.mymenu));
		l.actionPerformed(new UnprojectEvent(new Vertex(2f, 0f, 0f)));
		// The later drag moves nothing, which shows that the selection from the first pick was
		// dropped.
		assertEquals(1f, m.position[0].data[0], 0f);
	}
}
