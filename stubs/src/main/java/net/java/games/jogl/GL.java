/*
 * Stand-in for the old JOGL API (net.java.games.jogl): the GL calls and constants the project
 * uses, each handed on to JOGL 2.6's fixed-function GL2. Arrays are passed from their start, as
 * the old API did.
 */
package net.java.games.jogl;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jogamp.opengl.GL2;

/**
 * Unlike the old JOGL GL, which is an interface, this is a class holding a JOGL 2 GL2 passed to
 * its package-private constructor, so it can be subclassed, as RecordingGL does.
 */
public class GL {
  public static final int GL_ALWAYS = 0x207;
  public static final int GL_AMBIENT = 0x1200;
  public static final int GL_AMBIENT_AND_DIFFUSE = 0x1602;
  public static final int GL_BACK = 0x405;
  public static final int GL_BLEND = 0xbe2;
  public static final int GL_CCW = 0x901;
  public static final int GL_CLAMP = 0x2900;
  public static final int GL_COLOR_BUFFER_BIT = 0x4000;
  public static final int GL_COLOR_MATERIAL = 0xb57;
  public static final int GL_COMPILE = 0x1300;
  public static final int GL_CONSTANT_ATTENUATION = 0x1207;
  public static final int GL_CULL_FACE = 0xb44;
  public static final int GL_DECAL = 0x2101;
  public static final int GL_DEPTH_BUFFER_BIT = 0x100;
  public static final int GL_DEPTH_COMPONENT = 0x1902;
  public static final int GL_DEPTH_TEST = 0xb71;
  public static final int GL_DIFFUSE = 0x1201;
  public static final int GL_DONT_CARE = 0x1100;
  public static final int GL_EQUAL = 0x202;
  public static final int GL_EXP = 0x800;
  public static final int GL_EXP2 = 0x801;
  public static final int GL_EYE_LINEAR = 0x2400;
  public static final int GL_FLOAT = 0x1406;
  public static final int GL_FOG = 0xb60;
  public static final int GL_FOG_COLOR = 0xb66;
  public static final int GL_FOG_DENSITY = 0xb62;
  public static final int GL_FOG_END = 0xb64;
  public static final int GL_FOG_HINT = 0xc54;
  public static final int GL_FOG_MODE = 0xb65;
  public static final int GL_FOG_START = 0xb63;
  public static final int GL_FRONT = 0x404;
  public static final int GL_INT = 0x1404;
  public static final int GL_KEEP = 0x1e00;
  public static final int GL_LIGHT0 = 0x4000;
  public static final int GL_LIGHT1 = 0x4001;
  public static final int GL_LIGHT2 = 0x4002;
  public static final int GL_LIGHT3 = 0x4003;
  public static final int GL_LIGHT4 = 0x4004;
  public static final int GL_LIGHT5 = 0x4005;
  public static final int GL_LIGHT6 = 0x4006;
  public static final int GL_LIGHT7 = 0x4007;
  public static final int GL_LIGHTING = 0xb50;
  public static final int GL_LINEAR = 0x2601;
  public static final int GL_LINEAR_ATTENUATION = 0x1208;
  public static final int GL_LINES = 0x1;
  public static final int GL_LINE_STRIP = 0x3;
  public static final int GL_MODELVIEW = 0x1700;
  public static final int GL_MODELVIEW_MATRIX = 0xba6;
  public static final int GL_MODULATE = 0x2100;
  public static final int GL_NEAREST = 0x2600;
  public static final int GL_NEAREST_MIPMAP_NEAREST = 0x2700;
  public static final int GL_OBJECT_LINEAR = 0x2401;
  public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
  public static final int GL_POLYGON = 0x9;
  public static final int GL_POSITION = 0x1203;
  public static final int GL_PROJECTION = 0x1701;
  public static final int GL_PROJECTION_MATRIX = 0xba7;
  public static final int GL_QUADRATIC_ATTENUATION = 0x1209;
  public static final int GL_QUADS = 0x7;
  public static final int GL_QUAD_STRIP = 0x8;
  public static final int GL_RENDER = 0x1c00;
  public static final int GL_REPEAT = 0x2901;
  public static final int GL_REPLACE = 0x1e01;
  public static final int GL_RGB = 0x1907;
  public static final int GL_RGBA = 0x1908;
  public static final int GL_S = 0x2000;
  public static final int GL_SELECT = 0x1c02;
  public static final int GL_SHININESS = 0x1601;
  public static final int GL_SPECULAR = 0x1202;
  public static final int GL_SPHERE_MAP = 0x2402;
  public static final int GL_SPOT_CUTOFF = 0x1206;
  public static final int GL_SPOT_DIRECTION = 0x1204;
  public static final int GL_SRC_ALPHA = 0x302;
  public static final int GL_STENCIL_BUFFER_BIT = 0x400;
  public static final int GL_STENCIL_TEST = 0xb90;
  public static final int GL_T = 0x2001;
  public static final int GL_TEXTURE_2D = 0xde1;
  public static final int GL_TEXTURE_ENV = 0x2300;
  public static final int GL_TEXTURE_ENV_MODE = 0x2200;
  public static final int GL_TEXTURE_GEN_MODE = 0x2500;
  public static final int GL_TEXTURE_GEN_S = 0xc60;
  public static final int GL_TEXTURE_GEN_T = 0xc61;
  public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
  public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
  public static final int GL_TEXTURE_WRAP_S = 0x2802;
  public static final int GL_TEXTURE_WRAP_T = 0x2803;
  public static final int GL_TRIANGLES = 0x4;
  public static final int GL_TRIANGLE_FAN = 0x6;
  public static final int GL_TRIANGLE_STRIP = 0x5;
  public static final int GL_UNSIGNED_BYTE = 0x1401;
  public static final int GL_VIEWPORT = 0xba2;
  public static final int GL_ZERO = 0x0;

