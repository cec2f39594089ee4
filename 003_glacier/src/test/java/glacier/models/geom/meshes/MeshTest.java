/*
 * Checks meshes and surfaces without a display, using RecordingGL where GL calls must be observed.
 * Covers display list reservation, checkerboard colouring, tree branch angles, a split quad, text
 * glyphs and material shininess.
 */
package glacier.models.geom.meshes;

import static org.junit.Assert.*;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.special.IcyCoolFactory;
import glacier.models.geom.meshes.special.Tree;
import glacier.models.geom.meshes.text.GLFont;
import glacier.models.geom.surfaces.Material;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.surfaces.SurfaceFactory;

import net.java.games.jogl.GL;
import net.java.games.jogl.RecordingGL;

import org.junit.Test;

public class MeshTest {
	@Test
	public void eachFinalizedMeshReservesOneList() {
		RecordingGL gl = new RecordingGL();
		new Mesh().finalize(gl);
		new Mesh().finalize(gl);
		// RecordingGL records each glGenLists call with its range, so each finalized mesh must ask
		// for exactly one list.
		assertEquals(2, gl.calls.stream().filter("glGenLists[1]"::equals).count());
	}

	@Test
	public void checkerboardAlternatesAlongRowsAndColumns() {
		Mesh floor = IcyCoolFactory.getCheckerboard(4, 4);
		// the first tile of the second row
		assertNotSame(color(floor, 0), color(floor, 1));
		assertNotSame(color(floor, 0), color(floor, 4));
		// On a 4 by 4 board, tile 5 is one row down and one column on from tile 0, so its colour
		// repeats; assertSame shows that tiles share colour objects.
		assertSame(color(floor, 0), color(floor, 5));
	}

	static GLColor color(Mesh floor, int tile) {
		return floor.attached[tile].surfaces[0].data[0].color;
	}

	@Test
	public void treeSpreadsItsBranchesOnlyWhenRotating() {
		Tree still = new Tree(2, 1f, 3f, 0.5f, 0.7f, 35f, 2, false, GLColor.RED, GLColor.GREEN);
		assertEquals(0f, still.attached[1].transformations[1].data[0], 0f);
		Tree spread = new Tree(2, 1f, 3f, 0.5f, 0.7f, 35f, 2, true, GLColor.RED, GLColor.GREEN);
		// With two rotating branches, the first values of their second transformations lie 180
		// apart; without rotation that value stays 0.
		assertEquals(180f, spread.attached[1].transformations[1].data[0] - spread.attached[0].transformations[1].data[0], 1e-3);
	}

	@Test
	public void copyOfASplitQuadIsMadeOfTriangles() {
		Vertex[] v = {new Vertex(0f, 0f, 0f), new Vertex(1f, 0f, 0f), new Vertex(1f, 1f, 0f), new Vertex(0f, 1f, 0f)};
		Surface quad = SurfaceFactory.createQuads(v, true, GLColor.RED);
		quad.split();
		assertTrue(quad.copy().getInfo().contains("Type : Triangles"));
	}

	@Test
	public void textLeavesOutCharactersWithoutAGlyph() {
		GLFont font = new GLFont("Arial", GLFont.PLAIN, 1);
		// Three characters give two meshes, since the test takes the euro sign to have no glyph.
		assertEquals(2, font.getString("a\u20acb").attached.length);
	}

	@Test
	public void colourMaterialSetsTheFrontShininess() {
		RecordingGL gl = new RecordingGL();
		new Material(GLColor.RED, 10f).apply(gl);
		assertEquals("glMaterialf[" + GL.GL_FRONT + ", " + GL.GL_SHININESS + ", 10.0]", gl.calls.get(0));
	}
}
