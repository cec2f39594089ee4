/*
 * Base class for menu listeners that stores a fixed title and entry array and hands them to
 * MenuBox, leaving actionPerformed to subclasses. MenuBox reads both once in its constructor and
 * sizes itself from them.
 */
package glacier.ui.event;

/**
 * Abstract MenuboxListener class.
 * Subclass this for easy dealing with menuboxes.
 */
public abstract class StringMenuBoxEventListener implements MenuBoxListener{
  
  /*
   * The title of the menu.
   */
  String title;
  
  /*
   * The array of entries.
   */
  String[] entries;
  
  /**
   * Create a new StringMenuboxEventListener.
   * @param title The title of this StringMenuboxEventListener. This will be displayed by the MenuBox.
   * @param entries The entries this menu consists of. This will be displayed by the MenuBox.
   */
  public StringMenuBoxEventListener(String title,String[] entries){
    this.title = title;
    // The array is stored by reference and not copied, so the caller and any MenuBox built from
    // this listener share it.
    this.entries = entries;
  }
  
  /**
   * Get the title for the menu of this MenuBoxListener.
   */
  public String getTitle(){
    return title;
  }
  
  /**
   * Get the array of entries this menu consists of.
   */
  public String[] getItemNames(){
    return entries;    
  }
}
