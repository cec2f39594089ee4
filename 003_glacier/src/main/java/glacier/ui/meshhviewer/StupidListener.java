/*
 * Renderer of the mesh viewer. On the first frame it finalizes the scene and turns its lights on;
 * each frame it refreshes the mirror textures, shoots the camera, applies the rotation and
 * translation that ChangeViewListener changes, and draws skybox, reflection, floor, scene,
 * shadows and the glove UI. Mouse presses pick meshes, drags unproject the pointer onto the drawn
 * surface, and the resulting events go to the registered GL_EventListeners.
 */
package glacier.ui.meshhviewer;

import glacier.GLStates;
import glacier.Options;
import glacier.models.geom.GLUtils;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.texture.TextureContainer;
import glacier.scene.Scene;
import glacier.ui.event.ApplicationStartedEvent;
import glacier.ui.event.GLEvent;
import glacier.ui.event.GL_EventListener;
import glacier.ui.event.MeshPickedEvent;
import glacier.ui.event.ReleasedEvent;
import glacier.ui.event.UnprojectEvent;
import glacier.ui.glove.GLoveUIManager;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Vector;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;

/**
 * Mouse handlers run on the AWT event thread and only store what was asked. Display serves those
 * requests on the next frame, since picking and unprojecting need the GL context.
 */
public class StupidListener extends MouseAdapter implements GLEventListener {

  /**
   * While one of these is set, display adds one degree per frame to the matching rotation, so the
   * turning speed follows the frame rate.
   */
  public boolean xr, yr, zr;
  /**
   * Applied after the camera shot, translation first, so the rotations turn the scene about the
   * translated origin.
   */
  public float xrot, yrot, zrot, xtrans, ytrans, ztrans;

  Scene scene;
  Frame frame;
  GL_EventListener start;
  Vector<GL_EventListener> listeners = new Vector<GL_EventListener>();
  /**
   * finalized makes the scene finalize and light up once, on the first frame, where a GL context
   * exists; started limits the start event to one.
   */
  boolean finalized, started;
  /**
   * Kept from reshape so that pick builds the same perspective as the visible image.
   */
  float ratio = 1;
  // pointer requests from the event thread, served on the GL thread; button 0 means none
  int pickx, picky, pickbutton, dragx, dragy;
  /**
   * Set by each drag event and cleared by display after one unproject, so several drags between
   * two frames yield one event at the last position.
   */
  boolean drag;

  public StupidListener(Scene scene) {
    this.scene = scene;
  }

  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public void addGLEventListener(GL_EventListener l) {
    listeners.add(l);
  }

  void fire(GLEvent e) {
    for (int i = 0; i < listeners.size(); i++)
      listeners.get(i).actionPerformed(e);
  }

  public void init(GLDrawable d) {
    GL gl = d.getGL();
    GLStates.setGLDrawable(d);
    GLStates.glu = d.getGLU();
    gl.glEnable(GL.GL_DEPTH_TEST);
    gl.glEnable(GL.GL_LIGHTING);
    gl.glEnable(GL.GL_CULL_FACE);
    gl.glCullFace(Options.cullface);
    gl.glFrontFace(Options.vertexorder);
    gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
  }

  public void reshape(GLDrawable d, int x, int y, int width, int height) {
    GL gl = d.getGL();
    // Math.max keeps a zero-height window from dividing by zero: 800 by 0 gives a ratio of 800.
    ratio = (float) width / Math.max(height, 1);
    gl.glViewport(0, 0, width, height);
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glLoadIdentity();
    d.getGLU().gluPerspective(40.0f, ratio, Options.front, Options.back);
    gl.glMatrixMode(GL.GL_MODELVIEW);
  }

  public void displayChanged(GLDrawable d, boolean modeChanged, boolean deviceChanged) {
  }

