/*
 * Steps a rotation by wall-clock time: it starts at 90, and any call made more than hold
 * milliseconds after the last step moves data[0] by deg times dir.
 */
package glacier.animation;

import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Transformation;

public class TurningBehavior implements JointBehavior{

	public Transformation[] t = new Transformation[1];
	long hold;
	long last;
	int deg ;
	int dir;
	

	public TurningBehavior(float x, float y, float z, int deg, int dir ,long hold){
		t[0] = new Rotation(90,x,y,z);
		last = System.currentTimeMillis();
		this.hold = hold;	
		this.deg = deg;
		this.dir = dir;
	}
	
	
	public Transformation[] getTransformations() {
		long now = System.currentTimeMillis();
		// At most one step per call, so missed intervals are not caught up; with deg 10 and dir 1,
		// 350 becomes 360, which is reset to 0.
		if(now - last > hold){
			// advance the angle by one step and wrap around at 0/360 degrees
			float r = (t[0].data[0] + deg*dir);
			if(r<=0 && dir < 0){
				r = 360;
			}
			if(r>=360 && dir > 0){
				r= 0;
			}
			t[0].data[0] = r;
			last = now;
		}
		return t;
	}
	
	public void pause(){
		
	}

}
