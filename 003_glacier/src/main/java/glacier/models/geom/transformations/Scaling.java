/*
 * Scale transformation holding three per-axis factors in data; draw passes itself to
 * Transformation.apply, which issues glScalef with them, and toString prints the factors.
 */
package glacier.models.geom.transformations;

import glacier.models.geom.GLData;

import net.java.games.jogl.GL;

public class Scaling extends Transformation implements GLData {

  public Scaling(
      float a,float b,float c) {
    super();
    this.type =Transformation.SCALING;
    this.data = new float[3];
    data[0] = a;
    data[1] = b;
    data[2] = c;
  }

 
  public void draw(GL gl) {
    apply(gl, this);
  }

  public byte getType() {
    return GLData.SCALING;
  }

  public String toString() {
    return "SC: "+data[0]+", "+data[1]+", "+data[2];
  }
}
