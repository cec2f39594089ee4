/*
 * A Mesh subclass carrying an MD2KeyFrame in a package-private field.
 */
package glacier.models.geom.meshes.imports;

import glacier.models.geom.meshes.Mesh;

/*
A mesh that holds an MD2KeyFrame.
 */
public class TempMesh extends Mesh {

    MD2KeyFrame keyframe;
}
