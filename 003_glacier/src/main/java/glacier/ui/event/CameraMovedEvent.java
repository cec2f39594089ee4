/*
 * Event whose type is CAMMOVED; it carries no position or other data.
 */
package glacier.ui.event;

/**
 * Event for a camera move.
 */
public class CameraMovedEvent implements GLEvent{

  public int getType() {
    return GLEvent.CAMMOVED;
  }

}
