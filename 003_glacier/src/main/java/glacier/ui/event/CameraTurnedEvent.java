/*
 * Event whose type is CAMTURNED; it carries no angle or other data.
 */
package glacier.ui.event;

/**
 * Event for a camera turn.
 */
public class CameraTurnedEvent implements GLEvent{
  
  public int getType(){
    return GLEvent.CAMTURNED;
  }
  
}
