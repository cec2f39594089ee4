/*
 * Stand-in for the old JOGL API (net.java.games.jogl): a surface that OpenGL draws into, with the
 * members the project calls. GLCanvas implements it on top of JOGL 2.6.
 */
package net.java.games.jogl;

import java.awt.Dimension;

public interface GLDrawable {
  GL getGL();

  GLU getGLU();

  Dimension getSize();

  void display();

  void addGLEventListener(GLEventListener listener);

  void setRenderingThread(Thread thread);

  Thread getRenderingThread();

  void setNoAutoRedrawMode(boolean noAutoRedraw);
}
