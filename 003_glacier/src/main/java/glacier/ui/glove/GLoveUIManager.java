/*
 * Keeps the one shared list of UI components, together with the font and colours they all paint
 * with. Components are appended by add and dropped by remove, and draw paints them in list order
 * each frame. Clicks and mouse-overs walk the list from the end backwards, so the component
 * painted last answers first. The list array is replaced rather than resized on every add and
 * remove, and membership is decided by component id. Font metrics are built lazily from the shared
 * font and rebuilt whenever the font changes.
 */
package glacier.ui.glove;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import net.java.games.jogl.GL;

/**
 * The UIManager for creating, rearranging and deleting UIComponents.
 * All of its members are static.
 * Everything visible is stored in one array of components, which are drawn
 * from the zero-element to the n-element.
 * Any new component registered via add(UIComponent component) is appended at the
 * end of this array. A component that already exists in this list can be
 * swapped to the last element, drawn on top, via toTop(UIComponent component).
 * 
 * You may set fonts, colors etc.
 */
public class GLoveUIManager {
  /**
   * Counter behind createId; it starts at 0.
   */
  private static int id=0;
  protected static Font font = new Font("Arial",Font.PLAIN, 12);
  protected static FontMetrics fontmetrics; 
  protected static Color color = Color.GRAY;
  protected static Color background= Color.BLACK;
  protected static Color highlighted = Color.WHITE;
  /**
   * Starts empty, so draw, click and mouseOver can run before any add.
   */
  protected static UIComponent[] components = new UIComponent[0];
  
  private static boolean nodraw=false;
  /**
   * Used for creating unique component ids.
   */
  protected static int createId(){
    // The counter is incremented before it is returned, so the ids handed out are 1, 2, 3 and
    // onward.
    id++;
    return id;
  }
  
  /**
   * This is used for getting the metrics of the current font 
   * without using any component's dc.
   */
  private static void setFontMetrics(){
    // A 1x1 image supplies a Graphics, which lets the metrics be read without any on-screen
    // component.
    BufferedImage img = new BufferedImage(1,1,BufferedImage.TYPE_INT_ARGB);
    Graphics g = img.getGraphics();
    g.setFont(font);
    fontmetrics = g.getFontMetrics();
    g.dispose();
    img=null;
  }
  
  /**
   * Check wheter a component has already been registered somewhere in the manager.
   * @param component that component whose registration is interesting
   * @return true, if it has been registered, false otherwise.
   */
  public static boolean isRegistered(UIComponent component){
    // Membership is matched by id, not by reference, through a linear scan of the whole list.
    for (int i=0;i<components.length;i++){
      if (components[i].id==component.id){
        return true;
      }
    }  
    return false;
  }
  
  /**
   * This swaps the given component with the component at the last place of the list.
   * If the component hasn't been added before, nothing happens.
   * @param component The component to be put at the last place of the list.
   */
  public static synchronized void toTop(UIComponent component){
    int top = components.length-1;
    // The search runs from the end. The match is swapped with the last index, which draw paints
    // last and click asks first, and the former last component takes the old slot: with the list
    // A,B,C, toTop(A) gives C,B,A.
    for (int i=components.length-1;i>=0;i--){
      if (components[i].id == component.id){
        UIComponent dummy = components[top]; 
        components[top] = components[i];
        components[i] = dummy;
        return;
      }
    }
  }

  
  /**
   * Adds a new component to the end of the list, if it has not been registered before.
   * @param component the component to be added.
   */
  public static synchronized void add(UIComponent component){
    nodraw=true;
    // A component with an id already in the list is ignored, so each id appears at most once.
    if (isRegistered(component)){
      return;
    }
  	UIComponent[] dummy = new UIComponent[components.length];
  	System.arraycopy(components, 0, dummy, 0, components.length);
    // The array grows by one: the old entries are copied, and the new component goes into the last
    // slot, which draw paints last.
    components = new UIComponent[dummy.length+1];
    System.arraycopy(dummy, 0, components, 0, dummy.length);
    components[components.length-1] = component;   
    nodraw=false;
  }
  
  /**
   * Removes the given component from the manager, if it has been registered.
   * @param component The component to be removed. If it is not registered nothing will happen.
   * The component's memory is not freed, but the gc can do this now.
   */
  public static synchronized void remove(UIComponent component){
    nodraw = true;
    if (!isRegistered(component)){
      return;
    }
    // The new array is one shorter, and each entry with a different id is copied in, so the rest
    // keep their relative order.
    UIComponent[] dummy = new UIComponent[components.length-1];
    int i=0;
    for (int j=0;j<components.length;j++){
      if (components[j].id!=component.id){
        dummy[i]=components[j];
        i++;
      }
    }
    components=dummy;
    nodraw = false;
  }
  
