/*
 * Builds a jointed robot figure entirely in the constructor as a tree of primitive meshes. Parts
 * are placed by translations, rotations and scalings on each child before or after it is added to
 * its parent, so a group moves as one. The head group (eyepiece with eyeballs, dome, antenna,
 * teeth, mouth and base) hangs from the shoulder through a neck joint. The shoulder sits on the
 * torso, which also carries two arms. Each arm is a chain of six segments linked by arm-behaviour
 * joints that ends in a spinning wrist with three fingers. Detail is set by seg, often divided
 * with integer division, so seg 20 gives 4 segments for seg/5 and any seg below 5 gives 0 there.
 */
package glacier.models.geom.meshes.special;

import glacier.animation.JointBehavior;
import glacier.models.geom.GLColor;
import glacier.models.geom.meshes.Cuboid;
import glacier.models.geom.meshes.Cylinder;
import glacier.models.geom.meshes.HalfSphere;
import glacier.models.geom.meshes.Joint;
import glacier.models.geom.meshes.Mesh;
import glacier.models.geom.meshes.Tube;
import glacier.models.geom.transformations.Rotation;
import glacier.models.geom.transformations.Scaling;
import glacier.models.geom.transformations.Translation;

/**
 * This is a complex model of Bender of "Futurama". The
 * seg argument is used to determine the number of segments
 * of the mesh's single parts; higher values will generate
 * a higher quality. If no color is given, a default color
 * is used.
 */
public class Bender extends Mesh {

