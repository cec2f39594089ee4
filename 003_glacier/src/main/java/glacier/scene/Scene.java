/*
 * Scene mesh that owns the camera, lights, an optional skybox joint and floor, and planar shadow
 * matrices. Lights are added with addLight, then finalize prepares the meshes and builds one
 * shadow matrix per light. Each frame, placeLights positions the lights that are on, and
 * drawShadows stencils the floor before projecting the scene onto it. Turning lights on and off
 * maps each light onto one of the eight OpenGL light slots.
 */
package glacier.scene;

import glacier.Options;
import glacier.animation.SkyBoxBehavior;
import glacier.fog.Fog;
import glacier.light.Light;
import glacier.light.ShadowMatrix;
import glacier.models.geom.Camera;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.meshes.SkyBox;

import net.java.games.jogl.GL;

public class Scene extends Mesh {
  public static final int NO_GL_LIGHT_LEFT = -2;
  public static final int NO_LIGHT = -1;
  public static final int LIGHT_TURNED_ON = 0;
  public static final int LIGHT_TURNED_OFF = 0;

  Light[] lights = new Light[0];
  public Camera camera;
  public Joint skybox = null;
  public Mesh floor = null;
  public final static int[] lightnames = { GL.GL_LIGHT0, GL.GL_LIGHT1,
      GL.GL_LIGHT2, GL.GL_LIGHT3, GL.GL_LIGHT4, GL.GL_LIGHT5, GL.GL_LIGHT6,
      GL.GL_LIGHT7 };
  /**
   * Static, so slot usage is shared by every Scene instance; index i corresponds to lightnames[i].
   */
  public static boolean[] lightused = new boolean[] { false, false, false,
      false, false, false, false, false };
  public ShadowMatrix[] shadowmatrices;
  Fog fog;

  /**
   * Creates a fresh Fog on each call and enables it immediately with the given context.
   */
  public void addFog(GL gl) {
    fog = new Fog();
    fog.turnFogOn();
    fog.show(gl);
  }

  public Scene() {
    super();
    camera = new Camera();
  }

  /**
   * Shadow matrices are sized by lights.length here, so every light must be added before this
   * call; the floor's first surface supplies the plane.
   */
  public void finalize(GL gl) {
    if (skybox != null) {
      skybox.slave.finalize(gl);
    }
    if (floor!=null) floor.finalize(gl);
    super.finalize(gl);
    if (floor != null && Options.useshadows) {
      shadowmatrices = new ShadowMatrix[lights.length];

      for (int i = 0; i < lights.length; i++) {
        shadowmatrices[i] = new ShadowMatrix(floor.getSurface(0)
            .calculatePlane(), lights[i].pos);
      }
    }

  }

  public void setSkybox(SkyBox skybox) {
    // The behavior keeps the camera object current at this call; assigning a new camera to the
    // field afterwards does not reach it.
    this.skybox = new Joint(this, skybox, new SkyBoxBehavior(camera));
  }

  public static final void drawShadows(GL gl, Scene scene) {

    gl.glEnable(GL.GL_BLEND);
    gl.glEnable(GL.GL_STENCIL_TEST);

    // First pass: every floor pixel writes 1 into the stencil buffer, marking where shadows may
    // land.
    gl.glStencilFunc(GL.GL_ALWAYS, 1, -1);
    gl.glStencilOp(GL.GL_KEEP, GL.GL_KEEP, GL.GL_REPLACE);

    Mesh.draw(gl, scene.floor);

    gl.glDisable(GL.GL_STENCIL_TEST);

    gl.glDisable(GL.GL_DEPTH_TEST); // force shadow to be drawn on top
    // of floor

    gl.glEnable(GL.GL_STENCIL_TEST); // only draw shadow once
    // Second pass draws only where the stencil is 1 and resets it to 0, so overlapping shadow
    // fragments blend onto a pixel once instead of darkening it repeatedly.
    gl.glStencilFunc(GL.GL_EQUAL, 1, -1);
    gl.glStencilOp(GL.GL_KEEP, GL.GL_KEEP, GL.GL_ZERO);

    gl.glDisable(GL.GL_LIGHTING); // shadows are black anyway
    gl.glColor4f(0, 0, 0, 0.6f);

    // Needs shadowmatrices built by finalize with a floor and shadows enabled; each light that is
    // on projects the whole scene flattened onto the floor plane.
    for (int i = 0; i < scene.lights.length; i++) {
      if (scene.lights[i].on) {
        gl.glPushMatrix();
        gl.glMultMatrixf(scene.shadowmatrices[i].shadow_mat);
        Mesh.drawShadow(gl, scene);
        gl.glPopMatrix();
      }
    }
    gl.glDisable(GL.GL_BLEND);
    gl.glDisable(GL.GL_STENCIL_TEST);
    gl.glEnable(GL.GL_DEPTH_TEST);
    gl.glEnable(GL.GL_LIGHTING);
  }

  public static final void placeLights(GL gl, Scene scene) {
    for (int i = 0; i < scene.lights.length; i++) {
      if (scene.lights[i].on) {
        scene.lights[i].place(gl);
      }
    }
  }

  public int turnLightOff(GL gl, int nummer) {
    Light light = null;
    int i = -1;
    // Linear search by light number; the first match wins when numbers repeat.
    while (i + 1 < lights.length && light == null) {
      i++;
      if (lights[i].nummer == nummer) {
        light = lights[i];
      }

    }
    // -1 when no added light carries the number.
    if (light == null) return NO_LIGHT;
    int glnummer = light.glightno;
    // Frees the OpenGL slot whose name equals the light's assigned GL light, so turnLightOn can
    // reuse it.
    i = -1;
    do {
      i++;
      if (lightnames[i] == glnummer) {
        lightused[i] = false;
      }
    } while (i < lightnames.length - 1 && (lightnames[i] != glnummer));
    light.lightOff(gl);
    return LIGHT_TURNED_OFF;
  }

  public int turnLightOn(GL gl, int nummer) {
    // find A light from available lights
    Light light = null;
    int lnumber = -1;
    // Same linear search as turnLightOff; returns NO_LIGHT if nothing matches.
    while (lnumber + 1 < lights.length && light == null) {

      lnumber++;

      if (nummer == lights[lnumber].nummer) {
        light = lights[lnumber];
      }

    }

    if (light == null) return NO_LIGHT;
    // A light that is already on gives its slot back before it takes the first free one.
    if (light.on) turnLightOff(gl, nummer);

    // now get number of first unused openGL light
    int i = 0;
    System.out.println(lightused[i]);
    // Stops at the first free slot or at the last index; with slots 0 and 1 taken, i ends at 2 and
    // the light gets GL_LIGHT2.
    while (i < lightused.length - 1 && lightused[i]) {
      i++;
    }
    // Reaching index 7 with it still in use means all eight slots are taken, giving -2.
    if (!lightused[i]) {
      light.lightOn(gl, lightnames[i]);
      lightused[i] = true;
    } else
      return NO_GL_LIGHT_LEFT;
    return LIGHT_TURNED_ON;

  }

  /**
   * Grows the array by one on each call, copying the old entries; duplicates and nulls are stored
   * as given.
   */
  public void addLight(Light light) {

    Light[] dummy = new Light[lights.length];
    for (int i = 0; i < lights.length; i++) {
      dummy[i] = lights[i];
    }

    lights = new Light[dummy.length+1];
    for (int i=0;i<dummy.length;i++) {
      lights[i] = dummy[i];
    }

    lights[lights.length-1] = light;
    

  }
}
