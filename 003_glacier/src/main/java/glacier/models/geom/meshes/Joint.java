/*
 * Links a parent mesh to one child mesh and, optionally, a JointBehavior whose transformations are
 * applied inside a pushed matrix before the child is drawn or its shadow is drawn. The
 * constructors read the child's mesh type code and keep a typed reference for MD2 models, particle
 * systems and displays, so draw can hand them to their own static drawing methods; any other mesh
 * goes through Mesh.draw. The joint also acts as a tree node with at most one child, the slave.
 */
package glacier.models.geom.meshes;

import glacier.GLStates;
import glacier.animation.JointBehavior;
import glacier.models.geom.GLData;
import glacier.models.geom.meshes.imports.MD2Model;
import glacier.models.geom.meshes.particle.ParticleSystem;
import glacier.models.geom.transformations.Transformation;

import net.java.games.jogl.GL;

/**
 * Joins a master mesh with a slave mesh. The transformations of the
 * behavior are applied to the slave when it is drawn.<br>
 * A master mesh can only be parent of zero or one slave.<br>
 * In case that a slave is an MD2 model, a particle system or a display, it
 * is drawn by the matching special method.
 */
public class Joint implements GLData, MeshTreeNode
{
  /**
   * No method here reads master.
   */
  public Mesh master;
  public Mesh slave;
  public JointBehavior behavior;
  /**
   * At most one of these three typed fields is set, according to the slave's type code, and it
   * refers to the same object as slave.
   */
  public MD2Model modelslave= null; // this is the model behind slave
  public Display displayslave= null;
  public ParticleSystem particlesystem= null;
  public String name= null;
  /**
   * The id is assigned once at construction from GLStates.getId and is reported by getId and
   * getInfo.
   */
  private int id= GLStates.getId( );

  /**
   * Creates a new joint.
   * 
   * @param name
   *          the name of it- this is a name for identifying the joint-type,
   *          not the name of a particular object
   * @param master
   *          the parent of slave
   * @param slave
   *          the child of master
   * @param behavior
   *          the transformations that change how slave is seen on screen
   * @see JointBehavior
   */
  public Joint( String name, Mesh master, Mesh slave, JointBehavior behavior )
  {
    this.name= name;
    this.master= master;
    this.slave= slave;
    this.behavior= behavior;
    // The mesh type selects an MD2 model, a particle system or a display; each sets its type in
    // its constructor.
    if( slave.getMeshType( ) == Mesh.MD2 )
      modelslave= (MD2Model)slave;
    if( slave.getMeshType( ) == Mesh.PARTICLE )
      particlesystem= (ParticleSystem)slave;
    if( slave.getMeshType( ) == Mesh.DISPLAY )
      displayslave= (Display)slave;
  }

  public Joint( Mesh master, Mesh slave, JointBehavior behavior )
  {
    this.master= master;
    this.slave= slave;
    this.behavior= behavior;
    if( slave.getMeshType( ) == Mesh.MD2 )
      modelslave= (MD2Model)slave;
    if( slave.getMeshType( ) == Mesh.PARTICLE )
      particlesystem= (ParticleSystem)slave;
    if( slave.getMeshType( ) == Mesh.DISPLAY )
      displayslave= (Display)slave;
  }

  public Joint( Mesh master, Mesh slave )
  {
    this.master= master;
    this.slave= slave;
    // A null behavior means draw and drawShadow apply no transformations.
    behavior= null;
    if( slave.getMeshType( ) == Mesh.MD2 )
      modelslave= (MD2Model)slave;
    if( slave.getMeshType( ) == Mesh.PARTICLE )
      particlesystem= (ParticleSystem)slave;
    if( slave.getMeshType( ) == Mesh.DISPLAY )
      displayslave= (Display)slave;
  }

  public Joint( String name, Mesh master, Mesh slave )
  {
    this.name= name;
    this.master= master;
    this.slave= slave;
    behavior= null;
    if( slave.getMeshType( ) == Mesh.MD2 )
      modelslave= (MD2Model)slave;
    if( slave.getMeshType( ) == Mesh.PARTICLE )
      particlesystem= (ParticleSystem)slave;
    if( slave.getMeshType( ) == Mesh.DISPLAY )
      displayslave= (Display)slave;
  }

  /**
   * Draws the slave with the transformations of the behavior applied.
   */
  public static final void draw( GL gl, Joint joint )
  {
    // The push and pop limit the behavior's transformations to this slave.
    gl.glPushMatrix( );

    if( joint.behavior != null )
      Transformation.apply( gl, joint.behavior.getTransformations( ) );

    // Checks run in the order MD2 model, particle system, display, then plain mesh.
    if( joint.modelslave != null )
    { // special MD2Model exeptions
      MD2Model.drawMD2( gl, joint.modelslave );
    }
    else if( joint.particlesystem != null )
    {
      ParticleSystem.drawParticles( gl, joint.particlesystem );
    }
    else if( joint.displayslave != null )
    {
      Display.drawDisplay( gl, joint.displayslave );
    }
    else
      Mesh.draw( gl, joint.slave );

    gl.glPopMatrix( );
  }

  /**
   * Draws the shadow of the slave with the transformations of the behavior
   * applied.
   */
  public static final void drawShadow( GL gl, Joint joint )
  {
    gl.glPushMatrix( );

    if( joint.behavior != null )
    {
      Transformation.apply( gl, joint.behavior.getTransformations( ) );
    }

    // Only MD2 models have a special shadow path; particle systems and displays go through
    // Mesh.drawShadow.
    if( joint.modelslave != null )
    { // special MD2Model exeptions
      MD2Model.drawMD2Shadow( gl, joint.modelslave );
    }
    else
      Mesh.drawShadow( gl, joint.slave );

    gl.glPopMatrix( );
  }

  /**
   * Pausing passes to the behavior when there is one, then to the slave.
   */
  public void pause( )
  {
    if( behavior != null )
      behavior.pause( );
    slave.pause( );
  }

  /**
   * delivers the info what kind of class this is.
   */
  public byte getType( )
  {
    return GLData.JOINT;
  }

  public String toString( )
  {
    return name;
  }

  public int getChildCount( )
  {
    // The slave is the only possible child.
    if( slave != null )
      return 1;
    else
      return 0;
  }

  public boolean isLeaf( )
  {
    return slave == null;
  }

  public MeshTreeNode getChild( int i )
  {
    if( i == 0 )
      return slave;
    else
      return null;
  }

  public int getIndexOfChild( MeshTreeNode mtn )
  {
    // Matching is by id, not by object identity; a node with a different id gives -1.
    if( mtn.getId( ) == slave.getId( ) )
      return 0;
    else
      return -1;
  }

  public long getId( )
  {
    return id;
  }

  public String getInfo( )
  {
    // Builds a two-line text with the name and id.
    String s= "Name : " + name + "\n";
    s+= "Id   : " + id;
    return s;
  }
}
