/*
 * Event of type MENUPICKED that holds the zero-based index of the picked menu entry, as MenuBox
 * passes it.
 */
package glacier.ui.event;

/**
 * Event that notifies a MenuItem has been picked.
 */
public class MenuItemPickedEvent implements GLEvent{
  
  public int item;
  
  public MenuItemPickedEvent(int item){
    this.item = item;
  }
  
  /**
   * Get the index of the picked item.
   */
  public int getItem(){
    return item;
  }

  public int getType() {
    return MENUPICKED;
  }

}
