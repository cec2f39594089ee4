/*
 * Lazily created singleton that maps names to Texture objects. Mirror textures go both into that
 * map and into the mirrors array so they can be walked each frame.
 */
package glacier.models.geom.surfaces.texture;

import glacier.GLStates;
import glacier.Options;
import glacier.models.geom.Camera;

import java.util.HashMap;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

public class TextureContainer {

    private static TextureContainer cont = null;

    private HashMap<String, Texture> ht = new HashMap<String, Texture>();

    public MirrorTexture[] mirrors = new MirrorTexture[0];

    /**
     * Path "." is a directory, so the dummy texture always gets the placeholder image.
     */
    private TextureContainer() {
        addTexture(".", false,"dummy");
    }

    public static TextureContainer getInstance() {
        if (cont == null)
            cont = new TextureContainer();
        return cont;
    }

    /**
     * Grows mirrors by copying into an array one longer. Reusing a name replaces the map entry,
     * but both MirrorTextures stay in mirrors.
     */
    public void addMirrorTexture(Camera camera, int width, int height, String name){
        MirrorTexture mt = new MirrorTexture(camera, width, height);
        MirrorTexture[] dummy = new MirrorTexture[mirrors.length];
        for (int i = 0; i < mirrors.length; i++)
            dummy[i] = mirrors[i];
        mirrors = new MirrorTexture[dummy.length + 1];
        for (int i = 0; i < dummy.length; i++)
            mirrors[i] = dummy[i];
        mirrors[mirrors.length - 1] = mt;
        ht.put(name, mt);
    }
    
    /**
     * Restores a full-window viewport and a 40° perspective, using Options near and far planes,
     * after mirror refreshes changed them. Does nothing when no mirrors are registered.
     */
    public void mirrorRoutineAfterClearingBuffers(GL gl,GLU glu, float ratio) {
        if (mirrors.length > 0) {
            gl.glViewport(0, 0, GLStates.gld.getSize().width,
                    GLStates.gld.getSize().height);
            gl.glMatrixMode(GL.GL_PROJECTION);
            gl.glLoadIdentity();
            glu.gluPerspective(40.0f, ratio, Options.front, Options.back);
            gl.glMatrixMode(GL.GL_MODELVIEW);
        }

    }

    /**
     * Adding under an existing name replaces the earlier texture.
     */
    public void addTexture(String path, boolean wrap, String name) {
        Texture tex = new Texture(path, wrap, name);
        ht.put(name, tex);
    }
    
    public void addTexture(String path, int wrap, String name) {
        Texture tex = new Texture(path, wrap, name);
        ht.put(name, tex);
    }
    
    public void addTexture(String path, boolean wrap, String name, boolean mipmap){
        Texture tex = new Texture(path,wrap,name,mipmap);
        ht.put(name, tex);
    }

    public void addTexture(String path, int wrap, String name, boolean mipmap){
        Texture tex = new Texture(path,wrap,name,mipmap);
        ht.put(name, tex);
    }
    
    /**
     * Returns null for an unknown name.
     */
    public Texture getTexture(String name){
        return ht.get(name);
    }
}
