package glacier.ui.event;

/**
 * Interface describing all possible GL events.
 * These events are usually used by UIComponents.
 */
public interface GLEvent{
	/**
	 * Fired after a mesh has been picked.
	 */
	public static final int MESHPICKED=0;
	/**
	 * Fired after the application's unprojection information has been updated.
	 */
	public static final int UNPROJECT=1;
	/**
	 * Fired after the camera has moved.
	 */
	public static final int CAMMOVED=2;
	/**
	 * Fired after the camerea has been turned.
	 */
	public static final int CAMTURNED=3;
	/**
	 * Fired after a mouse button has been released.
	 */
	public static final int RELEASED=4;
	/**
	 * Fired after the application has been started.
	 */
	public static final int APPSTART=5;
	/**
	 * Fired after the application has been stopped.
	 */
	public static final int APPSTOP=6;
  /**
   * Fired after a MenuItem in a MenuBox has been picked.
   */
	public static final int MENUPICKED=7;
	/**
	 * Get the type of this GLEvent.
	 */
	public int getType();	
}
