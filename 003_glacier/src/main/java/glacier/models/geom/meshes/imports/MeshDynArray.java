/*
 * A growable Mesh array: each add builds a copy one element longer, so n adds cost O(n²) copying.
 */
package glacier.models.geom.meshes.imports;

import glacier.models.geom.meshes.Mesh;

class MeshDynArray {

    Mesh[] meshes = new Mesh[0];

    public MeshDynArray() {
    }

    public void add(Mesh mesh) {
        // size up
        Mesh[] dummy = new Mesh[meshes.length];
        for (int i = 0; i < meshes.length; i++) {
            dummy[i] = meshes[i];
        }

        meshes = new Mesh[dummy.length + 1];
        for (int i = 0; i < dummy.length; i++) {
            meshes[i] = dummy[i];
        }

        // add new element
        meshes[meshes.length - 1] = mesh;
    }

    /**
     * Returns the internal array; clear swaps in a new array rather than emptying this one, so
     * arrays returned earlier keep their contents.
     */
    public Mesh[] getAll() {

        return meshes;
    }

    public void clear() {
        meshes = new Mesh[0];
    }
}
