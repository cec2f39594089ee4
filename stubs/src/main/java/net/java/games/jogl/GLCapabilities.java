/*
 * Stand-in for the old JOGL API (net.java.games.jogl): the requested framebuffer settings, handed
 * on to JOGL 2.6's GLCapabilities for the fixed-function GL2 profile.
 */
package net.java.games.jogl;

import com.jogamp.opengl.GLProfile;

public class GLCapabilities {
  final com.jogamp.opengl.GLCapabilities caps =
      new com.jogamp.opengl.GLCapabilities(GLProfile.get(GLProfile.GL2));

  public void setStencilBits(int bits) {
    caps.setStencilBits(bits);
  }
}
