/*
 * Holds the render factory, cast once to GLRenderServices at class load, so a non-GL factory fails
 * there with ClassCastException.
 */
package com.norrolio.render.gl;

import com.norrolio.render.Render;

public class GLRender {
	
	/**
	 * @return casted factory
	 */
	private static final GLRenderServices castFactory(){
		return (GLRenderServices) Render.getFactory();
	}
	private static GLRenderServices factory=castFactory();
	
	public static GLRenderServices getFactory(){
		return factory;
	}
	
	
}
