package com.norrolio.render;

/**
 * The surface the game loop drives: it applies pending surface events, tells whether the renderer
 * can draw, and clears and presents the frame.
 */
public interface Canvas {

	void clearScreen();

	/**
	 * Draws what is pending and presents the frame.
	 */
	void flushGraphics();

	/**
	 * Applies pending surface, pause and resume events on the calling (render) thread.
	 */
	void handleGraphicsEvents();

	boolean isRendererReady();

	void onSizeChanged();

	void setViewPort(int x, int y, int width, int height);

	int getWidth();

	int getHeight();
}
