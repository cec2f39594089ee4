/*
 * Triangle-strip surface that remembers its latest edge while vertices are appended.
 */
package glacier.models.geom.surfaces;

import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.stripper.Edge;

import net.java.games.jogl.GL;

public class TriangleStrip extends Surface {

    public Edge edge = null;

    public int getPrimitive() {
        return GL.GL_TRIANGLE_STRIP;
    }

    /**
     * After each append, edge holds the last two entries of data; it stays null until two exist.
     */
    public void add(Vertex v) {
        super.add(v);
        if (data.length > 1)
            edge = new Edge(data[data.length - 2], data[data.length - 1]);
    }
}
