/*
 * Event whose type is RELEASED; it carries no other data.
 */
package glacier.ui.event;

/**
 * Event to notify a mouse button has been released.
 */
public class ReleasedEvent implements GLEvent{

  public int getType(){
    return GLEvent.RELEASED;
  }
}
