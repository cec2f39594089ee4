/*
 * Spins a joint about y by 0.5 degree per call, returning the same one-element array with data[0]
 * updated in place. pause toggles the spin, but the wrap check and the write into data[0] run on
 * every call.
 */
package glacier.models.geom.meshes.special;

import glacier.animation.JointBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Transformation;

/**
 * Note: this is a class for a complex 3d-model that is only
 * needed to create Bender in glacier. No need to use it unless
 * you want a more complex class for joints that can move in
 * three dimension.
 */
public class BendersWristBehavior implements JointBehavior {

    float angle=0;
    boolean pause=false;
    Rotation r;
    Transformation[] trans=new Transformation[1];


    public BendersWristBehavior() {
        r=new Rotation(angle,0,1,0);
        trans[0]=r;
    }

    public Transformation[] getTransformations() {
        if (!pause)
        {
            angle+=0.5f;
        }
        // After 720 unpaused calls the angle reaches 360 and wraps back to 0, which keeps it
        // within 0 to 360.
        if (angle>=360)
            angle=0;
        r.data[0]=angle;
        return trans;
    }

    public void pause() {
        pause=!pause;
    }

}
