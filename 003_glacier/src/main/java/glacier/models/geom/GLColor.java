/*
 * Extends java.awt.Color for OpenGL: it supplies RGBA float arrays for glLight and glColor, tags
 * itself as COLOR data, and keeps brighter and darker returning GLColor. Derived shades come back
 * as new objects, except that darker(0) returns this one.
 */
package glacier.models.geom;

import java.awt.Color;

import net.java.games.jogl.GL;

public class GLColor extends Color implements GLData
{
    
    public static final GLColor RED=new GLColor(Color.RED);
    public static final GLColor WHITE=new GLColor(Color.WHITE);
    public static final GLColor BLACK=new GLColor(Color.BLACK);
    public static final GLColor BLUE=new GLColor(Color.BLUE);
    public static final GLColor YELLOW=new GLColor(Color.YELLOW);
    public static final GLColor GREEN=new GLColor(Color.GREEN);
    public static final GLColor GRAY=new GLColor(Color.GRAY);
    public static final GLColor LIGHT_GRAY=new GLColor(Color.LIGHT_GRAY);
    public static final GLColor DARK_GRAY=new GLColor(Color.DARK_GRAY);
    public static final GLColor MAGENTA=new GLColor(Color.MAGENTA);
    public static final GLColor ORANGE=new GLColor(Color.ORANGE);
    public static final GLColor PINK=new GLColor(Color.PINK);
    public GLColor(float r,float g,float b) {
        super(r,g,b);
    }

    public GLColor() {
        super(0,0,0);
    }
    
    public GLColor(float r,float g,float b,float a) {
        super(r,g,b,a);
    }
    
    public GLColor(int r,int g,int b) {
        super(r,g,b);
    }

    public GLColor(int r,int g,int b,int a) {
        super(r,g,b,a);
    }
    
    /**
     * Takes the 0..255 components, so any Color, alpha included, becomes a GLColor.
     */
    public GLColor(Color color) {
        super(color.getRed(),color.getGreen(),color.getBlue(),color.getAlpha());
    }
    
    public GLColor copy() {
        return(new GLColor(super.getRed(),super.getGreen(),super.getBlue(),super.getAlpha()));
    }
    
    public GLColor brighter() {
        // Rewraps the plain Color result as a GLColor, taking alpha from this colour.
        Color color=super.brighter();
        return(new GLColor(color.getRed(),color.getGreen(),color.getBlue(),getAlpha()));
    }
    
    public GLColor darker() {
        Color color=super.darker();
        return(new GLColor(color.getRed(),color.getGreen(),color.getBlue(),getAlpha()));
    }
    
    /**
     * Applies darker n times; for n of 0 or less the loop never runs and this object comes back
     * unchanged.
     */
    public GLColor darker(int n) {
        if(n==0) {
            return this;
        }
        GLColor co=this;

        for(int i=0;i<n;i++) {
            co=co.darker();
        }
        
        return(co);
    }

    public byte getType() {
        return GLData.COLOR;
    }

    /**
        RGBA float Array.
    */
    public float[] getFloatArray() {
        float[] temp=new float[4];
        // getRGBComponents fills red, green, blue and alpha as 0..1 floats; white gives {1, 1, 1,
        // 1}.
        temp=super.getRGBComponents(temp);
        return temp;
    }
    
    public String toString() {
        // Prints the 0..255 integer components, not the floats.
        return
        "("+getRed()+", "+getGreen()+", "+getBlue()+", "+getAlpha()+")";
    }
    
    public void draw(GL gl) {
        // Sets the current GL colour, alpha included.
        gl.glColor4fv(super.getRGBComponents(null));
    }
}
