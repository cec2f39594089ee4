/*
 * A named sequence of frame meshes that MD2Model plays in order. finalize and splitSurfaces pass
 * through to every frame, and interpolate doubles the frame count by adding midpoint frames.
 */
package glacier.models.geom.meshes.imports;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.surfaces.SurfaceFactory;

import net.java.games.jogl.GL;

public class MD2Animation {

    public String name;
    public Mesh[] frames;

    public MD2Animation() {
    }

    public void finalize(GL gl) {
        System.out.println("MD2 finalizing animation: " + name);
        for (int i = 0; i < frames.length; i++) {
            frames[i].finalize(gl);
        }
    }

    public void splitSurfaces() {
        for (int i = 0; i < frames.length; i++) {
            frames[i].splitSurfaces();
        }
    }

    /**
     * inserts an interpolation frame between every frame of the animation
     * forgets normals
     */
    public void interpolate() {
        // Frame i moves to slot 2i, and its midpoint toward the next frame fills slot 2i + 1. The
        // last frame blends toward frame 0, so 3 frames become f0, f0/f1, f1, f1/f2, f2, f2/f0.
        Mesh[] ret = new Mesh[frames.length << 1];
        for (int i = 0; i < frames.length; i++) {
            int retIndex = i << 1;
            ret[retIndex] = frames[i];

            // Only surface 0 is blended, and the next frame must hold at least as many vertices in
            // it as first does.
            Vertex[] first = frames[i].getSurface(0).data;
            Vertex[] last = frames[(i < frames.length - 1) ? i + 1 : 0].getSurface(0).data;

            Vertex[] half = new Vertex[first.length];
            for (int j = 0; j < half.length; j++) {
                half[j] = first[j].add(last[j]);
                half[j].mult(0.5f);
                // Texture coordinates are taken from the earlier frame, not averaged.
                half[j].texel = first[j].texel;
            }

            Surface s = SurfaceFactory.createTriangle(half, true, GLColor.GRAY);
            s.applyTexture(frames[i].getSurface(0).texture);
            ret[retIndex + 1] = new Mesh();
            ret[retIndex + 1].add(s);
        }
        frames = ret;
        System.gc();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
