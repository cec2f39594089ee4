/*
 * Supplies the transformations a joint applies on each request, and a pause switch.
 */
package glacier.animation;

import glacier.models.geom.transformations.Transformation;

public interface JointBehavior {
	
	public Transformation[] getTransformations();
	
	public void pause(); 
	
}
