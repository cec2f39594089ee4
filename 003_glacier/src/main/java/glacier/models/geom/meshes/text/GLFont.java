/*
 * Builds an outline font from an AWT Font at size 1: the constructor turns the glyph of each
 * character from 1 to 255 into a GLCharacter and inserts it into one search tree, and getString
 * copies characters from that tree and lays them out left to right, line by line, into a GLString.
 */
package glacier.models.geom.meshes.text;

import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.transformations.Translation;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;

public class GLFont {
	/**
	 * Aliases of the AWT style flags, for the style argument of the constructor.
	 */
	public static final int BOLD = Font.BOLD;
	public static final int PLAIN = Font.PLAIN;
	public static final int ITALIC = Font.ITALIC;
	
	Font font;
	GLCharacter characters = null;
	
	private void add(GLCharacter ch) {
		if (characters != null)
			characters.add(ch);
		else
			characters = ch;
	}

	public GLString getString(String s) {
		GLString m = new GLString();
		// prevwidth is the pen position on the current line, line the vertical offset (0, -1, -2,
		// ...) and totwidth the widest line so far.
		float prevwidth = 0, line = 0, totwidth = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '\n') {
				line -= 1;
				if (prevwidth > totwidth) totwidth = prevwidth;
				prevwidth = 0;
			} else {
				GLCharacter ch = getChar(s.charAt(i));
				// characters outside 1..255 have no glyph and are left out
				if (ch == null) continue;
				
				Mesh cmesh = new Mesh();
				cmesh.add(ch);
				cmesh.transform(new Translation(prevwidth, line, 0));
				
				// Advance is the glyph width plus 0.05, so glyphs 0.5 and 0.6 wide end the line at
				// 1.2.
				prevwidth += ch.cwidth + 0.05;
				
				m.add(cmesh); 
			}
		}
		if (prevwidth > totwidth) totwidth = prevwidth;
		// Height counts lines: "a\nb" ends with line = -1, giving 2.
		m.width = totwidth; m.height = -line+1;
		
		return m;
	}
	
	/**
	 * Returns null when the tree is empty or the character is not in it.
	 */
	public GLCharacter getChar(char c) {
		if (characters != null)
			return characters.get(c);
		else
			return null;
	}
	
	public GLFont(String name, int style, int subdivisions) {
		font = new Font(name, style, 1);
		// starting from the middle keeps the character tree balanced
		GlyphVector gv = font.createGlyphVector(new FontRenderContext(null, false, true), 
         			String.valueOf((char)128));
         Shape shape = gv.getOutline();
         	      
         GLCharacter ch = new GLCharacter(shape, (char)128, subdivisions);
         add(ch);
         
         // After 128 the characters go in as 127, 129, 126, 130 and so on down to 1 and up to 255;
         // char 0 is never added.
         for (int i = 1; i < 128; i++) {
        	 gv = font.createGlyphVector(new FontRenderContext(null, false, true),
	         			String.valueOf((char)(128-i)));
	            	
	         shape = gv.getOutline();
	         ch = new GLCharacter(shape, (char)(128-i), subdivisions);
	         add(ch);
	         
	         gv = font.createGlyphVector(new FontRenderContext(null, false, true),
		         String.valueOf((char)(128+i)));

			 shape = gv.getOutline();
			 ch = new GLCharacter(shape, (char)(128+i), subdivisions);
			 add(ch);
		 }
	}
    
}
