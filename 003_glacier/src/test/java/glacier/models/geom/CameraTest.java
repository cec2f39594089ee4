/*
 * Records the eye and target heights that shoot passes to gluLookAt, checking that turnDown looks
 * below the eye and a larger turnUp then looks above it.
 */
package glacier.models.geom;

import static org.junit.Assert.*;

import net.java.games.jogl.GLU;

import org.junit.Test;

public class CameraTest {
	@Test
	public void turningDownLooksDown() {
		double[] look = new double[2];
		GLU glu = new GLU() {
			public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
					double centerZ, double upX, double upY, double upZ) {
				look[0] = eyeY;
				look[1] = centerY;
			}
		};
		Camera camera = new Camera();
		camera.turnDown(0.1f);
		camera.shoot(null, glu);
		assertTrue(look[1] < look[0]);
		camera.turnUp(0.3f);
		camera.shoot(null, glu);
		assertTrue(look[1] > look[0]);
	}
}
