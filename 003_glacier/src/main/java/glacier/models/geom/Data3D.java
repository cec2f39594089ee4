/*
 * Three-float value shared by Vertex, Normale and Dimension, kept in coords. The vector helpers
 * here change coords in place; subclasses give the type code and the GL call that sends them.
 */
package glacier.models.geom;

import net.java.games.jogl.GL;

public abstract class Data3D implements GLData
{
    public float[] coords;

    /** Multiplies every coordinate by f. */
    public void mult(float f) {
        coords[0] *= f;
        coords[1] *= f;
        coords[2] *= f;
    }

    /** Multiplies each coordinate by its own factor, as a per-axis scale. */
    public void mult(float[] f) {
        coords[0] *= f[0];
        coords[1] *= f[1];
        coords[2] *= f[2];
    }

    /** Moves the coordinates by t. */
    public void add(float[] t) {
        coords[0] += t[0];
        coords[1] += t[1];
        coords[2] += t[2];
    }

    public float length() {
        return (float) Math.sqrt(coords[0] * coords[0] + coords[1] * coords[1] + coords[2] * coords[2]);
    }

    /** Turns the vector round. */
    public void invert() {
        mult(-1f);
    }

    public String toString() {
        return "(" + coords[0] + ", " + coords[1] + ", " + coords[2] + ")";
    }

    public abstract void draw(GL gl);
}
