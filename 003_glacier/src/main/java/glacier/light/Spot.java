/*
 * Spot light whose place sends the position, the beam direction and a 45 degree cutoff, so only
 * points within that half-angle of the direction are lit. The direction defaults to pointing down
 * and toward negative z.
 */
package glacier.light;

import glacier.models.geom.GLColor;

import net.java.games.jogl.GL;

public class Spot extends Light
{
    /**
     * Must hold three elements, because the three-argument setDir overloads write into this array
     * in place.
     */
    float[] spot_dir={0f,-1f,-1f};
    
    public Spot(int nummer) {
        this.nummer=nummer;
    }
    
    public Spot(int nummer,float[] am,float[] diff,float[] spec,float[] pos,float[] dir) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
        setDir(dir);
    }
    
    public Spot(int nummer,GLColor am,GLColor diff,GLColor spec,float[] pos,float[] dir) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
        setDir(dir);
    }
    
    public Spot(int nummer,float[] pos,float[] dir) {
        this.nummer=nummer;
        setPos(pos);
        setDir(dir);
    }    
    
    public void place(GL gl) {
        gl.glLightfv(glightno,GL.GL_POSITION,pos);
        gl.glLightfv(glightno,GL.GL_SPOT_DIRECTION,spot_dir);
        // The cutoff is fixed here and not kept in a field, so every Spot uses the same cone.
        gl.glLightf(glightno,GL.GL_SPOT_CUTOFF,45.0f);
    }

    public void setDir(float[] f) {
        // Stores the caller's array itself, so the in-place setters afterwards change the caller's
        // array.
        spot_dir=f;
    }
    
    /**
     * The int and double array forms copy into a fresh array, so the caller's array stays
     * independent.
     */
    public void setDir(int[] f) {
        float[] temp=new float[3];
        temp[0]=f[0];
        temp[1]=f[1];
        temp[2]=f[2];
        spot_dir=temp;
    }
    
    public void setDir(double[] f) {
        float[] temp=new float[3];
        temp[0]=(float)f[0];
        temp[1]=(float)f[1];
        temp[2]=(float)f[2];
        spot_dir=temp;
    }
    
    public void setDir(float x, float y, float z) {
        this.spot_dir[0]=x; 
        this.spot_dir[1]=y; 
        this.spot_dir[2]=z; 
    }    
    public void setDir(int x, int y, int z) {
        this.spot_dir[0]=x; 
        this.spot_dir[1]=y; 
        this.spot_dir[2]=z; 
    }    
    public void setDir(double x, double y, double z) {
        this.spot_dir[0]=(float)x; 
        this.spot_dir[1]=(float)y; 
        this.spot_dir[2]=(float)z; 
    }        
}
