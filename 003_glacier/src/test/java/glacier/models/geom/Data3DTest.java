/*
 * Traces (3, 0, 4): length 5, doubled and inverted to (-6, 0, -8), then scaled per axis to (-6, 0,
 * -4).
 */
package glacier.models.geom;

import static org.junit.Assert.*;

import org.junit.Test;

public class Data3DTest {
	@Test
	public void vectorRules() {
		Vertex v = new Vertex(3f, 0f, 4f);
		assertEquals(5f, v.length(), 0f);
		v.mult(2f);
		v.invert();
		v.mult(new float[] {1f, 2f, 0.5f});
		assertArrayEquals(new float[] {-6f, 0f, -4f}, v.coords, 0f);
	}
}
