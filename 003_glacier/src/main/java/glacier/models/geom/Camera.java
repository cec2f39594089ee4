/*
 * First-person or top-down camera. The turn methods change the horizontal and vertical angles,
 * which are radians since they feed Math.sin and Math.cos. The move methods shift x and z along
 * the last computed look direction. shoot turns the angles into a look vector and applies it with
 * gluLookAt. Moves use look_at values that only shoot updates, so a turn affects movement only
 * after the next shoot. Each turn and each horizontal move notifies the optional listener; moveUp
 * and moveDown do not. When zweiD is set, the view looks straight down from height y2d and
 * vertical turns are ignored.
 */
package glacier.models.geom;

import glacier.ui.event.CameraMovedEvent;
import glacier.ui.event.CameraTurnedEvent;
import glacier.ui.event.GL_EventListener;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

public class Camera {
	/**
	 * Optional; while null, no events are sent.
	 */
	GL_EventListener listener=null;
	
	/** wenn zweiD gesetzt, dann 2d, ansonsten 3d

	*/
	public boolean zweiD=false;

	/** horizontal direction that we're facing (right/left)
	*/
	public float horizontal=0.0f;
	
	/** vertical direction that we're facing (up/down)
	*/
	float vertical=0.0f;

	float offsethorizontal=12.0f;
	float offsetvertical=12.0f;
	
	/** coordinates of the camera
	*/
	public double x = 0.0;
	public double y = 2.7f;
	public double z = 20;

	/** 2d coordinates of the camera
	*/	
	double y2d = 20;

	/** the direction the camera is looking at
	*/
	public double look_at_x = 0;
	public double look_at_y = 0;
	public double look_at_z = 1;
	/**
	 * id is shared by all cameras and counts constructions; myid keeps the count at creation, so
	 * the first camera gets 1.
	 */
	public int myid;
	public static int id=0;
	
	public Camera() {
		id++;
		myid=id;
	}
    
	/** Turning right means that the direction the camera is facing
		slowly moves to the right, this is done by adjusting the horizontal
		viewing direction.
	*/
	public void turnRight(float f) {
		horizontal+=f;
		
		if(listener!=null) { listener.actionPerformed(new CameraTurnedEvent()); }
	}

	/** Turning left means that the direction the camera is facing
		slowly moves to the left, this is done by adjusting the horizontal
		viewing direction.
	*/
	public void turnLeft(float f) {
		horizontal-=f;
		
		if(listener!=null) { listener.actionPerformed(new CameraTurnedEvent()); }
	}

	/** Move down means that the direction the camera is facing
		slowly moves down, this is done by adjusting the vertical
		viewing direction.
	*/        	   
	public void turnDown(float f) {
		if(!zweiD) {
			vertical-=f;
		}
		
		if(listener!=null) { listener.actionPerformed(new CameraTurnedEvent()); }
	}

	/** Move up means that the direction the camera is facing
		slowly moves up, this is done by adjusting the vertical
		viewing direction.
	*/        
	public void turnUp(float f) {
		if(!zweiD) {
			vertical+=f;
		}
		
		if(listener!=null) { listener.actionPerformed(new CameraTurnedEvent()); }
	}
	
	/** Move forward means that the coordinates of the camera
		moves into the direction it's facing by adjusting x and z 
		coordinates.
	*/        
	public void moveForward() {
		// The step is 0.2 of the look vector: with horizontal 0 the look vector is (0, -1) in x
		// and z, so z drops by 0.2. vertical does not affect the step.
		x+=look_at_x*0.2;
		z+=look_at_z*0.2;
	
		if(listener!=null) { listener.actionPerformed(new CameraMovedEvent()); }
	}

	/** Move backward means that the coordinates of the camera
		moves into the opposite direction it's facing by adjusting x
		and z coordinates.
	*/
	public void moveBackward() {
		x-=look_at_x*0.2;
		z-=look_at_z*0.2;
	
		if(listener!=null) { listener.actionPerformed(new CameraMovedEvent()); }		
	}     

	/** Move left means that the coordinates of the camera
		moves into left direction by adjusting x and z coordinates.
	*/
	public void moveLeft() {
		// (look_at_z, -look_at_x) is the look direction rotated a quarter turn; with look (0, -1)
		// this moves x by -0.2, to the left as seen from above.
		x+=look_at_z*0.2; // gedreht, damit wir von oben gesehen links sind
		z-=look_at_x*0.2;
	
		if(listener!=null) { listener.actionPerformed(new CameraMovedEvent()); }		
	}

	/** Move right means that the coordinates of the camera
		moves into right direction by adjusting x and z coordinates.
	*/
	public void moveRight() {       	
		x-=look_at_z*0.2; // gedreht, damit wir von oben gesehen rechts sind
		z+=look_at_x*0.2;
	
		if(listener!=null) { listener.actionPerformed(new CameraMovedEvent()); }		
	}

	/** Move down means that the camera
		moves down by adjusting the 2d height y2d.
	*/
	public void moveDown() { // bei 2d
		if(this.zweiD) {
			// Scales the height by 7/8 on each call, so 20 becomes 17.5; from a positive start it
			// shrinks geometrically and never reaches zero.
			y2d-=y2d/8;
		}
	}

	/** Move up means that the camera
		moves up by adjusting the 2d height y2d.
	*/
	public void moveUp() { // bei 2d
		if(this.zweiD) {
			// Scales the height by 9/8, so 20 becomes 22.5.
			y2d+=y2d/8;
		}
	}

	/** shoot adjusts the position of the camera in which we
		have to look but doesn't alter the position in which
		we are.
	*/
	public void shoot(GL gl,GLU glu) {
		if(zweiD) {
			// In 2D the up vector is the horizontal look direction, so turning rotates the map on
			// screen, while the target lies straight below the eye.
			look_at_x=Math.sin(horizontal);
			look_at_z=-Math.cos(horizontal);

			// von oben herab
			glu.gluLookAt(x,y2d,z,x,-y2d,z,look_at_x,0,look_at_z);
		} else {
			// The target is one look vector away from the eye; horizontal 0 and vertical 0 aim at
			// (x, y, z-1).
			look_at_x=Math.sin(horizontal);
			look_at_y=Math.sin(vertical);
			look_at_z=-Math.cos(horizontal);

			// 3d-Ausschnitt
			glu.gluLookAt(x,y,z,x+look_at_x,y+look_at_y,z+look_at_z,0,1,0);
		}
	}

	public void setGL_EventListener(GL_EventListener gel) {
		listener=gel;
	}
	
	public float getHorizontal() {
		return horizontal;
	}

	public GL_EventListener getListener() {
		return listener;
	}

	public double getLook_at_x() {
		return look_at_x;
	}

	public double getLook_at_y() {
		return look_at_y;
	}

	public double getLook_at_z() {
		return look_at_z;
	}

	public float getVertical() {
		return vertical;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * These setters neither notify the listener nor last past shoot, which recomputes look_at from
	 * the angles.
	 */
	public void setLook_at_x(double look_at_x) {
		this.look_at_x = look_at_x;
	}

	public void setLook_at_y(double look_at_y) {
		this.look_at_y = look_at_y;
	}

	public void setHorizontal(float horizontal) {
		this.horizontal = horizontal;
	}

	public void setLook_at_z(double look_at_z) {
		this.look_at_z = look_at_z;
	}

	public void setVertical(float vertical) {
		this.vertical = vertical;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}
}
