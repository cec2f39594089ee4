/*
 * Stand-in for the old JOGL API (net.java.games.jogl): an AWT component to draw into. It holds a
 * JOGL 2.6 GLCanvas that fills it, passes that canvas's GL events on to the old-style listeners
 * and its keyboard and mouse events on to the listeners added here.
 */
package net.java.games.jogl;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import com.jogamp.opengl.GLAutoDrawable;

/**
 * Extends Panel, unlike the old JOGL GLCanvas, which extended Canvas, and gets its GL events from
 * an inner JOGL 2 canvas; displayChanged is never called on listeners from here.
 */
public class GLCanvas extends Panel implements GLDrawable {
  final com.jogamp.opengl.awt.GLCanvas canvas;
  private GL gl;
  private final GLU glu = new GLU();
  private Thread renderingThread;

  GLCanvas(GLCapabilities capabilities) {
    super(new BorderLayout());
    canvas = new com.jogamp.opengl.awt.GLCanvas(capabilities.caps);
    add(canvas, BorderLayout.CENTER);
  }

  public GL getGL() {
    com.jogamp.opengl.GL2 current = canvas.getGL().getGL2();
    if (gl == null || gl.gl != current) gl = new GL(current);
    return gl;
  }

  public GLU getGLU() {
    return glu;
  }

  public void display() {
    canvas.display();
  }

  public void addGLEventListener(final GLEventListener listener) {
    final GLDrawable self = this;
    canvas.addGLEventListener(new com.jogamp.opengl.GLEventListener() {
      public void init(GLAutoDrawable d) {
        listener.init(self);
      }

      public void display(GLAutoDrawable d) {
        listener.display(self);
      }

      public void reshape(GLAutoDrawable d, int x, int y, int width, int height) {
        listener.reshape(self, x, y, width, height);
      }

      public void dispose(GLAutoDrawable d) {
      }
    });
  }

  /**
   * Only records the thread, whereas old JOGL also kept the GL context current on it.
   */
  public void setRenderingThread(Thread thread) {
    renderingThread = thread;
  }

  public Thread getRenderingThread() {
    return renderingThread;
  }

  public void setNoAutoRedrawMode(boolean noAutoRedraw) {
    canvas.setIgnoreRepaint(noAutoRedraw);
  }

  public void setFocusable(boolean focusable) {
    super.setFocusable(focusable);
    canvas.setFocusable(focusable);
  }

  public void requestFocus() {
    canvas.requestFocus();
  }

  public synchronized void addKeyListener(KeyListener l) {
    canvas.addKeyListener(l);
  }

  public synchronized void addMouseListener(MouseListener l) {
    canvas.addMouseListener(l);
  }

  public synchronized void addMouseMotionListener(MouseMotionListener l) {
    canvas.addMouseMotionListener(l);
  }

  public synchronized void addMouseWheelListener(MouseWheelListener l) {
    canvas.addMouseWheelListener(l);
  }
}
