/*
 * Holds one triangle's three vertices and its three edges so that triangles sharing an edge can be
 * found and linked through adj.
 */
package glacier.models.geom.surfaces.stripper;

import glacier.models.geom.Vertex;

import java.util.ArrayList;

public class SingleTriangle {

    // SingleTriangle which are adjacent to this Triangle
    ArrayList<SingleTriangle> adj = new ArrayList<SingleTriangle>();

    boolean out = false;

    int index;
    int value = 0;

    Vertex a, b, c;
    Edge ab, bc, ca;

    /**
     * Edges are built in corner order a→b, b→c, c→a.
     */
    public SingleTriangle(Vertex a, Vertex b, Vertex c) {
        this.a = a;
        this.b = b;
        this.c = c;
        ab = new Edge(a, b);
        bc = new Edge(b, c);
        ca = new Edge(c, a);
    }

    /**
     * Returns the corner that edge.contains rejects, which is the corner opposite that edge; null
     * if all three are contained.
     */
    public Vertex getVertex(Edge edge) {
        if (!edge.contains(a))
            return a;
        if (!edge.contains(b))
            return b;
        if (!edge.contains(c))
            return c;
        return null;
    }

    /**
     * Matches if any of the three edges equals the given one under Edge.equals.
     */
    public boolean isAdjacent(Edge edge) {
        if (ab.equals(edge) || ca.equals(edge) || bc.equals(edge))
            return true;
        return false;
    }

    public boolean isA(SingleTriangle st) {
       
        return false;
    }

    /**
     * Checks all nine edge pairings; sharing any one edge makes the two triangles adjacent.
     */
    public boolean isAdjacent(SingleTriangle st) {
        if (ab.equals(st.ab) || ab.equals(st.bc) || ab.equals(st.ca)
                || bc.equals(st.ab) || bc.equals(st.bc) || bc.equals(st.ca)
                || ca.equals(st.ab) || ca.equals(st.bc) || ca.equals(st.ca))
            return true;
        return false;
    }
}
