/*
 * One decoded frame: its base name, its vertex positions and the normal byte read last.
 */
package glacier.models.geom.meshes.imports;

import glacier.models.geom.Vertex;

public class MD2KeyFrame {

    public String name;
    public Vertex[] vertices;
    public int normalid;

    public MD2KeyFrame() {
    }
}