    public Bender(int seg, GLColor color) {

        GLColor col;
        // With no colour given, the default is used; all shades below are derived from it.
        if (color==null)
            col=new GLColor(110,110,150);
        else col=color;
        // coldark is two steps darker and colbright one step brighter than the base colour; they
        // tint inner faces and accent parts.
        GLColor coldark=col.darker().darker();
        GLColor colbright=col.brighter();
        // The eyepiece is an empty mesh used only as a group, later stretched and moved as a whole
        // before joining the head.
        Mesh eyepiece=new Mesh();
        Mesh eyepiece_bottom=new Cuboid(1.4f,0.1f,0.65f,col);
        Mesh eyepiece_top=new Cuboid(1.4f,0.1f,0.65f,col);
        // The faces of the two plates that point into the eyepiece are darkened.
        eyepiece_top.getSurface(Cuboid.BOTTOM).setColor(coldark);
        eyepiece_bottom.getSurface(Cuboid.TOP).setColor(coldark);
        eyepiece.add(eyepiece_bottom);
        eyepiece.add(eyepiece_top);
        eyepiece.name="eyepiece";
        eyepiece_bottom.transform(new Translation(0.7f,0.05f,-0.2f));
        eyepiece_top.transform(new Translation(0.7f,0.75f,-0.2f));

        Mesh eyepiece_l=new Tube(180,seg/5,0.4f,0.1f,0.65f,col);
        eyepiece_l.getSurface(Tube.INSIDE).setColor(coldark);
        eyepiece.add(eyepiece_l);
        // The two half-tubes are turned about z in opposite directions (90 and -90) so they round
        // off opposite ends of the eyepiece.
        eyepiece_l.transform(new Rotation(90f,0f,0f,1f));
        eyepiece_l.transform(new Translation(0.4f,0f,-0.2f));

        Mesh eyepiece_r=new Tube(180,seg/5,0.4f,0.1f,0.65f,col);
        eyepiece_r.getSurface(Tube.INSIDE).setColor(coldark);
        eyepiece.add(eyepiece_r);
        eyepiece_r.transform(new Translation(0f,0f,-0.2f));
        eyepiece_r.transform(new Rotation(-90f,0f,0f,1f));
        eyepiece_r.transform(new Translation(-0.4f,1.4f,0f));

        Mesh eyeball_l=new HalfSphere(seg/5,seg/5,0.3f,new GLColor(255,255,255,col.getAlpha()));
        // Stretches the 0.3-radius half-sphere into a flat oval: 1.4 wide, 0.95 high, 0.6 deep.
        eyeball_l.transform(new Scaling(1.4f,0.95f,0.6f));
        eyeball_l.name="left eyeball";

        Mesh lens_l=new Cuboid(0.15f,0.1f,0.15f,new GLColor(0,0,0,col.getAlpha()));
        lens_l.transform(new Translation(-0.05f,0.26f,0f));
        // The lens is a child of the eyeball, so the eyeball's following transforms move it too;
        // it is offset left here and the right lens mirrors it at +0.05.
        eyeball_l.add(lens_l);

        eyeball_l.transform(new Translation(0.2f,0.4f,-0.3f));
        eyeball_l.transform(new Rotation(90f,1f,0f,0f));
        eyeball_l.transform(new Rotation(15f,1f,1f,0f));
        lens_l.transform(new Rotation(-10f,1f,1f,0f));
        eyepiece.add(eyeball_l);

        Mesh eyeball_r=new HalfSphere(seg/4,seg/4,0.3f,new GLColor(255,255,255,col.getAlpha()));
        eyeball_r.transform(new Scaling(1.4f,0.95f,0.6f));

        Mesh lens_r=new Cuboid(0.15f,0.1f,0.15f,new GLColor(0,0,0,col.getAlpha()));
        lens_r.transform(new Translation(0.05f,0.26f,0f));
        eyeball_r.add(lens_r);

        eyeball_r.name="right eyeball";
        eyeball_r.transform(new Translation(0.8f,0.4f,-0.3f));
        eyeball_r.transform(new Rotation(90f,1f,0f,0f));
        eyeball_r.transform(new Rotation(15f,1f,1f,0f));
        lens_r.transform(new Rotation(-10f,1f,1f,0f));
        eyepiece.add(eyeball_r);

        // The head cylinder's top and bottom are hidden; the dome above and the base below cover
        // those ends.
        Mesh head=new Cylinder(seg,1.5f,1.5f,1.1f,col);
        head.rotate(180f,0,1,0);
        head.name="head";
        head.getSurface(Cylinder.TOP).invisible=true;
        head.getSurface(Cylinder.BOTTOM).invisible=true;

        // Deepening the eyepiece by 1.5 and moving it forward 1.18 brings it out toward the head's
        // 1.5 radius.
        eyepiece.transform(new Scaling(1f,1.1f,1.5f));
        eyepiece.transform(new Translation(-0.7f,-0.35f,1.18f));
        head.add(eyepiece);
        head.getSurface(Cylinder.BOTTOM).setColor(coldark);

        Mesh head2=new HalfSphere(seg,seg/3,1.5f,col);
        head2.transform(new Translation(0f,0.55f,0f));
        head2.name="head top";
        head.add(head2);

        Mesh antennabase=new Cylinder(seg/5,0.25f,0.1f,0.15f,colbright);
        antennabase.name="antenna base";
        antennabase.getSurface(Cylinder.TOP).invisible=true;
        antennabase.getSurface(Cylinder.BOTTOM).invisible=true;
        antennabase.transform(new Translation(0f,2.1f,0f));
        head.add(antennabase);

        Mesh antenna=new Cylinder(seg/5,0.1f,0.07f,1.2f,col);
        antenna.getSurface(Cylinder.TOP).invisible=true;
        antenna.getSurface(Cylinder.BOTTOM).invisible=true;
        antenna.getSurface(Cylinder.SIDE).setColor(col);
        antenna.transform(new Translation(0f,2.75f,0f));
        antenna.name="antenna";
        head.add(antenna);

        Mesh antennatop1=new HalfSphere(seg/5,seg/5,.16f,colbright);
        Mesh antennatop2=new HalfSphere(seg/5,seg/5,.16f,colbright);
        // A second half-sphere flipped 180 degrees about z joins the first to make a full ball for
        // the antenna tip.
        antennatop2.transform(new Rotation(180f,0f,0f,1f));
        antennatop1.add(antennatop2);
        // The antenna parts stack upward at 2.1, 2.75 and 3.3.
        antennatop1.transform(new Translation(0f,3.3f,0f));
        antennatop1.name="antenna top";
        head.add(antennatop1);

        // Only the front of the white block stays visible, and the black lines are drawn over it.
        Mesh teeth=new Cuboid(2.6f,1.2f,0.2f,new GLColor(255,255,255,col.getAlpha()));
        teeth.name="teeth";
        teeth.getSurface(Cuboid.BACK).invisible=true;
        teeth.getSurface(Cuboid.LEFT).invisible=true;
        teeth.getSurface(Cuboid.RIGHT).invisible=true;
        teeth.getSurface(Cuboid.TOP).invisible=true;
        teeth.getSurface(Cuboid.BOTTOM).invisible=true;

        Cuboid temp=new Cuboid(2.6f,0.02f,0.2f,new GLColor(0,0,0));
        // The 0.005 z offset keeps each black line just off the plane of the white face instead of
        // on it.
        temp.transform(new Translation(0f,0.22f,0.005f));
        temp.getSurface(Cuboid.BACK).invisible=true;
        teeth.add(temp);

        temp=new Cuboid(2.6f,0.02f,0.2f,new GLColor(0,0,0,col.getAlpha()));
        temp.getSurface(Cuboid.BACK).invisible=true;
        temp.transform(new Translation(0f,-0.22f,0.005f));
        teeth.add(temp);

        for (int i=0; i<7; i++)
        {
            temp=new Cuboid(0.02f,1.2f,0.2f,new GLColor(0,0,0,col.getAlpha()));
            temp.getSurface(Cuboid.BACK).invisible=true;
            // Bar i sits at i*2.6/7 - 1.3: bar 0 at -1.3 and bar 6 at about 0.93.
            temp.transform(new Translation(i*(2.6f/7)-1.3f,0,0.005f));
            teeth.add(temp);
        }
        // Squashes the teeth to 0.8 by 0.5 and then lowers them 1.7 and brings them 0.85 forward.
        teeth.transform(new Scaling(0.8f,0.5f,1f));
        teeth.transform(new Translation(0f,-1.7f,0.85f));
        head.add(teeth);

        // Scales the segment count to the 285-degree arc so it matches seg segments per full
        // circle; seg 40 gives 40/360*285 = 31.67, rounded to 32.
        int x=Math.round((seg+0.0f)/360*(360-75));
        Mesh mouth=new Tube(360-75,x,1.5f,0.1f,0.6f,col);
        mouth.name="mouth";
        mouth.getSurface(Tube.INSIDE).invisible=true;
        mouth.transform(new Translation(0f,-0.85f,0f));
        mouth.transform(new Rotation(90f,1f,0f,0f));
        // 127.5 is 90 plus half of the 75-degree opening, which turns the opening to a fixed
        // position around z.
        mouth.transform(new Rotation(127.5f,0f,0f,1f));
        head.add(mouth);

        Mesh headbase=new Cylinder(seg,1.5f,1.5f,0.4f,col);
        headbase.name="headbase";
        headbase.transform(new Translation(0f,-1.35f,0f));
        headbase.getSurface(Cylinder.TOP).setColor(coldark);
        headbase.getSurface(Cylinder.BOTTOM).invisible=true;
        head.add(headbase);
        // The whole head, with every part added so far, is raised 1.8 at once.
        head.transform(new Translation(0f,1.8f,0f));

        // complete head finished

        Mesh shoulder=new Cylinder(seg,2.5f,1.5f,0.5f,colbright);
        shoulder.name="shoulder";
        shoulder.getSurface(Cylinder.TOP).invisible=true;
        shoulder.getSurface(Cylinder.BOTTOM).invisible=true;

        // The neck joint makes the shoulder the parent of the head and gives the head the swaying
        // neck rotation.
        Joint neck=new Joint(shoulder,head,new BenderNeckBehavior());
        neck.name="neck (joint)";
        shoulder.add(neck);

        Mesh torso=new Cylinder(seg,2.3f,2.5f,4.5f,col);
        torso.name="torso";
        torso.getSurface(Cylinder.TOP).invisible=true;

        shoulder.transform(new Translation(0f,2.5f,0f));
        torso.add(shoulder);

        Mesh arm=new Cylinder(seg/3,1.3f,1f,0.5f,coldark);
        arm.getSurface(Cylinder.BOTTOM).invisible=true;
        arm.getSurface(Cylinder.TOP).setColor(new GLColor(0,0,0,col.getAlpha()));
        // previous always holds the end of the chain, so each new segment becomes the child of the
        // last one and inherits its motion.
        Mesh previous=arm;

        arm.name="left arm";
        for (int i=0; i<6; i++)
        {
            Mesh tp=new Cylinder(seg/3,1f,1f,1.95f,coldark.darker().darker());
            tp.name="left arm segment "+i;
            tp.getSurface(Cylinder.BOTTOM).setColor(new GLColor(0,0,0,col.getAlpha()));
            tp.getSurface(Cylinder.TOP).setColor(new GLColor(0,0,0,col.getAlpha()));
            // The first segment sits 1.2 above the arm base and later ones 2 apart, just over
            // their 1.95 height.
            tp.transform(new Translation(0f,(i==0 ? 1.2f : 2f),0f));
            // Segment i starts its swing at i*2 degrees, so segment 3 swings from 6 to 26, about
            // the axis (0,1,1); the right arm uses (1,1,0) instead.
            previous.add(new Joint(previous,tp,new BendersArmBehavior(i*2,0.1f,(6-i)*5,0,1,1)));
            previous=tp;

        }
        Mesh wrist=new Cylinder(seg/3,1f,1.3f,1.7f,coldark);
        wrist.name="left hand";
        wrist.getSurface(Cylinder.BOTTOM).invisible=true;
        wrist.transform(new Translation(0f,1.8f,0f));

        // The wrist joint at the end of the chain turns the hand steadily about y.
        JointBehavior behavior=new BendersWristBehavior();
        Joint j=new Joint(previous,wrist,behavior);
        j.name="left wrist (joint)";
        previous.add(j);

        Mesh finger1=new Cylinder(seg/5,0.32f,0.32f,1.4f,coldark);
        finger1.name="left finger 1";
        Mesh finger2=new Cylinder(seg/5,0.32f,0.32f,1.4f,coldark);
        finger2.name="left finger 2";
        Mesh finger3=new Cylinder(seg/5,0.32f,0.32f,1.4f,coldark);
        finger3.name="left finger 3";
        finger1.getSurface(Cylinder.BOTTOM).invisible=true;
        finger2.getSurface(Cylinder.BOTTOM).invisible=true;
        finger3.getSurface(Cylinder.BOTTOM).invisible=true;

        // Three fingers stand 1.5 above the wrist at corners of a square, two at the front and one
        // behind.
        finger1.transform(new Translation(0.5f,1.5f,0.5f));
        finger2.transform(new Translation(-0.5f,1.5f,0.5f));
        finger3.transform(new Translation(0.5f,1.5f,-0.5f));
        wrist.add(finger1);
        wrist.add(finger2);
        wrist.add(finger3);

        // The left arm is shifted to x -2.5, scaled to 0.4 and given two half-turns; the right arm
        // uses +2.5 with a different order of steps.
        arm.transform(new Translation(-2.5f,1f,0.3f));
        arm.transform(new Scaling(0.4f,0.4f,0.4f));
        arm.transform(new Rotation(180f,0f,1f,1f));
        arm.transform(new Rotation(180f,1f,1f,0f));

        // right arm
        Mesh arm2=new Cylinder(seg/3,1.3f,1f,0.5f,coldark);
        arm2.name="right arm";
        arm2.getSurface(Cylinder.BOTTOM).invisible=true;
        arm2.getSurface(Cylinder.TOP).setColor(new GLColor(0,0,0));
        previous=arm2;
        for (int i=0; i<6; i++)
        {
            Mesh tp=new Cylinder(seg/3,1f,1f,1.95f,coldark.darker().darker());
            tp.name="right arm segment "+i;
            tp.getSurface(Cylinder.BOTTOM).setColor(new GLColor(0,0,0,col.getAlpha()));
            tp.getSurface(Cylinder.TOP).setColor(new GLColor(0,0,0,col.getAlpha()));
            tp.transform(new Translation(0f,(i==0 ? 1.2f : 2f),0f));
            previous.add(new Joint(previous,tp,new BendersArmBehavior(i*2,0.1f,(6-i)*5,1,1,0)));
            previous=tp;

        }
        Mesh wrist2=new Cylinder(seg/3,1f,1.3f,1.7f,coldark);
        wrist2.name="right hand";
        wrist2.getSurface(Cylinder.BOTTOM).invisible=true;
        wrist2.transform(new Translation(0f,1.8f,0f));

        behavior=new BendersWristBehavior();
        Joint j3=new Joint(previous,wrist2,behavior);
        previous.add(j3);

        Mesh finger21=new Cylinder(seg/5,0.32f,0.32f,1.4f,coldark);
        finger21.name="right finger 1";
        Mesh finger22=new Cylinder(seg/5,0.32f,0.32f,1.4f,coldark);
        finger22.name="right finger 2";
        Mesh finger23=new Cylinder(seg/5,0.32f,0.32f,1.4f,coldark);
        finger23.name="right finger 3";
        finger21.getSurface(Cylinder.BOTTOM).invisible=true;
        finger22.getSurface(Cylinder.BOTTOM).invisible=true;
        finger23.getSurface(Cylinder.BOTTOM).invisible=true;

        finger21.transform(new Translation(0.5f,1.5f,0.5f));
        finger22.transform(new Translation(-0.5f,1.5f,0.5f));
        finger23.transform(new Translation(0.5f,1.5f,-0.5f));
        wrist2.add(finger21);
        wrist2.add(finger22);
        wrist2.add(finger23);

        arm2.transform(new Translation(2.5f,1f,0.3f));
        arm2.transform(new Rotation(-90f,0f,0f,1f));
        arm2.transform(new Rotation(180f,0f,1f,0f));
        arm2.transform(new Scaling(0.4f,0.4f,0.4f));


        // This chain uses a fixed 40 segments rather than seg, and its start angles -i*2 are
        // negative.
        Mesh leg=new Cylinder(40,1.3f,1f,0.5f,coldark);
        previous=leg;

        for (int i=0; i<6; i++)
        {
            Mesh tp=new Cylinder(40,1f,1f,1.95f,coldark);
            tp.getSurface(Cylinder.BOTTOM).setColor(new GLColor(0,0,0));
            tp.getSurface(Cylinder.TOP).setColor(new GLColor(0,0,0));
            tp.transform(new Translation(0f,(i==0 ? 1.2f : 2f),0f));
            previous.add(new Joint(previous,tp,new BendersArmBehavior(-i*2,0.1f,70f,0,1,0)));
            previous=tp;

        }
        Mesh foot=new Cylinder(40,1,1.8f,1.3f,coldark);
        foot.transform(new Translation(0f,1.8f,0f));
        previous.add(foot);

        // The arms join the torso only after they are fully built, so they move with it.
        torso.add(arm);
        torso.add(arm2);

        name="bender";
        // The torso, carrying every attached part, becomes the only child added directly to this
        // mesh.
        add(torso);
    }
}
