/*
 * AWT Frame with a public framerate field that nothing here assigns.
 */
package glacier.ui;

import java.awt.Frame;

public class GLFrame extends Frame {
  public int framerate;
  public GLFrame(String title) {
    super(title);
  }
  
}
