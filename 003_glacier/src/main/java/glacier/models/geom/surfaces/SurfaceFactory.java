/*
 * Builds drawable surfaces (triangles, quads, fans, strips, polygons) from caller-supplied Vertex
 * arrays. Each factory creates an empty surface and writes colour, and for some shapes normals,
 * straight into the passed vertices, so the caller's Vertex objects are changed and end up shared
 * with the surface. It then adds the vertices. The fan, quad-strip and polygon Reverse variants
 * add vertices in backward order.
 */
package glacier.models.geom.surfaces;

import glacier.models.geom.GLColor;
import glacier.models.geom.Normale;
import glacier.models.geom.Vertex;

public class SurfaceFactory {

    /**
     * Treats v as a flat list in which each three vertices form one triangle. When normale is
     * true, the first vertex of each full triple gets the colour, and the normal from getNormal on
     * that vertex and the next two goes to all three. Example: 7 vertices give normals at i=0 and
     * i=3, and v[6] keeps the i=3 normal.
     */
    public static Triangle createTriangle(Vertex[] v, boolean normale, GLColor color) {
        Triangle t = new Triangle();
        Normale normal = null;
        for (int i = 0; i < v.length; i++) {
            if (normale)
                if (i % 3 == 0 && v.length > i + 2) {
                    v[i].color = color;
                    normal = v[i].getNormal(v[i + 1], v[i + 2]);
                }
            // Runs for every vertex, so with normale false every vertex's normal is overwritten
            // with null and no colour is set.
            v[i].normal = normal;
        }
        t.add(v);
        return t;
    }

    /**
     * Vertices are still added in their given order; only the normal pass runs backwards. It takes
     * each triple as v[i], v[i-1], v[i-2] at i=2,5,8 and so on. Example: 7 vertices leave v[6]
     * with a null normal, because i=6 is not a group end.
     */
    public static Triangle createTriangleReverse(Vertex[] v, boolean normale, GLColor color) {
        Triangle t = new Triangle();
        Normale normal = null;
        for (int i = v.length-1; i>=0; i--) {
            if (normale)
                if ((i+1) % 3 == 0 && i - 2 >=0) {
                    v[i].color = color;
                    normal = v[i].getNormal(v[i - 1], v[i - 2]);
                }
            v[i].normal = normal;
        }
        t.add(v);
        return t;
    }

    /**
     * Same as createTriangle with groups of four: the first three vertices of each quad yield the
     * normal shared by all four.
     */
    public static Quads createQuads(Vertex[] v, boolean normale, GLColor color) {
        Quads q = new Quads();
        Normale normal = null;
        for (int i = 0; i < v.length; i++) {
            if (normale)
                if (i % 4 == 0 && v.length > i + 2) {
                    v[i].color = color;
                    normal = v[i].getNormal(v[i + 1], v[i + 2]);
                }
            v[i].normal = normal;
        }
        q.add(v);
        return q;
    }

    /**
     * Only v[0] receives the colour and the given normal; the other vertices keep whatever they
     * had.
     */
    public static Quads createQuads(Vertex[] v, Normale normal, GLColor color){
        Quads q = new Quads();
        for (int i=0; i<v.length; i++)
            if (i==0){
                v[i].color = color;
                v[i].normal = normal;
            }
        q.add(v);
        return q;
    }
    
    /**
     * top is added first, as the fan centre, then ends in order. Only top is coloured, and no
     * normals are touched.
     */
    public static TriangleFan createTriangleFan(Vertex top, Vertex[] ends,
            GLColor color) {
        TriangleFan tf = new TriangleFan();
        top.color = color;
        tf.add(top);
        for (int i = 0; i < ends.length; i++)
            tf.add(ends[i]);
        return tf;
    }
    
    public static TriangleFan createTriangleFanReverse(Vertex top, Vertex[] ends,
            GLColor color) {
        TriangleFan tf = new TriangleFan();
        top.color = color;
        tf.add(top);
        for (int i = ends.length-1; i>=0; i--)
            tf.add(ends[i]);
        return tf;
    }

    /**
     * Same as the reverse fan above, but also stores the given normal on top through setNormal.
     */
    public static TriangleFan createTriangleFanReverse(Vertex top, Vertex[] ends, Normale normal,GLColor color) {
        TriangleFan tf = new TriangleFan();
        top.color = color;
        top.setNormal(normal);
        tf.add(top);
        for (int i=ends.length-1; i>=0; i--)
            tf.add(ends[i]);
        return tf;
    }

    /**
     * Unlike the reverse variant, this also colours every end vertex.
     */
    public static TriangleFan createTriangleFan(Vertex top, Vertex[] ends, Normale normal,GLColor color) {
        TriangleFan tf = new TriangleFan();
        top.color = color;
        top.setNormal(normal);
        tf.add(top);
        for (int i=0; i<ends.length; i++){
            ends[i].setColor(color);
            tf.add(ends[i]);
        }
        return tf;
    }

    /**
     * Interleaves the two rows: bottom b0,b1 with top t0,t1 gives b0,t0,b1,t1. top needs at least
     * bottom.length entries, and an empty bottom fails at bottom[0].
     */
    public static QuadStrip createQuadStrip(Vertex[]bottom, Vertex[]top, GLColor color){
        QuadStrip qs = new QuadStrip();
        
        bottom[0].color = color;        
        int length = bottom.length;
        
        for (int i=0; i<length; i++){
            qs.add(bottom[i]);
            qs.add(top[i]);
        }
        return qs;
    }

    /**
     * Pairs come in reverse order but bottom stays first within each pair: b1,t1,b0,t0.
     */
    public static QuadStrip createQuadStripReverse(Vertex[]bottom, Vertex[]top, GLColor color){
        QuadStrip qs = new QuadStrip();
        
        bottom[0].color = color;        
        int length = bottom.length;
        
        for (int i=length-1; i>=0; i--){
            qs.add(bottom[i]);
            qs.add(top[i]);
        }
        return qs;
    }
    
    public static Polygon createPolygon(Vertex[] v, GLColor color){
        Polygon p = new Polygon();
        v[0].color = color;
        for (int i=0; i<v.length; i++){
            p.add(v[i]);
        }
        return p;
    }
    
    public static Polygon createPolygonReverse(Vertex[] v, GLColor color){
        Polygon p = new Polygon();
        v[0].color = color;
        for (int i=v.length-1; i>=0; i--){
            p.add(v[i]);
        }
        return p;
    }
    
    /**
     * Same interleaving as createQuadStrip, here drawn as a triangle strip.
     */
    public static TriangleStrip createTriangleStrip(Vertex[]bottom, Vertex[]top, GLColor color){
        TriangleStrip ts = new TriangleStrip();
        bottom[0].color = color;
        int length = bottom.length;
        for (int i=0; i<length; i++){
            ts.add(bottom[i]);
            ts.add(top[i]);
        }
        return ts;
    }
}
