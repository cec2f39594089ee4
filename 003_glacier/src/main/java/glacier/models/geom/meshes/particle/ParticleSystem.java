/*
 * Keeps a fixed array of particle joints that all use the one particle mesh, each with its own
 * behaviour made by createNewInstance. A single call to drawParticles both updates and draws. It
 * first drops the particles whose behaviour has finished and adds at most one new particle once
 * more than the interval has passed since the last one. It then draws the remaining particles
 * under the system's transformations with face culling off. The constructor reads the limit and
 * interval only once. drawParticles asks the behaviour for them again on every call.
 */
package glacier.models.geom.meshes.particle;

import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.surfaces.Surface;
import glacier.models.geom.transformations.Transformation;

import net.java.games.jogl.GL;

/**
 * A particle system. It provides means to create an manage particles.
 * Particles are instances of certain meshes with different appearance.
 * The parameters of a particle system are managed with an instance of
 * a class implementing the ParticleBehavior interface.
 */
public class ParticleSystem extends Mesh {

    public Mesh particle;
    public int maxparticles;
    public int numberofparticles;
    public long interval;
    public long start;
    public ParticleBehavior behavior;

    /**
     * Constructs a new particle system.
     * @param p the mesh to be used for particles
     */
    public ParticleSystem(Mesh p, ParticleBehavior pb) {
        particle=p;
        behavior=pb;
        maxparticles=pb.getMaxParticles();
        interval=pb.getInterval();
        meshtype = PARTICLE;
        // The slot array is sized only here, so maxparticles caps how many particles can exist
        // even if getMaxParticles later returns more.
        joints=new Joint[maxparticles];
        numberofparticles=0;
        // start holds the time of the last spawn; setting it now means the first particle appears
        // once one interval has passed.
        start=System.currentTimeMillis();
    }

    /**
     * Finalizes the mesh used as particles.
     */
    public void finalize(GL gl) {
        particle.finalize(gl);
    }

    /**
     * Do not use this function on a particle system.
     */
    public void add(Mesh m) {}

    /**
     * Do not use this function on a particle system.
     */
    public void add(Joint s) {}

    /**
     * Do not use this function on a particle system.
     */
    public void add(Surface s) {}

    /**
     * Use this function to draw the particle system. Never call the
     * particle mesh's draw method as long as it is part of a particle
     * system!
     * @param ps the particle system
     */
    public static final void drawParticles(GL gl, ParticleSystem ps) {
        boolean create=false;
        long now=System.currentTimeMillis();
        // Example: interval 100, start 1000 and now 1150 give 150 > 100, so one particle is
        // created if fewer than the maximum exist.
        if ((now-ps.start) > ps.behavior.getInterval() && ps.numberofparticles < ps.behavior.getMaxParticles())
            create=true;
        for (int i=0; i<ps.joints.length; i++)
        {
            if (ps.joints[i] != null)
            {
                ParticleBehavior b=(ParticleBehavior) ps.joints[i].behavior;
                if (b.hasFinished())
                {
                    ps.numberofparticles--;
                    ps.joints[i]=null;
                }
            }
            // Clearing create at the first free slot limits spawning to one particle per call; a
            // slot freed earlier in this same loop can be refilled at once.
            if (create && ps.joints[i] == null && ps.numberofparticles<ps.behavior.getMaxParticles())
            {
                create=false;
                ps.numberofparticles++;
                ps.joints[i]=new Joint(ps,ps.particle,ps.behavior.createNewInstance());
                // The clock restarts only when a particle is actually added, so a full system
                // spawns on the first call after a slot frees up.
                ps.start=now;
            }
        }
        // Culling is switched on again after drawing whatever its state was before this call.
        gl.glDisable(GL.GL_CULL_FACE);

        gl.glPushMatrix();
        Transformation.apply(gl,ps.transformations);
        for (int i=0; i<ps.joints.length; i++)
            if (ps.joints[i] != null)
            {
                ParticleBehavior b=(ParticleBehavior) ps.joints[i].behavior;
                // The colour comes from each particle's own behaviour and is set just before that
                // particle is drawn.
                ps.joints[i].slave.dyncolor=b.getColor();
                Joint.draw(gl,ps.joints[i]);
            }
        gl.glPopMatrix();

        gl.glEnable(GL.GL_CULL_FACE);
    }

}
