/*
 * Turns an MD2 file into an MD2Model. load reads the header and checks section counts against the
 * file length. It then reads texture coordinates from ofs_st, triangles from ofs_tris, and all
 * frames straight after the triangle table. Each frame becomes a Mesh holding one unindexed
 * triangle surface. Consecutive frames whose names differ only by their trailing number are
 * grouped into one MD2Animation, and the model starts on the first group.
 */
package glacier.models.geom.meshes.imports;

import glacier.models.geom.GLColor;
import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.surfaces.SurfaceFactory;
import glacier.models.geom.surfaces.texture.Texel;
import glacier.models.geom.surfaces.texture.TextureContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

public class MD2Loader {

    private static final Texel[] readTextureCoords(MD2File file,
            MD2Header header) throws IOException {

        // Each texel is two shorts divided by the skin size, so s = 128 on a 256-wide skin gives
        // 0.5.
        Texel[] texels = new Texel[header.num_st];

        file.seek(header.ofs_st);
        for (int i = 0; i < header.num_st; i++) {

            texels[i] = new Texel(((float) file.rdShort()) / header.skinwidth,
                    ((float) file.rdShort()) / header.skinheight);
        }
        return texels;

    }

    private static final MD2KeyFrame readFrame(
            MD2File file,
            MD2Header header,
            float fac) throws IOException {

        MD2KeyFrame frame = new MD2KeyFrame();

        frame.vertices = new Vertex[header.num_xyz];

        // Frame layout: 12 bytes of scale, 12 bytes of translation, a 16-byte name, then 4 bytes
        // per vertex.
        float[] scale = new float[3];

        scale[0] = file.rdFloat();
        scale[1] = file.rdFloat();
        scale[2] = file.rdFloat();
        float[] trans = new float[3];

        trans[0] = file.rdFloat();
        trans[1] = file.rdFloat();
        trans[2] = file.rdFloat();

        frame.name = file.rdString();
        // rdString consumed the name plus its zero byte, so for run01 it read 6 bytes and this
        // call skips 10, landing at the vertex data.
        file.skip(15 - frame.name.length()); // rest of the 16-byte name field
        frame.name = removeIndex(frame.name);

        for (int i = 0; i < header.num_xyz; i++) {
            float x, y, z;

            // Coordinates are unsigned bytes; with x = 100, scale 0.5, translation -10 and fac 2,
            // the result is (100 * 0.5 - 10) * 2 = 80.
            x = file.rd();
            y = file.rd();
            z = file.rd();

            frame.vertices[i] = new Vertex(x, y, z);
            frame.vertices[i].mult(scale);
            frame.vertices[i].add(trans);
            frame.vertices[i].mult(fac);

            // The normal byte is read to keep the 4-byte stride; each vertex overwrites normalid,
            // so only the last value remains.
            frame.normalid = file.rd();

        }

        return frame;
    }

