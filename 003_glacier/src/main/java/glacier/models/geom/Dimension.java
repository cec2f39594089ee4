/*
 * Data3D tagged as DIMENSION whose draw issues no GL calls.
 */
package glacier.models.geom;

import net.java.games.jogl.GL;

public class Dimension extends Data3D
{
    
    public byte getType() {
        return GLData.DIMENSION;
    }

    public void draw(GL gl) {
    }    
}
