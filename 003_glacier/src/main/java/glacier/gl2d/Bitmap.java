/*
 * Paints a picture with Java2D into an ARGB image and repacks it as RGBA bytes that OpenGL can
 * draw at a window position. Subclasses paint through init. build creates the image, hands its
 * Graphics to init, then converts the result into bb. draw later blits bb. Any size change
 * rebuilds the whole image.
 */
package glacier.gl2d;

import glacier.GLStates;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import net.java.games.jogl.GL;

public abstract class Bitmap
{
    public int posx=0,posy=0,width,height;

    protected BufferedImage img;
    public ByteBuffer bb;
    
    /**
     * Leaves width and height at zero and builds nothing, so bb stays null until both sizes are set.
     */
    public Bitmap() {
        this.width=0;
        this.height=0;
    }
    
    public Bitmap(int width,int height) {
        this.width=width;
        this.height=height;

        build();
    }

    public abstract void init(Graphics g);
    
    /**
     * Builds nothing until width and height are both positive, since BufferedImage rejects zero
     * sizes. setWidth and setHeight each call this, so changing both builds twice.
     */
    protected void build() {
        if (width <= 0 || height <= 0) return;
        img=new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);

        Graphics g=img.getGraphics();
        
        init(g);

        g.dispose();

        bb=convert2Int(img);
    }

    protected ByteBuffer convert2Int(BufferedImage image) {
        ByteBuffer bbuf=ByteBuffer.allocateDirect(width*height*4);
        int i,k,tri;

        // Pixels are read bottom row first, because glDrawPixels fills from the lowest row up; k=0
        // reads column 0 of row height-1.
        for(k=0;k<width*height;k++) { // alpha abfragen
            i=image.getRGB(k%width,height-(k/width)-1);

            // The arithmetic shift keeps the sign, so alpha 0xFF comes out as -1 and the next line
            // turns it into 255. Shifting RGB up 8 bits and ORing alpha into the low byte yields
            // RGBA order in the big-endian buffer.
            tri=(i&0xFF000000)>>24;          // alpha maskieren
            if(tri<0) tri=256+tri;           // alpha korrigieren
            i=i<<8;                          // um 8 bit nach links verschieben fuer alpha
            i=i|tri;                         // alpha setzen
            
            bbuf.putInt(i);                  // an buffer uebergeben
        }
    
        return(bbuf);
    }

    public static final void draw(GL gl,Bitmap bitmap) {
        gl.glEnable(GL.GL_BLEND);
        // Converts the top-left based posy into OpenGL's bottom-left window coordinates: window
        // height 600, posy 10 and height 50 give y 540.
        gl.glWindowPos2i(bitmap.posx,(int)GLStates.gld.getSize().getHeight()-bitmap.posy-bitmap.height);
        gl.glPixelZoom(0.9f,0.9f);
        gl.glDrawPixels(bitmap.width,bitmap.height,GL.GL_RGBA,GL.GL_UNSIGNED_BYTE,bitmap.bb);
        gl.glDisable(GL.GL_BLEND);
    }

    public void setWidth(int width) {
        this.width=width;
        
        build();
    }
    public void setHeight(int height) {
        this.height=height;
        
        build();
    }

    public int getWidth() {
        return(this.width);
    }
    public int getHeight() {
        return(this.height);
    }
        
    public void setPosX(int x) {
        posx=x;
    }
    
    public void setPosY(int y) {
        posy=y;
    }
    
    public int getPosX() {
        return(posx);
    }
    public int getPosY() {
        return(posy);
    }
}
