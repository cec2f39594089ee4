/*
 * Abstract base for drawable surfaces: it holds a growable vertex array, optional material,
 * texture, rotation and translation, plus per-surface cull-face and front-face settings, and acts
 * as a leaf in the mesh tree. The GL primitive comes from the subclass's getPrimitive at
 * construction and is stored in a private field that split may later change to triangles. draw
 * sets this surface's cull and winding where they differ from Options, applies rotation and
 * translation, sets material or colour tracking and texture, emits the vertices, then sets cull
 * and winding back to the Options values. drawShadow sends positions and normals only, while
 * drawForDisplayClass sends vertex data with no surrounding state changes.
 */
package glacier.models.geom.surfaces;

import glacier.GLStates;
import glacier.Options;
import glacier.models.geom.GLColor;
import glacier.models.geom.GLData;
import glacier.models.geom.GLUtils;
import glacier.models.geom.Normale;
import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.MeshTreeNode;
import glacier.models.geom.surfaces.texture.Texel;
import glacier.models.geom.surfaces.texture.Texture;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;

import java.util.Vector;

import net.java.games.jogl.GL;

/**
 * Basis-Klasse fuer alle Oberflachendarstellungen.
 * 
 * 
 */

public abstract class Surface  implements MeshTreeNode {
	
	/**
	 * Enthaelt alle Punkte.
	 */
	public Vertex data[] = new Vertex[0];
	
	/** Type aus der Klasse GL. */
	private int primitive = getPrimitive();
	
	/**
	 * Zeichnet die Oberflache.
	 * 
	 * @param gl
	 *            GL.
	 */
	public void draw(GL gl) {
		
		// Returning here comes before any GL state change, so nothing needs restoring for an
		// invisible surface.
		if(invisible)return;
		
		// Cull face and front face are changed only when this surface differs from Options; the
		// matching blocks after glEnd set GL back to the Options values.
		if (cullface != Options.cullface) {
			gl.glCullFace(cullface);
		}
		if (vertexorder != Options.vertexorder) {
			gl.glFrontFace(vertexorder);
		}
		
		// Rotation is applied before translation.
		if (rotation != null ) {
			Transformation.apply(gl, rotation);
		}
		if (translation != null ) {
			Transformation.apply(gl, translation);
		}
		
		
		// Set after apply2, because tracking is then bound to specular and per-vertex glColor
		// calls would overwrite the material's specular colour.
		boolean nocolor = false;
		
		// set material, first test for given material
		if (material == null || !Options.usematerial) {
			/* Without material: standard specular colour, vertex colours
			 * drive ambient and diffuse, no shininess. */
			gl.glDisable(GL.GL_COLOR_MATERIAL);
			// STANDARD's specular is written through tracking first; then tracking is rebound to
			// ambient-and-diffuse and left on, so each vertex colour below sets both.
			gl.glColorMaterial(GL.GL_FRONT, GL.GL_SPECULAR);
			gl.glEnable(GL.GL_COLOR_MATERIAL);
			gl.glColor4fv(Material.STANDARD.specular);
			gl.glDisable(GL.GL_COLOR_MATERIAL);
			gl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE);
			gl.glEnable(GL.GL_COLOR_MATERIAL);
			gl.glMaterialf(GL.GL_FRONT, GL.GL_SHININESS, 0);
		} else {
			// set material and cancel the color set per vertex
			material.apply2(gl);
			nocolor = true;
		}
		
		// apply texture here
		if (texture != null && Options.usetextures) {
			// The texture is initialised lazily on the first draw that uses it, with the GLU from
			// GLStates.
			if (!texture.initialized) {
				texture.init(gl, GLStates.getGlu());
			}
			texture.use(gl);
		}
		
		// draw surface
		gl.glBegin(primitive);
		for (int i = 0; i < data.length; i++) {
			Vertex v = data[i];
			// Texel coordinates are sent only when texturing is on and the texture does not use
			// automapping.
			if (v.texel != null && texture != null && Options.usetextures && !texture.automapping) {
				gl.glTexCoord2f(v.texel.x, v.texel.y);
			}
			// Normal, colour and texture coordinate must be set before glVertex3fv, since GL
			// attaches the current values to the vertex at that call.
			if (v.normal != null) {
				gl.glNormal3fv(v.normal.coords);
			}
			if(v.color!=null && !nocolor ){
				gl.glColor4fv(v.color.getRGBComponents(null));
			}
			gl.glVertex3fv(v.coords);
		}
		gl.glEnd();
		
