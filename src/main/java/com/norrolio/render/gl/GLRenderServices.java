package com.norrolio.render.gl;

import com.norrolio.render.RenderServices;

/**
 * The renderer's services with their GL types, for the GL layer (reached through GLRender).
 */
public interface GLRenderServices extends RenderServices {

	GLRenderDescriptors getGLDescriptors();

	GLFontManager getGLFontManager();

	GLGraphics getGLGraphics();

	GLTextureRegistry getTextureManager();

	/**
	 * The painter shared by every sprite, tiled layer and font.
	 */
	BatchPainter getBatchPainter();
}
