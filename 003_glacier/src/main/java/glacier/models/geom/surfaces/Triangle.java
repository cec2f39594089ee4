/*
 * Surface drawn with GL_TRIANGLES, one triangle per three vertices.
 */
package glacier.models.geom.surfaces;

import net.java.games.jogl.GL;

public class Triangle extends Surface {

    public int getPrimitive(){
        return GL.GL_TRIANGLES;
    }
    
}
