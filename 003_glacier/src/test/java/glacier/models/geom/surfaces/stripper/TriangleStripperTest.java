/*
 * Checks that two triangles count as neighbours when they share an edge in either direction, with
 * vertices matched by coordinates, and not when they share only a point. Also checks that strip
 * turns eight vertices into two strips, the first holding c as its third vertex.
 */
package glacier.models.geom.surfaces.stripper;

import static org.junit.Assert.*;

import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.Triangle;
import glacier.models.geom.surfaces.TriangleStrip;

import org.junit.Test;

public class TriangleStripperTest {
	@Test
	public void sharedEdgeInEitherDirectionMakesNeighbours() {
		Vertex a = new Vertex(0f, 0f, 0f), b = new Vertex(1f, 0f, 0f), c = new Vertex(0f, 1f, 0f);
		SingleTriangle t1 = new SingleTriangle(a, b, c);
		assertTrue(t1.isAdjacent(new SingleTriangle(new Vertex(1f, 0f, 0f), a, new Vertex(0f, -1f, 0f))));
		assertFalse(t1.isAdjacent(new SingleTriangle(a, new Vertex(2f, 0f, 0f), new Vertex(0f, 2f, 0f))));

		Triangle t = new Triangle();
		t.data = new Vertex[] {a, b, c, b, a, new Vertex(0f, -1f, 0f), a, b};
		TriangleStrip[] strips = TriangleStripper.strip(t);
		assertEquals(2, strips.length);
		assertSame(c, strips[0].data[2]);
	}
}
