/*
 * Swings a joint between startangle and startangle+20 degrees about the axis (x,y,z), moving inc
 * per call to getTransformations. It reuses one Rotation and one array and updates data[0] in
 * place. pause toggles movement, and while paused data[0] is left as it is.
 */
package glacier.models.geom.meshes.special;

import glacier.animation.JointBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Transformation;

public class BendersArmBehavior implements JointBehavior {

    float angle,startangle,inc,range;
    float x,y,z;
    /**
     * up starts false, so the first call lowers the angle from 0. With startangle 4 and inc 0.1 it
     * goes to -0.1, flips, and then rises to 24; with startangle -2 it first falls to -2.
     */
    boolean up;
    boolean pause=false;
    Rotation r;
    Transformation[] trans=new Transformation[1];

    public BendersArmBehavior(float startangle,float inc,float range,float x,float y,float z)
    {
        this.startangle=startangle;
        this.range=range;
        this.inc=inc;
        this.x=x;
        this.z=z;
        this.y=y;
        angle=0;
        r=new Rotation(angle,x,y,z);
        trans[0]=r;
    }

    public Transformation[] getTransformations() {
        if (!pause)
        {
            if (up)
            {
                angle+=inc;
                if (angle>=startangle+20)
                    up=false;
            }
            else
            {
                angle-=inc;
                if (angle<=startangle)
                    up=true;
            }
            r.data[0]=angle; // needs to be updated as the data array was used by reference
        }

        return trans;
    }

    public void pause() {
        pause=!pause;
    }

}
