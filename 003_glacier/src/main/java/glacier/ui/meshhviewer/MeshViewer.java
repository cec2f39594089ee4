/*
 * Window that shows a Scene: a PassiveGLFrame drawn by a StupidListener, with the camera moved by
 * a CameraMovementListener and the view changed by a ChangeViewListener. The frame is shown and
 * its animator started on construction; picks, drags and releases go to the listeners added with
 * addGLEventListener, the start listener hears the first frame and the stop listener the close.
 */
package glacier.ui.meshhviewer;

import glacier.scene.Scene;
import glacier.ui.CameraMovementListener;
import glacier.ui.ChangeViewListener;
import glacier.ui.PassiveGLFrame;
import glacier.ui.event.GL_EventListener;

public class MeshViewer {

  public StupidListener listener;
  public PassiveGLFrame frame;

  public MeshViewer(Scene scene, int framerate) {
    listener = new StupidListener(scene);
    frame = new PassiveGLFrame("MeshViewer", listener, framerate);
    CameraMovementListener cml = new CameraMovementListener(scene.camera);
    frame.canvas.addKeyListener(cml);
    frame.canvas.addMouseListener(cml);
    frame.canvas.addMouseMotionListener(cml);
    frame.canvas.addMouseWheelListener(cml);
    frame.canvas.addKeyListener(new ChangeViewListener(listener));
    frame.canvas.addMouseListener(listener);
    frame.canvas.addMouseMotionListener(listener);
    frame.setVisible(true);
    frame.canvas.requestFocus();
    frame.animator.start();
  }

  public void addGLEventListener(GL_EventListener l) {
    listener.addGLEventListener(l);
  }

  public void setStartListener(GL_EventListener l) {
    listener.start = l;
  }

  public void setStopListener(GL_EventListener l) {
    frame.setAppStopListener(l);
  }
}
