/*
 * Static OpenGL helpers that map a window pixel back to a 3D point, name primitive modes, and
 * build unit-circle vertex rings. getGlPos reads the current matrices, viewport and the depth
 * under the pixel, so it needs a current GL context and a drawn depth buffer to give a point on a
 * surface.
 */
package glacier.models.geom;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

public class GLUtils
{
    public GLUtils() {
    }
    
    public static final Vertex getGlPos(GL gl,GLU glu,int x,int y) {
        int viewport[]=new int[4];
        double modelview[]=new double[16];
        double projection[]=new double[16];
        int realy;/*  OpenGL y coordinate position  */
        double wx,wy;/*  window x, y coords  */
        float[] realz=new float[1];

        gl.glGetDoublev(GL.GL_MODELVIEW_MATRIX,modelview);
        gl.glGetDoublev(GL.GL_PROJECTION_MATRIX,projection);
        gl.glGetIntegerv(GL.GL_VIEWPORT,viewport);

        double[] posx=new double[1];
        double[] posy=new double[1];
        double[] posz=new double[1];

        wx=x; 
        // Window y counts down from the top, while OpenGL counts up from the bottom: viewport
        // height 600 and y 100 give 499, and the top row 0 gives 599.
        realy=viewport[3]-1-y;
        wy=realy;
        // The depth read here, in 0..1, becomes the window z for gluUnProject, so the result lies
        // on whatever surface was drawn at that pixel.
        gl.glReadPixels(x,realy,1,1,GL.GL_DEPTH_COMPONENT,GL.GL_FLOAT,realz);
        glu.gluUnProject(wx,wy,realz[0],modelview,projection,viewport,posx,posy,posz);

        return(new Vertex((float)posx[0],(float)posy[0],(float)posz[0]));
    }

    public static String getName(int h) {
        String s="Unknown";

        // Unlisted modes, such as lines or points, give "Unknown".
        switch(h) {
            case GL.GL_TRIANGLES     : s="Triangles";       break;
            case GL.GL_TRIANGLE_STRIP: s="TriangleStrip";   break;
            case GL.GL_TRIANGLE_FAN  : s="TriangleFan";     break;
            case GL.GL_QUADS         : s="Quads";           break;
            case GL.GL_QUAD_STRIP    : s="QuadStrip";       break;
            case GL.GL_POLYGON       : s="Polygon";         break;
            default: {}
        }
        return(s);
    }
    
  /**
  *    Creates a unit circle of numVerts vertices in the XY plane, the last one repeating the first.
  *    Use boolean normal to set if you want the normals included.
  */
  public static Vertex[] createCircleXY(int numVerts,boolean normal) {
    // Every vertex receives this one Vertex through setNormal, so all of them share a single
    // normal object.
    Vertex middle=new Vertex();
    Vertex[] circle=new Vertex[numVerts];
    
    // Spreads numVerts-1 points evenly over a full turn: numVerts 5 gives 0, 90, 180 and 270
    // degrees, and index 4 repeats index 0. numVerts must be at least 2, or circle[0] is still
    // null at the closing copy.
    for(int i = 0; i <(numVerts-1); i++) {
      double angle = 2.0F*Math.PI* i /(numVerts-1);
      circle[i] = new Vertex((float)Math.cos(angle),(float)Math.sin(angle),0.0F);
      if(normal)
        circle[i].setNormal(middle);
    }
    // Copies the first vertex rather than reusing it, so the closing vertex is a separate object
    // at the same place.
    circle[numVerts-1] = new Vertex(circle[0].getX(),circle[0].getY(),circle[0].getZ());
    if(normal)
      circle[numVerts-1].setNormal(middle);
    return circle;
  }
  
  /**
  *    Creates a unit circle of numVerts vertices in the XZ plane, the last one repeating the first.
  *    Use boolean normal to set if you want the normals included.
  */
  public static Vertex[] createCircleXZ(int numVerts,boolean normal) {
    Vertex middle=new Vertex();
    Vertex[] circle=new Vertex[numVerts];
    
    for(int i = 0; i <(numVerts-1); i++) {
      double angle = 2.0F*Math.PI* i /(numVerts-1);
      // Same ring as createCircleXY, but with sin in z, so it lies flat in the XZ plane.
      circle[i] = new Vertex((float)Math.cos(angle),0.0F,(float)Math.sin(angle));
      if(normal)
        circle[i].setNormal(middle);
    }    
    circle[numVerts-1] = new Vertex(circle[0].getX(),circle[0].getY(),circle[0].getZ());
    if(normal)
      circle[numVerts-1].setNormal(middle);
    return circle;
  }     
  
  /**
   * Prints a 100-vertex XZ ring, its last vertex equal to its first.
   */
  public static void main(String[] args) {
    Vertex[] v=GLUtils.createCircleXZ(100,true);
    
    for(int i=0;i<v.length;i++) {
      System.out.println(v[i].toString());
    }
  }  
}
