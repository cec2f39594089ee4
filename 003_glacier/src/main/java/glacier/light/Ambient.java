/*
 * Light that sends only its position when placed; its colours come from the Light defaults or the
 * constructor arguments and are uploaded by lightOn.
 */
package glacier.light;

import glacier.models.geom.GLColor;

import net.java.games.jogl.GL;

public class Ambient extends Light
{
    public Ambient(int nummer) {
        this.nummer=nummer;
    }
    
    public Ambient(int nummer,float[] pos) {
        this.nummer=nummer;
        setPos(pos);
    }
    
    public Ambient(int nummer,GLColor am,GLColor diff,GLColor spec,float[] pos) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
    }

    public Ambient(int nummer,float[] am,float[] diff,float[] spec,float[] pos) {
        this.nummer=nummer;
        setColor(am);
        setDiff(diff);
        setSpec(spec);
        setPos(pos);
    }
    
    /**
     * Needs lightOn first, so that glightno holds a real light id instead of -1.
     */
    public void place(GL gl) {
        gl.glLightfv(glightno,GL.GL_POSITION,pos);
    }    
}
