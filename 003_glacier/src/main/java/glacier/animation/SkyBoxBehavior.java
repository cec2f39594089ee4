/*
 * Makes a translation follow a camera: each update copies the camera's x, y and z into the
 * translation, narrowed to float.
 */
package glacier.animation;

import glacier.models.geom.Camera;

public class SkyBoxBehavior extends TranslationBehavior{
Camera camera;

	
	public SkyBoxBehavior(Camera camera){
		this.camera = camera;
	}
	

	
	@Override
	public void updateTranslation() {
		translation.data[0] = (float) camera.x;
		translation.data[1] = (float) camera.y;
		translation.data[2] = (float) camera.z;
	}
}
