/*
 * Stand-in for the old JOGL API (net.java.games.jogl): the exception the engine throws for GL
 * misuse. Only the constructor the project calls.
 */
package net.java.games.jogl;

public class GLException extends RuntimeException {
  public GLException(String message) {
    super(message);
  }
}