  final GL2 gl;

  GL(GL2 gl) {
    this.gl = gl;
  }

  public void glBegin(int mode) {
    gl.glBegin(mode);
  }

  public void glEnd() {
    gl.glEnd();
  }

  public void glBindTexture(int target, int texture) {
    gl.glBindTexture(target, texture);
  }

  public void glCallList(int list) {
    gl.glCallList(list);
  }

  public void glClear(int mask) {
    gl.glClear(mask);
  }

  public void glClearColor(float red, float green, float blue, float alpha) {
    gl.glClearColor(red, green, blue, alpha);
  }

  public void glColor3f(float red, float green, float blue) {
    gl.glColor3f(red, green, blue);
  }

  public void glColor4f(float red, float green, float blue, float alpha) {
    gl.glColor4f(red, green, blue, alpha);
  }

  public void glColorMaterial(int face, int mode) {
    gl.glColorMaterial(face, mode);
  }

  public void glCullFace(int mode) {
    gl.glCullFace(mode);
  }

  public void glDepthMask(boolean flag) {
    gl.glDepthMask(flag);
  }

  public void glDisable(int cap) {
    gl.glDisable(cap);
  }

  public void glEnable(int cap) {
    gl.glEnable(cap);
  }

  public void glEndList() {
    gl.glEndList();
  }

  public void glFogf(int pname, float param) {
    gl.glFogf(pname, param);
  }

  public void glFogi(int pname, int param) {
    gl.glFogi(pname, param);
  }

  public void glFrontFace(int mode) {
    gl.glFrontFace(mode);
  }

  public void glHint(int target, int mode) {
    gl.glHint(target, mode);
  }

  public void glLightf(int light, int pname, float param) {
    gl.glLightf(light, pname, param);
  }

  public void glLoadIdentity() {
    gl.glLoadIdentity();
  }

  public void glMaterialf(int face, int pname, float param) {
    gl.glMaterialf(face, pname, param);
  }

  public void glMatrixMode(int mode) {
    gl.glMatrixMode(mode);
  }

  public void glNewList(int list, int mode) {
    gl.glNewList(list, mode);
  }

  public void glPixelZoom(float xfactor, float yfactor) {
    gl.glPixelZoom(xfactor, yfactor);
  }

  public void glPopMatrix() {
    gl.glPopMatrix();
  }

