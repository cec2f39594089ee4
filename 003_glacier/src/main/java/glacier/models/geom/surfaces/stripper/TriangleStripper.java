/*
 * Splits a Triangle's flat vertex list into SingleTriangle objects and links each to every
 * triangle that shares an edge with it. It then repeatedly takes the remaining triangle with the
 * fewest neighbours as the start of a new TriangleStrip.
 */
package glacier.models.geom.surfaces.stripper;

import glacier.models.geom.surfaces.Triangle;
import glacier.models.geom.surfaces.TriangleStrip;

import java.util.ArrayList;
import java.util.Vector;

public class TriangleStripper {

    public static TriangleStrip[] strip(Triangle t){
        Vector<TriangleStrip> strips = new Vector<TriangleStrip>();
        
        // Integer division drops one or two trailing vertices: 8 vertices give 2 triangles.
        ArrayList<SingleTriangle> tris = new ArrayList<SingleTriangle>(t.data.length/3);      
        for (int i=0; i<t.data.length/3; i++)
            tris.add(new SingleTriangle(t.data[i*3], t.data[i*3+1], t.data[i*3+2]));
        
        // Visits every ordered pair, so adjacency is recorded on both sides at a cost of n²
        // comparisons.
        for (int y = 0; y < tris.size(); y++) {
            for (int x = 0; x < tris.size(); x++) {
                if (x == y)
                    continue;
                if (tris.get(y).isAdjacent(tris.get(x)))
                    tris.get(y).adj.add(tris.get(x));
            }
        }
        
        
        while (tris.size()>0){
            // On a tie the earliest triangle in list order wins, because only a strictly smaller
            // count replaces first.
            SingleTriangle first = tris.get(0);
            for (int i=1; i<tris.size(); i++)
                if (tris.get(i).adj.size()<first.adj.size())
                    first = tris.get(i);
            
            TriangleStrip ts = new TriangleStrip();
            ts.add(first.a);
            ts.add(first.b);
            ts.add(first.c);
            strips.add(ts);
            // Each pass removes one triangle, so the loop runs once per triangle.
            tris.remove(first);
        }
        
        return strips.toArray(new TriangleStrip[0]);
    }
}
