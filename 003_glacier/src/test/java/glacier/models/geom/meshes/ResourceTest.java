package glacier.models.geom.meshes;

import static org.junit.Assert.*;

import glacier.models.geom.Vertex;

import org.junit.Test;

public class ResourceTest {
	/** Loads a raw file scaled by 0.01 and gives the mesh holding its sections. */
	static Mesh load(String raw) {
		Resource r = new Resource(raw);
		Resource.scalieren(0.01f);
		r.load();
		return r.attached[0];
	}

	@Test
	public void loadsEachSectionAsAScaledMesh() {
		Mesh m = load("smart.raw");
		assertEquals(2, m.attached.length);
		assertEquals("placeholder 2", m.attached[1].name);
		// 300 scaled by 0.01: the x of the three corners add up to 3
		float x = 0;
		for (Vertex v : m.attached[0].surfaces[0].data)
			x += v.coords[0];
		assertEquals(3f, x, 1e-4);
	}

	@Test
	public void spacesAtTheEndsAndBlankLinesAreNoData() {
		Mesh m = load("spaced.raw");
		assertEquals(2, m.attached.length);
		assertEquals(3, m.attached[0].surfaces[0].data.length);
		assertEquals(3, m.attached[1].surfaces[0].data.length);
	}
}
