/*
 * Sample menu listener with a fixed title and three entries; its handler only casts the event to
 * MenuItemPickedEvent.
 */
package glacier.ui.glove;

import glacier.ui.event.GLEvent;
import glacier.ui.event.MenuItemPickedEvent;
import glacier.ui.event.StringMenuBoxEventListener;

public class TestMenu extends StringMenuBoxEventListener{

  static String[] en = new String[]{"Item 0","Item 3","Item 45"};
  
  public TestMenu(){
    super("jij",en);
  }
  
  
  public void actionPerformed(GLEvent e) {
    MenuItemPickedEvent mipe = (MenuItemPickedEvent)e;
  }

}
