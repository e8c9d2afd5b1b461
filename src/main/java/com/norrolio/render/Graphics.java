package com.norrolio.render;

import LorlaTro.tools.collision.OrientedBox;

/**
 * The drawing context. Coordinates are virtual screen pixels; while a target box is set, drawing
 * is placed inside that box (its location, pivot, angle and scale).
 */
public interface Graphics {

	void drawArc(int x, int y, int width, int height);

	void drawRect(int x, int y, int width, int height);

	void drawRoundRect(int x, int y, int width, int height, int rectCornerWidth, int rectCornerHeight);

	void fillArc(int x, int y, int width, int height);

	void fillRect(int x, int y, int width, int height);

	void fillRoundRect(int x, int y, int width, int height, int rectCornerWidth, int rectCornerHeight);

	/**
	 * Draws whatever has been queued but not drawn yet.
	 */
	void flushPendingGraphics();

	/**
	 * The current colour, as ARGB.
	 */
	int getColor();

	int getDrawOffsetX();

	int getDrawOffsetY();

	void setClip(int x, int y, int width, int height);

	void setColor(int color);

	/**
	 * Places later drawing in the given box; null draws in plain screen space again.
	 */
	void setTargetBox(OrientedBox targetBox);
}
