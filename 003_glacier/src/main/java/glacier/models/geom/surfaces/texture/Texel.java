/*
 * Mutable texture coordinate pair; mult scales in place, so (0.5,1) times 2 gives (1,2), and copy
 * detaches an instance first.
 */
package glacier.models.geom.surfaces.texture;

public class Texel {

    public float x;

    public float y;

    public Texel(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Texel copy() {
        return new Texel(x, y);
    }

    public void mult(float f) {
        x *= f;
        y *= f;
    }

    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
