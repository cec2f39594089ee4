/*
 * Builds a tree of meshes from surfaces, attached child meshes, slave meshes held by joints, and
 * transparent meshes, each with its own ordered list of transformations. finalize compiles display
 * lists. A static subtree (no joints, transparents or dyncolor in it or in any attached mesh) goes
 * into one self-contained list. Otherwise each mesh's list holds only its own surfaces after a
 * matrix push that is left open, and draw calls the list, draws the children and then pops. Meshes
 * that are not finalized go through drawImmediate, and drawShadow walks the same tree in black.
 * Through MeshTreeNode the tree is exposed with children ordered as attached, joints, surfaces.
 */
package glacier.models.geom.meshes;

import glacier.GLStates;
import glacier.Options;
import glacier.models.geom.GLColor;
import glacier.models.geom.GLData;
import glacier.models.geom.surfaces.Material;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.surfaces.texture.Texel;
import glacier.models.geom.surfaces.texture.Texture;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Scaling;
import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;

import java.util.Arrays;

import net.java.games.jogl.GL;

/** Represents a mesh. A mesh is a group of surfaces together with attached meshes, joints and transparent meshes.
The transform method adds transformations that move the local coordinate system of the mesh; the surfaces
and children of the mesh are drawn in that coordinate system.
<p>Each mesh needs a call to finalize(GL) to be drawn from a display list; otherwise it is drawn immediately.
*/
public class Mesh implements GLData, MeshTreeNode {
	
	/**
	 * Codes stored in meshtype; getTypeName names only OTHER through TREE, so for example MD2 is
	 * reported as "other".
	 */
	public static final byte 
		OTHER = 0,
		CUBOID = 1,
		TUBE = 2,
		CYLINDER = 3,
		ARCH = 4,
		HALFSPHERE = 5,
		TREE = 6,
		PLANE = 7,
		MD2 = 8,
		DISPLAY = 9,
		PARTICLE = 10;
	
	/**
	 * Shared by every mesh; getDisplayListHandle returns the current value and then increments it.
	 */
	public static int displaylists = 1;

	public Surface[] surfaces = new Surface[0];
	public Mesh[] attached = new Mesh[0];
	/**
	 * Joints are drawn through Joint.draw, and their slaves take part in finalize, vertex totals,
	 * recolouring, splitting and name lookup.
	 */
	public Joint[] joints = new Joint[0];//"slave" is in each joint
	/**
	 * Drawn last with blending on and depth writes off; they are not reported as tree children and
	 * not counted in getTotalVertices.
	 */
	public Mesh[] transparents = new Mesh[0];
	public Transformation[] transformations = new Transformation[0];

	/**
	 * finalized makes draw use the display list; isstatic means that list already holds the whole
	 * subtree and its own matrix pop, so draw must neither traverse children nor pop again.
	 */
	public boolean finalized = false, isstatic = false, pickable = false;
	/**
	 * Display-list name assigned by finalize; 0 until then.
	 */
	public int mylist = 0;
	public String name = "mesh";
	public byte meshtype = Mesh.OTHER;
	/**
	 * Taken once per instance; used as the selection name when pickable and to match children in
	 * getIndexOfChild.
	 */
	public int id = GLStates.getId();
	public boolean update_tfmatrix = true;
	/**
	 * When set, draw applies this colour before calling the list, finalize records the surfaces
	 * with drawShadow, and isStatic returns false.
	 */
	public GLColor dyncolor;
	public float[] tfmatrix = new float[16];

	public Mesh(){
		Arrays.fill(tfmatrix, 0f);
	}
	
	/**
	 * Deep-copies attached meshes and surfaces only; transformations, joints, transparents, flags
	 * and dyncolor are not carried over, and the copy gets a fresh id and is not finalized.
	 */
	public Mesh copy(){
		Mesh m = new Mesh();
		m.meshtype = meshtype;
		m.name = name + "COPY";
		for(int i = 0; i < attached.length; ++i)
			m.add(attached[i].copy());
		for(int i = 0; i < surfaces.length; ++i)
			m.add(surfaces[i].copy());
		
		return m;
	}

