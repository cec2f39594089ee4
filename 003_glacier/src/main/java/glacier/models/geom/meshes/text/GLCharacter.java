/*
 * Turns a glyph outline into a Mesh of LineStrip surfaces, one per closed subpath, and doubles as
 * a node of a binary search tree keyed by character through lower and higher, which GLFont fills
 * and queries. Lookups hand out copies, so the stored outlines stay unchanged when a caller
 * transforms the result.
 */
package glacier.models.geom.meshes.text;

import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.LineStrip;
import glacier.models.geom.surfaces.Surface;

import java.awt.Shape;
import java.awt.geom.PathIterator;

import net.java.games.jogl.GL;

public class GLCharacter extends Mesh {
	Point2F last;
	char c;
	int winding;
	GLCharacter lower = null, higher = null;
	/**
	 * Width of the outline's bounding box; GLFont uses it as the advance before adding its 0.05
	 * gap.
	 */
	public float cwidth;
	
	public void finalize(GL gl) {
		// Releases the whole subtree under this node before the node itself.
		if (lower != null) lower.finalize(gl);
		if (higher != null) higher.finalize(gl);
		super.finalize(gl);
	}
	
	/**<p>Adds a quadratic curve to the surface by recursive subdivision</p>*/
	private void quadCurve(Surface s, Point2F p1, Point2F cp, Point2F p2, int depth) {
		// Both ends are added for every piece, so interior points appear twice: depth 2 gives 4
		// pieces as 8 vertices.
		if (depth == 0) {
			s.add(p1.vertex());
			s.add(p2.vertex());
		} else {
			Point2F q1 = p1.add(cp).mul(0.5f);
			Point2F q2 = cp.add(p2).mul(0.5f);
			Point2F q3 = q1.add(q2).mul(0.5f);
			
			quadCurve(s, p1, q1, q3, depth-1);
			quadCurve(s, q3, q2, p2, depth-1);
		}
	}
		
	public GLCharacter(Shape shape, char c, int subdivisions) {
		this.c = c;
		
		PathIterator pi = shape.getPathIterator(null);
		cwidth = (float)shape.getBounds2D().getWidth();
		winding = pi.getWindingRule();
		// A surface is started at each move and added to the mesh only at a close segment; cubic
		// segments add nothing.
		Surface s = null;
		
		
		while (!pi.isDone()) {
			float[] ps = new float[6];
			int type = pi.currentSegment(ps);

			switch (type) {
				case PathIterator.SEG_MOVETO:
					s = new LineStrip();
					last = new Point2F(ps[0], ps[1]);
					s.add(last.vertex());
					break;
				case PathIterator.SEG_LINETO: 
					Point2F n = new Point2F(ps[0], ps[1]);
					s.add(n.vertex());
					last = n;
					break;
				case PathIterator.SEG_QUADTO: 
					quadCurve(s, last, new Point2F(ps[0], ps[1]), new Point2F(ps[2], ps[3]), subdivisions);
					last = new Point2F(ps[2], ps[3]);
					break;
				case PathIterator.SEG_CUBICTO:
					
					break;
				case PathIterator.SEG_CLOSE:
					this.add(s);
					break;
			}
			pi.next();
		}
	}
	
	/**<p>Copies the surfaces, character and width of another character</p>*/
	private GLCharacter(GLCharacter c) {
		// Only surfaces, character and width are copied; the copy has no tree links and its
		// winding stays 0.
		for (int i = 0; i < c.surfaces.length; i++)
			add(c.surfaces[i].copy());
		this.c = c.c;
		cwidth = c.cwidth;
	}

	/**<p>Inserts a character into the binary search tree</p>*/
	public void add(GLCharacter ch) {
		// A character equal to this node's is dropped, since neither branch takes it.
		if (ch.c < c) {
			if (lower != null) lower.add(ch);
			else lower = ch;
		}
		if (ch.c > c) {
			if (higher != null) higher.add(ch);
			else higher = ch;
		}
	}
	
	/**<p>Returns a copy of the character, or null if it is not in the tree</p>*/
	public GLCharacter get(char c) {
		if (c == this.c)
			return new GLCharacter(this); 
		else
			if (c < this.c) {
				if (lower != null)
					return lower.get(c);
				else
					return null;
			} else {
				if (higher != null)
					return higher.get(c);
				else
					return null;
			}
	}
}
