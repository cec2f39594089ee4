/*
 * Holds one OpenGL lighting material: RGBA arrays for ambient, diffuse, specular and emission, a
 * shininess exponent and the GL face it targets, plus preset materials and a default STANDARD one.
 * Constructors and setters fill the arrays from GLColor values through getRGBComponents. apply2
 * pushes ambient, diffuse and specular through colour-material tracking and then sets shininess,
 * while apply sends shininess only. Surface.draw calls apply2 when a surface has a material and
 * Options.usematerial is on, and reads STANDARD.specular when it does not.
 */
package glacier.models.geom.surfaces;

import glacier.models.geom.GLColor;

import net.java.games.jogl.GL;

/**
 * Definiert ein Material fuer die Beleuchtungsberechnung.
 * 
 *  
 */

public class Material {
	
	/**
	 * Index 0 to 2 hold red, green and blue and index 3 holds alpha; the constructors and setters
	 * replace the array reference rather than writing into it.
	 */
	public float[] ambient = new float[4];
	
	public float[] diffuse = new float[4];
	
	public float[] specular = new float[4];
	
	public float[] emission = new float[4];
	
	/**
	 * Sent to GL as GL_SHININESS, whose accepted range is 0 to 128; the presets here lie between
	 * 9.84615 and 76.8.
	 */
	public float shininess;
	
	/**
	 * Face passed to glMaterialf for the shininess only; apply2 always sends the three colours to
	 * GL_FRONT, whatever this holds.
	 */
	public int type;
	
	/**
	 * Each preset uses GL_FRONT and a black, opaque emission; the arguments run ambient, diffuse,
	 * specular, emission, shininess.
	 */
	static final public Material SILVER = new Material(GL.GL_FRONT,
			new GLColor(0.19225f, 0.19225f, 0.19225f, 1.0f), new GLColor(
					0.50754f, 0.50754f, 0.50754f, 1.0f), new GLColor(
					0.508273f, 0.508273f, 0.508273f, 1.0f), new GLColor(0.0f,
					0.0f, 0.0f, 1.0f), 51.2f);
	
	static final public Material BRASS = new Material(GL.GL_FRONT,
			new GLColor(0.329412f, 0.223529f, 0.027451f, 1.0f), new GLColor(
					0.780392f, 0.568627f, 0.113725f, 1.0f), new GLColor(
					0.992157f, 0.941176f, 0.807843f, 1.0f), new GLColor(0.0f,
					0.0f, 0.0f, 1.0f), 27.8974f);
	
	static final public Material BRONZE = new Material(GL.GL_FRONT,
			new GLColor(0.2125f, 0.1275f, 0.054f, 1.0f),
			new GLColor(0.714f, 0.4284f, 0.18144f, 1.0f), new GLColor(
					0.393548f, 0.271906f, 0.166721f, 1.0f), new GLColor(0.0f,
					0.0f, 0.0f, 1.0f), 25.6f);
	
	static final public Material CHROME = new Material(GL.GL_FRONT,
			new GLColor(0.25f, 0.25f, 0.25f, 1.0f), new GLColor(0.4f, 0.4f,
					0.4f, 1.0f), new GLColor(0.774597f, 0.774597f, 0.774597f,
					1.0f), new GLColor(0.0f, 0.0f, 0.0f, 1.0f), 76.8f);
	
	static final public Material GOLD = new Material(GL.GL_FRONT,
			new GLColor(0.24725f, 0.1995f, 0.0745f, 1.0f), new GLColor(
					0.75164f, 0.60648f, 0.22648f, 1.0f), new GLColor(
					0.628281f, 0.555802f, 0.366065f, 1.0f), new GLColor(0.0f,
					0.0f, 0.0f, 1.0f), 51.2f);
	
	static final public Material BLACKPLASTIC = new Material(
			GL.GL_FRONT, new GLColor(0.0f, 0.0f, 0.0f, 1.0f),
			new GLColor(0.01f, 0.01f, 0.01f, 1.0f), new GLColor(0.5f, 0.5f,
					0.5f, 1.0f), new GLColor(0.0f, 0.0f, 0.0f, 1.0f), 32.0f);
	
	static final public Material BLACKRUBBER = new Material(
			GL.GL_FRONT, new GLColor(0.02f, 0.02f, 0.02f, 1.0f),
			new GLColor(0.01f, 0.01f, 0.01f, 1.0f), new GLColor(0.4f, 0.4f,
					0.4f, 1.0f), new GLColor(0.0f, 0.0f, 0.0f, 1.0f), 10.0f);
	