	/** Moves coordinate system of mesh by appending a transformation that is applied when drawing.
	@see glacier.models.geom.transformations.Transformation Transformation */
	public void transform(Transformation s) {
		// Copies into a temporary array and rebuilds one slot longer, so transformations keep call
		// order: translate then rotate gives [Translation, Rotation].
		Transformation dummy[] = new Transformation[transformations.length];
		for (int i = 0; i < transformations.length; i++)
			dummy[i] = transformations[i];
		transformations = new Transformation[dummy.length + 1];
		for (int i = 0; i < dummy.length; i++)
			transformations[i] = dummy[i];
		transformations[transformations.length - 1] = s;
	}
	
	/**
	 * Case-insensitive match; joints without a name are skipped, the first match wins, and null is
	 * returned when none matches.
	 */
	public Joint getJoint(String name){
		for(int i = 0; i < joints.length; ++i)
			if(joints[i].name != null && joints[i].name.equalsIgnoreCase(name))
				return joints[i];
		return null;
	}

	/** Finalizes this mesh and all of its children by creating display lists.
	For static meshes one display list contains all the surfaces and attached meshes;
	otherwise the list holds only the own surfaces and the children are finalized separately.*/
	public void finalize(GL gl) {
		// Each mesh reserves the one list it records.
		mylist = gl.glGenLists(1);
		// The static branch records the matrix push, transformations, surfaces and every attached
		// mesh in one list; attached meshes are recorded by calling draw while compiling, so an
		// unfinalized child is compiled through drawImmediate.
		if (isStatic()) {
			gl.glNewList(mylist, GL.GL_COMPILE);
			gl.glPushMatrix();
			Transformation.apply(gl, transformations);

			for(int i = 0; i < surfaces.length; ++i)
				if(dyncolor == null)
					surfaces[i].draw(gl);
				else surfaces[i].drawShadow(gl);

			for(int i = 0; i < attached.length; ++i)
				Mesh.draw(gl, attached[i]);
			
			gl.glPopMatrix();
			gl.glEndList();
			// Tells draw that this list is self-contained and must not be followed by child
			// drawing or a pop.
			isstatic = true;
		}else{
			// The non-static branch records only the matrix push, the transformations and the own
			// surfaces.
			gl.glNewList(mylist, GL.GL_COMPILE);
			gl.glPushMatrix();
			Transformation.apply(gl, transformations);
			for(int i = 0; i < surfaces.length; ++i)
				if(dyncolor == null)
					surfaces[i].draw(gl);
				else
					surfaces[i].drawShadow(gl);
			// The list ends without glPopMatrix: draw pops after the children, so they are drawn
			// inside this mesh's coordinate system.
			gl.glEndList();
			// Children, joint slaves and transparents each get their own list here, because draw
			// traverses them separately for a non-static mesh.
			for(int i = 0; i < attached.length; ++i)
				attached[i].finalize(gl);
			for(int i = 0; i < joints.length; ++i)
				joints[i].slave.finalize(gl);
			for(int i = 0; i < transparents.length; ++i)
				transparents[i].finalize(gl);
		}
		finalized = true;
	}
	
	/** Draw the mesh. Calls the display list of a finalized mesh and, for non-static meshes, draws the attached meshes,
	the joints and the transparent meshes, then resets the local coordinate system pushed by the display list.
	Meshes that are not finalized are drawn immediately.*/
	public final static void draw(GL gl, Mesh mesh){	
		// Order matters: the pick name and colour go on before the list, and for a non-static mesh
		// the children are drawn between the list call and the pop.
		if(mesh.finalized){
			if(mesh.pickable)
				gl.glPushName(mesh.id);
			if(mesh.dyncolor != null)
				gl.glColor4fv(mesh.dyncolor.getFloatArray());	

			// For a non-static mesh this leaves the mesh's matrix pushed until the pop below.
			gl.glCallList(mesh.mylist);
			if(!mesh.isstatic){
				for(int i = 0; i < mesh.attached.length; ++i)
					draw(gl, mesh.attached[i]);

				for(int i = 0; i < mesh.joints.length; ++i)
					Joint.draw(gl, mesh.joints[i]);
				
				// Depth writes are switched off so transparent meshes do not write depth that
				// would hide later geometry; blending and depth writes are restored after the
				// loop.
				if(mesh.transparents.length > 0){
					gl.glEnable(GL.GL_BLEND);
					gl.glDepthMask(false);
					for(int i = 0; i < mesh.transparents.length; ++i)
						draw(gl, mesh.transparents[i]);
					gl.glDepthMask(true);
					gl.glDisable(GL.GL_BLEND);
				}
				// Balances the glPushMatrix left open by the list compiled in the non-static
				// branch of finalize.
				gl.glPopMatrix();
			}
			if(mesh.pickable)
				gl.glPopName();
		}
		else
			drawImmediate(gl,mesh);
	}

