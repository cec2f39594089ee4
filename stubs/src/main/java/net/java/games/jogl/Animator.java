/*
 * Stand-in for the old JOGL API (net.java.games.jogl): redraws a canvas in a loop, handed on to
 * JOGL 2.6's Animator. Subclasses may replace start and stop with their own loop.
 */
package net.java.games.jogl;

public class Animator {
  private final com.jogamp.opengl.util.Animator animator;

  public Animator(GLDrawable drawable) {
    animator = new com.jogamp.opengl.util.Animator(((GLCanvas) drawable).canvas);
  }

  public void start() {
    animator.start();
  }

  public void stop() {
    animator.stop();
  }
}
