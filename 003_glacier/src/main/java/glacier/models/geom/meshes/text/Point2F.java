/*
 * mul and add return new points and leave both operands unchanged, which the curve subdivision
 * needs since it reuses its inputs after each midpoint; vertex places the point in the z = 0
 * plane.
 */
package glacier.models.geom.meshes.text;

import glacier.models.geom.Vertex;

/**<p>Most functions in the font package of GLacier are done in 2D coordinates</p>
  */
public class Point2F {
	public float x = 0, y = 0;

	public Point2F() {}
	
	public Point2F(float x, float y) {
		this.x = x; this.y = y;
	}
	
	public Point2F mul(float f) {
		return new Point2F(x*f, y*f);
	}

	public Point2F add(Point2F p2) {
		return new Point2F(x+p2.x, y+p2.y);
	}

	/**<p>Converts to a vertex with the y axis flipped</p>*/
	public Vertex vertex() {
		return new Vertex(x, -y, 0);
	}

}