    public static final MD2Model load(String fname, String texname, float fac)
            throws FileNotFoundException, IOException {

        long start = System.currentTimeMillis();

        MD2File md2 = new MD2File(fname);
        MD2Header header = new MD2Header(md2);

        System.out.println(header.toString());

        checkCount(md2, header.ofs_st, header.num_st, 4L);
        checkCount(md2, header.ofs_tris, header.num_tris, 12L);
        // Offset 0 only bounds num_xyz by file length / 4, so the per-frame vertex arrays cannot
        // be sized from an absurd count.
        checkCount(md2, 0L, header.num_xyz, 4L);

        Texel[] texels = readTextureCoords(md2, header);

        md2.seek(header.ofs_tris);

        short[][] triangleVertices = new short[header.num_tris][3];

        short[][] triangleCoords = new short[header.num_tris][3];

        for (int i = 0; i < header.num_tris; i++) {

            triangleVertices[i][0] = checkIndex(md2.rdShort(), header.num_xyz);

            triangleVertices[i][1] = checkIndex(md2.rdShort(), header.num_xyz);

            triangleVertices[i][2] = checkIndex(md2.rdShort(), header.num_xyz);


            triangleCoords[i][0] = md2.rdShort();

            triangleCoords[i][1] = md2.rdShort();

            triangleCoords[i][2] = md2.rdShort();
        }

        // Texture indices matter only when a texture is used, so they are checked only then.
        if (texname != null) {
            for (int i = 0; i < header.num_tris; i++) {
                for (int k = 0; k < 3; k++) {
                    checkIndex(triangleCoords[i][k], header.num_st);
                }
            }
        }

        // Frames are read from the pointer left after the triangle table, not from ofs_frames.
        // Each frame takes 40 header bytes plus 4 per vertex, for example 440 bytes for 100
        // vertices.
        checkCount(md2, md2.getFilePointer(), header.num_frames, 40L + 4L * header.num_xyz);

        MD2KeyFrame[] frames = new MD2KeyFrame[header.num_frames];

        for (int i = 0; i < header.num_frames; i++) {

            frames[i] = readFrame(md2, header, fac);
        }

        File f = new File(fname);
        String ani = "";
        MeshDynArray temp = new MeshDynArray();
        Vector animations = new Vector();

        if (texname != null) {
            TextureContainer tc = TextureContainer.getInstance();
            // The texture file is looked up beside the model file, or in the working folder for a
            // plain file name, and registered under texname, the key that is used again below.
            tc.addTexture(new File(f.getParentFile(), texname).getPath(), true, texname, true);
            tc.getTexture(texname).setModulate();
        }

        for (int kf = 0; kf < header.num_frames; kf++) {

            // A name change closes the running group; frames that reuse an earlier name after a
            // different one form a separate animation.
            if (!frames[kf].name.equals(ani)) {
                if (kf > 0) {
                    MD2Animation x = new MD2Animation();
                    x.frames = temp.getAll();
                    x.name = ani;
                    animations.add(x);

                }
                // clear installs a new array, so the array already handed to the saved animation
                // keeps its frames.
                temp.clear();
                ani = frames[kf].name;
                System.out.println();
                System.out.println("Reading Animation: " + ani);
            }

            System.out.print(".");

            Mesh m = new Mesh();

            Vertex[] v = new Vertex[header.num_tris * 3];

            for (int i = 0; i < header.num_tris; i++) {

                // Corners are taken in reverse file order, which flips each triangle's winding
                // relative to the file.
                Vertex a = new Vertex(frames[kf].vertices[triangleVertices[i][2]]);
                Vertex b = new Vertex(frames[kf].vertices[triangleVertices[i][1]]);
                Vertex c = new Vertex(frames[kf].vertices[triangleVertices[i][0]]);

                if (texname != null) {

                    a.texel = texels[triangleCoords[i][2]];

                    b.texel = texels[triangleCoords[i][1]];

                    c.texel = texels[triangleCoords[i][0]];
                }

                v[i * 3] = a;
                v[i * 3 + 1] = b;
                v[i * 3 + 2] = c;

            }

            Surface s = SurfaceFactory.createTriangle(v, true, GLColor.GRAY);

            if (texname != null) {
                s.applyTexture(TextureContainer.getInstance().getTexture(texname));
            }

            m.add(s);

            temp.add(m);
        }

        MD2Animation x = new MD2Animation();
        x.frames = temp.getAll();
        x.name = ani;
        animations.add(x);
        MD2Animation[] anis = new MD2Animation[animations.size()];
        animations.copyInto(anis);
        MD2Model model = new MD2Model(anis);
        // Set here because the constructor leaves animations unset for a single one-frame model.
        model.animations = anis;
        model.current = model.animations[0];

        animations = null;
        System.gc();
        System.out.println("Time total: " + (System.currentTimeMillis() - start));
        md2.close();
        return model;
    }

    private static void checkCount(MD2File file, long offset, int count,
            long elementSize) throws IOException {
        long fileLength = file.length();
        if (offset < 0 || offset > fileLength || count < 0
                || count * elementSize > fileLength - offset) {
            throw new IOException("Invalid MD2 count: " + count);
        }
    }

    private static short checkIndex(short index, int count) throws IOException {
        if (index < 0 || index >= count) {
            throw new IOException("MD2 index out of range: " + index);
        }
        return index;
    }

    /**
     * Strips the trailing frame number: two characters if the second-to-last is a digit, otherwise
     * one, so run12 and run1 both become run; names need at least two characters.
     */
    private static final String removeIndex(String s) {

        if (Character.isDigit(s.charAt(s.length() - 2))) {
            return s.substring(0, s.length() - 2);
        } else {
            return s.substring(0, s.length() - 1);
        }
    }
}
