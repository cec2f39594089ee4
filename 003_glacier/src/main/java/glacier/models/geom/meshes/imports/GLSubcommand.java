/*
 * One subcommand: texture coordinates s and t plus a vertex index, printed to standard output as
 * it is built.
 */
package glacier.models.geom.meshes.imports;

public class GLSubcommand {

    /* texture coordinates */
    public float t, s;
    /* vertex index */
    public int index;

    public GLSubcommand(float s, float t, int index) {
        this.s = s;
        this.t = t;
        this.index = index;
        System.out.println(""+s+", "+t+", "+index);
    }
}