		// stop texturing here
		if (texture != null && Options.usetextures) {
			// Same condition as the use call above, so stopUse pairs with use.
			texture.stopUse(gl);
		}
		
		if (cullface != Options.cullface) {
			gl.glCullFace(Options.cullface);
		}
		if (vertexorder != Options.vertexorder) {
			gl.glFrontFace(Options.vertexorder);
		}
		
	}
	
	/**
	 * Zeichnet die Oberflache fuer Shadowvolumes.
	 * 
	 * @param gl
	 *            GL
	 */
	public void drawShadow(GL gl) {
		
		// Same visibility, cull, winding and transform handling as draw, but with no material,
		// texture or colour, only positions and normals.
		if(invisible)return;
		
		if (cullface != Options.cullface) {
			gl.glCullFace(cullface);
		}
		if (vertexorder != Options.vertexorder) {
			gl.glFrontFace(vertexorder);
		}
		
		if (rotation != null ) {
			Transformation.apply(gl, rotation);
		}
		if (translation != null ) {
			Transformation.apply(gl, translation);
		}
		
		
		gl.glBegin(primitive);
		for (int i = 0; i < data.length; i++) {
			Vertex v = data[i];
			if (v.normal != null) {
				gl.glNormal3fv(v.normal.coords);
			}
			gl.glVertex3fv(v.coords);
		}
		gl.glEnd();
		
		if (cullface != Options.cullface) {
			gl.glCullFace(Options.cullface);
		}
		if (vertexorder != Options.vertexorder) {
			gl.glFrontFace(Options.vertexorder);
		}
	}
	
	/**
	 * Zeichnet dass Objekt fuer die Display-Liste.
	 */
	public void drawForDisplayClass(GL gl){
		// No visibility, cull, transform, material or texture checks here; colours are always
		// sent, and texels whenever Options.usetextures is on, even without a texture.
		gl.glBegin(primitive);
		for (int i = 0; i < data.length; i++) {
			Vertex v = data[i];
			if (v.normal != null) {
				gl.glNormal3fv(v.normal.coords);
			}
			if (v.color != null ) {
				gl.glColor4fv(v.color.getRGBComponents(null));
			}
			if (v.texel != null && Options.usetextures) {
				gl.glTexCoord2f(v.texel.x, v.texel.y);
			}
			gl.glVertex3fv(v.coords);
		}
		gl.glEnd();
	}
	
	/**
	 * Setzt die Farbe fuer alle Vertices.
	 * 
	 * @param color
	 */
	public void setColor(GLColor color){
		// Only plain vertices receive the colour; others are skipped.
		for(int i=0;i<data.length;i++)if(data[i].getType()==GLData.VERTEX){
			Vertex v = data[i];
			v.setColor(color);
		}
	}
	
	/**
	 * Setzt die Normale fuer alle Vertices.
	 * 
	 * @param normal
	 */
	public void setNormal(Normale normal){
		// Same vertex filter as setColor.
		for(int i=0;i<data.length;i++)if(data[i].getType()==GLData.VERTEX){
			Vertex v = data[i];
			v.setNormal(normal);
		}
	}
	
	
	/**
	 * Das Material gibt die Oberflacheneigenschaften fuer die
	 * Beleuchtungsberechnungen an.
	 */
	public Material material = null;
	
	/**
	 * Die Textur enthalte die Informationen fuer das uebertragen der Bilder auf
	 * das Objekt.
	 */

	public Texture texture = null;
	
	/**
	 * Zaehlt, wie viele Oberflachen es gibt.
	 */
	public static long surfacecounter = 0;

	
	public boolean drawfast = true;
	
	/**
	 * Aendere die Sichtbarkeit der Surface
	 * @param invisible
	 */
	public void setInvisible(boolean invisible){
		this.invisible = invisible;
	}
	
	/**
	 * Gibt zurueck, ob die Surface nicht gezeichnet wird.
	 * @return
	 */
	public boolean isInvisible(){
		return this.invisible;
	}
	
	/**
	 * Wenn true, dann wird die Surface nicht mehr gezeichnet.
	 */
	public boolean invisible = false;
	
	
	/**
	 * Wenn true, und die Klasse ist ein Face3D, dann wurde die Ebene bereits
	 * errechnet.
	 */
	public boolean isplane = false;
	
	/**
	 * transformiert die gesamte Surface je nach Einstellungen.
	 * 
	 */
	public Translation translation;
	
	/**
	 * Rotiert die gesamte Surface je nach Einstellungen.
	 * 
	 */
	public Rotation rotation;
	
	/**
	 * So heisst sie halt.
	 */
	public String name;
	
	/**
	 * Cullface Einstellungen.
	 */
	public int cullface = Options.cullface;
	
	/**
	 * Vertex order.
	 */
	public int vertexorder = Options.vertexorder;
	
	/**
	 * Taken from GLStates.getId() in the constructor and returned by getId.
	 */
	public long id;

	
	/**
	 * Kopiert ein Surface und alle enthaltenen Vertices.
	 * 
	 * @return Surface.
	 */
	public Surface copy() {
		// The copy is always a Triangle whose primitive is overwritten with this surface's
		// current primitive, which split may have changed, and its name is replaced with this name
		// plus "COPY"; it still gets a new id and counter.
		Surface s = new Triangle();
		s.primitive = primitive;
		s.name = name + "COPY";
		// Texture, material, translation and rotation are shared by reference; only the vertices
		// are copied, each through Vertex.copy.
		s.texture = texture;
		s.material = material;
		s.translation = translation;
		s.rotation = rotation;
		s.invisible = invisible;
		s.isplane = isplane;
		s.vertexorder = vertexorder;
		s.cullface = cullface;
		for (int i = 0; i < data.length; i++) {
			s.add(data[i].copy());
		}
		return s;
	}

	/**
	 * Initialisiert Id und Namen.
	 */
	public Surface() {
		// By now the field initializer has already set primitive from the subclass's getPrimitive,
		// so the switch below sees the subclass's code.
		material = null;
		id = GLStates.getId();
		name = "Unknown";
		// GL primitive types
		switch(primitive){
		case GL.GL_TRIANGLES:
			name="Triangles";
			break;
		case GL.GL_TRIANGLE_STRIP:
			name="TriangleStrip";
			break;
		case GL.GL_TRIANGLE_FAN:
			name="TriangleFan";
			break;
		case GL.GL_QUADS:
			name="Quads";
			break;
		case GL.GL_QUAD_STRIP:
			name="QuadStrip";
			break;
		case GL.GL_POLYGON:
			name="Polygon";
			break;
		}
		name+=""+surfacecounter;
		surfacecounter ++;
	}
	
	/**
	 * Fuegt ein Vertex hinzu.
	 * 
	 * @param x
	 *            x-Koordinate.
	 * @param y
	 *            y-Koordinate.
	 * @param z
	 *            z-Koordinate.
	 */
	public void addVertex(float x, float y, float z) {
		add(new Vertex(x, y, z));
	}
	
	/**
	 * Fuegt einen weiteren Vertex hinzu.
	 * 
	 * @param newd
	 *            Vertex.
	 */
	public void add(Vertex newd) {
		// Each call copies the whole array into one a slot longer: three vertices become four,
		// with newd at index 3.
		Vertex dummy[] = new Vertex[data.length];
		System.arraycopy(data, 0, dummy, 0, data.length);
		data = new Vertex[data.length + 1];
		System.arraycopy(dummy, 0, data, 0, dummy.length);
		data[data.length - 1] = newd;
	}
	
	/**
	 * Fuegt mehre Vertices hinzu.
	 * 
	 * @param newd
	 *            Vertexfeld.
	 */
	public void add(Vertex newd[]) {
		// Appends the references in newd after the existing ones; a null array throws
		// NullPointerException from System.arraycopy.
		Vertex dummy[] = new Vertex[data.length];
		System.arraycopy(data, 0, dummy, 0, data.length);
		data = new Vertex[dummy.length + newd.length];
		System.arraycopy(dummy, 0, data, 0, dummy.length);
		System.arraycopy(newd, 0, data, dummy.length, newd.length);
	}
	
	/**
	 * Setzt das Material fuer die aktuelle Oberflache.
	 * 
	 * @param material
	 *            Material.
	 */
	public void setMaterial(Material material) {
		this.material = material;
	}
	
	/**
	 * Liefert das Material der aktuellen Oberflache zurueck.
	 * 
	 * @return Material.
	 */
	public Material getMaterial() {
		return this.material;
	}
	
	/**
	 * Gibt den letzten Vertex zurueck.
	 * 
	 * @return Letzter Vertex.
	 */
	public Vertex getLastVertex() {
		// Throws ArrayIndexOutOfBoundsException when the surface has no vertices, as
		// getFirstVertex does.
		return data[(data.length - 1)];
	}
	
	/**
	 * Gibt den ersten Vertex zurueck.
	 * 
	 * @return Erster Vertex.
	 */
	public Vertex getFirstVertex() {
		return data[0];
	}
	
	/**
	 * Gibt den gewünschten Vertex zurueck.
	 * 
	 * @return Vertex.
	 */
	public Vertex getVertex(int i) {
		return data[i];
	}
	
	/**
	 * Gibt den GL-Primitivtyp der Oberflaeche zurueck.
	 * 
	 * @return Primitivtyp.
	 */
	public abstract int getPrimitive();
	
	/**
	 * Gibt alle enthaltenen Vertices aus.
	 */
	public void print() {
		for (int i = 0; i < data.length; i++) {
			System.out.println(data[i].toString());
		}
	}
	
	/**
	 * Returns the total amount of vertices within this surface
	 */
	public long getTotalVertices(){
		// Invisible surfaces count as zero vertices.
		if(invisible)return 0;
		return data.length;
	}
	
	/** For the tree representation */
	public String toString(){
		return name;
	}

	/**
	 * A surface is always a leaf in the mesh tree: no children, index -1 for any lookup.
	 */
	public int getChildCount() {
		return 0;
	}

	public boolean isLeaf() {
		return true;
	}

	public MeshTreeNode getChild(int i) {
		return null;
	}

	public int getIndexOfChild(MeshTreeNode mtn) {
		return -1;
	}

	public long getId() {
		return id;
	}
	
	/**
	 * Returns the index of the largest of three values, with ties going to the earlier one:
	 * (2,5,5) gives 1; if no branch matches, as with a NaN, it returns 0.
	 */
	private int highest(float a, float b, float c){
		if (a>=b && a>=c){
			return 0;
		} else if(b>=a && b>=c){
			return 1;
		} else if(c>=a && c>=b){
			return 2;
		}
		return 0;
	}
	
	/**
	 * Splits quads into triangles; triangles are each split in two at their
	 * longest edge.
	 * 
	 */
	public void split(){
		// Each triangle (a,b,c) is cut at the midpoint of its longest edge into two triangles; 1
		// or 2 trailing vertices that form no full triangle are dropped when data is replaced.
		if(primitive == GL.GL_TRIANGLES){
			Vector<Vertex> vertnew = new Vector<Vertex>();
			for(int i=0;i+2<data.length;i+=3){
				Vertex a = data[i];
				Vertex b = data[i+1];
				Vertex c = data[i+2];
				float ab = b.sub(a).length();
				float bc = c.sub(b).length();
				float ca = a.sub(c).length();
				int h = highest(ab, bc, ca);
				if(h == 0){
					// Midpoint of edge ab: a=(0,0,0), b=(2,0,0) gives n=(1,0,0); its colour comes
					// from a, its normal is the averaged, renormalised pair, so both normals must
					// be non-null.
					Vertex n = a.add(b);
					n.color = a.color;
					n.mult(0.5f);
					n.normal = a.normal.add(b.normal);
					n.normal.mult(0.5f);
					n.normal.normalize();
					if(a.texel != null && b.texel != null){
						// The texel is averaged only when both endpoints have one; otherwise n is
						// left with whatever texel a.add(b) produced.
						n.texel = new Texel(a.texel.x+b.texel.x, a.texel.y+b.texel.y);
						n.texel.mult(0.5f);
					}
					// (a,n,c) and (n,b,c) keep the winding of (a,b,c), so front faces stay front
					// facing; the other two branches keep it the same way.
					vertnew.add(a); vertnew. add(n); vertnew.add(c);
					vertnew.add(n); vertnew.add(b); vertnew.add(c);
				} else if(h == 1){
					Vertex n = b.add(c);
					n.mult(0.5f);
					n.color = b.color;
					n.normal = b.normal.add(c.normal);
					n.normal.mult(0.5f);
					n.normal.normalize();
					if(b.texel != null && c.texel != null){
						n.texel = new Texel(b.texel.x+c.texel.x, b.texel.y+c.texel.y);
						n.texel.mult(0.5f);
					}
					vertnew.add(a); vertnew.add(b); vertnew.add(n);
					vertnew.add(n); vertnew.add(c); vertnew.add(a);
				} else {
					Vertex n = c.add(a);
					n.mult(0.5f);
					n.color = c.color;
					n.normal = c.normal.add(a.normal);
					n.normal.mult(0.5f);
					n.normal.normalize();
					if(c.texel != null && a.texel != null){
						n.texel = new Texel(c.texel.x+a.texel.x, c.texel.y+a.texel.y);
						n.texel.mult(0.5f);
					}
					vertnew.add(a); vertnew.add(b); vertnew.add(n);
					vertnew.add(b); vertnew.add(c); vertnew.add(n);
				}
			}
			data = new Vertex[vertnew.size()];
			vertnew.copyInto(data);
		} else if(primitive == GL.GL_QUADS){
			// Each quad (a,b,c,d) becomes triangles (a,b,d) and (b,c,d); primitive is then set to
			// triangles, so a later split subdivides them.
			Vector<Vertex> vertnew = new Vector<Vertex>();
			for(int i=0;i+3<data.length;i+=4){
				Vertex a = data[i];
				Vertex b = data[i+1];
				Vertex c = data[i+2];
				Vertex d = data[i+3];
				vertnew.add(a);
				vertnew.add(b);
				vertnew.add(d);
				vertnew.add(b);
				vertnew.add(c);
				vertnew.add(d);
			}
			data = new Vertex[vertnew.size()];
			vertnew.copyInto(data);
			primitive = GL.GL_TRIANGLES;
		}
	}
	
	/**
	 * Splits a surface n-times.
	 * 
	 * @param times Times to split this surface.
	 */
	public void split(int times){
		// Each pass doubles the triangle count: one triangle after split(3) becomes 8, and one
		// quad after split(2) becomes 4 triangles.
		for(int i=0;i<times;i++){
			split();
		}
	}
	
	/**
	 * Fuer spezielle Faelle koennen hier davon abgeleitete Klassen
	 * das Texturschneiden speziell implementieren, Bsp.: Quads
	 */
	public void applyTexture(Texture t, Texel first, Texel last){}
	
	/**
	 * Only the texture is set; vertex texels are left unchanged.
	 */
	public void applyTexture(Texture t){
		this.texture = t;
	}
	
	/**
	 * Name, primitive name, id, visibility, material info if present, then at most the first 200
	 * vertices.
	 */
	public String getInfo(){
		String s = "Name : " + name +"\n";
		s += "Type : " + GLUtils.getName(primitive) +"\n";
		s += "Id   : " + id +"\n";
		s += "Drawn: " + ((invisible) ? "No" : "Yes") +"\n\n";
		if(material != null)s+=material.getInfo()+"\n\n";
		// max 200 Vertices
		for(int i=0;i<data.length && i<200;i++){
			s+=data[i].toString()+"\n";
		}
		return s;
	}
	
	/**
	 * Normal (a,b,c) is the cross product of p2-p1 and p3-p1, and d = -(normal · p1), so
	 * a*x+b*y+c*z+d = 0 on the plane; p1=(0,0,0), p2=(1,0,0), p3=(0,1,0) gives (0,0,1,0). The
	 * normal is not normalised, and at least three vertices are needed.
	 */
	public float[] calculatePlane(){
		float[] p1 = data[0].coords;
		float[] p2 = data[1].coords;
		float[] p3 = data[2].coords;
		float[] plane = new float[4];
		plane[0] = ((p2[1]-p1[1])*(p3[2]-p1[2])-(p2[2]-p1[2])*(p3[1]-p1[1]));
		plane[1] = ((p2[2]-p1[2])*(p3[0]-p1[0])-(p2[0]-p1[0])*(p3[2]-p1[2]));
		plane[2] = ((p2[0]-p1[0])*(p3[1]-p1[1])-(p2[1]-p1[1])*(p3[0]-p1[0]));
		plane[3] = -(plane[0]*p1[0]+plane[1]*p1[1]+plane[2]*p1[2]);
		return plane;
	}
}