	/**
	 * Alpha below 1 in ambient, diffuse and specular, as also in PEARL, RUBY, TURQUOISE, EMERALD
	 * and OBSIDIAN, while emission alpha stays 1.
	 */
	static final public Material JADE = new Material(GL.GL_FRONT,
			new GLColor(0.135f, 0.2225f, 0.1575f, 0.95f), new GLColor(0.54f,
					0.89f, 0.63f, 0.95f), new GLColor(0.316228f, 0.316228f,
					0.316228f, 0.95f), new GLColor(0.0f, 0.0f, 0.0f, 1.0f),
			12.8f);
	
	static final public Material PEARL = new Material(GL.GL_FRONT,
			new GLColor(0.25f, 0.20725f, 0.20725f, 0.922f), new GLColor(1.0f,
					0.829f, 0.829f, 0.922f), new GLColor(0.296648f, 0.296648f,
					0.296648f, 0.922f), new GLColor(0.0f, 0.0f, 0.0f, 1.0f),
			11.264f);
	
	static final public Material RUBY = new Material(GL.GL_FRONT,
			new GLColor(0.1745f, 0.01175f, 0.01175f, 0.55f), new GLColor(
					0.61424f, 0.04136f, 0.04136f, 0.55f), new GLColor(
					0.727811f, 0.626959f, 0.626959f, 0.55f), new GLColor(0.0f,
					0.0f, 0.0f, 1.0f), 76.8f);
	
	static final public Material TURQUOISE = new Material(GL.GL_FRONT,
			new GLColor(0.1f, 0.18725f, 0.1745f, 0.8f), new GLColor(0.396f,
					0.74151f, 0.69102f, 0.8f), new GLColor(0.297254f,
					0.30829f, 0.306678f, 0.8f), new GLColor(0.0f, 0.0f, 0.0f,
					1.0f), 12.8f);
	
	static final public Material EMERALD = new Material(GL.GL_FRONT,
			new GLColor(0.0215f, 0.1745f, 0.0215f, 0.55f), new GLColor(
					0.07568f, 0.61424f, 0.07568f, 0.55f), new GLColor(0.633f,
					0.727811f, 0.633f, 0.55f), new GLColor(0.0f, 0.0f, 0.0f,
					1.0f), 76.8f);
	
	static final public Material COPPER = new Material(GL.GL_FRONT,
			new GLColor(0.19125f, 0.0735f, 0.0225f, 1.0f), new GLColor(
					0.7038f, 0.27048f, 0.0828f, 1.0f), new GLColor(0.256777f,
					0.137622f, 0.086014f, 1.0f), new GLColor(0.0f, 0.0f, 0.0f,
					1.0f), 12.8f);
	
	static final public Material PEWTER = new Material(GL.GL_FRONT,
			new GLColor(0.105882f, 0.058824f, 0.113725f, 1.0f), new GLColor(
					0.427451f, 0.470588f, 0.541176f, 1.0f), new GLColor(
					0.427451f, 0.470588f, 0.541176f, 1.0f), new GLColor(0.0f,
					0.0f, 0.0f, 1.0f), 9.84615f);
	
	static final public Material OBSIDIAN = new Material(GL.GL_FRONT,
			new GLColor(0.05375f, 0.05f, 0.06625f, 0.82f), new GLColor(
					0.05375f, 0.05f, 0.06625f, 0.82f), new GLColor(0.332741f,
					0.328634f, 0.346435f, 0.82f), new GLColor(0.0f, 0.0f, 0.0f,
					1.0f), 38.4f);
	
	/**
	 * Not final, so reassigning it or editing its arrays changes the specular colour Surface.draw
	 * sends for every surface drawn without a material.
	 */
	static public Material STANDARD = new Material();
	
	/**
	 * Construktor: Erstellt ein Standard-Material.
	 * 
	 * 
	 */
	public Material() {
		// Defaults: RGB ambient 0.8 and diffuse 0.2 with alpha 1, specular and emission all zero
		// including alpha, and shininess 0.
		type = GL.GL_FRONT;
		shininess = 0.0f;
		for (int i = 0; i < 3; i++) {
			ambient[i] = 0.8f;
			specular[i] = 0.0f;
			emission[i] = 0.0f;
			diffuse[i] = 0.2f;
		}
		// The loop covers only the RGB indices, so each alpha is set here on its own.
		ambient[3] = 1.0f;
		diffuse[3] = 1.0f;
		specular[3] = 0.0f;
		emission[3] = 0.0f;
	}
	
	/**
	 * Erstellt ein Material.
	 * 
	 * @param t
	 *            Seite (GL-Face), fuer die das Material gilt.
	 * @param amm
	 *            Umgebungslicht.
	 * @param diff
	 *            Diffuses Licht.
	 * @param spec
	 *            Reflektierendes Licht.
	 * @param emm
	 *            Eigenlicht des Materials.
	 * @param shiny
	 *            Exponent fuer die Reflektierendes Licht.
	 */
	public Material(int t, GLColor amm, GLColor diff, GLColor spec, GLColor emm,
			float shiny) {
		// Each array comes from its GLColor, so every colour argument must be non-null.
		type = t;
		ambient = amm.getRGBComponents(null);
		specular = spec.getRGBComponents(null);
		diffuse = diff.getRGBComponents(null);
		emission = emm.getRGBComponents(null);
		shininess = shiny;
	}
	
