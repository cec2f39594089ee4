/*
 * Alternative camera listener that turns the camera directly on the event thread instead of
 * through MovementThread. A right-button drag turns left or right in proportion to horizontal
 * pointer travel relative to the component width. Vertical motion is ignored, run does nothing,
 * and leaving the component only records suspend.
 */
package glacier.ui;

import glacier.models.geom.Camera;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class CameraMovementListener2 extends Thread implements MouseListener,
    MouseMotionListener {

  public static final int UP = 0;
  public static final int DOWN = 1;
  public static final int RIGHT = 2;
  public static final int LEFT = 3;

  Camera camera;
  int px = 0;
  int py = 0;
  boolean listen = false;
  boolean suspend = false;
  int maxhor = 0;

  public CameraMovementListener2(Camera camera) {
    System.out.println("HHHH");
    this.camera = camera;

  }

  public void run() {
  }

  public void mouseClicked(MouseEvent e) {

  }

  public void mousePressed(MouseEvent e) {
    // listen for right button
    if (!listen && e.getButton() == MouseEvent.BUTTON3) {
      System.out.println("AAAListen now" + e.getButton());
      px = e.getX();
      py = e.getY();
      listen = true;
    }
  }

  public void mouseReleased(MouseEvent e) {
    System.out.println("Don´t listen" + e.getButton());
    if (e.getButton() == MouseEvent.BUTTON3) listen = false;
  }

  public void mouseEntered(MouseEvent e) {
    suspend = false;
  }

  public void mouseExited(MouseEvent e) {
    suspend = true;
  }

  public void mouseDragged(MouseEvent e) {
    if (listen) {
      int mx = e.getX();
      int cwidth = e.getComponent().getWidth();
      // Half the component width maps to a turn of 1.0: with width 800, pixfac is 0.0025, so a
      // 40-pixel step turns by 0.1.
      float pixfac = 1f / (cwidth / 2f);

      // Steps of 1 pixel are ignored; maxhor records the largest step seen.
      if (mx > px + 1) {
        int diff = mx - px;
        if (diff > this.maxhor) maxhor = diff;

        // The turn is applied only while the pointer is inside the component's right edge, but px
        // still follows the pointer.
        if (mx < cwidth) camera.turnRight(diff * pixfac);
        px = mx;
      } else if (mx < px - 1) {

        int diff = Math.abs(px - mx);
        if (diff > maxhor) maxhor = diff;

        px = mx;
        // The mirror case applies the turn only while x stays above 0.
        if (mx > 0) camera.turnLeft(diff * pixfac);
      }
    }
  }

  public void mouseMoved(MouseEvent e) {

  }

}
