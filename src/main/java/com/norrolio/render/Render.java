package com.norrolio.render;

/**
 * The entry point through which the game reaches the renderer. The factory is created once, when
 * this class loads, and never replaced; GLRender caches it as a GL factory.
 */
public final class Render {

	private static final RenderServices myFactory = new RenderFactory();

	private Render() {
	}

	public static RenderServices getFactory() {
		return myFactory;
	}
}
