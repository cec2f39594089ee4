/*
 * Base for behaviors that drive one translation: getTransformations first lets the subclass
 * refresh it, then returns the same one-element array on every call. pause only flips a flag.
 */
package glacier.animation;

import glacier.models.geom.transformations.Transformation;
import glacier.models.geom.transformations.Translation;

public abstract class TranslationBehavior implements JointBehavior{
	boolean pause = false;
	Translation translation = new Translation(0, 0, 0);
	Transformation[] trans = {translation};
	
	public Transformation[] getTransformations() {
		updateTranslation();
		return trans;
	}
	
	public abstract void updateTranslation();
	
	public void pause(){
		pause = !pause;}
	
}
