/*
 * Builds an upper hemisphere of radius rad from v_segs horizontal rings of eq_segs points each,
 * joins neighbouring rings with quad strips, and closes the highest ring with a triangle fan from
 * the top point.
 */
package glacier.models.geom.meshes;

import glacier.models.geom.GLColor;
import glacier.models.geom.GLUtils;
import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.SurfaceFactory;

/**
 * A half sphere, closed at the top by a triangle fan.
 */
public class HalfSphere extends Mesh
{ 
  /**
   * Created with quadstrips.
   */
  public HalfSphere( int    eq_segs,
                     int    v_segs,
                     float  rad,
                     GLColor color )
  {
    name="halfsphere";
    meshtype=HALFSPHERE;

    Vertex center=new Vertex();
    Vertex[][] vs=new Vertex[v_segs][eq_segs];

    for(int i=0;i<v_segs;i++)
    {
      vs[i]=GLUtils.createCircleXZ(eq_segs,false);
      // Ring i sits at height i*rad/v_segs with radius sqrt(rad²-height²); for example, rad 1,
      // v_segs 4 and i 2 give height 0.5 and radius about 0.866. The highest ring stays below the
      // pole, which is why the fan is needed.
      float height=i*(rad/v_segs);
      float r=(float)Math.sqrt(rad*rad-height*height);

      for(int j=0;j<vs[i].length;j++)
      {
        float trans[]={0,height,0};
        vs[i][j].mult(r);
        vs[i][j].add(trans);
        
        // The normal points from the origin toward the point, so it faces outward from the sphere.
        vs[i][j].setNormal(center);
      }
    }
    
    // v_segs rings give v_segs-1 strips, so a v_segs of 1 gives only the fan.
    for(int i=0;i<vs.length-1;i++)
    {
      add(SurfaceFactory.createQuadStrip(vs[i],vs[i+1],color));
    }    
    
    Vertex top=new Vertex(0f,rad,0f);
    top.setNormal(center);
    
    add(SurfaceFactory.createTriangleFanReverse(top,vs[vs.length-1],color));
  }
}