  public void glPushMatrix() {
    gl.glPushMatrix();
  }

  public void glPopName() {
    gl.glPopName();
  }

  public void glPushName(int name) {
    gl.glPushName(name);
  }

  public void glRotatef(float angle, float x, float y, float z) {
    gl.glRotatef(angle, x, y, z);
  }

  public void glScalef(float x, float y, float z) {
    gl.glScalef(x, y, z);
  }

  public void glStencilFunc(int func, int ref, int mask) {
    gl.glStencilFunc(func, ref, mask);
  }

  public void glStencilOp(int fail, int zfail, int zpass) {
    gl.glStencilOp(fail, zfail, zpass);
  }

  public void glTexCoord2f(float s, float t) {
    gl.glTexCoord2f(s, t);
  }

  public void glTexEnvf(int target, int pname, float param) {
    gl.glTexEnvf(target, pname, param);
  }

  public void glTexGeni(int coord, int pname, int param) {
    gl.glTexGeni(coord, pname, param);
  }

  public void glTexParameteri(int target, int pname, int param) {
    gl.glTexParameteri(target, pname, param);
  }

  public void glTranslated(double x, double y, double z) {
    gl.glTranslated(x, y, z);
  }

  public void glTranslatef(float x, float y, float z) {
    gl.glTranslatef(x, y, z);
  }

  public void glViewport(int x, int y, int width, int height) {
    gl.glViewport(x, y, width, height);
  }

  public void glWindowPos2i(int x, int y) {
    gl.glWindowPos2i(x, y);
  }

  public void glDrawPixels(int width, int height, int format, int type, Buffer pixels) {
    gl.glDrawPixels(width, height, format, type, pixels.duplicate().rewind());
  }

  public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels) {
    gl.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels.duplicate().rewind());
  }

  public void glColor3fv(float[] v) {
    gl.glColor3fv(v, 0);
  }

  public void glColor4fv(float[] v) {
    gl.glColor4fv(v, 0);
  }

  public void glNormal3fv(float[] v) {
    gl.glNormal3fv(v, 0);
  }

  public void glVertex3fv(float[] v) {
    gl.glVertex3fv(v, 0);
  }

  public void glFogfv(int pname, float[] params) {
    gl.glFogfv(pname, params, 0);
  }

  public void glLightfv(int light, int pname, float[] params) {
    gl.glLightfv(light, pname, params, 0);
  }

  public void glMultMatrixf(float[] m) {
    gl.glMultMatrixf(m, 0);
  }

  public void glMultTransposeMatrixf(float[] m) {
    gl.glMultTransposeMatrixf(m, 0);
  }

  public void glGenTextures(int n, int[] textures) {
    gl.glGenTextures(n, textures, 0);
  }

  public void glDeleteTextures(int n, int[] textures) {
    gl.glDeleteTextures(n, textures, 0);
  }

  public void glGetDoublev(int pname, double[] params) {
    gl.glGetDoublev(pname, params, 0);
  }

  public void glGetIntegerv(int pname, int[] params) {
    gl.glGetIntegerv(pname, params, 0);
  }

  public void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y,
      int width, int height, int border) {
    gl.glCopyTexImage2D(target, level, internalFormat, x, y, width, height, border);
  }

  public int glGenLists(int range) {
    return gl.glGenLists(range);
  }

  public void glCallLists(int n, int type, int[] lists) {
    gl.glCallLists(n, type, IntBuffer.wrap(lists));
  }

  public void glReadPixels(int x, int y, int width, int height, int format, int type,
      float[] pixels) {
    FloatBuffer buffer = FloatBuffer.allocate(pixels.length);
    gl.glReadPixels(x, y, width, height, format, type, buffer);
    buffer.get(pixels);
  }

  public void glBlendFunc(int sfactor, int dfactor) {
    gl.glBlendFunc(sfactor, dfactor);
  }

  public void glSelectBuffer(int size, IntBuffer buffer) {
    gl.glSelectBuffer(size, buffer);
  }

  public int glRenderMode(int mode) {
    return gl.glRenderMode(mode);
  }

  public void glInitNames() {
    gl.glInitNames();
  }
}
