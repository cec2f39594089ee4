/*
 * Shear transformation that keeps a full 4x4 matrix in row-major order in data and multiplies it
 * into the current OpenGL matrix through Transformation.apply; reDo rewrites the shear entry in
 * place.
 */
package glacier.models.geom.transformations;

import glacier.models.geom.GLData;

import net.java.games.jogl.GL;

public class Shearing extends Transformation implements GLData {

  public static int X = 0;
  public static int Y = 1;
  public static int Z = 2;
  float f;
  int ax1;
  int ax2;
 
  
  /** Y = s * X
   *  X   1   0 
   *  Y   s   1
   *  
   *  Y depends on X...
   */
  public Shearing(
      float factor,int axis1,int axis2) {
    super();
    this.type = Transformation.SHEARING;
    f = factor;
    ax1 = axis1;
    ax2 = axis2;
    // Sixteen floats start at zero, so only the diagonal and the shear entry need setting.
    this.data = new float[16];
    
    // 1 on the diagonal
    for (int y=0;y<4;y++) {
      for (int x=0;x<4;x++) {
        if (y==x) data[(y<<2)+x] = 1.0f;
        // Row axis1, column axis2 receives the factor: Shearing(0.5f, Y, X) sets data[4], giving
        // y' = y + 0.5x. If both axes are equal, this runs after the diagonal assignment, so the
        // factor replaces that 1.
        if (y==axis1 && x==axis2) data[(y<<2)+x] = factor;
      }
    }
  }
  
  /**
   * Rewrites the diagonal and the shear entry for the axes chosen at construction; all other
   * entries keep their zeros.
   */
  public void reDo(float factor) {
    for (int y=0;y<4;y++) {
      for (int x=0;x<4;x++) {
        if (y==x) data[(y<<2)+x] = 1.0f;
        if (y==ax1 && x==ax2) data[(y<<2)+x] = factor;
      }
    }
  }
  
 
  public String toString() {
    return "SH: "+f+", "+ax1+", "+ax2;
  }
  public void draw(GL gl) {
    apply(gl, this);
  }

  public byte getType() {
    return GLData.SHEARING;
  }

}
