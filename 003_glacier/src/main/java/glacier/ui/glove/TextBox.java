/*
 * Shows one or more lines of centred text in a framed box, which starts closing when clicked. Each
 * constructor or reuse call sets the text and size and then builds again, and init does the
 * painting.
 */
package glacier.ui.glove;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Component for a simple textbox.
 */
public class TextBox extends UIComponent{
  
  String[] msg;
  
  public TextBox(String text){
    msg = new String[1];
    msg[0]=text;
    //get the fontmetrics
    FontMetrics fm = GLoveUIManager.getFontMetrics();
    // Auto-size: the text width and the line height, each with 10 pixels of padding.
    width = fm.stringWidth(text)+10;
    height = fm.getMaxAscent()+fm.getDescent()+10;
    build();    
  }

  public TextBox(String text,int width,int height){
    msg = new String[1];
    msg[0]=text;
    this.width=width;
    this.height=height;
    build();    
  }
  
  public TextBox(String[] text,int width,int height){
    msg=text;
    this.width=width;
    this.height=height;
    build();
  }
  
  public void reuse(String text,int width,int height){
    msg = new String[1];
    msg[0]=text;
    this.width=width;
    this.height=height;
    build();    
  }
  
  public void reuse(String[] text,int width,int height){
    msg = text;
    this.width=width;
    this.height=height;
    build();    
  }

  public void init(Graphics g) {
    //get a g2d
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    //fontmetrics
    FontMetrics fm = GLoveUIManager.getFontMetrics();
    //draw the things
    drawBack(g);
    g2d.setFont(GLoveUIManager.getFont());
    g2d.setColor(GLoveUIManager.getColor());
    // Half of a full line height, added to each slot mark to place the baseline.
    int lheight = (fm.getMaxAscent() + fm.getMaxDescent()) >> 1;
    // The lines are spread evenly: with height 60 and 2 lines, offy is 20, so the baselines fall
    // at 20+lheight and 40+lheight.
    int offy=height/(msg.length+1);
    for (int i=0;i<msg.length;i++){
      int textwidth = fm.stringWidth(msg[i]);
      // Each line is centred on its own width, so lines of different lengths share one centre
      // line.
      g2d.drawString(msg[i],(width >> 1) - (textwidth >> 1),(i+1)*offy+lheight);      
    }
  }

  /**
   * Start closing the message, if it has been hit.
   */
  protected boolean action(int x, int y) {
    // Any click inside the box claims the event and sets the state to CLOSING directly.
    if (hit(x,y)){
      state=CLOSING;
      return true;
    }
    return false;
  }

}