  /**
   * Draws all stored components with blending enabled.
   * @param gl The GL to draw with.
   */
  public static final void draw(GL gl){
  	// An empty list skips the whole blend enable and disable pair.
  	if (components.length==0)
  		return;
  	
		// Blending is enabled once for all components, which the UIComponent draw contract relies
		// on.
		gl.glEnable(GL.GL_BLEND);
    for (int i=0;i<components.length;i++){
    	if (components[i]==null)
    		continue;
    	
 			components[i].draw(gl);
  	}
  	gl.glDisable(GL.GL_BLEND);
  }
  
  /**
   * Use this function to call a click event at the given coordinates.
   * This calls the action of all components, starting at the end of the list.
   * The first component that returns true is the one to be used.
   * A component that is hit but does not claim the event is moved via toTop.
   * @param x The x coordinate of the event.
   * @param y The y coordinate of the event.
   * @return true, if some event occurred at the given location, false otherwise.
   */
  public static boolean click(int x,int y){
    // The walk starts at the component painted last, so the one on top gets the click first.
    for (int j=components.length-1;j>=0;j--){
    	if (components[j]==null)
    		continue;
    	
    	if (components[j].action(x,y))
    		return true;
    	else if (components[j].hit(x,y)) 
    		toTop(components[j]);
    }
    return false;    
  }
  
  /**
   * Call a mouseover event at the given coordinates. Stops at the first component
   * that claims this event.
   * @param x The x coordinate of the mouseover event.
   * @param y The y coordinate of the mouseover event.
   * @see glacier.ui.glove.UIComponent#mouseOver(int, int)
   */
  public static void mouseOver(int x,int y){
    // Same back-to-front order as click; the components below the first one that claims the event
    // get no call at all.
    for (int j=components.length-1;j>=0;j--){
    	if (components[j]==null)
    		continue;
    	
    	if (components[j].mouseOver(x,y))
    		return;    	
    }
  }
  
  /**
   * Get the current fonts metrics. This can be used by each component requiring the upper dummy information.
   * @return The current FontMetrics set by this manager.
   */
  public static FontMetrics getFontMetrics(){
    // Lazy creation, so the metrics exist even if setFont was never called.
    if (fontmetrics==null){
      setFontMetrics();
    }
    return fontmetrics;
  }
  
  /**
   * Set the font for all components controlled by this manager.
   * @param f The font to be set for all components.
   */
  public static void setFont(Font f){
    font = f;
    // The metrics are rebuilt along with the font; a MenuBox keeps the font and metrics it read in
    // its constructor.
    setFontMetrics();
  }

  /**
   * Get the Font for all components controlled by this manager.
   * @return The font set for all components controlled by this manager. 
   */
  public static Font getFont(){
    return font;
  }
    
  /**
   * Set the color for this manager.
   * This is the color used for drawing the frames of all UIComponents this manager controls
   * and for drawing all text of the UIComponents. The default color is "gray".
   * background is the background-color of any UIComponent and highlighted ist he color
   * the a selected item is displayed in.
   * @param c The new colour to be applied.
   */
  public static void setColor(Color c){
    // Components read this while they render, so the change shows only in pixels rendered
    // afterwards.
    color = c;
  }

  /**
   * Set the background colour for this manager.
   * This is the background color used for filling any rectangle in any UIComponent this manager controls.
   * The default color is "BLACK".
   * @param c The new colour to be applied.
   */
  public static void setBackground(Color c){
  	background = c;
  }
  
  /**
   * Set the highlight colour for this manager.
   * In case of e.g. a MenuBox this is the colour of an actually selected item.
   * The default colour is "WHITE".
   * @param c The new colour to be applied.
   */  
  public static void setHighlighted(Color c){
  	highlighted = c;
  }
  
  /**
   * Get the current foreground color for this manager and all UIComponents it controls.
   * @return The current foreground colour this manager sets.
   */
  public static Color getColor(){
    return color;
  }
  
  /**
   * Get the current background color for this manager and all UIComponents it controls.
   * @return The current background color this manager sets.
   */
  public static Color getBackground(){
    return background;  	
  }
  
  /**
   * Get the current hightlight color for this manager and all UIComponents it controls.
   * @return The current hightlight color this manager sets.
   */
  public static Color getHighlighted(){
    return highlighted;  	
  }  
}
