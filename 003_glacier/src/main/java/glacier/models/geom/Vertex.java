/*
 * Holds one point as a three-float coords array plus an optional texel, color and normal, and
 * sends these to OpenGL in draw. Arithmetic helpers return new Vertex or Normale objects and leave
 * the operands as they are. getReference lets several Vertex objects share one coordinate array,
 * and Cuboid uses this so that a face built from references moves together with the corners it
 * came from.
 */
package glacier.models.geom;

import glacier.Options;
import glacier.models.geom.surfaces.texture.Texel;

import net.java.games.jogl.GL;

/**
 * The most important class for the whole drawing method.<br>
 Stores information about coordinates.
 <br>Can also store information about a color which can be applied to freestanding points or lines.
 <ul>
 <li>A point has no information about its type. This is only known by the surface.
 <li>A point gets no information about its connections to other points.
 Don't think of a polygon-surface as a list of points linking to each other.
 The points and their connections are known by the surfaces.</ul>
 */
public class Vertex extends Data3D {
	/**
	 * The origin (0,0,0)
	 */
	public static Vertex ZERO = new Vertex(0f, 0f, 0f);

	/**
	 * texel coordinates: texel.x is u, texel.y is v according to graphics
	 * terminology.
	 * 
	 * @see Texel
	 */
	public Texel texel = null;

	/**
	 * Holds color information. Will be null if no color information was set.
	 * Initially set to null.
	 * 
	 * @see GLColor
	 */
	public GLColor color = null;// holds color information

	/**
	 * Per-vertex normal that draw sends before the position; when it is null, no normal call is
	 * made for this vertex.
	 */
	public Normale normal = null;

	/**
	 * constructs a Vertex whose coordinates are (0,0,0)
	 */
	public Vertex() {
		coords = new float[3];
		coords[0] = 0f;
		coords[1] = 0f;
		coords[2] = 0f;
	}

	/**
	 * sets the coordinates of this Vertex to p,q,r
	 * 
	 * @param p
	 *            float x-coordinate
	 * @param q
	 *            float y-coordinate
	 * @param r
	 *            float z-coordinate
	 */
	public Vertex(float p, float q, float r) {
		coords = new float[3];
		coords[0] = p;
		coords[1] = q;
		coords[2] = r;
	}

	/**
	 * returns a new vertex sharing the coordinate array of this vertex, that
	 * means its coordinates change whenever the coordinates of this vertex
	 * change
	 */
	public Vertex getReference() {
		// The new vertex takes only coords; its texel, color and normal stay null, so callers that
		// need a normal set it separately, as Cylinder does.
		Vertex v = new Vertex();
		v.coords = coords;
		return v;
	}

	/**
	 * sets the coordinates of this Vertex to p,q,r
	 * 
	 * @param p
	 *            integer x-coordinate
	 * @param q
	 *            integer y-coordinate
	 * @param r
	 *            integer z-coordinate
	 */
	public Vertex(int p, int q, int r) {
		coords = new float[3];
		coords[0] = p;
		coords[1] = q;
		coords[2] = r;
	}

	/**
	 * sets coordinates to coordinates of other Vertex
	 */
	public Vertex(Vertex vertex) {
		coords = new float[3];
		// Copies the values through the getters, so the new vertex gets its own array; texel,
		// color and normal are not taken over.
		coords[0] = vertex.getX();
		coords[1] = vertex.getY();
		coords[2] = vertex.getZ();
	}

	/**
	 * creates a deep copy of this vertex. sets coordinates to coordinates of
	 * other Vertex
	 */
	public Vertex copy() {
		// Coordinates come from the copy constructor, and each attribute is copied only when
		// present, so a null attribute stays null.
		Vertex v = new Vertex(this);
		if (normal != null)
			v.normal = normal.copy();

		if (texel != null)
			v.texel = texel.copy();

		if (color != null)
			v.color = color.copy();

		return v;
	}

	public void draw(GL gl) {
		// Texture coordinates are sent only when a texel exists and the global Options.usetextures
		// switch is on.
		if (texel != null && Options.usetextures)
			gl.glTexCoord2f(texel.x, texel.y);
		if (color != null)
			gl.glColor3fv(color.getRGBColorComponents(null));
		// The attribute calls come before glVertex3fv because OpenGL attaches the current texture
		// coordinate, color and normal to the next vertex issued.
		if (normal != null) {
			gl.glNormal3fv(normal.coords);
		}
		gl.glVertex3fv(coords);
	}

	/**
	 * @param color
	 *            the color information to store
	 */
	public void setColor(GLColor color) {
		this.color = color;
	}

