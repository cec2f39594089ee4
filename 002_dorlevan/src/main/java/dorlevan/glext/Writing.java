/*
 * Builds 3D text in the Impact font, scaled by sf, and gives each glyph's first submesh its own
 * AudioColor that pulses with the mixer level.
 */
package dorlevan.glext;

import audio.mixer.AudioMixer;

import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.meshes.text.GLFont;
import glacier.models.geom.meshes.text.GLString;

import java.awt.Font;

import javax.sound.sampled.LineUnavailableException;

public class Writing extends Mesh {
	public float sf = 3.5f;
	public float off; 
	public Writing(String string, GLColor color) throws LineUnavailableException {

		GLFont font = new GLFont("Impact", Font.BOLD, 1);

		for (int i = 0; i < 1; i++) {
		GLString writing = font.getString(string);
		// off is minus half the scaled width, e.g. -3.5 * 4 / 2 = -7 for a width of 4, the shift
		// that centers the text on x = 0.
		if (i == 0)
			off = -(sf * writing.width) / 2.0f;
		
		writing.scale(sf - i * 0.3f, sf - i * 0.3f, sf - i * 0.3f);
		writing.translate(i * 0.3f, -i * 0.15f, - i * 0.25f);
		this.add(writing);
		
		for (int j = 0; j<writing.attached.length; j++)			
			writing.attached[j].attached[0].dyncolor = new AudioColor(AudioMixer.getInstance());
		}
	}
}
