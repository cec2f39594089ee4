/*
 * Keyboard control for the mesh viewer, changing rotation and translation fields on a shared
 * StupidListener. keyTyped handles the letters and digits: x, y and z toggle rotation about each
 * axis, uppercase resets that angle, and digits shift the translation by 0.1. keyPressed handles
 * the action keys, which type no character: arrow, page up and final keys shift it the same way.
 * howTo returns the help text.
 */
package glacier.ui;

import glacier.ui.meshhviewer.StupidListener;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class ChangeViewListener implements KeyListener {

  StupidListener sl;
  public ChangeViewListener(StupidListener sl) {
    this.sl = sl;
  }

  /**
   * Each check is independent, so one event may trigger several of them.
   */
  public void doKey(KeyEvent e) {
    if (e.getKeyChar() == 'p') {
    }
    // Lowercase letters toggle the flags; the listener decides what a set flag does.
    if (e.getKeyChar() == 'x') sl.xr = !sl.xr;
    if (e.getKeyChar() == 'y') sl.yr = !sl.yr;
    if (e.getKeyChar() == 'z') sl.zr = !sl.zr;

    // Uppercase only zeroes the angle; the toggle flag is left unchanged.
    if (e.getKeyChar() == 'X') {
      sl.xrot = 0;
    }
    if (e.getKeyChar() == 'Y') {
      sl.yrot = 0;
    }
    if (e.getKeyChar() == 'Z') {
      sl.zrot = 0;
    }

    // Each matching event shifts the translation by a fixed 0.1, so ten presses of '2' raise
    // ytrans by 1.0.
    if (e.getKeyCode() == KeyEvent.VK_UP || (e.getKeyChar() == '2')) sl.ytrans += 0.1f;
    if ((e.getKeyCode() == KeyEvent.VK_DOWN) || (e.getKeyChar() == '8')) sl.ytrans -= 0.1f;
    if ((e.getKeyCode() == KeyEvent.VK_RIGHT) || (e.getKeyChar() == '6')) sl.xtrans += 0.1f;
    if ((e.getKeyCode() == KeyEvent.VK_LEFT) || (e.getKeyChar() == '4')) sl.xtrans -= 0.1f;
    if ((e.getKeyCode() == KeyEvent.VK_FINAL) || (e.getKeyChar() == '9')) sl.ztrans += 0.1f;
    if ((e.getKeyCode() == KeyEvent.VK_PAGE_UP) || (e.getKeyChar() == '1')) sl.ztrans -= 0.1f;

  }

  public void keyTyped(KeyEvent e) {
    doKey(e);

  }

  public void keyPressed(KeyEvent e) {
    if (e.isActionKey()) doKey(e);
  }

  public void keyReleased(KeyEvent e) {

  }

  /**
   * Static help text for display; it does not change with the key handling.
   */
  public static String howTo() {
    return "x - rotate along x-axis/stop rotating *** y - rotate along y-axis/stop rotating *** z - rotate along z-axis/stop rotating\n"
      + "X, Y, or Z reset rotation to zero value\n"
      + "Key UP or 8, DOWN or 1 Translate to y-axis, Key LEFT or 4, RIGHT or 6 Translate to x-axis\n"
      + "PAGE UP or 9, FINAL or 1 translate to z-axis   **** p - pause animation";
  }
}
