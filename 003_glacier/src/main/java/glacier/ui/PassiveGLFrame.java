/*
 * Window that hosts a JOGL canvas with a stencil buffer, wires the given listener as its GL event
 * listener and picks a throttled or plain animator. The frame is sized to four fifths of the
 * screen and centered. Closing it notifies an optional stop listener, stops the animator and exits
 * the process. The caller must start the animator itself.
 */
package glacier.ui;

import glacier.ui.event.ApplicationStoppedEvent;
import glacier.ui.event.GL_EventListener;
import glacier.ui.meshhviewer.StupidListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.java.games.jogl.Animator;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawableFactory;

/** PassiveGLFrame
 * extension of glacier.ui.GLFrame.
 * applies a AWT GLCanvas to the frame
 * and makes canvas and frame focusable so that keyboard hits can be recognized
 */

public class PassiveGLFrame extends GLFrame {

  public GLCanvas canvas;

  public Animator animator;
  private GL_EventListener stop;

  public PassiveGLFrame(String title, StupidListener gel, int framerate) {
    super(title);
    gel.setFrame(this);
    Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

    // On a 1920x1080 screen this gives a 1536x864 frame at (192, 108), centered.
    setSize((size.width / 5) * 4, (size.height / 5) * 4);
    setLocation(size.width / 10, size.height / 10);
    GLCapabilities gc = new GLCapabilities();
    // Eight stencil bits let stencil tests such as the shadow passes in Scene.drawShadows work.
    gc.setStencilBits(8);

    canvas = GLDrawableFactory.getFactory().createGLCanvas(gc);

    canvas.addGLEventListener(gel);
    canvas.setFocusable(true);
    // A positive framerate selects the throttled FPSAnimator, which also keeps it from dividing by
    // zero; otherwise the plain Animator draws as fast as it can.
    if (framerate > 0)
      animator = new FPSAnimator(canvas, framerate);
    else
      animator = new Animator(canvas);

    this.add(canvas, BorderLayout.CENTER);
    final Frame f = this;
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Runs on the event dispatch thread, so FPSAnimator.stop returns without waiting for its
        // thread before the process exits.
        if (stop != null) stop.actionPerformed(new ApplicationStoppedEvent());
        animator.stop();
        f.setVisible(false);
        f.dispose();
        System.exit(0);

      }
    });

    this.setFocusableWindowState(true);
    this.setFocusable(true);

  }

  public void setAppStopListener(GL_EventListener l) {
    this.stop = l;
  }
}