	/**
	 * Erstellt ein Material mit der Farbe fuer Umgebungslicht und diffuses
	 * Licht.
	 * 
	 * @param color
	 *            Farbe.
	 * @param shiny
	 *            Exponent fuer reflektierendes Licht.
	 */
	public Material(GLColor color, float shiny) {
		// Ambient and diffuse both come from color and specular from color.brighter(); the face is
		// GL_FRONT, and emission keeps its zero-filled array.
		type = GL.GL_FRONT;
		ambient = color.getRGBComponents(null);
		specular = color.brighter().getRGBComponents(null);
		diffuse = color.getRGBComponents(null);
		shininess = shiny;
	}
	
	/**
	 * Erstellt ein Material mit der Farbe fuer Umgebungslicht und diffuses
	 * Licht.
	 * 
	 * @param color
	 *            Farbe.
	 * @param spec
	 *            Reflektierendes Licht.
	 * @param shiny
	 *            Exponent.
	 */
	public Material(GLColor color, GLColor spec, float shiny) {
		// As the constructor above, but specular is taken from spec.
		type = GL.GL_FRONT;
		ambient = color.getRGBComponents(null);
		specular = spec.getRGBComponents(null);
		diffuse = color.getRGBComponents(null);
		shininess = shiny;
	}
	
	/**
	 * Setzt die Eigenlicht
	 * 
	 * @param color
	 */
	public void setEmission(GLColor color) {
		emission = color.getRGBComponents(null);
	}
	
	/**
	 * Setzt die Diffuse licht des Materials.
	 * 
	 * @param color
	 */
	public void setDiffuse(GLColor color) {
		diffuse = color.getRGBComponents(null);
	}
	
	/**
	 * Setze das Umgebungslicht.
	 * 
	 * @param color
	 */
	public void setAmbient(GLColor color) {
		ambient = color.getRGBComponents(null);
	}
	
	/**
	 * Setzt die Reflektierende Intensitaet.
	 * 
	 * @param color
	 */
	public void setSpecular(GLColor color) {
		specular = color.getRGBComponents(null);
	}
	
	/**
	 * Setzt die Exponent.
	 * 
	 * @param s
	 */
	public void setShininess(float s) {
		shininess = s;
	}
	
	/**
	 * Wendet das Material zum zeichnen an.
	 * 
	 * @param gl
	 */
	public void apply2(GL gl) {
		// For each colour, tracking is switched off, rebound with glColorMaterial to one front
		// parameter, switched back on, and then glColor4fv writes that colour into the bound
		// material parameter.
		gl.glDisable(GL.GL_COLOR_MATERIAL);
		gl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT);
		gl.glEnable(GL.GL_COLOR_MATERIAL);
		gl.glColor4fv(ambient);
		gl.glDisable(GL.GL_COLOR_MATERIAL);
		gl.glColorMaterial(GL.GL_FRONT, GL.GL_DIFFUSE);
		gl.glEnable(GL.GL_COLOR_MATERIAL);
		gl.glColor4fv(diffuse);
		gl.glDisable(GL.GL_COLOR_MATERIAL);
		gl.glColorMaterial(GL.GL_FRONT, GL.GL_SPECULAR);
		gl.glEnable(GL.GL_COLOR_MATERIAL);
		gl.glColor4fv(specular);
		// Tracking stays enabled on GL_SPECULAR after this, so any later glColor call would
		// overwrite the specular colour; Surface.draw therefore skips per-vertex colours after
		// calling apply2.
		gl.glMaterialf(type, GL.GL_SHININESS, shininess);
	}
	
	/**
	 * Aktualisiert das Material fuer die Beleuchtungsberechungen
	 * 
	 * @param gl
	 *            GL
	 */
	public void apply(GL gl) {
		// Only the shininess is sent; colours already in GL state are left as they are.
		gl.glMaterialf(type, GL.GL_SHININESS, shininess);
	}
	
	/**
	 * Gib einen Infotext.
	 * 
	 * @return Text.
	 */
	public String getInfo() {
		// The four components are concatenated with no separator, so a default ambient prints as
		// "AM     0.80.80.81.0"; emission is not listed.
		return "AM     " + ambient[0] + ambient[1] + ambient[2] + ambient[3]
				+ "\n" + "DIFF  " + diffuse[0] + diffuse[1] + diffuse[2]
				+ diffuse[3] + "\n" + "SPEC  " + specular[0] + specular[1]
				+ specular[2] + specular[3] + "\n" + "SHINY " + shininess;
	}
	
}
