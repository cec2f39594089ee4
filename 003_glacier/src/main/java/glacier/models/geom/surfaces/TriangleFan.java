/*
 * Surface drawn as GL_TRIANGLE_FAN: the first vertex is shared by every triangle.
 */
package glacier.models.geom.surfaces;

import net.java.games.jogl.GL;

public class TriangleFan extends Surface{

    public int getPrimitive(){
        return GL.GL_TRIANGLE_FAN;
    }
    
}
