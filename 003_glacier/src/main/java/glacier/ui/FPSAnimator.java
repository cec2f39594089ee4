/*
 * Animator that redraws a drawable at a capped frame rate on its own thread. start creates the
 * thread, which calls display in a loop and sleeps for the rest of each frame's time slot. stop
 * raises shouldStop and waits until the thread's cleanup has cleared thread and notified the
 * monitor.
 */
package glacier.ui;

import java.awt.EventQueue;

import net.java.games.jogl.Animator;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLException;

public class FPSAnimator extends Animator {
    private GLDrawable drawable;
    private Runnable runnable;
    private Thread thread;
    private volatile boolean shouldStop;
    private long hold;

    public FPSAnimator(GLDrawable drawable, int fps) {
        super(drawable);
        this.drawable = drawable;
        // Integer milliseconds per frame: fps 25 gives 40 ms, while 60 gives 16, which is about 62
        // frames per second. fps 0 throws ArithmeticException.
        hold = 1000L / fps;
        System.out.println("FPS Animator");
    }

    public synchronized void start() {
        // Only one animation thread at a time; a second start before stop finishes throws.
        if (thread != null) {
            throw new GLException("Already started");
        }
        if (runnable == null) {
            // The runnable is built once and reused for every start after a stop.
            runnable = new Runnable() {
                public void run() {
                    boolean noException = false;
                    try {
                        drawable.setRenderingThread(Thread.currentThread());
                        // Auto-redraw is switched off while the loop owns rendering, so repaints
                        // come only from this thread.
                        drawable.setNoAutoRedrawMode(true);
                        while (!shouldStop) {
                        	long start = System.currentTimeMillis();
                            noException = false;
                            drawable.display();
                            noException = true;
                            long dist = System.currentTimeMillis() - start;
                            try {
                                // Sleeps for whatever remains of the frame slot: with hold 40 and
                                // a 15 ms display, it sleeps 25; a frame taking longer than hold
                                // gives 0.
                                Thread.sleep(dist>hold?0:hold-dist);
                            } catch (InterruptedException ex) {
                            }
                        }
                    } finally {
                        // Resets the flag so a later start runs again, and restores auto-redraw
                        // even if display threw.
                        shouldStop = false;
                        drawable.setNoAutoRedrawMode(false);
                        try {
                            // The rendering thread is released only if the last display returned
                            // normally.
                            if (noException && drawable.getRenderingThread() != null) {
                                drawable.setRenderingThread(null);
                            }
                        } finally {
                            // Clears thread and wakes a waiting stop under the same monitor that
                            // stop waits on.
                            synchronized (FPSAnimator.this) {
                                thread = null;
                                FPSAnimator.this.notify();
                            }
                        }
                    }
                }
            };
        }
        thread = new Thread(runnable);
        thread.start();
    }

    public synchronized void stop() {
        shouldStop = true;
        // Avoid dead-lock when called from the animation thread or the EDT
        if (Thread.currentThread() == thread || EventQueue.isDispatchThread()) {
            return;
        }
        // Leaves the loop once the thread's cleanup has reset shouldStop or cleared thread; wait
        // releases the monitor so that cleanup can enter it.
        while (shouldStop && thread != null) {
            try {
                wait();
            } catch (InterruptedException ie) {
            }
        }
    }
}
