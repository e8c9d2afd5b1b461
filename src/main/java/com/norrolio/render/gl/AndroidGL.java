/*
 * Adapts the engine's AbstractGL interface to an Android OpenGL ES 1.1 context. The constructor
 * casts the supplied GL object to GL11 once, and every method then forwards its arguments
 * unchanged to that object, returning its result where it has one. The GL11 reference is the only
 * state. The two glBufferData overloads wrap the caller's Java array in an NIO buffer before
 * handing it on.
 */
package com.norrolio.render.gl;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL11;

public class AndroidGL implements AbstractGL {

    /**
     * Set once in the constructor and never reassigned, so every call goes to the context this
     * wrapper was built with.
     */
    private GL11 myGL11;
    
    
    /**
     * The cast throws ClassCastException when the context does not implement GL11, so such a
     * context fails here rather than at the first buffer call.
     */
    public AndroidGL(GL gl) {
        myGL11 = (GL11) gl;
    }
    

    @Override
    public void glBindBuffer(int target, int buffer) {
        myGL11.glBindBuffer(target, buffer);
    }

    @Override
    public void glBindTexture(int target, int texture) {
        myGL11.glBindTexture(target, texture);
    }

    @Override
    public void glBlendFunc(int sfactor, int dfactor) {
        myGL11.glBlendFunc(sfactor, dfactor);
    }

    @Override
    public void glBufferData(int target, int size, float[] data, int usage) {
        // FloatBuffer.wrap gives a heap buffer backed by the array. GL reads size in bytes, so a
        // caller with 12 floats passes 48, not 12.
        myGL11.glBufferData(target, size, FloatBuffer.wrap(data), usage);
    }

    @Override
    public void glBufferData(int target, int size, short[] data, int usage) {
        // Shorts take 2 bytes each, so an index array of 6 shorts needs a size of 12.
        myGL11.glBufferData(target, size, ShortBuffer.wrap(data), usage);
    }

    @Override
    public void glClear(int mask) {
        myGL11.glClear(mask);
    }

    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
        myGL11.glClearColor(red, green, blue, alpha);
    }

    @Override
    public void glColor4f(float red, float green, float blue, float alpha) {
        myGL11.glColor4f(red, green, blue, alpha);
    }

    @Override
    public void glColor4x(int red, int green, int blue, int alpha) {
        myGL11.glColor4x(red, green, blue, alpha);
    }

    @Override
    public void glDeleteBuffers(int n, int[] buffers, int offset) {
        myGL11.glDeleteBuffers(n, buffers, offset);
    }

    @Override
    public void glDeleteTextures(int n, int[] textures, int offset) {
        myGL11.glDeleteTextures(n, textures, offset);
    }

    @Override
    public void glDisable(int cap) {
        myGL11.glDisable(cap);
    }

    @Override
    public void glDisableClientState(int array) {
        myGL11.glDisableClientState(array);
    }

    @Override
    public void glDrawElements(int mode, int count, int type, int indices) {
        // This overload takes indices as a byte offset into the buffer bound to
        // GL_ELEMENT_ARRAY_BUFFER, so an index buffer must be bound before the call.
        myGL11.glDrawElements(mode, count, type, indices);
    }

    @Override
    public void glEnable(int cap) {
        myGL11.glEnable(cap);
    }

    @Override
    public void glEnableClientState(int array) {
        myGL11.glEnableClientState(array);
    }

    @Override
    public void glGenBuffers(int n, int[] buffers, int offset) {
        myGL11.glGenBuffers(n, buffers, offset);
    }

    @Override
    public void glGenTextures(int n, int[] textures, int offset) {
        myGL11.glGenTextures(n, textures, offset);
    }

    @Override
    public int glGetError() {
        // Each call returns one pending error flag and clears it; GLCheck depends on this to read
        // the result of the preceding call.
        return myGL11.glGetError();
    }

    @Override
    public String glGetString(int name) {
        return myGL11.glGetString(name);
    }

    @Override
    public void glHint(int target, int mode) {
        myGL11.glHint(target, mode);
    }

    @Override
    public void glLoadIdentity() {
        myGL11.glLoadIdentity();
    }

    @Override
    public void glMatrixMode(int mode) {
        myGL11.glMatrixMode(mode);
    }

    @Override
    public void glOrthof(float left, float right, float bottom, float top, float zNear, float zFar) {
        myGL11.glOrthof(left, right, bottom, top, zNear, zFar);
    }

    @Override
    public void glRotatef(float angle, float x, float y, float z) {
        myGL11.glRotatef(angle, x, y, z);
    }

    @Override
    public void glScalef(float x, float y, float z) {
        myGL11.glScalef(x, y, z);
    }

    @Override
    public void glScissor(int x, int y, int width, int height) {
        myGL11.glScissor(x, y, width, height);
    }

    @Override
    public void glShadeModel(int mode) {
        myGL11.glShadeModel(mode);
    }

    @Override
    public void glTexEnvf(int target, int pname, int param) {
        // The int param widens to float. Enum values such as texture modes convert exactly,
        // because they fit in a float's mantissa.
        myGL11.glTexEnvf(target, pname, param);
    }

    @Override
    public void glTexParameterf(int target, int pname, int param) {
        myGL11.glTexParameterf(target, pname, param);
    }

    @Override
    public void glTranslatef(float x, float y, float z) {
        myGL11.glTranslatef(x, y, z);
    }

    @Override
    public void glVertexPointer(int size, int type, int stride, int pointer) {
        // With this overload, pointer is a byte offset into the buffer bound to GL_ARRAY_BUFFER,
        // not a client-side array.
        myGL11.glVertexPointer(size, type, stride, pointer);
    }

    @Override
    public void glViewport(int x, int y, int width, int height) {
        myGL11.glViewport(x, y, width, height);
    }

}
