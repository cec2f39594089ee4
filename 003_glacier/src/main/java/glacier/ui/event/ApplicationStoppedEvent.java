/*
 * Event whose type is APPSTOP; it carries no other data.
 */
package glacier.ui.event;

/**
 * Event to notify the application stopped.
 */
public class ApplicationStoppedEvent implements GLEvent{

  public int getType() {
    return GLEvent.APPSTOP;
  }

}
