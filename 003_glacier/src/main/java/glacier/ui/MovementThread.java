/*
 * Polling thread that moves the camera every 40 ms according to public flags set by
 * CameraMovementListener, turning while those flags are set and performing one-shot vertical
 * steps.
 */
package glacier.ui;

import glacier.models.geom.Camera;

public class MovementThread extends Thread {
  public volatile boolean running = true;
  public volatile boolean turnleft, turnright, turnup, turndown;
  public volatile boolean movefwd, movebk, movert, movelt, moveup, movedown;
  public int clicks;
  Camera camera;

  public MovementThread(Camera camera) {
    this.camera = camera;
  }

  public void run() {
    while (running) {
      // Each tick turns by 0.06 left or right and 0.03 up or down, about 25 ticks per second while
      // a flag stays set.
      if (turnleft) camera.turnLeft(0.06f);
      if (turnright) camera.turnRight(0.06f);
      if (turndown) camera.turnDown(0.03f);
      if (turnup) camera.turnUp(0.03f);
      if (movefwd) camera.moveForward();
      if (movebk) camera.moveBackward();
      if (movelt) camera.moveLeft();
      if (movert) camera.moveRight();
      // moveup and movedown are cleared before their step, so each wheel notch moves exactly once
      // and a notch during the step is kept for the next tick.
      if (moveup) {
        moveup = false;
        camera.moveUp();
      }
      if (movedown) {
        movedown = false;
        camera.moveDown();
      }
      try {
        // Sleep is interrupted only by exceptions, which are ignored; setting running to false
        // ends the loop after the current tick.
        sleep(40);
      } catch (Exception e) {
      }

    }
  }
}
