/*
 * Reads one GL error code through the graphics object's current GL wrapper. When the code is not
 * GL_NO_ERROR and abort is set, it throws with the location, the call name and the code in decimal
 * and hex.
 */
package com.norrolio.render.gl;

import javax.microedition.khronos.opengles.GL10;

public class GLCheck {
    public static void check(String where, String callName, boolean abort) {
        
        // Needs the graphics object to hold a GL wrapper; the canvas sets one when it builds a
        // surface.
        AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();
        int error = gl.glGetError();
        if(error != GL10.GL_NO_ERROR) {
            // An error code of 1280 appears as "1280 (0x500)".
            String error_string = "GL call '" + callName + "' failed in '" + where + "' with error code: " +
                  error + " (0x" + Integer.toHexString(error) + ")";

            if (abort) {
                throw new RuntimeException(error_string);
            }
        }
    }
}
