/*
 * Renders a titled menu into prebuilt pixel buffers, one per highlight state, and swaps between
 * them as the mouse moves, so nothing is repainted while hovering. The constructor sizes the box
 * from the listener's title and entries, lays out one click rectangle per row (row 0 is the title)
 * and calls build. mouseOver picks the buffer for the row under the mouse, and action reports a
 * picked entry to the listener and then starts closing.
 */
package glacier.ui.glove;

import glacier.ui.event.MenuBoxListener;
import glacier.ui.event.MenuItemPickedEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * MenuBox
 * A drawable menubox showing a title and the items of its MenuBoxListener.
 */
public class MenuBox extends UIComponent{

  private int linewidth;
  private Font font;
  private FontMetrics fontmetrics;
  private String title;
  private String[] entries;
  private ByteBuffer[] buffers;
  /**
   * 0 means the title row, so no entry is highlighted; entry k is highlighted when this value is
   * k+1.
   */
  private int highlighted=0;
  private Rectangle[] clickareas;
  private MenuBoxListener listener;
  
  public MenuBox(MenuBoxListener listener){
    this.listener = listener;
    title = listener.getTitle();
    entries = listener.getItemNames();
  
    font = GLoveUIManager.getFont();
    fontmetrics = GLoveUIManager.getFontMetrics();
    linewidth = fontmetrics.getMaxAscent()+fontmetrics.getMaxDescent();
    // One row for the title plus one per entry, with 10 pixels of padding: a 15 pixel line and 3
    // entries give 4*15+10 = 70.
    height = (entries.length+1)*linewidth+10;
    //calculate the best view
    width = fontmetrics.stringWidth(title);
    for (int i=0;i<entries.length;i++){
      int newwidth = fontmetrics.stringWidth(entries[i]);
      if (newwidth>width){
        width=newwidth;
      }
    }
    // The width is the widest of the title and entries, plus 10 pixels of margin.
    width+=10;
    buffers = new ByteBuffer[entries.length+1];
    clickareas = new Rectangle[entries.length+1];
    for (int i=0;i<entries.length+1;i++){
      // Row i starts at y = 5 + linewidth*i in box coordinates, and row 0 covers the title band.
      clickareas[i] = new Rectangle(2,5+linewidth*i,width-3,linewidth); 
    }
    
    build();
  }

  /**
   * Build all bytebuffers for this Menubox.
   * This builds every combination of highlighted item.
   */
  protected void build(){
    // Renders entries.length+1 images, one for each value of highlighted, because init reads that
    // field while painting.
    highlighted=0;
    while (highlighted<entries.length+1){    
      img = new BufferedImage(width,height, BufferedImage.TYPE_INT_ARGB);
      Graphics g = img.getGraphics();
      init(g);
      buffers[highlighted]=convert2Int(img);
      g.dispose();
      highlighted++;
    }
    // Shows the unhighlighted image first and resets the field that the loop advanced.
    bb=buffers[0];
    highlighted=0;
  }
  
  public void init(Graphics g) {
    //need a g2d
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    drawBack(g);
    //draw the header
    Color color = GLoveUIManager.getColor().darker();
    //turn the color
    int y=2;
    // Header band: horizontal lines every second pixel that grow darker toward the middle of the
    // band and brighter below it.
    for (y=3;y<(linewidth+5)/2;y+=2){
      g.setColor(color);
      g.drawLine(2,y,width-3,y);
      color = color.darker();          
    }for (;y<linewidth+5;y+=2){
      g.setColor(color);
      g.drawLine(2,y,width-3,y);
      color = color.brighter();          
    }
    //draw the title
    g.setColor(GLoveUIManager.getColor().brighter());
    g.setFont(font.deriveFont(Font.BOLD|font.getStyle()));
    g.drawString(title,width/2-g.getFontMetrics().stringWidth(title)/2,linewidth-3);
    //draw the entries
    g.setColor(GLoveUIManager.getColor());
    g.setFont(font);
    for (int i=0;i<entries.length;i++){
      // Entry i sits in row i+1, so it is highlighted when highlighted equals i+1; its baseline is
      // at linewidth*(i+2).
      if (i+1==highlighted){
        g.setColor(GLoveUIManager.getHighlighted());
        g.drawString(entries[i],5,linewidth*(i+2));
        g.setColor(GLoveUIManager.getColor());
        continue;
      }
      g.drawString(entries[i],5,linewidth*(i+2));
    }
  }
  
  public boolean mouseOver(int x,int y){
    if (hit(x,y) && state==ACTIVE){
      // Screen coordinates are turned into box-relative ones so they can be tested against the
      // click rectangles.
      int dx=x-posx;
      int dy=y-posy;
      for (int i=0;i<clickareas.length;i++){
        if (clickareas[i].contains(dx,dy)){
          highlighted=i;
          bb=buffers[highlighted];
          return true;
        }
      }
      return false;
    }else{
      // Leaving the box, or being in any state other than ACTIVE, drops back to the unhighlighted
      // image.
      highlighted=0;
      bb=buffers[highlighted];
      return false;
    }
  }
  
  
  protected boolean action(int x, int y) {
    if (hit(x,y) && state==ACTIVE){
      int dx=x-posx;
      int dy=y-posy;
      // The loop starts at 1, so a click on the title row is not a pick; row i maps to entry index
      // i-1.
      for (int i=1;i<clickareas.length;i++){
        if (clickareas[i].contains(dx,dy)){
          listener.actionPerformed(new MenuItemPickedEvent(i-1));
          // The box starts its closing animation after the listener has run, and the click counts
          // as claimed.
          close();
          return true;
        }
      }
    }
    return false;
  }
}
