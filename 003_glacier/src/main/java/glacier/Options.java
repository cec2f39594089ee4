/*
 * Keeps global rendering options as public static fields with static getters and setters. Culling
 * defaults to back faces with counterclockwise vertex order, the clear mask covers color and
 * depth, the front and back values start at 0.2 and 35, and of the feature switches only textures
 * start on. Setters assign their argument without checks.
 */
package glacier;

import glacier.models.geom.meshes.Mesh;

import net.java.games.jogl.GL;

public class Options {

	public static int cullface = GL.GL_BACK;
	public static int vertexorder = GL.GL_CCW;
	/**
	 * No getter or setter exists for currentmesh; it is read and written directly.
	 */
	public static Mesh currentmesh = null;
	/**
	 * Bitwise OR of the two buffer bits, so a single clear call covers both color and depth.
	 */
	public static int clearbuffer = GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT;
	public static float front = 0.2f;
	public static float back = 35;
	public static boolean usematerial = false;
	public static boolean usetextures = true;
	public static boolean useshadows = false;
	public static boolean usereflection = false;	
	public static boolean useblur = false;
	

	public static float getBack() {
		return back;
	}


	public static int getClearbuffer() {
		return clearbuffer;
	}

	public static int getCullface() {
		return cullface;
	}


	public static float getFront() {
		return front;
	}


	public static int getVertexorder() {
		return vertexorder;
	}


	public static boolean isUseblur() {
		return useblur;
	}


	public static boolean isUsematerial() {
		return usematerial;
	}


	public static boolean isUseshadows() {
		return useshadows;
	}


	public static boolean isUsereflection() {
		return usereflection;
	}


	public static boolean isUsetextures() {
		return usetextures;
	}


	public static void setBack(float back) {
		Options.back = back;
	}


	public static void setClearbuffer(int clearbuffer) {
		Options.clearbuffer = clearbuffer;
	}


	public static void setCullface(int cullface) {
		Options.cullface = cullface;
	}


	public static void setFront(float front) {
		Options.front = front;
		
	}


	public static void setUseblur(boolean useblur) {
		Options.useblur = useblur;
	}


	public static void setUsematerial(boolean usematerial) {
		Options.usematerial = usematerial;
	}


	public static void setUsereflection(boolean usereflection) {
		Options.usereflection = usereflection;
	}


	public static void setUseshadows(boolean useshadows) {
		Options.useshadows = useshadows;
	}


	public static void setUsetextures(boolean usetextures) {
		Options.usetextures = usetextures;
	}


	public static void setVertexorder(int vertexorder) {
		Options.vertexorder = vertexorder;
	}	
	
}
