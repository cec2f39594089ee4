/*
 * Rotation transformation holding an angle and an axis (x, y, z) in data, which draw hands to
 * Transformation.apply to issue a single glRotatef call; toString prints all four values.
 */
package glacier.models.geom.transformations;

import glacier.models.geom.GLData;

import net.java.games.jogl.GL;

public class Rotation extends Transformation implements GLData {

  public Rotation(float angle, float x,float y,float z) {
    super();
    this.type =Transformation.ROTATION;
    this.data = new float[4];
    data[0] = angle;
    data[1] = x;
    data[2] = y;
    data[3] = z;
  }
  public void draw(GL gl) {
    apply(gl, this);
  }

  public byte getType() {
    return GLData.ROTATION;
  }
  
  public String toString() {
    return "RT: "+data[0]+", "+data[1]+", "+data[2]+", "+data[3];
  }
}
