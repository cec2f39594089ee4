/*
 * Swings a rotation about the x axis between -75 and -30 degrees, stepping 0.1 degree per call to
 * getTransformations, so one full sweep takes about 450 calls.
 */
package dorlevan.glext;

import glacier.animation.JointBehavior;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Transformation;

public class PSWholeBeh implements JointBehavior {

	Rotation r = new Rotation(-60, 1,0,0);
	boolean up;
	Transformation[] trans =new  Transformation[1];
	boolean running;

	public PSWholeBeh() {
	    trans[0] =r;
    }
	
	public Transformation[] getTransformations() {
		// swing the angle between -75 and -30 degrees
		if (up) {
			r.data[0] = r.data[0] + 0.1f;
    		}
    		else {
    			r.data[0] = r.data[0] - 0.1f;		
    		}
    		
    		// up starts false, so the first moves go downward from -60.
    		if (r.data[0] >= -30)
    			up = false;
    		
    	if (r.data[0] <= -75)
    			up = true;
		
	    return trans;
    }

	public void pause() {
    }

}
