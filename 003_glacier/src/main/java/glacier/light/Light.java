/*
 * Base for OpenGL light sources: it holds a position and ambient, diffuse and specular colours,
 * and tracks which GL light slot it occupies. lightOn claims a slot, enables it and uploads the
 * three colours. Subclasses then push position and their own parameters in place, which must come
 * after lightOn. lightOff releases the slot. Setters only change fields, so colour changes reach
 * OpenGL on the next lightOn.
 */
package glacier.light;

import glacier.models.geom.GLColor;

import net.java.games.jogl.GL;

public abstract class Light
{
    public boolean on=false;
    /**
     * In the fourth component w, 1 marks a positioned light, while 0 makes OpenGL treat x, y and z
     * as a direction.
     */
    public float[] 
        pos={0f,5f,10f,1.0f}; // letztes ist faktor
    GLColor
       color_diff=new GLColor(0.7f,0.7f,0.7f,1f),     // 0. color diff (RGBA) fuer direct light
       color_spec=new GLColor(0.5f,0.5f,0.5f,0.2f),   // 1. color spec (RGBA) fuer specular light
       color_am=new GLColor(0.5f,0.5f,0.5f,1f);       // 2. color wide (RGBA) fuer ambient light
    public int nummer;
    /**
     * -1 means no GL light slot is assigned; lightOn sets it and lightOff resets it.
     */
    public int glightno=-1;
    
    public void lightOn(GL gl,int gllightno) { 
        this.glightno=gllightno;
        gl.glEnable(glightno);

        gl.glLightfv(glightno,GL.GL_AMBIENT,color_am.getFloatArray());
        gl.glLightfv(glightno,GL.GL_DIFFUSE,color_diff.getFloatArray());
        gl.glLightfv(glightno,GL.GL_SPECULAR,color_spec.getFloatArray());
        
        on=true;
    }
    
    public abstract void place(GL gl);
    
    /**
        mach das Licht aus.

    */
    public void lightOff(GL gl) {
        gl.glDisable(glightno);
        glightno=-1;
        on=false;
    }

    public void setPos(float[] f)   {
        // Keeps the caller's array itself, so the other setPos overloads later write into that
        // same array.
        pos=f;
    }
    
    /**
     * f needs at least three elements; w is forced to 1.
     */
    public void setPos3f(float[] f) { // f ist ein float Array[0,1,2].
        pos[0]=f[0];
        pos[1]=f[1];
        pos[2]=f[2];
        pos[3]=1.0f;
    }
    
    public void setPos3d(double[] f) { // f ist ein double Array[0,1,2].
        pos[0]=(float)f[0];
        pos[1]=(float)f[1];
        pos[2]=(float)f[2];
        pos[3]=1.0f;
    }

    public void setPos(double[] f) {
        pos[0]=(float)f[0];
        pos[1]=(float)f[1];
        pos[2]=(float)f[2];
        pos[3]=(float)f[3];
    }
    
    public void setPos(float x, float y, float z, float a) {
        pos[0]=x;
        pos[1]=y;
        pos[2]=z;
        pos[3]=a;
    }    
    public void setPos(float x, float y, float z) {
        pos[0]=x;
        pos[1]=y;
        pos[2]=z;
        pos[3]=1.0f;
    }    
    
    public void setPos(int x, int y, int z, int a) {
        pos[0]=x;
        pos[1]=y;
        pos[2]=z;
        pos[3]=a;
    }    
    public void setPos(int x, int y, int z) {
        pos[0]=x;
        pos[1]=y;
        pos[2]=z;
        pos[3]=1.0f;
    }
    
    public void setPos(double x, double y, double z, double a) {
        pos[0]=(float)x;
        pos[1]=(float)y;
        pos[2]=(float)z;
        pos[3]=(float)a;
    }    
    public void setPos(double x, double y, double z) {
        pos[0]=(float)x;
        pos[1]=(float)y;
        pos[2]=(float)z;
        pos[3]=1.0f;
    }    
    
    /**
     * f needs four elements in RGBA order, each in 0..1 as the float Color constructor requires; a
     * new GLColor replaces the old one.
     */
    public void setColor(float[] f) {
        color_am=new GLColor(f[0],f[1],f[2],f[3]);
    }
    
    /**
        RGBA
    */   
    public void setColor(GLColor c) {
        color_am=c;
    }
    
    public void setDiff(float[] f) {
        color_diff=new GLColor(f[0],f[1],f[2],f[3]);
    }
    
    /**
        RGBA
    */    
    public void setDiff(GLColor c) {
        color_diff=c;
    }    
    
    public void setSpec(float[] f) {
        color_spec=new GLColor(f[0],f[1],f[2],f[3]);
    }
    
    /**
        RGBA
    */    
    public void setSpec(GLColor c) {
        color_spec=c;
    }
}
