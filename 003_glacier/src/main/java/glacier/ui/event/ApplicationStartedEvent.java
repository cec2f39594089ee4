/*
 * Event whose type is APPSTART; it carries no other data.
 */
package glacier.ui.event;

/**
 * Event to notify the application started.
 */
public class ApplicationStartedEvent implements GLEvent{

  public int getType() {
    return GLEvent.APPSTART;
  }

}
