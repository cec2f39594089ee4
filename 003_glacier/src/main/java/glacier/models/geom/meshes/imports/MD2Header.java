/*
 * Decodes the fixed MD2 header as seventeen consecutive little-endian ints from the start of the
 * file. The constructor seeks to 0 itself, so it can run at any file position, and it leaves the
 * pointer at byte 68, after the last field. No field is validated here; MD2Loader checks counts
 * and offsets before it reads the sections they describe.
 */
package glacier.models.geom.meshes.imports;

import java.io.IOException;

class MD2Header {

    /* magic number */
    public int ident;
    /* model version */
    public int version;
    /* texture width */
    public int skinwidth;
    /* texture height */
    public int skinheight;
    /* size of one frame in bytes */
    public int framesize;
    /* number of textures */
    public int num_skins;
    /* number of vertices XYZ */
    public int num_xyz;
    /* number of texture coordinates */
    public int num_st;
    /* number of triangles */
    public int num_tris;
    /* number of OpenGL commands */
    public int num_glcmds;
    /* number of animation frames */
    public int num_frames;
    /* offset to texture names */
    public int ofs_skins;
    /* offset to texture coordinates */
    public int ofs_st;
    /* offset to triangle structures */
    public int ofs_tris;
    /* offset to frame data */
    public int ofs_frames;
    /* offset to OpenGL command list */
    public int ofs_glcmds;
    /* offset to end of data */
    public int ofs_end;

    public MD2Header(MD2File raf) throws IOException {
        // Uses the int overload of seek, which widens to the inherited long version.
        raf.seek(0);
        // The assignment order must match the on-disk order, since each rdInt consumes the next 4
        // bytes; swapping two lines swaps their values.
        ident = raf.rdInt();
        version = raf.rdInt();
        skinwidth = raf.rdInt();
        skinheight = raf.rdInt();
        framesize = raf.rdInt();
        num_skins = raf.rdInt();
        num_xyz = raf.rdInt();
        num_st = raf.rdInt();
        num_tris = raf.rdInt();
        num_glcmds = raf.rdInt();
        num_frames = raf.rdInt();
        ofs_skins = raf.rdInt();
        ofs_st = raf.rdInt();
        ofs_tris = raf.rdInt();
        ofs_frames = raf.rdInt();
        ofs_glcmds = raf.rdInt();
        ofs_end = raf.rdInt();
    }

    /**
     * Builds a dump of the header fields with one label per line, which MD2Loader prints while
     * loading.
     */
    public String toString() {
        String s = "Ident     : " + ident + "\n"
                + "Version   : " + version + "\n"
                + "Skinwidth : " + skinwidth + "\n"
                + "Skinheight: " + skinheight + "\n"
                + "Framesize : " + framesize + "\n"
                + "num_skins : " + num_skins + "\n"
                + "num_st    : " + num_st + "\n"
                + "num_tris  : " + num_tris + "\n"
                + "num_glcmds: " + num_glcmds + "\n"
                + "num_frames: " + num_frames + "\n"
                + "ofs_skins : " + ofs_skins + "\n"
                + "ofs_st    : " + ofs_st + "\n"
                + "ofs_tris  : " + ofs_tris + "\n"
                + "ofs_frames: " + ofs_frames + "\n"
                + "ofs_glcmds: " + ofs_glcmds + "\n"
                + "ofs_end   : " + ofs_end;
        return s;
    }
}
