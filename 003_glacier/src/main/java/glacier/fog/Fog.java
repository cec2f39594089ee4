/*
 * Stores fog settings and pushes them to OpenGL in show: while on, every call sets mode, color,
 * density, hint, start and end and enables fog, optionally setting the clear color too. The mode
 * index defaults to 2 (linear), density to 0.05, start to 5 and end to 41, with grey fog and
 * background.
 */
package glacier.fog;

import glacier.models.geom.GLColor;

import net.java.games.jogl.GL;

public class Fog {

	private float dichte = 0.05f;
	private float anfang = 5.0f;
	private float ende = 41.0f;
	/**
	 * Indexed by fogfilter: 0 exponential, 1 exponential squared, 2 linear, matching the three
	 * setFogMode methods.
	 */
	static final int fogMode[] = { GL.GL_EXP, GL.GL_EXP2, GL.GL_LINEAR };
	private int fogfilter = 2;

	private float fogColor[] = { 0.5f, 0.5f, 0.5f, 1.0f };

	private float fogBackColor[] = { 0.5f, 0.5f, 0.5f, 1.0f };

	private boolean isOn = true;

	/**
	 * False only between turnFogOff and the next show, which disables fog and sets it back to
	 * true.
	 */
	private boolean schonAus = true;
	
	private boolean showBackGr = true;
	

	public Fog() {
	}

	public Fog(GLColor nebelFarbe, GLColor hintergrundFarbe, float anfang,
			float ende, float dichte) {
		// Passes the current arrays to the two color getters and keeps the arrays they return,
		// then stores the distances and density.
		this.fogColor = nebelFarbe.getRGBColorComponents(this.fogColor);
		this.fogBackColor = hintergrundFarbe.getRGBComponents(this.fogBackColor);
		this.anfang = anfang;
		this.ende = ende;
		this.dichte = dichte;
	}

	public void setDichte(float d) {
		this.dichte = d;
	}

	public void setAnfang(float f) {
		this.anfang = f;
	}

	public void setEnde(float f) {
		this.ende = f;
	}

	public void setColor(float r, float g, float b, float a) {
		float help[] = new float[4];
		help[0] = r;
		help[1] = g;
		help[2] = b;
		help[3] = a;
		this.fogColor = help;
	}

	public void setBackColor(float r, float g, float b, float a) {
		float help[] = new float[4];
		help[0] = r;
		help[1] = g;
		help[2] = b;
		help[3] = a;
		this.fogBackColor = help;
	}

	public void turnFogOn() {
		isOn = true;
		schonAus = true;
	}

	public void turnFogOff() {
		isOn= false;
		schonAus = false;
	}
	
	public void clearColorOn(){
		showBackGr = true;
	}
	
	
	public void clearColorOff(){
		showBackGr = false;
	}
	
	
	public void show(GL gl) {
		if (isOn) {
			// When showBackGr is set the clear color becomes the fog background color, so cleared
			// areas match the fog.
			if(showBackGr){
				gl.glClearColor(this.fogBackColor[0], this.fogBackColor[1],this.fogBackColor[2], this.fogBackColor[3]);
			}
			gl.glFogi(GL.GL_FOG_MODE, fogMode[fogfilter]);
			gl.glFogfv(GL.GL_FOG_COLOR, this.fogColor);
			// OpenGL uses density only in the exponential modes and start and end only in linear
			// mode, but all three are set on every call.
			gl.glFogf(GL.GL_FOG_DENSITY, this.dichte);
			gl.glHint(GL.GL_FOG_HINT, GL.GL_DONT_CARE);
			gl.glFogf(GL.GL_FOG_START, this.anfang);
			gl.glFogf(GL.GL_FOG_END, this.ende);
			gl.glEnable(GL.GL_FOG);
		} else if (schonAus == false) {
			// disable fog only once after it was switched off
			gl.glDisable(GL.GL_FOG);
			schonAus = true;
		}
	}

	
	public void setFogModeExp() {
		this.fogfilter = 0;
	}
	
	public void setFogModeExp2() {
		this.fogfilter = 1;
	}
	
	public void setFogModeLinear() {
		this.fogfilter = 2;
	}

}
