/*
 * Defines what a particle system asks of a particle's behaviour: a fresh instance per particle, a
 * finished flag that frees its slot, the colour to draw it in, and the particle limit and spawn
 * interval.
 */
package glacier.models.geom.meshes.particle;

import glacier.animation.JointBehavior;
import glacier.models.geom.GLColor;

/**
 * The class implementing this interface provides the means of creating
 * essential parameters of a particle system.
 */
public interface ParticleBehavior extends JointBehavior {

    public boolean hasFinished();
    public ParticleBehavior createNewInstance();
    public int getMaxParticles();
    public long getInterval();
    public GLColor getColor();

}
