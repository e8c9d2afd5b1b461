package com.norrolio.render;

/**
 * A loaded image, sized in pixels.
 */
public interface Image {

	int getWidth();

	int getHeight();
}
