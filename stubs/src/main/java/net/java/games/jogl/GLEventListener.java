/*
 * Stand-in for the old JOGL API (net.java.games.jogl): the callbacks a drawable makes into the
 * program's renderer. GLCanvas hands JOGL 2.6's events on to these.
 */
package net.java.games.jogl;

import java.util.EventListener;

public interface GLEventListener extends EventListener {
  void init(GLDrawable drawable);

  void display(GLDrawable drawable);

  void reshape(GLDrawable drawable, int x, int y, int width, int height);

  void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
