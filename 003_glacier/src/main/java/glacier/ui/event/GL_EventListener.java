/*
 * Callback that receives a GLEvent; receivers can tell events apart by getType.
 */
package glacier.ui.event;

/**
 * Interface for GL_EventListeners, that receives and processes events.
 */
public interface GL_EventListener{
	public void actionPerformed(GLEvent e);
}
