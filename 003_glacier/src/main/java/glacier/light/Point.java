/*
 * Positional light with distance falloff. place sends the position and both attenuation factors,
 * with the constant term fixed at 1, so OpenGL scales intensity by 1/(1 + kl·d + kq·d²). Both
 * factors default to 0, which gives no falloff.
 */
package glacier.light;

import glacier.models.geom.GLColor;

import net.java.games.jogl.GL;

public class Point extends Light
{
    /**
     * Linear and quadratic attenuation; they are only stored here and reach OpenGL when place
     * runs.
     */
    float kl=0f,kq=0f;
    
    public Point(int nummer) {
        this.nummer=nummer;
    }
    
    public Point(int nummer,float[] pos,float kl,float kq) {
        this.nummer=nummer;
        setPos(pos);
        setQuadraticAttenuation(kq);
        setLinearAttenuation(kl);
    }
    
    public Point(int nummer,float[] am,float[] diff,float[] spec,float[] pos) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
    }
    
    /**
        pos=x,y,z,w
    */
    public Point(int nummer,GLColor am,GLColor diff,GLColor spec,float[] pos) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
    }
        
    public Point(int nummer,float[] am,float[] diff,float[] spec,float[] pos,float kl,float kq) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
        setQuadraticAttenuation(kq);
        setLinearAttenuation(kl);
    }

    public Point(int nummer,GLColor am,GLColor diff,GLColor spec,float[] pos,float kl,float kq) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
        setQuadraticAttenuation(kq);
        setLinearAttenuation(kl);
    }
    
    public void setLinearAttenuation(float kl) {
        this.kl=kl;
    }
    
    public void setQuadraticAttenuation(float kq) {
        this.kq=kq;
    }
    
    /**
     * Requires lightOn first, so that glightno names the assigned light.
     */
    public void place(GL gl) {
        gl.glLightfv(glightno,GL.GL_POSITION,pos);
        gl.glLightf(glightno,GL.GL_CONSTANT_ATTENUATION,1f);
        // Example: with kl 0.1, kq 0 and distance 10 the factor is 1/(1+1) = 0.5.
        gl.glLightf(glightno,GL.GL_LINEAR_ATTENUATION,kl);
        gl.glLightf(glightno,GL.GL_QUADRATIC_ATTENUATION,kq);
    }    
}
