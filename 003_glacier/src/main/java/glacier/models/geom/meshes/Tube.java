/*
 * Builds a thick-walled tube, or an arc of one, around the z axis, with outer radius rad, inner
 * radius rad - w and depth d centred on z = 0. Quad strips make the outer wall, the inner wall,
 * the front face and the back face. An arc of less than a full turn also gets two quads that close
 * its cut ends. Each ring point is kept in two copies, so the walls and the faces can carry
 * different normals.
 */
package glacier.models.geom.meshes;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.surfaces.SurfaceFactory;

public class Tube extends Mesh {

    /**
     * These match the indices of the first two surfaces added, which are named outside and inside
     * below.
     */
    public static final int OUTSIDE = 0;
    public static final int INSIDE = 1;

    public Tube(int ang, int seg, float rad, float w, float d, GLColor color) {

        name = "tube";
        meshtype = TUBE;

        // ang in degrees, converted to radians
        double slice = (1.0 / 180 * ang * Math.PI);

        // Number of ring points: seg steps need seg + 1 points so that the arc includes both of
        // its ends.
        int l = seg + 1;

        Vertex[] front_outer = new Vertex[seg + 1];
        Vertex[] front_inner = new Vertex[seg + 1];
        Vertex[] back_outer = new Vertex[seg + 1];
        Vertex[] back_inner = new Vertex[seg + 1];

        Vertex[] front_outer2 = new Vertex[seg + 1];
        Vertex[] front_inner2 = new Vertex[seg + 1];
        Vertex[] back_outer2 = new Vertex[seg + 1];
        Vertex[] back_inner2 = new Vertex[seg + 1];

        float[] back = new float[]{0, 0, -d / 2};
        float[] front = new float[]{0, 0, d / 2};

        float rad_in = rad - w;

        for (int i = 0; i < seg + 1; i++) {

            // The angle runs from 0 to slice in equal steps; for ang = 180 and seg = 4 the points
            // sit at 0, 45, 90, 135 and 180 degrees.
            double a = (slice * i / (seg));

            front_outer[i] = new Vertex((float) Math.cos(a), (float) Math.sin(a), 0f);

            front_inner[i] = new Vertex(front_outer[i]);

            back_inner[i] = new Vertex(front_outer[i]);

            back_outer[i] = new Vertex(front_outer[i]);

            front_outer[i].mult(rad);
            back_outer[i].mult(rad);

            front_inner[i].mult(rad_in);
            back_inner[i].mult(rad_in);

            front_outer[i].add(front);
            front_inner[i].add(front);

            back_outer[i].add(back);
            back_inner[i].add(back);

            // The copies are made before the setNormal calls, so the front and back face vertices
            // take their normals from each other rather than from the opposite wall ring.
            front_outer2[i] = new Vertex(front_outer[i]);
            front_inner2[i] = new Vertex(front_inner[i]);
            back_inner2[i] = new Vertex(back_inner[i]);
            back_outer2[i] = new Vertex(back_outer[i]);

            front_outer[i].setNormal(front_inner[i]);
            front_inner[i].setNormal(front_outer[i]);

            back_outer[i].setNormal(back_inner[i]);
            back_inner[i].setNormal(back_outer[i]);

            front_outer2[i].setNormal(back_outer2[i]);
            front_inner2[i].setNormal(back_inner2[i]);
            back_outer2[i].setNormal(front_outer2[i]);
            back_inner2[i].setNormal(front_inner2[i]);


        }

        add(SurfaceFactory.createQuadStrip(front_outer,
                back_outer,
                color));

        add(SurfaceFactory.createQuadStripReverse(
                front_inner,
                back_inner,
                color));

        // The naming relies on these two strips being the first two surfaces added to the mesh.
        surfaces[OUTSIDE].name = "outside";
        surfaces[INSIDE].name = "inside";

        add(SurfaceFactory.createQuadStrip(front_inner2,
                front_outer2,
                color));

        add(SurfaceFactory.createQuadStripReverse(back_inner2,
                back_outer2,
                color));

        // At 360 degrees the first and last ring points coincide, so no end caps are needed.
        if (ang < 360) {

            Vertex[] one = new Vertex[]{new Vertex(front_outer[0]),
                    new Vertex(front_inner[0]),
                    new Vertex(back_inner[0]),
                    new Vertex(back_outer[0])
            };

            Vertex[] two = new Vertex[]{new Vertex(front_outer[l - 1]),
                    new Vertex(back_outer[l - 1]),
                    new Vertex(back_inner[l - 1]),
                    new Vertex(front_inner[l - 1]),
            };

            add(SurfaceFactory.createQuads(one, true, color));

            add(SurfaceFactory.createQuads(two, true, color));
        }


    }


}
