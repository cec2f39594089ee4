/*
 * Translation transformation holding an offset (x, y, z) in data; draw hands it to
 * Transformation.apply, which issues glTranslatef, and toString prints the offset.
 */
package glacier.models.geom.transformations;

import glacier.models.geom.GLData;

import net.java.games.jogl.GL;

public class Translation extends Transformation  implements GLData{

  public Translation(float a,float b,float c) {
    super();
    type = Transformation.TRANSLATION;
    data = new float[3];
    data[0] = a;
    data[1] = b;
    data[2] = c;
  }
  

  public String toString() {
    return "TR: "+data[0]+", "+data[1]+", "+data[2];
  }

  public void draw(GL gl) {
    apply(gl, this);
  }


  public byte getType() {
    return GLData.TRANSLATION;
  }
}
