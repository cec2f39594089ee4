/*
 * Tracks which musician the user picked and lets them drag it. A pick selects the musician with
 * the matching mesh id and opens its menu on button 2, unproject events from a drag move it while
 * the point lies on the stage, and a release clears the selection.
 */
package dorlevan.glext;

import glacier.ui.event.GLEvent;
import glacier.ui.event.GL_EventListener;
import glacier.ui.event.MeshPickedEvent;
import glacier.ui.event.UnprojectEvent;
import glacier.ui.glove.GLoveUIManager;

import dorlevan.Musician;
import dorlevan.tools.Init;

public class MeshPickedListener implements GL_EventListener {
	Musician mu; 
	Musician[] musicians;
	
	public MeshPickedListener(Musician[] m) {
		musicians = m;
	}
	
	public void actionPerformed(GLEvent e) {
		switch(e.getType()) {
			// a mesh has been picked
			case GLEvent.MESHPICKED:
				MeshPickedEvent mpe = (MeshPickedEvent)e;
				
				int id = mpe.getMeshId();
				
				// With duplicate ids the last match wins; with no match, no musician is selected.
				mu = null;
				for (int i=0; i < musicians.length; i++)
				if (id == musicians[i].id)
					mu = musicians[i];
				
				// open the musician's menu
				if (mpe.button == 2 && mu != null) {
					mu.mymenu.setPosX(mpe.x);
					mu.mymenu.setPosY(mpe.y);
					mu.mymenu.open();
					
					GLoveUIManager.add(mu.mymenu);
				}
					
				break;
				
			// the picked musician is dragged
			case GLEvent.UNPROJECT:
				if (mu != null) {
					UnprojectEvent upe = (UnprojectEvent)e;
					
					if (Init.onStage(upe.vertex.coords[0], upe.vertex.coords[2]))
						mu.update(upe.vertex.coords[0], upe.vertex.coords[2]);
				}
				break;

			// dragging ended
			case GLEvent.RELEASED:
				mu = null;
				break;
		}
		
		
	}

}