	/**
	 * Draws without display lists, pushing and popping only when there are transformations;
	 * children go through draw, so a finalized child still uses its own list, and dyncolor is not
	 * applied here.
	 */
	public final static void drawImmediate(GL gl, Mesh mesh){
		Options.currentmesh = mesh;
		if(mesh.transformations.length > 0){
			gl.glPushMatrix();
			Transformation.apply(gl, mesh.transformations);
		}
		for(int i = 0; i < mesh.surfaces.length; ++i){
			mesh.surfaces[i].draw(gl);
		}
		for(int i = 0; i < mesh.attached.length; ++i)
			draw(gl, mesh.attached[i]);
		for(int i = 0; i < mesh.joints.length; ++i){
			Joint.draw(gl, mesh.joints[i]);
		}
		for(int i = 0; i < mesh.transparents.length; ++i)
			draw(gl, mesh.transparents[i]);
		if(mesh.transformations.length > 0)
			gl.glPopMatrix();
	}

	/**
	 * Same traversal as drawImmediate, but with the colour set to black and drawShadow used
	 * recursively on surfaces, attached meshes, joints and transparents.
	 */
	public final static void drawShadow(GL gl, Mesh mesh){
		Options.currentmesh = mesh;
		if(mesh.transformations.length > 0){
			gl.glPushMatrix();
			Transformation.apply(gl, mesh.transformations);
		}
		gl.glColor3f(0,0,0);
		for(int i = 0; i < mesh.surfaces.length; ++i){
			mesh.surfaces[i].drawShadow(gl);
		}
		for(int i = 0; i < mesh.attached.length; ++i)
			drawShadow(gl, mesh.attached[i]);
		for(int i = 0; i < mesh.joints.length; ++i)
			Joint.drawShadow(gl, mesh.joints[i]);
		for(int i = 0; i < mesh.transparents.length; ++i)
			drawShadow(gl, mesh.transparents[i]);
		if(mesh.transformations.length > 0)
			gl.glPopMatrix();
	}

	/**
	 * Recursive over attached meshes only; surfaces never affect the result, e.g. a mesh whose
	 * grandchild has a joint is not static.
	 */
	public boolean isStatic(){
		if(dyncolor != null)
			return false;
		if(joints.length > 0)
			return false;
		if(transparents.length > 0)
			return false;
		for(int i = 0; i < attached.length; ++i)
			if(!attached[i].isStatic())
				return false;
		return true;
	}

	/**
	 * Counts only this mesh's own surfaces, unlike getTotalVertices.
	 */
	public long getNumberOfVertices(){
		long v = 0;
		for(int i = 0; i < surfaces.length; ++i){
			v += surfaces[i].getTotalVertices();
		}
		return v;
	}

	/**
	 * Sums attached meshes, joint slaves and own surfaces recursively; transparents are not
	 * counted.
	 */
	public long getTotalVertices(){
		long v = 0;
		for(int i = 0; i < attached.length; ++i)
			v += attached[i].getTotalVertices();
		for(int i = 0; i < joints.length; ++i)
			v += joints[i].slave.getTotalVertices();
		for(int i = 0; i < surfaces.length; ++i)
			v += surfaces[i].getTotalVertices();
		return v;
	}

