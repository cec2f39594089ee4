/*
 * Groups surfaces drawn with one optional texture under the mesh's transformations; adding meshes
 * or joints does nothing. The surfaces can be compiled into a display list by finalize or drawn
 * directly each frame by drawDisplay, which sets up the texture on first use.
 */
package glacier.models.geom.meshes;

import glacier.GLStates;
import glacier.models.geom.surfaces.texture.Texture;
import glacier.models.geom.transformations.Transformation;

import net.java.games.jogl.GL;

/**
 * A mesh whose surfaces are drawn with an optional texture.
 * Supports transformations. Added meshes and joints are ignored.
 */
public class Display extends Mesh
{
  public Texture texture;

  /**
   * Creates an empty Display
   */
  public Display( )
  {
    this.meshtype= DISPLAY;
  }

  public void finalize( GL gl )
  {
    // The list is recorded with GL_COMPILE, so nothing is drawn now, and no texture call is
    // recorded in it.
    mylist= gl.glGenLists( 1 );
    gl.glNewList( mylist, GL.GL_COMPILE );

    gl.glPushMatrix( );

    Transformation.apply( gl, transformations );
    for( int i= 0; i < surfaces.length; i++ )
      surfaces[i].drawForDisplayClass( gl );

    gl.glPopMatrix( );
    gl.glEndList( );
    finalized= true;
  }

  /**
   * A display is never static
   */
  public boolean isStatic( )
  {
    return false;
  }

  public static final void drawDisplay( GL gl, Display d )
  {
    if( d.texture != null )
    {
      // The first call runs init instead of use; stopUse runs after drawing in both cases.
      if( !d.texture.initialized )
        d.texture.init( gl, GLStates.glu );
      else
        d.texture.use( gl );
    }

    // The push and pop keep the transformations from affecting later drawing.
    gl.glPushMatrix( );

    Transformation.apply( gl, d.transformations );
    for( int i= 0; i < d.surfaces.length; i++ )
      d.surfaces[i].drawForDisplayClass( gl );

    gl.glPopMatrix( );
    if( d.texture != null )
      d.texture.stopUse( gl );
  }

  public void add( Mesh b )
  {
  }

  public void add( Joint b )
  {
  }
}
