/*
 * Overrides only the GL methods the tests watch, each adding one string to calls instead of
 * reaching OpenGL. Any other GL method forwards to the null GL2 and throws NullPointerException.
 */
package net.java.games.jogl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A GL without a context that records the calls the tests make, each as its name and arguments. */
public class RecordingGL extends GL {
	public final List<String> calls = new ArrayList<>();

	public RecordingGL() {
		// The package-private GL constructor is reachable because this class shares its package.
		super(null);
	}

	void record(String name, Object... args) {
		// Arrays.deepToString prints the arguments in brackets with arrays nested, so a float
		// reads as 10.0 and an array as [1.0, 0.0, 0.0, 1.0].
		calls.add(name + Arrays.deepToString(args));
	}

	public void glEnable(int cap) { record("glEnable", cap); }
	public void glDisable(int cap) { record("glDisable", cap); }
	public void glHint(int target, int mode) { record("glHint", target, mode); }
	public void glClearColor(float r, float g, float b, float a) { record("glClearColor", r, g, b, a); }
	public void glFogi(int pname, int param) { record("glFogi", pname, param); }
	public void glFogf(int pname, float param) { record("glFogf", pname, param); }
	public void glFogfv(int pname, float[] params) { record("glFogfv", pname, params); }
	public void glLightfv(int light, int pname, float[] params) { record("glLightfv", light, pname, params); }
	public void glMaterialf(int face, int pname, float param) { record("glMaterialf", face, pname, param); }
	/**
	 * Always answers 1, so every finalized list gets the same name.
	 */
	public int glGenLists(int range) { record("glGenLists", range); return 1; }
	public void glNewList(int list, int mode) { record("glNewList", list, mode); }
	public void glEndList() { record("glEndList"); }
	public void glPushMatrix() { record("glPushMatrix"); }
	public void glPopMatrix() { record("glPopMatrix"); }
}
