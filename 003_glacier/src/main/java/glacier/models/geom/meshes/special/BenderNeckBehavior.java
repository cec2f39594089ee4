/*
 * Sways a joint about y between about -10 and 10 degrees, moving 0.1 degree on each call to
 * getTransformations. The same one-element array and Rotation are returned every time, with the
 * angle written into data[0] in place. pause toggles whether the angle moves.
 */
package glacier.models.geom.meshes.special;

import glacier.animation.JointBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Transformation;

public class BenderNeckBehavior implements JointBehavior {

    float angle;
    boolean up=true;
    boolean pause=false;
    Transformation[] trans=new Transformation[1];
    Rotation r;

    public BenderNeckBehavior() {
        angle=0;
        r=new Rotation(angle,0,1,0);
        trans[0]=r;
    }

    public Transformation[] getTransformations()
    {
        if (!pause)
        {
            if (up)
            {
                // Repeated float steps of 0.1 gather rounding error, so the turn happens at the
                // first value that reaches 10, which may be slightly past it.
                angle+=0.1f;
                if (angle>=10)
                    up=false;
            }
            else
            {
                angle-=0.1f;
                if (angle<=-10)
                    up=true;
            }
        }
        r.data[0]=angle;
        return trans;
    }

    public void pause() {
        pause=!pause;
    }

}