	public void setColor(GLColor color){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].setColor(color);
	}

	/**
	 * Attached meshes are always called with jointstoo true, so the flag only decides about the
	 * joints of this mesh.
	 */
	public void setColorRec(GLColor color, boolean jointstoo){
		setColor(color);
		for(int i = 0; i < attached.length; ++i)
			attached[i].setColorRec(color, true);
		if(jointstoo)
			for(int i = 0; i < joints.length; ++i)
				joints[i].slave.setColorRec(color, true);
	}

	/**
	 * Affects only this mesh's own surfaces, not its children.
	 */
	public void setInvisible(boolean bool){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].invisible = bool;
	}

	public void setMaterial(Material material){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].setMaterial(material);
	}

	public void setMaterialRec(Material material, boolean jointstoo){
		setMaterial(material);
		for(int i = 0; i < attached.length; ++i)
			attached[i].setMaterialRec(material, true);
		if(jointstoo)
			for(int i = 0; i < joints.length; ++i)
				joints[i].slave.setMaterialRec(material, true);
	}

	public void splitSurfaces(){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].split();
	}

	public void splitSurfaces(int times){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].split(times);
	}

	/**
	 * Recurses into attached meshes and joint slaves; transparents are not split.
	 */
	public void splitSurfacesRec(int times){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].split(times);
		for(int i = 0; i < attached.length; ++i)
			attached[i].splitSurfacesRec(times);
		for(int i = 0; i < joints.length; ++i)
			joints[i].slave.splitSurfacesRec(times);
	}

	public Surface getSurface(int i){
		return surfaces[i];
	}
	
	/**
	 * Pauses the joints here and, recursively, those of attached meshes.
	 */
	public void pause(){
		for(int i = 0; i < joints.length; ++i){
			joints[i].pause();
		}
		for(int i = 0; i < attached.length; ++i){
			attached[i].pause();
		}
	}

