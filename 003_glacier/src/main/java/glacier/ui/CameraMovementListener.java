/*
 * Keyboard, mouse and wheel listener that only sets movement flags on a MovementThread it starts
 * itself; that thread polls the flags and moves the camera. A right-button drag sets turn flags
 * that persist until the opposite direction is dragged or the button is released. W, A, S and D
 * set move flags while held, the wheel requests one vertical step per notch, and 'c' toggles
 * camera.zweiD.
 */
package glacier.ui;

import glacier.models.geom.Camera;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/** Camera movement listener.
 * positions player via W, A, S, D and mouse movement
 * Camera movement - keep the right mouse button pressed and move
 * the mouse up, down, left, right
 */
public class CameraMovementListener implements MouseListener,
    MouseMotionListener, MouseWheelListener, KeyListener {

  public static final int UP = 1;
  public static final int DOWN = 2;
  public static final int RIGHT = 3;
  public static final int LEFT = 4;
  public static final int FORWARD = 0;
  public static final int BACKWARDS = 1;
  public static final int MLEFT = 2;
  public static final int MRIGHT = 3;

  Camera camera;
  int px = 0;
  int py = 0;
  boolean listen = false;
  boolean suspend = false;
  int maxhor = 0;
  public int dirhor = 0;
  public int dirvert = 0;

  MovementThread mt;

  /**
   * The movement thread starts as soon as the listener exists and runs until its running flag is
   * cleared.
   */
  public CameraMovementListener(Camera camera) {
    this.camera = camera;
    mt = new MovementThread(camera);
    mt.start();

  }

  public void mouseClicked(MouseEvent e) {

  }

  /**
   * Records the drag origin only when the right button is pressed and no drag is already active.
   */
  public void mousePressed(MouseEvent e) {
    // listen for right button
    if (!listen && e.getButton() == MouseEvent.BUTTON3) {
      px = e.getX();
      py = e.getY();
      listen = true;
    }
  }

  /**
   * Releasing the right button stops all turning; turn flags otherwise stay set after the mouse
   * stops moving.
   */
  public void mouseReleased(MouseEvent e) {
    if (e.getButton() == MouseEvent.BUTTON3) {
      listen = false;
      mt.turnright = false;
      mt.turnleft = false;
      mt.turndown = false;
      mt.turnup = false;
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
    if (listen) {
      int mx = e.getX();
      int my = e.getY();
      // Horizontal moves need more than 2 pixels to register; the origin then moves to the current
      // point, so the next change is measured from there.
      if (mx < px - 2) {
        mt.turnleft = true;
        mt.turnright = false;
        px = mx;
        py = my;
      }

      else if (mx > px + 2) {
        mt.turnleft = false;
        mt.turnright = true;
        px = mx;
        py = my;
      }
      // Vertical moves need more than 8 pixels. Moving the pointer up (smaller y) sets turnup,
      // moving it down sets turndown.
      if (my < py - 8) {
        mt.turnup = true;
        mt.turndown = false;
        px = mx;
        py = my;
      } else if (my > py + 8) {
        mt.turnup = false;
        mt.turndown = true;
        px = mx;
        py = my;
      }
    }
  }

  public void mouseMoved(MouseEvent e) {

  }

  public void keyTyped(KeyEvent e) {
    // keyTyped is used because it reports the typed character rather than a key code.
    if (e.getKeyChar()=='c') camera.zweiD =!camera.zweiD;
  }
  /**
   * Pressing a key sets its flag and clears the opposite one, so the last key pressed wins while
   * both are held.
   */
  public void keyPressed(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_A: {
        mt.movert = false;
        mt.movelt = true;
        break;
      }
      case KeyEvent.VK_D: {
        mt.movert = true;
        mt.movelt = false;
        break;
      }
      case KeyEvent.VK_W: {
        mt.movefwd = true;
        mt.movebk = false;
        break;
      }
      case KeyEvent.VK_S: {
        mt.movefwd = false;
        mt.movebk = true;
        break;
      }
    }
  }

  /**
   * Release clears only that key's flag, leaving an opposite flag that may still be held
   * untouched.
   */
  public void keyReleased(KeyEvent e) {
    switch (e.getKeyCode()) {
      case KeyEvent.VK_A: {
        mt.movelt = false;
        break;
      }
      case KeyEvent.VK_D: {
        mt.movert = false;
        break;
      }
      case KeyEvent.VK_W: {
        mt.movefwd = false;
        break;
      }
      case KeyEvent.VK_S: {
        mt.movebk = false;
        break;
      }
    }
  }

  /**
   * Only unit or block scrolling counts. A positive rotation requests one moveUp step and a
   * negative one requests one moveDown step; MovementThread clears the flag after one step.
   */
  public void mouseWheelMoved(MouseWheelEvent e) {

    if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL
        || e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {

      if (e.getWheelRotation() > 0) {
        mt.moveup = true;
        mt.movedown = false;
      }
      if (e.getWheelRotation() < 0) {
        mt.movedown = true;
        mt.moveup = false;
      }
    }
  }
}