  public void display(GLDrawable d) {
    GL gl = d.getGL();
    GLU glu = d.getGLU();
    GLStates.setGLDrawable(d);
    GLStates.glu = glu;
    if (!finalized) {
      scene.finalize(gl);
      for (int i = 0; i < Scene.lightnames.length; i++)
        scene.turnLightOn(gl, i);
      finalized = true;
    }
    if (!started && start != null) {
      started = true;
      start.actionPerformed(new ApplicationStartedEvent());
    }
    TextureContainer tc = TextureContainer.getInstance();
    for (int i = 0; i < tc.mirrors.length; i++)
      tc.mirrors[i].refresh(gl, glu, scene);
    gl.glClear(Options.clearbuffer | GL.GL_STENCIL_BUFFER_BIT);
    tc.mirrorRoutineAfterClearingBuffers(gl, glu, ratio);

    if (xr) xrot += 1;
    if (yr) yrot += 1;
    if (zr) zrot += 1;
    gl.glLoadIdentity();
    scene.camera.shoot(gl, glu);
    gl.glTranslatef(xtrans, ytrans, ztrans);
    gl.glRotatef(xrot, 1, 0, 0);
    gl.glRotatef(yrot, 0, 1, 0);
    gl.glRotatef(zrot, 0, 0, 1);
    Scene.placeLights(gl, scene);
    // Done after the camera and view transforms and before drawing, so the selection pass sees the
    // meshes where they appear.
    if (pickbutton != 0) pick(gl, glu);

    if (scene.skybox != null) Joint.draw(gl, scene.skybox);
    if (scene.floor != null && Options.usereflection) {
      // the floor marks the stencil, the scene mirrored below it shows through the floor
      gl.glEnable(GL.GL_STENCIL_TEST);
      gl.glStencilFunc(GL.GL_ALWAYS, 1, -1);
      gl.glStencilOp(GL.GL_KEEP, GL.GL_KEEP, GL.GL_REPLACE);
      Mesh.draw(gl, scene.floor);
      // Clearing depth lets the mirrored scene show where the nearer floor was just drawn.
      gl.glClear(GL.GL_DEPTH_BUFFER_BIT);
      gl.glStencilFunc(GL.GL_EQUAL, 1, -1);
      gl.glStencilOp(GL.GL_KEEP, GL.GL_KEEP, GL.GL_KEEP);
      // Scaling y by -1 reverses the winding of every face, so culling would drop the fronts.
      gl.glDisable(GL.GL_CULL_FACE);
      gl.glPushMatrix();
      gl.glScalef(1, -1, 1);
      Mesh.draw(gl, scene);
      gl.glPopMatrix();
      gl.glEnable(GL.GL_CULL_FACE);
      gl.glDisable(GL.GL_STENCIL_TEST);
      // The floor is drawn again with alpha blending over the reflection, so its alpha decides how
      // much of the reflection shows.
      gl.glEnable(GL.GL_BLEND);
      Mesh.draw(gl, scene.floor);
      gl.glDisable(GL.GL_BLEND);
    } else if (scene.floor != null)
      Mesh.draw(gl, scene.floor);
    Mesh.draw(gl, scene);
    if (scene.floor != null && Options.useshadows) Scene.drawShadows(gl, scene);
    if (drag) {
      // Cleared before firing, so a listener that throws does not get the same event every frame.
      drag = false;
      fire(new UnprojectEvent(GLUtils.getGlPos(gl, glu, dragx, dragy)));
    }
    GLoveUIManager.draw(gl);
  }

  /**
   * Draws the scene in selection mode around the pressed pixel and reports the innermost name of
   * the nearest hit.
   */
  void pick(GL gl, GLU glu) {
    int[] viewport = new int[4];
    gl.glGetIntegerv(GL.GL_VIEWPORT, viewport);
    IntBuffer buffer = ByteBuffer.allocateDirect(4096).order(ByteOrder.nativeOrder()).asIntBuffer();
    gl.glSelectBuffer(1024, buffer);
    gl.glRenderMode(GL.GL_SELECT);
    gl.glInitNames();
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glPushMatrix();
    gl.glLoadIdentity();
    // AWT counts y downward and GL counts it upward, so the row is flipped within the viewport
    // height. The pick region is 3 by 3 pixels.
    glu.gluPickMatrix(pickx, viewport[3] - picky, 3, 3, viewport);
    glu.gluPerspective(40.0f, ratio, Options.front, Options.back);
    gl.glMatrixMode(GL.GL_MODELVIEW);
    Mesh.draw(gl, scene);
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glPopMatrix();
    gl.glMatrixMode(GL.GL_MODELVIEW);
    // Leaving select mode returns the hit count, which is negative if the buffer overflowed; in
    // that case the loop finds nothing.
    int hits = gl.glRenderMode(GL.GL_RENDER);
    int id = -1;
    long nearest = Long.MAX_VALUE;
    // Each record is a name count n, a minimum depth, a maximum depth and n names, so the next
    // record starts 3 + n ints on. With n = 2, the innermost name is at p + 4.
    for (int i = 0, p = 0; i < hits; i++, p += 3 + buffer.get(p)) {
      // Depths are unsigned 32-bit values, so they are widened without sign before comparing.
      long z = buffer.get(p + 1) & 0xffffffffL;
      if (buffer.get(p) > 0 && z < nearest) {
        nearest = z;
        id = buffer.get(p + 2 + buffer.get(p));
      }
    }
    // pickbutton is reset even without a hit, so each press is picked only once.
    if (id >= 0) fire(new MeshPickedEvent(id, pickbutton, pickx, picky));
    pickbutton = 0;
  }

  public void mousePressed(MouseEvent e) {
    // A click the glove UI claims never reaches the scene.
    if (GLoveUIManager.click(e.getX(), e.getY())) return;
    pickx = e.getX();
    picky = e.getY();
    pickbutton = e.getButton();
  }

  public void mouseDragged(MouseEvent e) {
    dragx = e.getX();
    dragy = e.getY();
    drag = true;
  }

  public void mouseReleased(MouseEvent e) {
    fire(new ReleasedEvent());
  }

  public void mouseMoved(MouseEvent e) {
    GLoveUIManager.mouseOver(e.getX(), e.getY());
  }
}
