/*
 * Base for on-screen components. Subclasses such as MenuBox paint into an image whose bytes become
 * the buffer bb, which this class draws at posx, posy through glWindowPos2i and glDrawPixels. Each
 * component takes an id from GLoveUIManager, and the manager uses that id to find and remove it. A
 * state machine driven by draw zooms the pixels in after open, holds them while ACTIVE, can close
 * after activetime, zooms out after close and finally removes the component from the manager.
 */
package glacier.ui.glove;

import glacier.GLStates;
import glacier.gl2d.Bitmap;

import java.awt.Graphics;

import net.java.games.jogl.GL;

/**
 * UIComponent
 * An abstract class for drawing all stuff, a ui-component needs, to be drawn.
 * All subclasses should set the width and height of this component.
 * than it may build the ByteBuffer from the Buffered Image and this class can
 * draw it using WindowPos-drawpixels.
 * 
 * Components are registered via GLoveUIManager.add(UIComponent), which
 * appends them to the manager's list.
 */
public abstract class UIComponent extends Bitmap {
	/**
	 * The id of the component.
	 * Every UIComponent has one unique id.
	 */
	public  int id;
	
  /*
   * Status codes for this component
   */
  public static final int OPENING = 0;
  public static final int ACTIVE = 1;
  public static final int CLOSING = 2;
  public static final int CLOSED = 3;
  
  /**
   * if true, it automatically closes after the user has
   * not activity for the specified amount of time (default 10secs)
   */
  public boolean autoclose=true;
  /**
   * Time in milliseconds after which an unused UIComponent with autoclose=true
   * closes.
   */
  public long activetime=10000;
  /**
   * Indicates, wheter the objects popup-action is already active.
   */
  protected boolean active=false;
  /**
   * The state of this component. See "status codes".
   */
  protected volatile int state=CLOSED;
  /**
   * The zooming-factor for nicer opens and closes.
   */
  private float zoom=0f;
/**
 * Time stamp of the last animation step or state change; the ACTIVE state measures activetime from
 * it.
 */
private long start=0;
  
  /**
   * Create a new UIComponent and set its id. The widht and height  may be set here too.
   */
  protected UIComponent(){
    // Each construction takes the next value of the manager's counter.
    id = GLoveUIManager.createId();    
  }

  protected UIComponent(int width, int height){
    super(width,height);
    id = GLoveUIManager.createId();    
  }
  
  /**
   * Actions that should be executed after a click occurred at position x,y and was
   * claimed as local mouse event for this component (via hit(x,y)).
   * @param x The x coordinate on the screen, where the event occurred.
   * @param y The y coordinate on the screen, where the event occurred.
   * @return true, if this objects claims the event by itself. False, if the event has not been used by this object.
   */
  protected abstract boolean action(int x,int y);
  
  /**
   * Open this Component. <p> It will zoom into the view and become active afterwards.
   */
  public void open(){
  	// Zoom is not reset here, so opening starts from the current zoom, which is 0 for a fresh
  	// component.
  	state=OPENING;
  	start=System.currentTimeMillis();
  }
  
  /**
   * Close this Component. <p> It will zoom out of the view and be removed from the manager afterwards.
   */
  public void close(){
  	state=CLOSING;
  	start=System.currentTimeMillis();
  }
  
  /**
   * Is called, when the mouse stands over this object.
   * When overriding this please concern the real boundings of this Component and then call the super
   * function.
   * @param x The x coordinate of the mouse.
   * @param y The y coordinate of the mouse.
   * @return true, if the given coordinates are inside this component.
   */
  public boolean mouseOver(int x,int y){
    // By default the event is claimed whenever the point is inside, which stops the manager's
    // mouseOver loop.
    return this.hit(x,y);
  }

  /**
   * Should draw the component in an abstract way. <p>Before using that draw function, the manager
   * guarantees, that the glenable BLEND is set to true. Afterwards it sets it to false again, so
   * if any UIComponent needs that state, it does not have to activate blend itself. 
   * It must not disable blending, so other UIComponents could not use it again.
   */
  public void draw(GL gl){
  	long now=System.currentTimeMillis();

  	//compute the actual zoom
  	switch (state){
  		case OPENING:{
  			// Each step needs more than 5 ms since the last one and adds 0.08, so a fresh
  			// component reaches full size after 13 steps (12 steps give 0.96).
  			if (now-start>5 && zoom<1f){
  				zoom+=0.08f;  				
  				start=now;
  			}
  			// Zoom is clamped to 1, and the active timer restarts from now.
  			if (zoom>=1f){
  				zoom=1f;
  				state=ACTIVE;
  				start=now;
  			}
  			break;  			
  		}
  		case ACTIVE:{
  			// With autoclose on, an ACTIVE component closes activetime ms after it became active;
  			// the default is 10000 ms.
  			if (autoclose && now-start>activetime){
  				start=now;
  				state=CLOSING;
  			}
  			break;
  		}
  		case CLOSING:{
  			// Mirror of opening: zoom drops by 0.08 per step until it reaches 0 or below.
  			if (now-start>5 && zoom>0f){
  				zoom-=0.08f;
  				start=now;
  			}
  			if (zoom<=0f){
  				state = CLOSED;  				
  			}
  			break;
  		}
  		case CLOSED:{
  			// A CLOSED component is removed at its next draw and not painted; since state starts
  			// as CLOSED, a component added without open() is removed on its first frame.
  			GLoveUIManager.remove(this);
  			return;
  		}
  	}
  	
    //set windowpos, flipping y to the GL origin at the bottom
    gl.glWindowPos2i(posx,(int)GLStates.gld.getSize().getHeight()-posy-height);
    // The zoom scales the pixel rectangle from its lower left corner at the raster position.
    gl.glPixelZoom(zoom, zoom);
    gl.glDrawPixels(width,height,GL.GL_RGBA,GL.GL_UNSIGNED_BYTE,bb);
  }
  
  /**
   * Draw the background etc of this component. This is if no self drawing code is used.
   */
  protected void drawBack(Graphics g){
	  // Fills the background, then draws an inner frame in the main colour and an outer frame in a
	  // darker shade.
	  g.setColor(GLoveUIManager.getBackground());
	  g.fillRect(0,0,width-1,height-1);
	  g.setColor(GLoveUIManager.getColor());
	  g.drawRect(1,1,width-3,height-3);
	  g.setColor(GLoveUIManager.getColor().darker());
	  g.drawRect(0,0,width-1,height-1);
  }
  
  /**
   * Get the state of this Component.
   */
  public int getState(){
		return state;
  }
  
  /**
   * Check whether the given screen coordinates lie inside this component.
   * @param x The x coordinate to be tested.
   * @param y The y coordinate to be tested.
   * @return true, if this component has been hit.
   */
  protected boolean hit(int x,int y){
    // The comparisons are strict, so points lying on any of the four edge lines count as outside.
    return x>posx && x<posx+width && y>posy && y<posy+height;
  }
  
  /**
   * Set the time that specifies, wheter an 'autoclosing' component closes.
   * @param sec Amount of seconds, after which this object closes after nothing happened.
   */
  public void setActiveTime(double sec){
  	// Seconds are rounded to milliseconds (2.5 gives 2500), and draw uses the new value at its
  	// next ACTIVE check.
  	activetime=Math.round(sec*1000);
  }
  
  /**
   * Set, wheter this component should close itself, when not used after a given period of time.
   * @param b True, if it should close, false otherwise.
   */
  public void setAutoClose(boolean b){
  	autoclose = b;
  }
  
  /**
   * Check, wheter this component is closed.
   */
  public boolean isClosed(){
  	return state==CLOSED;
  }
}
