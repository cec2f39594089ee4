/*
 * Three-float normal vector kept in the inherited coords array and sent to OpenGL with
 * glNormal3fv.
 */
package glacier.models.geom;

import net.java.games.jogl.GL;

public class Normale extends Data3D
{

    public Normale(float x,float y,float z) {
        coords=new float[3];
        coords[0]=x;
        coords[1]=y;
        coords[2]=z;
    }
    
    public Normale copy() {
        return new Normale(coords[0],coords[1],coords[2]);
    }
    
    /**
        Normiert sich.
    */
    public void normalize() {
        // Laenge berechnen
        float length=(float)Math.sqrt((coords[0]*coords[0])+(coords[1]*coords[1])+(coords[2]*coords[2]));
        
        // Einheitsnormalenvektor:
        coords[0]=coords[0]/length;
        coords[1]=coords[1]/length;
        coords[2]=coords[2]/length;
    }

    /**
     * Returns a new sum and leaves both operands unchanged; (1,0,0) plus (0,1,0) gives (1,1,0).
     */
    public Normale add(Normale b) {
        return(new Normale(this.coords[0]+b.coords[0],this.coords[1]+b.coords[1],this.coords[2]+b.coords[2]));
    }

    public byte getType() {
        return GLData.NORMALE;
    }

    public void draw(GL gl) {
        gl.glNormal3fv(coords);
    }

    /**
     * Compares exact float values, so vectors that differ only by rounding count as unequal; this
     * is a static helper, not an override of Object.equals.
     */
    public static final boolean equals(Normale a,Normale b) {
        return(a.coords[0]==b.coords[0] && a.coords[1]==b.coords[1] && a.coords[2]==b.coords[2]);
    }
}
