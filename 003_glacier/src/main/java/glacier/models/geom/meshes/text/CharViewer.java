/*
 * Canvas that traces a Shape outline in black: paint walks the shape's PathIterator and hands each
 * segment to drawNext, which keeps the pen position in last and draws lines and quadratic curves,
 * skipping cubic segments. Shape coordinates are multiplied by the canvas size, with y = 0 placed
 * 20 pixels above the bottom edge.
 */
package glacier.models.geom.meshes.text;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.PathIterator;

public class CharViewer extends Canvas {
	Shape shape;
	Point2F last = new Point2F(0, 0);
	
	public CharViewer(Shape shape) {
		this.shape = shape;
		setSize(300, 300);
		setBackground(Color.BLUE);	
	}
	
	public void line(Graphics g, float x, float y, float x2, float y2) {
		g.drawLine((int)(x*getWidth()), getHeight()-20+(int)(y*getHeight()), 
		           (int)(x2*getWidth()), getHeight()-20+(int)(y2*getHeight()));
	}
	
	/**<p>Draws a quadratic curve by recursive subdivision</p>*/
	public void quad(Graphics g, Point2F p1, Point2F cp, Point2F p2, int it) {
		if (it == 0) {
			line(g, p1.x, p1.y, p2.x, p2.y);
		} else {
			// Splitting at t = 0.5: q3 lies on the curve and q1, q2 are the control points of the
			// two halves, so depth it draws 2^it segments, 4096 for the 12 used by drawNext.
			Point2F q1 = p1.add(cp).mul(0.5f);
			Point2F q2 = cp.add(p2).mul(0.5f);
			Point2F q3 = q1.add(q2).mul(0.5f);
			
			quad(g, p1, q1, q3, it-1);
			quad(g, q3, q2, p2, it-1);
		}
	}
	
	public void drawNext(Graphics g, float[] p, int type) {
		switch (type) {
			case PathIterator.SEG_MOVETO:
				last = new Point2F(p[0], p[1]);
				break;
			case PathIterator.SEG_LINETO: 
				line(g, last.x, last.y, p[0], p[1]);
				last.x = p[0]; last.y = p[1];
				break;
			case PathIterator.SEG_QUADTO: 
				quad(g, last, new Point2F(p[0], p[1]), new Point2F(p[2], p[3]), 12);
				last.x = p[2]; last.y = p[3];
				break;
			case PathIterator.SEG_CUBICTO: 
				break;
			case PathIterator.SEG_CLOSE: 
				// Closing resets the pen to the origin without drawing a line back to the start of
				// the subpath.
				last = new Point2F();
				break;
		}
	}
	
	public void paint(Graphics g) {
		g.setColor(Color.BLACK);
		
		PathIterator pi = shape.getPathIterator(null);
		while (!pi.isDone()) {
			float[] p = new float[6];
			int type = pi.currentSegment(p);

			drawNext(g, p, type);
			
			pi.next();
		}
	}

	public static void main(String[] args) {}

}
