/*
 * Stand-in for the old JOGL API (net.java.games.jogl): the GLU calls the project makes, handed on
 * to JOGL 2.6's fixed-function GLU on the current context, which also builds mipmaps.
 */
package net.java.games.jogl;

import java.nio.Buffer;

public class GLU {
  private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.gl2.GLUgl2();

  public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
    glu.gluPerspective(fovy, aspect, zNear, zFar);
  }

  public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
      double centerZ, double upX, double upY, double upZ) {
    glu.gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
  }

  public boolean gluUnProject(double winX, double winY, double winZ, double[] model,
      double[] proj, int[] view, double[] objX, double[] objY, double[] objZ) {
    double[] obj = new double[3];
    boolean ok = glu.gluUnProject(winX, winY, winZ, model, 0, proj, 0, view, 0, obj, 0);
    objX[0] = obj[0];
    objY[0] = obj[1];
    objZ[0] = obj[2];
    return ok;
  }

  public int gluBuild2DMipmaps(int target, int internalFormat, int width, int height, int format,
      int type, Buffer data) {
    return glu.gluBuild2DMipmaps(target, internalFormat, width, height, format, type, data.duplicate().rewind());
  }

  public void gluPickMatrix(double x, double y, double width, double height, int[] viewport) {
    glu.gluPickMatrix(x, y, width, height, viewport, 0);
  }
}
