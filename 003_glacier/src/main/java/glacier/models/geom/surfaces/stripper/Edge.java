/*
 * Edge between two vertices of a triangle. Two edges are equal when they join the same two
 * points, in either direction; points are compared by their coordinates.
 */
package glacier.models.geom.surfaces.stripper;

import glacier.models.geom.Vertex;

public class Edge {

    Vertex a, b;

    public Edge(Vertex a, Vertex b) {
        this.a = a;
        this.b = b;
    }

    public boolean contains(Vertex v) {
        return a.equals(v) || b.equals(v);
    }

    public boolean equals(Edge e) {
        return (a.equals(e.a) && b.equals(e.b)) || (a.equals(e.b) && b.equals(e.a));
    }
}
