/*
 * Builds an axis-aligned box centered on the origin from eight corners, as six quad surfaces added
 * in the order front, right, back, left, top, bottom, so the FRONT to BOTTOM constants index them
 * in surfaces. Front and back use the corner vertices themselves, while the other four faces use
 * references that share those coordinate arrays.
 */
package glacier.models.geom.meshes;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.SurfaceFactory;

/**
 * Constructs a cuboid.
 */
public class Cuboid extends Mesh
{
  /**
   * These indices match the order of the add calls below, not the order in which the face arrays
   * are declared.
   */
  public final static int FRONT=0;
  public final static int RIGHT=1;
  public final static int BACK=2;
  public final static int LEFT=3;
  public final static int TOP=4;
  public final static int BOTTOM=5;

  /**
   * Constructor.
   * @param   w float width
   * @param   h float height
   * @param   d float depth
   * @param  color The desired color.
   */
  public Cuboid(float w,float h,float d,GLColor color)
  {
    name="cuboid";
    meshtype=CUBOID;

    // Corners 0 to 3 lie on the z = +d/2 face and corners 4 to 7 on z = -d/2; for example, w of 2
    // gives x values of -1 and +1.
    float[][] vertices= new float[][]
      {
      {-w/2f,-h/2f,d/2f},
      {w/2f,-h/2f,d/2f},
      {w/2f,h/2f,d/2f},
      {-w/2f,h/2f,d/2f},
      {w/2f,-h/2f,-d/2f},
      {-w/2f,-h/2f,-d/2f},
      {-w/2f,h/2f,-d/2f},
      {w/2f,h/2f,-d/2f}
      };

    Vertex v[]=Vertex.createVertices(vertices);

    Vertex[] frontv;
    Vertex[] backv;
    Vertex[] rightv;
    Vertex[] leftv;
    Vertex[] topv;
    Vertex[] bottomv;

    frontv=  new Vertex[] {v[0],v[1],v[2],v[3]};

    backv= new Vertex[] {v[4],v[5],v[6],v[7]};

    // References share coordinates with the front and back corners but not their normals, so each
    // face can hold its own normal at the same position.
    rightv=  new Vertex[] {v[1].getReference(),v[4].getReference(),v[7].getReference(),v[2].getReference()};

    leftv=  new Vertex[] {v[5].getReference(),v[0].getReference(),v[3].getReference(),v[6].getReference()};

    topv = new Vertex[] {v[2].getReference(),v[7].getReference(),v[6].getReference(),v[3].getReference()};

    bottomv = new Vertex[] {v[0].getReference(),v[5].getReference(),v[4].getReference(),v[1].getReference()};

    add(SurfaceFactory.createQuads(frontv,true,color));
    add(SurfaceFactory.createQuads(rightv,true,color));
    add(SurfaceFactory.createQuads(backv,true,color));
    add(SurfaceFactory.createQuads(leftv,true,color));
    add(SurfaceFactory.createQuads(topv,true,color));
    add(SurfaceFactory.createQuads(bottomv,true,color));

    // The names rely on add appending surfaces in call order, which the index constants also
    // assume.
    surfaces[FRONT].name="front";
    surfaces[BACK].name="back";
    surfaces[RIGHT].name="right";
    surfaces[LEFT].name="left";
    surfaces[TOP].name="top";
    surfaces[BOTTOM].name="bottom";
  }
}