//<For MeshTreeNode>--------------------------------------------------------------------------------------------------

	public byte getType(){
		return GLData.MESH;
	}
	
	public byte getMeshType(){return meshtype;}
	
	public String toString(){return name;}

	/**
	 * Matches getChild's ordering; transparents are not counted as children.
	 */
	public int getChildCount() {
		return attached.length + joints.length + surfaces.length;}

	public boolean isLeaf() {
		return this.attached.length == 0 && this.joints.length == 0 && this.surfaces.length == 0;}

	/**
	 * Indexes run over attached, then joints, then surfaces; with 2 attached, 1 joint and 3
	 * surfaces, al=2, jl=3 and sl=6, so index 2 is joints[0], index 4 is surfaces[1], and 6 gives
	 * null.
	 */
	public MeshTreeNode getChild(int i){
		int index = i, al = attached.length, jl = joints.length+al, sl = jl+surfaces.length;
		if(index < al)	
			return attached[index];
		else if(al <= index && index < jl)
			return joints[index-al];
		else if(index < sl) 
			return surfaces[index-jl];
		return null;
	}
	
	/**
	 * Compares ids in the same order as getChild, so the returned index is the one getChild would
	 * accept; -1 when no child matches.
	 */
	public int getIndexOfChild(MeshTreeNode mtn){
		for(int i = 0; i < attached.length; ++i)
			if(attached[i].getId() == mtn.getId()) return i;
		for(int i = 0; i < joints.length; ++i)
			if(joints[i].getId() == mtn.getId()) return i+attached.length;
		for(int i = 0; i < surfaces.length; ++i)
			if(surfaces[i].getId() == mtn.getId()) return i+attached.length+joints.length;
		return -1;
	}
	
	/**
	 * Depth-first: this mesh, then each attached subtree, then each joint slave; failures in a
	 * subtree are swallowed and the search goes on, and an Exception is thrown only when nothing
	 * matches.
	 */
	public Mesh getMesh(String name) throws Exception{
		if(this.name.equalsIgnoreCase(name))
			return this;
		Mesh m;
		for(int i = 0; i < attached.length; ++i)
			try{
				m = attached[i].getMesh(name);
				if(m.name.equalsIgnoreCase(name))
					return m;
			}catch(Exception e){}
		for(int i = 0; i < joints.length; ++i)
			try{
				m = joints[i].slave.getMesh(name);
				if(m.name.equalsIgnoreCase(name))
					return m;
			}catch(Exception e){}
		throw new Exception("No mesh by that name: " + name);
	}
	
	/**
	 * Each add copies the array into one that is one slot longer, so insertion order is kept and
	 * each call costs time proportional to the current size.
	 */
	public void add(Surface s){
		Surface dummy[] = new Surface[surfaces.length];
		System.arraycopy(surfaces, 0, dummy, 0, surfaces.length);
		surfaces = new Surface[dummy.length+1];
		System.arraycopy(dummy, 0, surfaces, 0, dummy.length);
		surfaces[surfaces.length-1] = s;
	}
	
	public void add(Mesh s){
		Mesh dummy[] = new Mesh[attached.length];
		System.arraycopy(attached, 0, dummy, 0, attached.length);
		attached = new Mesh[dummy.length+1];
		System.arraycopy(dummy, 0, attached, 0, dummy.length);
		attached[attached.length-1] = s;
	}
	
	/**
	 * An unnamed joint is named after its position, e.g. the third joint added becomes "JOINT2".
	 */
	public void add(Joint s){
		if(s.name == null)
			s.name = "JOINT" + joints.length;
		Joint dummy[] = new Joint[joints.length];
		System.arraycopy(joints, 0, dummy, 0, joints.length);
		joints = new Joint[dummy.length+1];
		System.arraycopy(dummy, 0, joints, 0, dummy.length);
		joints[joints.length-1] = s;
	}
	
	public void addTransparent(Mesh s){
		Mesh dummy[] = new Mesh[transparents.length];
		System.arraycopy(transparents, 0, dummy, 0, transparents.length);
		transparents = new Mesh[dummy.length+1];
		System.arraycopy(dummy, 0, transparents, 0, dummy.length);
		transparents[transparents.length-1] = s;
	}

	public long getId() {
		return id;
	}
	
	/**
	 * Vertex counts are recomputed on every call by walking the subtree.
	 */
	public String getInfo(){
		
		String s = "Name       : " + name + "\n";
		s += "Type       : " + Mesh.getTypeName(meshtype) + "\n";
		s += "Id         : " + id + "\n";
		s += "Vertices   : " + getNumberOfVertices() + "\n";
		s += "Tot. Vert. : " + getTotalVertices() + "\n";
		s += "Displaylist: " + ((finalized) ? "Yes" : "No") + "\n\n";
		if(transformations.length > 0){
			s += "**Transformations**\n";
			for(int i = 0; i < transformations.length; ++i)
				s += transformations[i].toString() + "\n";
			s += "\n";
		}
		return s;
	}
	
	public static String getTypeName(byte b){
		switch(b){
			case  Mesh.OTHER: return "other";
			case  Mesh.CUBOID: return "cuboid";
			case  Mesh.TUBE: return "tube";
			case  Mesh.CYLINDER: return "cylinder";
			case  Mesh.ARCH: return "arch";
			case  Mesh.HALFSPHERE: return "halfsphere";
			case  Mesh.TREE: return "tree";
		}
		return "other";
	}
	
	/**
	 * Post-increment: the caller gets the value before the increment.
	 */
	static public int getDisplayListHandle(){return displaylists++;}
	
//</For MeshTreeNode>-------------------------------------------------------------------------------------------------

	public void applyTexture(Texture texture, Texel tex1, Texel tex2){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].applyTexture(texture, tex1, tex2);
	}
	
	public void applyTexture(Texture texture){
		for(int i = 0; i < surfaces.length; ++i)
			surfaces[i].applyTexture(texture);
	}
	
	public void translate(float x, float y, float z){
		transform(new Translation(x,y,z));
	}
	
	public void rotate(float angle, float x, float y, float z){
		transform(new Rotation(angle,x,y,z));
	}
	
	public void scale(float x, float y, float z){
		transform(new Scaling(x,y,z));
	}
	
	public void scale(float f){
		transform(new Scaling(f,f,f));
	}

//-- get - set ----------------------------------------------------------------------------------

	public void setPickable(boolean pickable) {
		this.pickable = pickable;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPickable() {
		return pickable;
	}

	public void setDyncolor(GLColor dyncolor) {
		this.dyncolor = dyncolor;
	}

	public GLColor getDyncolor() {
		return dyncolor;
	}

	public boolean isFinalized() {
		return finalized;
	}
	

	
}
