/*
 * Filled by GLFont.getString, where width is the widest line and height the number of lines.
 */
package glacier.models.geom.meshes.text;

import glacier.models.geom.meshes.Mesh;

/**<p>A <code>Mesh</code> of characters that also keeps
   the overall width and height of the text for placing it.
   </p> */
public class GLString extends Mesh {
	public float width;
	public float height;

}
