/*
 * Loads an image file with ImageIO and, once init(gl, glu) is called with a live GL context,
 * uploads it as a GL texture padded to power-of-two size, with optional mipmaps. The constructors
 * only read pixels, and a missing file yields a 256×256 placeholder with two white diagonals. use
 * and stopUse bracket drawing: use sets the environment mode, optional texture-coordinate
 * generation, binding and enable, and stopUse disables generation and the texture target.
 */
package glacier.models.geom.surfaces.texture;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

public class Texture {

    public int handle;

    public int type = GL.GL_TEXTURE_2D;

    /**
     * Power-of-two upload sizes, filled in by init.
     */
    int width2p;

    int height2p;

    int colorformat;

    /**
     * Replaced by GL_NEAREST_MIPMAP_NEAREST in init when mipmapping.
     */
    int minfilter;

    /**
     * Applied as GL_TEXTURE_MAG_FILTER.
     */
    int magfilter;

    int wrap;

    int texenvmode = GL.GL_BLEND;

    public String name;

    public boolean initialized = false;

    public boolean automapping = false;

    public int automappingmode = GL.GL_EYE_LINEAR;

    // Texture most recently put in use
    private static Texture last = null;

    /**
     * One tracker shared by all textures, with a throwaway Frame as its component; building that
     * Frame needs a non-headless AWT environment.
     */
    private static MediaTracker mt = new MediaTracker(new Frame());

    /**
     * Hands each successfully loaded image its own tracker id.
     */
    private static int mtidcounter = 0;

    private boolean finalized = false;

    private boolean mipmap = false;

    private int mtid;

    /**
     * Byte-backed 8-bit RGBA layout, not premultiplied, used when the source image has alpha.
     */
    ComponentColorModel glAlphaColorModel = new ComponentColorModel(ColorSpace
            .getInstance(ColorSpace.CS_sRGB), new int[] { 8, 8, 8, 8 },
            true, false, ComponentColorModel.TRANSLUCENT, DataBuffer.TYPE_BYTE);

    /**
     * Opaque RGB layout; without alpha only the first three bit sizes apply.
     */
    ComponentColorModel glColorModel = new ComponentColorModel(ColorSpace
            .getInstance(ColorSpace.CS_sRGB), new int[] { 8, 8, 8, 0 },
            false, false, ComponentColorModel.OPAQUE, DataBuffer.TYPE_BYTE);

    BufferedImage img;

    protected Texture() {

    }
    
    /**
     * boolean wrap picks GL_REPEAT or GL_CLAMP, with nearest filtering; the int-wrap constructors
     * take a GL wrap constant directly and use linear filtering.
     */
    public Texture (String path, boolean wrap, String name){
        this.name = name;
        this.wrap = wrap ? GL.GL_REPEAT : GL.GL_CLAMP;
        magfilter = GL.GL_NEAREST;
        minfilter = GL.GL_NEAREST;
        try {
            load(path);
        } catch (IOException e) {
            // The placeholder is 256×256, already a power of two, so init pads nothing for it.
            img = new BufferedImage(256,256,BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.WHITE);
            g.drawLine(0,0,256,256);
            g.setColor(Color.WHITE);
            g.drawLine(0,256,256,0);
            g.dispose();
        }      
    }
    
    public Texture (String path, boolean wrap, String name, boolean mipmap){
        this.name = name;
        this.wrap = wrap ? GL.GL_REPEAT : GL.GL_CLAMP;
        this.mipmap = mipmap;
        magfilter = GL.GL_NEAREST;
        minfilter = GL.GL_NEAREST;
        try {
            load(path);
        } catch (IOException e) {
            img = new BufferedImage(256,256,BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.WHITE);
            g.drawLine(0,0,256,256);
            g.setColor(Color.WHITE);
            g.drawLine(0,256,256,0);
            g.dispose();
        }      
    }

