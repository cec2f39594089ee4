package glacier.ui.event;

/**
 * Interface describing a MenuBoxListener.
 * A MenuBoxListener is used to get and set all description
 * and event information needed to create a MenuBox.
 */
public interface MenuBoxListener extends GL_EventListener{
  /**
   * Get the title of the menu to be drawn.
   * @return The title of your menu.
   */
  public String getTitle();
  
  /**
   * Get the array of items in your menu to be shown.
   * @return A String array of item names.
   */
  public String[] getItemNames();
}
