/*
 * Builds a cylinder along y centered on the origin, with radius rad_bott at y = -h/2 and rad_top
 * at y = h/2, so unequal radii give a frustum. Two unit circles of segments points are scaled and
 * moved, the side is a quad strip between them, and each cap is a triangle fan over references to
 * the same ring points.
 */
package glacier.models.geom.meshes;

import glacier.models.geom.GLColor;
import glacier.models.geom.GLUtils;
import glacier.models.geom.Normale;
import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.SurfaceFactory;
import glacier.models.geom.surfaces.TriangleFan;

public class Cylinder extends Mesh
{
  /**
   * These indices match the add order below: side, then top fan, then bottom fan.
   */
  public final static int SIDE= 0;

  public final static int TOP= 1;

  public final static int BOTTOM= 2;

  /**
   * Side created via QuadStrip, caps via triangle fans.
   */
  public Cylinder( int segments, float rad_bott, float rad_top, float h,
          GLColor color )
  {
    name= "cylinder";
    meshtype= CYLINDER;
    
    Vertex[] bott= GLUtils.createCircleXZ( segments, true );
    Vertex[] top= GLUtils.createCircleXZ( segments, true );
    Vertex[] top2= new Vertex[top.length];
    Vertex[] bott2= new Vertex[bott.length];
    float[] transtop= new float[] {0, h / 2f, 0 };
    float[] transbott= new float[] {0, -h / 2f, 0 };
    for( int i= 0; i < segments; i++ )
    {
      // The point is scaled before it is moved, so the radius is measured from the y axis.
      bott[i].mult( rad_bott );
      top[i].mult( rad_top );

      bott[i].add( transbott );
      top[i].add( transtop );

      // The cap ring shares each side point's coordinates and, at first, the same normal object.
      bott2[i]= bott[i].getReference( );
      bott2[i].setNormal( bott[i].normal );

      top2[i]= top[i].getReference( );
      top2[i].setNormal( top[i].normal );
    }
    
    TriangleFan tf1= SurfaceFactory
            .createTriangleFan( new Vertex( 0f, -h / 2f, 0f ), bott2,
                    new Normale( 0f, -1f, 0f ), color );
    // The top cap uses the reverse fan builder and an upward normal, while the bottom cap uses the
    // plain builder and a downward normal.
    TriangleFan tf2= SurfaceFactory.createTriangleFanReverse( new Vertex( 0f,
            h / 2f, 0f ), top2, new Normale( 0f, 1f, 0f ), color );

    add( SurfaceFactory.createQuadStrip( bott, top, color ) );
    add( tf2 );
    add( tf1 );

    surfaces[SIDE].name= "side";
    surfaces[BOTTOM].name= "bottom";
    surfaces[TOP].name= "top";
  }
}
