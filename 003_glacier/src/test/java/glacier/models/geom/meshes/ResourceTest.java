package glacier.models.geom.meshes;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResourceTest {
	@Test
	public void loadsEachSectionAsAScaledMesh() {
		Resource r = new Resource("smart.raw");
		Resource.scalieren(0.01f);
		r.load();
		Mesh m = r.attached[0];
		assertEquals(2, m.attached.length);
		assertEquals("placeholder 2", m.attached[1].name);
		// 300 scaled by 0.01: the x of the three corners add up to 3
		float x = 0;
		for (glacier.models.geom.Vertex v : m.attached[0].surfaces[0].data)
			x += v.coords[0];
		assertEquals(3f, x, 1e-4);
	}

	@Test
	public void spacesAtTheEndsAndBlankLinesAreNoData() {
		Resource r = new Resource("spaced.raw");
		Resource.scalieren(0.01f);
		r.load();
		Mesh m = r.attached[0];
		assertEquals(2, m.attached.length);
		assertEquals(3, m.attached[0].surfaces[0].data.length);
		assertEquals(3, m.attached[1].surfaces[0].data.length);
	}
}
