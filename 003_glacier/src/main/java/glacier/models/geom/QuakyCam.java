/*
 * Keeps a camera's yaw and pitch as radian angles in the inherited horizontal and vertical fields,
 * mirrors them as degree rotations in yrot and xrot, and applies them in shoot before translating
 * by the negated position. Each turning method changes one angle, refreshes the derived values and
 * notifies any listener with a CameraTurnedEvent.
 */
package glacier.models.geom;

import glacier.ui.event.CameraTurnedEvent;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

/**
 * Kind of a quake-alike camera.
 * @see <b>Camera</b>
 */
public class QuakyCam extends Camera
{

  /**
   * multiply this with an angle in degrees to get radians
   */
  public final static float torad= 0.017453292f;

  /**
   * multiply this with an angle in radiants to have degrees
   */
  public final static float todeg= 57.29578f;

  /**
   * Degree forms of the angles used by shoot: yrot follows horizontal directly, while xrot is 360
   * minus the degrees of vertical.
   */
  float yrot= 0f, xrot= 0f;

  /**
   * Constructor
   */
  public QuakyCam( )
  {
    // Fills the look_at values from the inherited angles at construction.
    calc( );
  }

  public void turnRight( float v )
  {
    horizontal+= v;
    // For example, horizontal of 1.5708 rad gives yrot of about 90 degrees.
    yrot= horizontal * todeg;
    calc( );
    if( listener != null )
      listener.actionPerformed( new CameraTurnedEvent( ) );
  }

  public void turnLeft( float v )
  {
    horizontal-= v;
    yrot= horizontal * todeg;
    calc( );
    if( listener != null )
      listener.actionPerformed( new CameraTurnedEvent( ) );
  }

  public void turnDown( float v )
  {
    // When zweiD is set, pitch is left unchanged, but the listener is still notified.
    if( !zweiD )
    {
      vertical-= v;
      // For example, vertical of 0.1 rad is about 5.73 degrees, so xrot becomes about 354.27.
      xrot= 360.0f - vertical * todeg;
      calc( );
    }
    if( listener != null )
      listener.actionPerformed( new CameraTurnedEvent( ) );
  }

  public void turnUp( float v )
  {
    if( !zweiD )
    {
      vertical+= v;
      xrot= 360.0f - vertical * todeg;
      calc( );
    }
    if( listener != null )
      listener.actionPerformed( new CameraTurnedEvent( ) );
  }

  /**
   * Helper method
   */
  private final void calc( )
  {
    // look_at x and z form a unit direction on the horizontal plane from the yaw, so horizontal 0
    // gives x 0 and z -1, looking down negative z; look_at_y is only the sine of the pitch and is
    // not folded into x and z.
    look_at_x= Math.sin( horizontal );
    look_at_y= Math.sin( vertical );
    look_at_z= -Math.cos( horizontal );
  }

  /**
   * Final Method to shoot picture
   */
  public void shoot( GL gl, GLU glu )
  {
    // The order is pitch about x, then yaw about y, then the translation, so the world is moved by
    // the negated camera position before being turned.
    gl.glRotatef( xrot, 1.0f, 0.0f, 0.0f );
    gl.glRotatef( yrot, 0.0f, 1.0f, 0.0f );
    gl.glTranslated( -x, -y, -z );
  }
}