	/**
	 * @return color information
	 */
	public GLColor getColor() {
		return color;
	}

	/**
	 * @return float x-coordinate
	 */
	public float getX() {
		return coords[0];
	}

	/**
	 * @return float y-coordinate
	 */
	public float getY() {
		return coords[1];
	}

	public float getZ() {
		return coords[2];
	}

	public void setX(float x) {
		coords[0] = x;
	}

	public void setY(float y) {
		coords[1] = y;
	}

	public void setZ(float z) {
		coords[2] = z;
	}

	/**
	 * add and sub return a new Vertex with no attributes and leave both operands unchanged.
	 */
	public Vertex add(Vertex b) {
		return new Vertex(coords[0] + b.coords[0], coords[1] + b.coords[1],
				coords[2] + b.coords[2]);
	}

	public Vertex sub(Vertex b) {
		return new Vertex(coords[0] - b.coords[0], coords[1] - b.coords[1],
				coords[2] - b.coords[2]);
	}

	/**
	 * Computes the same difference as sub but returns it as a Normale, so it can be normalized as
	 * a direction.
	 */
	public Normale sub2N(Vertex b) {
		return new Normale(coords[0] - b.coords[0], coords[1] - b.coords[1],
				coords[2] - b.coords[2]);
	}

	/**
	 * Computes the cross product this × b; for example, (1,0,0) × (0,1,0) gives (0,0,1).
	 */
	public Normale crossProduct(Vertex b) {
		return (new Normale(coords[1] * b.coords[2] - b.coords[1] * coords[2],
				b.coords[0] * coords[2] - coords[0] * b.coords[2], coords[0]
						* b.coords[1] - b.coords[0] * coords[1]));
	}

	/**
	 * @param b
	 *            Vertex Normale between this point and b (this - b)
	 */
	public Normale getNormal(Vertex b) {
		// The direction points from b toward this; for example, this at (0,2,0) and b at the
		// origin give (0,1,0) after normalizing.
		Normale a = sub2N(b);
		a.normalize();
		return a;
	}

	/**
	 * This is the normal of the triangle which is spanned by this vertex, a
	 * and b.
	 */
	public Normale getNormal(Vertex a, Vertex b) {
		// Both edges start at this vertex, and the order a then b decides which side the normal
		// faces; this at the origin with a (1,0,0) and b (0,1,0) gives (0,0,1).
		Vertex a2 = a.sub(this);
		Vertex b2 = b.sub(this);
		Normale ret = a2.crossProduct(b2);
		ret.normalize();
		return ret;
	}

	public void setNormal(Normale normal) {
		this.normal = normal;
	}

	/**
	 * Both point-based setNormal variants store a freshly computed normal and replace any previous
	 * one.
	 */
	public void setNormal(Vertex a, Vertex b) {
		this.normal = getNormal(a, b);
	}

	public void setNormal(Vertex a) {
		this.normal = getNormal(a);
	}

	public byte getType() {
		return GLData.VERTEX;
	}

	/**
	 * Compares only the coordinates, with exact float equality; this overloads rather than
	 * overrides Object.equals, so collections that call equals(Object) do not use it.
	 */
	public boolean equals(Vertex b) {
		return (coords[0] == b.coords[0] && coords[1] == b.coords[1] && coords[2] == b.coords[2]);
	}

	/**
	 * @return everything this vertex knows about itself (coords, normal, color)
	 */
	public String toString() {
		// Coordinates come from super.toString; the texel is not included.
		String r = "";
		if (normal != null)
			r = r + " Normal: " + normal.toString();
		if (color != null)
			r = r + " Color: " + color.toString();
		return super.toString() + r;
	}

	/**
	 * Creates an array of vertices and coordinates will be set to coordinates
	 * of d.<br>
	 * E.g.: <pre>
	 float data[][]={{10f,40f,1f},{50f,80f,1f}};
	 Vertex v[]= Vertex.createVertices(data);</pre><br>
	 This will create two vertices: v[0] is (10,40,1) and v[1] is
	 (50,80,1). <br>Then these vertices will be used for creating surfaces.
	 * @param d
	 *            float coordinates of future points
	 */
	public static Vertex[] createVertices(float d[][]) {
		Vertex vertices[] = new Vertex[d.length];
		for (int y = 0; y < d.length; y++) {
			vertices[y] = new Vertex();
			// A row with fewer than three values leaves the remaining coordinates at 0, and extra
			// values are ignored; for example, {5f,6f} becomes (5,6,0).
			for (int x = 0; x < d[y].length && x < 3; x++) {
				vertices[y].coords[x] = d[y][x];
			}
		}
		return vertices;
	}
}
