/*
 * A Mesh that plays MD2 animations, with each frame held as its own Mesh. finalize must run before
 * drawing, because it compiles every frame and the model itself and fills dlist. drawMD2 then
 * calls the model's list and the current frame's list in order, and it moves to the next frame
 * once hold milliseconds have passed.
 */
package glacier.models.geom.meshes.imports;

import glacier.models.geom.Vertex;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.Surface;

import net.java.games.jogl.GL;

public class MD2Model extends Mesh {

    public static final int INDEFINITELY = 0;
    public MD2Animation[] animations;
    public MD2Animation current;
    public int currentindex = 0;
    public int index = 0;
    public int repeatanimation = INDEFINITELY;
    private boolean stat = false;
    public long last;
    public long hold = 100;
    /**
     * Slot 0 holds the model's own display list and slot 1 the current frame's list; drawMD2
     * replaces slot 1 on every call.
     */
    final int[] dlist = new int[2];
    public boolean running = true;

    protected MD2Model(MD2Animation[] anis) {
        // A single animation with a single frame marks the model static and leaves animations
        // unset; MD2Loader assigns it afterwards.
        if (anis.length == 1 && anis[0].frames.length == 1) {
            stat = true;
        } else {
            animations = anis;
            current = animations[currentindex];
        }
        meshtype = MD2;
        last = System.currentTimeMillis();
    }

    public void keepAnimation(int index) {
        MD2Animation a = animations[index];
        animations = new MD2Animation[1];
        animations[0] = a;
        System.gc();
    }

    public void splitSurfaces() {
        for (int i = 0; i < animations.length; i++) {
            animations[i].splitSurfaces();
        }
    }

    public void interpolate() {
        System.out.print("Interpolating");
        for (int i = 0; i < animations.length; i++) {
            System.out.print(".");
            animations[i].interpolate();

        }
        System.out.println();
    }

    public static final void drawMD2(GL gl, MD2Model model) {

        if (model.pickable) {
            gl.glPushName(model.id);
        }
        model.dlist[1] = model.current.frames[model.index].mylist;


        // GL_INT tells OpenGL to read the two list names as ints and to call them in array order.
        gl.glCallLists(2, GL.GL_INT, model.dlist);

        // Pops a matrix that this method never pushes, so a matching push must happen earlier in
        // the draw path.
        gl.glPopMatrix();

        if (model.pickable) {
            gl.glPopName();
        }

        long time = System.currentTimeMillis();
        // Advances at most one frame per call, so the draw rate caps playback speed; with hold 100
        // at 60 draws a second, the frame changes about every seventh draw.
        if (time - model.last > model.hold && model.running) {
            model.last = time;
            model.index++;


            if (model.index >= model.current.frames.length) {

                model.index = 0;
                // A value of zero or below loops forever from animation 0. A positive count drops
                // by one per finished pass, and the same animation replays because currentindex is
                // not advanced. A new currentindex takes effect only here, at a wrap.
                if (model.repeatanimation <= INDEFINITELY) {
                    model.currentindex = 0;
                } else {
                    model.repeatanimation--;
                }
                model.current = model.animations[model.currentindex];

            }
        }

    }

    public static final void drawMD2Shadow(GL gl, MD2Model model) {
        drawShadow(gl, model.current.frames[model.index]);
    }

    public void stripModel(Vertex[] vv) {
        for (int i = 0; i < this.animations.length; i++) {
        }
    }

    public void finalize(GL gl) {
        if (finalized) {
            return;
        }
        // Frames are compiled first, so their mylist values exist when dlist is filled.
        for (int i = 0; i < animations.length; i++) {
            animations[i].finalize(gl);
        }
        super.finalize(gl);
        dlist[0] = mylist;
        dlist[1] = animations[0].frames[0].mylist;
    }

    public boolean isStatic() {
        return stat;
    }

    public void pause() {
        running = !running;
    }

    // geometry comes from the animations; adding is ignored
    public void add(Surface s) {
    }

    public void add(Mesh m) {
    }

    public void add(Joint j) {
    }

    public int getCurrentindex() {
        return currentindex;
    }

    public void setCurrentindex(int currentindex) {
        this.currentindex = currentindex;
    }

    public long getHold() {
        return hold;
    }

    public void setHold(long hold) {
        this.hold = hold;
    }

    public void setRepeatanimation(int repeatanimation) {
        this.repeatanimation = repeatanimation;
    }

    public int getRepeatanimation() {
        return repeatanimation;
    }

    public MD2Animation getCurrent() {
        return current;
    }

    public void print() {
        for (int i = 0; i < animations.length; i++) {
            System.out.println(animations[i].name + ": " + animations[i].frames.length);
        }
    }
}
