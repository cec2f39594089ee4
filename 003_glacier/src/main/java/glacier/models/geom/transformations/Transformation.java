/*
 * Base for the four transformation kinds: each subclass fills data and sets type, and the static
 * apply methods switch on type to multiply the matching OpenGL call into the current matrix,
 * either for one object or for an array in order.
 */
package glacier.models.geom.transformations;

import net.java.games.jogl.GL;

public abstract class Transformation {

  public float[] data;
  /**
   * Selects which apply branch reads data; must hold one of the four constants below.
   */
  public int type;

  public static final int TRANSLATION = 0;
  public static final int SCALING = 1;
  public static final int ROTATION = 2;
  public static final int SHEARING = 3;

  /**applies a single transformation to the current transformation
   * matrix
   */
  public static final void apply(GL gl, Transformation t) {
    // A type outside the four constants matches no case and leaves the matrix unchanged.
    switch (t.type) {
      case TRANSLATION :
        gl.glTranslatef(t.data[0], t.data[1], t.data[2]);
        break;
      case SCALING :
        gl.glScalef(t.data[0], t.data[1], t.data[2]);
        break;
      case ROTATION :
        gl.glRotatef(t.data[0], t.data[1], t.data[2], t.data[3]);
        break;
      case SHEARING :
        // Shearing stores its matrix row-major, so the transpose variant is needed for OpenGL's
        // column-major layout.
        gl.glMultTransposeMatrixf(t.data);
        break;
    }
  }

  /**applies an array of Transformations at once
   */
  public static final void apply(GL gl, Transformation[] t) {
    // Each call post-multiplies the current matrix, so the last array element is the first one
    // applied to vertices.
    for (int i = 0; i < t.length; i++) {
      switch (t[i].type) {
        case TRANSLATION :
          gl.glTranslatef(t[i].data[0], t[i].data[1], t[i].data[2]);
          break;
        case SCALING :
          gl.glScalef(t[i].data[0], t[i].data[1], t[i].data[2]);
          break;
        case ROTATION :
          gl.glRotatef(t[i].data[0], t[i].data[1], t[i].data[2], t[i].data[3]);
          break;
      case SHEARING :
        gl.glMultTransposeMatrixf(t[i].data);
        break;
      }
    }
  }

  public int getTransformationType() {
    return type;
  }
}