    public Texture (String path, int wrap, String name){
        this.name = name;
        this.wrap = wrap;
        magfilter = GL.GL_LINEAR;
        minfilter = GL.GL_LINEAR;
        try {
            load(path);
        } catch (IOException e) {
            img = new BufferedImage(256,256,BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.WHITE);
            g.drawLine(0,0,256,256);
            g.setColor(Color.WHITE);
            g.drawLine(0,256,256,0);
            g.dispose();
        }      
    }
    
    public Texture (String path, int wrap, String name, boolean mipmap){
        this.name = name;
        this.wrap = wrap;
        this.mipmap = mipmap;
        magfilter = GL.GL_LINEAR;
        minfilter = GL.GL_LINEAR;
        try {
            load(path);
        } catch (IOException e) {
            img = new BufferedImage(256,256,BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.WHITE);
            g.drawLine(0,0,256,256);
            g.setColor(Color.WHITE);
            g.drawLine(0,256,256,0);
            g.dispose();
        }      
    }
    
    /**
     * Blocks on the tracker first; an interrupt is swallowed and init continues.
     */
    public void init(GL gl, GLU glu) {
        try {
			mt.waitForID(mtid);
		} catch (InterruptedException ie) {}

        int[] h = new int[1];
        gl.glGenTextures(1, h);
        handle = h[0];

        // Example: a 300×200 image gives a 512×256 texture.
        width2p = get2Fold(img.getWidth());
        height2p = get2Fold(img.getHeight());
        if (img.getColorModel().hasAlpha())
            colorformat = GL.GL_RGBA;
        else
            colorformat = GL.GL_RGB;

        try {
            ByteBuffer textureBuffer = convertImageData();
            gl.glBindTexture(type, handle);
            // gluBuild2DMipmaps creates every level, and the min filter switches to a mipmap mode
            // so that those levels are sampled.
            if (mipmap) {
                glu.gluBuild2DMipmaps(type, GL.GL_RGBA, width2p,
                height2p, colorformat, GL.GL_UNSIGNED_BYTE, textureBuffer);
                minfilter = GL.GL_NEAREST_MIPMAP_NEAREST;
            } else {
                // Internal format is always RGBA; GL expands RGB source data with full alpha.
                gl.glTexImage2D(type, 0, GL.GL_RGBA, width2p, height2p, 0,
                    colorformat, GL.GL_UNSIGNED_BYTE, textureBuffer);
            }
            // Wrap and filter are set only for GL_TEXTURE_2D; other targets keep GL defaults.
            if (type == GL.GL_TEXTURE_2D) {
                gl.glTexParameteri(type, GL.GL_TEXTURE_WRAP_S, wrap);
                gl.glTexParameteri(type, GL.GL_TEXTURE_WRAP_T, wrap);
                gl.glTexParameteri(type, GL.GL_TEXTURE_MIN_FILTER,
                    minfilter);
                gl.glTexParameteri(type, GL.GL_TEXTURE_MAG_FILTER,
                    magfilter);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set after the attempt even if conversion threw.
        initialized = true;
    }

    public void use(GL gl) {
        // Generation is enabled only when automapping is on; stopUse checks the same flag, so
        // changing automapping between use and stopUse leaves generation switched on.
        if (automapping) {
            gl.glTexGeni(GL.GL_S, GL.GL_TEXTURE_GEN_MODE, automappingmode);
            gl.glTexGeni(GL.GL_T, GL.GL_TEXTURE_GEN_MODE, automappingmode);
            gl.glEnable(GL.GL_TEXTURE_GEN_S);
            gl.glEnable(GL.GL_TEXTURE_GEN_T);
        }
        gl.glTexEnvf(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, texenvmode);
        gl.glBindTexture(type, handle);
        gl.glEnable(type);
        // Static and shared, so it holds whichever texture last called use.
        last = this;
    }

    public void stopUse(GL gl) {
        if (automapping) {
            gl.glDisable(GL.GL_TEXTURE_GEN_S);
            gl.glDisable(GL.GL_TEXTURE_GEN_T);
        }
        gl.glDisable(type);
    }

    /**
     * Smallest power of two that is at least fold, never below 2: 300 gives 512, 256 stays 256,
     * and 1 gives 2.
     */
    private int get2Fold(int fold) {
        int ret = 2;
        while (ret < fold)
            ret *= 2;
        return ret;
    }

    /**
     * Draws the source unscaled at the top-left of a padded raster; the extra right and bottom
     * area stays zero bytes. The real image therefore spans only width/width2p of the texture, for
     * example 300/512. Bytes are interleaved R,G,B(,A) from the image's top row down, matching
     * colorformat, and are copied into a direct native-order buffer for the GL upload.
     */
    private ByteBuffer convertImageData() throws IOException {

		ByteBuffer imageBuffer = null;
		BufferedImage texImage;
		if (img.getColorModel().hasAlpha()) {
			WritableRaster raster = Raster.createInterleavedRaster(
					DataBuffer.TYPE_BYTE, width2p, height2p, 4, null);
			texImage = new BufferedImage(glAlphaColorModel, raster, false,
					new Hashtable());
		} else {
			WritableRaster raster = Raster.createInterleavedRaster(
					DataBuffer.TYPE_BYTE, width2p, height2p, 3, null);
			texImage = new BufferedImage(glColorModel, raster, false,
					new Hashtable());
		}
		
		Graphics g = texImage.getGraphics();
		g.drawImage(img, 0, 0, null);

		byte[] data = ((DataBufferByte) texImage.getRaster().getDataBuffer())
				.getData();

		imageBuffer = ByteBuffer.allocateDirect(data.length);
		imageBuffer.order(ByteOrder.nativeOrder());
		imageBuffer.put(data, 0, data.length);
		return imageBuffer;
    }

    private BufferedImage getResourceStream(String pkgname, String fname)
    	throws IOException {

		BufferedImage image = null;
		InputStream is;
		
		// Package dots become slashes: "a.b" with "x.png" gives "/a/b/x.png".
		String resname = "/" + pkgname.replace('.', '/') + "/" + fname;
		Class clazz = this.getClass();
		
		is = new BufferedInputStream(clazz.getResourceAsStream(resname));
		// create a BufferedImage from inputstream is...
		image = ImageIO.read(new BufferedInputStream(is));
		
		return image;
    }

    private void load(String path) throws IOException {
        File file = new File(path);
		// Anything that is not a regular file, a directory included, or that no reader decodes, is
		// rejected with IOException, which triggers the constructors' placeholder.
		if (file.isFile()){
			img = ImageIO.read(file);
		} else {
		    throw new IOException ("Cannot find: "+path);
        }
        if (img == null) throw new IOException ("Cannot decode: "+path);
        // Tracker ids are handed out only after a successful read.
        mtid = mtidcounter;
        mtidcounter++;
        mt.addImage(img, mtid);
    }

    /**
     * Mode setters take effect at the next use call.
     */
    public void setReplace(){
        texenvmode = GL.GL_REPLACE;
    }
    
    public void setDecal(){
        texenvmode = GL.GL_DECAL;
    }
    
    public void setBlend(){
        texenvmode = GL.GL_BLEND;
    }
    
    public void setModulate() {
        texenvmode = GL.GL_MODULATE;
    }
    
    public void setAutomapping(boolean b) {
        automapping = b;
    }

    public void setAutomappingEyelinear() {
        automappingmode = GL.GL_EYE_LINEAR;
    }
    
    public String getName() {
        return name;
    }
    
    public void setAutomappingSphere() {
        automappingmode = GL.GL_SPHERE_MAP;
    }
    
    public void setAutomappingObject() {
        automappingmode = GL.GL_OBJECT_LINEAR;
    }
}
