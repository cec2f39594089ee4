/*
 * Checks the static light-slot table and the fog setup against RecordingGL. Scene.lightused is
 * shared by all scenes, so the first test marks slots 0 to 2 as taken and clears the table at the
 * end.
 */
package glacier.scene;

import static org.junit.Assert.*;

import glacier.fog.Fog;
import glacier.light.Point;
import glacier.models.geom.GLColor;

import java.util.Arrays;

import net.java.games.jogl.GL;
import net.java.games.jogl.RecordingGL;

import org.junit.Test;

public class SceneTest {
	@Test
	public void lightsTakeOneSlotAndFreeIt() {
		RecordingGL r = new RecordingGL();
		Scene scene = new Scene();
		scene.addLight(new Point(0));
		Arrays.fill(Scene.lightused, 0, 3, true);
		// slot 3 lies past the scene's one light; turning on twice keeps a single slot
		assertEquals(Scene.LIGHT_TURNED_ON, scene.turnLightOn(r, 0));
		assertEquals(Scene.LIGHT_TURNED_ON, scene.turnLightOn(r, 0));
		// Light 0 took slot 3, the first free one, and turning it on again took no second slot.
		assertArrayEquals(new boolean[] {true, true, true, true, false, false, false, false}, Scene.lightused);
		scene.turnLightOff(r, 0);
		assertFalse(Scene.lightused[3]);
		Arrays.fill(Scene.lightused, false);
	}

	@Test
	public void fogTakesColoursDistancesAndAFractionalDensity() {
		RecordingGL r = new RecordingGL();
		Fog fog = new Fog(GLColor.RED, GLColor.BLUE, 2f, 30f, 0.5f);
		fog.setDichte(0.02f);
		fog.show(r);
		// The second colour goes to the clear colour and the first to the fog. The density is the
		// one from setDichte, not the constructor's 0.5.
		assertTrue(r.calls.contains("glClearColor[0.0, 0.0, 1.0, 1.0]"));
		assertTrue(r.calls.contains("glFogfv[" + GL.GL_FOG_COLOR + ", [1.0, 0.0, 0.0, 1.0]]"));
		assertTrue(r.calls.contains("glFogf[" + GL.GL_FOG_DENSITY + ", 0.02]"));
		assertTrue(r.calls.contains("glFogf[" + GL.GL_FOG_END + ", 30.0]"));
	}
}
