package com.norrolio.render.gl;

/**
 * One textured rectangle: position and size in virtual pixels, texture corners in 1/16384 units.
 */
public class Quad {

	public float X;
	public float Y;
	public float Width;
	public float Height;

	public short U;
	public short V;
	public short UEnd;
	public short VEnd;

	public void resetToNew() {
		X = 0;
		Y = 0;
		Width = 0;
		Height = 0;
		U = 0;
		V = 0;
		UEnd = 0;
		VEnd = 0;
	}
}
