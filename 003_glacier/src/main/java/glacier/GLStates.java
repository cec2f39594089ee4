/*
 * Holds process-wide rendering state in static fields: the current drawable and GLU handle, the
 * active font, foreground and background colors, the last normal and color, and an id counter.
 * Getters return the shared field and setters replace it, so every caller sees the last value set.
 */
package glacier;

import glacier.models.geom.GLColor;
import glacier.models.geom.Normale;
import glacier.models.geom.meshes.text.GLFont;

import java.awt.Font;

import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLU;

public class GLStates{
	private static int nodecounter = 0;
	public static Normale lastnormal = new Normale(0f,1f,0f);
	public static GLDrawable gld;
	public static GLColor lastcolor = GLColor.BLACK;
	public static GLU glu;
	public static GLFont font = new GLFont("Arial",Font.PLAIN,1);
	public static GLColor color = GLColor.WHITE;
	public static GLColor backcolor = GLColor.BLACK;

	public static final GLU getGlu(){return glu;}
	public static void setColor(GLColor c){color = c;}
	public static void setBackcolor(GLColor c){backcolor = c;}
	public static GLColor getBackcolor(){return backcolor;}
	public static GLColor getColor(){return color;}
	public static void setFont(GLFont f){font = f;}
	public static GLFont getFont(){return font;}
	public static void setGLDrawable(GLDrawable g){gld = g;}
	public static GLDrawable getGLDrawable(){return gld;}
	/**
	 * Returns the counter's value from before the increment, so ids run 0, 1, 2 and so on.
	 */
	public static int getId(){nodecounter++;return nodecounter-1;}

}
