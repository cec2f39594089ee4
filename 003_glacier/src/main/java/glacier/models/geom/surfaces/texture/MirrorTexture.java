/*
 * Texture whose image is rendered on demand. refresh draws the scene from its own camera into the
 * current framebuffer, then copies the lower-left width×height pixels into a newly generated GL
 * texture. use binds it in GL_DECAL mode with 2D texturing enabled, and stopUse disables 2D
 * texturing again.
 */
package glacier.models.geom.surfaces.texture;

import glacier.models.geom.Camera;
import glacier.scene.Scene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

public class MirrorTexture extends Texture {

    public ByteBuffer imageBuffer;

    public Camera camera;

    public int width, height;

    public MirrorTexture(Camera camera, int width, int height) {
        name = "Mirror";
        this.camera = camera;
        this.camera.zweiD = false;
        this.width = width;
        this.height = height;
        // Three bytes per RGB pixel: 256×256 gives 196608 bytes.
        imageBuffer = ByteBuffer.allocateDirect(width * height * 3);
        imageBuffer.order(ByteOrder.nativeOrder());
        type = GL.GL_TEXTURE_2D;
    }

    public void init(GL gl) {
        System.out.println("HUHU");
        int[] h = new int[1];
        gl.glGenTextures(1, h);
        handle = h[0];
    }

    public void init(GL gl, GLU glu) {

    }

    /**
     * Deletes the old texture name and generates a new one on each call, so handle changes with
     * every refresh.
     */
    public void refresh(GL gl, GLU glu, Scene scene) {
        int[] h = { handle };
        gl.glDeleteTextures(1, h);
        init(gl);

        // Clears and draws into the normal framebuffer, so the regular view has to be redrawn
        // afterwards.
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glLoadIdentity();
        glu.gluPerspective(45.0f, (double) width / height, 1.0f,
                10000.0f);
        gl.glMatrixMode(GL.GL_MODELVIEW);
        camera.shoot(gl, glu);
        gl.glViewport(0, 0, width, height);
        // Lights are placed after camera.shoot, so their positions are transformed by the mirror
        // camera's modelview.
        Scene.placeLights(gl, scene);
        Scene.draw(gl, scene.floor);
        Scene.draw(gl, scene);

        gl.glBindTexture(GL.GL_TEXTURE_2D, handle);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER,
                GL.GL_LINEAR);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER,
                GL.GL_LINEAR);
        // Copies from framebuffer origin (0,0) into level 0 as RGB. width and height must be
        // texture sizes the GL implementation accepts.
        gl
                .glCopyTexImage2D(GL.GL_TEXTURE_2D, 0, GL.GL_RGB, 0, 0, width,
                        height, 0);
    }

    public void use(GL gl) {
        gl.glTexEnvf(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_DECAL);
        gl.glBindTexture(GL.GL_TEXTURE_2D, handle);
        gl.glEnable(GL.GL_TEXTURE_2D);
    }

    public void stopUse(GL gl) {
        gl.glDisable(GL.GL_TEXTURE_2D);
    }

    public void debug(GL gl) {
        
    }
}
