package com.norrolio.render.gl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import android.opengl.GLES10;

/**
 * Android side of the batch painter. Quads are transformed into screen space as they are
 * submitted, so quads of several boxes that share a texture go out in one glDrawElements call:
 * two floats of position, two shorts of texture coordinate (1/16384 units, see
 * GLGraphics.setupOpenGL) and a premultiplied RGBA colour per vertex. Drawing uses client-side
 * arrays on the current GL ES 1.x context, as BatchPainter has unbound the buffer objects.
 */
public class AndroidBatchPainter extends BatchPainter {

	/**
	 * Four vertices per quad must stay addressable by unsigned short indices.
	 */
	private static final int MAX_QUADS = 16383;

	private static final int INITIAL_QUADS = 64;

	/**
	 * Orientation bits of platformSubmit's subIndex.
	 */
	private static final int MIRROR = 2;
	private static final int ROT90 = 4;
	private static final int ROT180 = 8;
	private static final int ROT270 = 16;

	/**
	 * Quads waiting to be drawn, and their vertex data: 8 floats, 8 shorts and 16 bytes a quad.
	 * Vertices of a quad run top left, top right, bottom right, bottom left on screen.
	 */
	int myQuadCount;
	float[] myVertices;
	short[] myTexCoords;
	byte[] myColors;

	private short[] myIndices;

	private FloatBuffer myVertexBuffer;
	private ShortBuffer myTexCoordBuffer;
	private ByteBuffer myColorBuffer;
	private ShortBuffer myIndexBuffer;

	/**
	 * The box transform of the current batch: screen = (myA*x + myB*y + myTx, myC*x + myD*y + myTy).
	 */
	private float myA = 1, myB, myC, myD = 1, myTx, myTy;

	public AndroidBatchPainter() {
		allocate(INITIAL_QUADS);
	}

	/**
	 * Builds translate(x, y), rotate(angle), scale, translate(-pivot), the order of
	 * GLGraphics.setupTargetBoxTransform, for the quads submitted from now on.
	 */
	@Override
	protected void platformBegin(float x, float y, float width, float height, float pivotX, float pivotY, float scaleX,
			float scaleY, float angle) {
		double radians = Math.toRadians(angle);
		float cos = (float) Math.cos(radians);
		float sin = (float) Math.sin(radians);

		myA = cos * scaleX;
		myB = -sin * scaleY;
		myC = sin * scaleX;
		myD = cos * scaleY;
		myTx = x - myA * pivotX - myB * pivotY;
		myTy = y - myC * pivotX - myD * pivotY;
	}

	/**
	 * Appends one quad. index is the ARGB tint; subIndex holds the orientation bits (mirror first,
	 * then a clockwise quarter turn), and a quarter or three-quarter turn lays the frame out
	 * height by width.
	 */
	@Override
	protected void platformSubmit(float x, float y, float width, float height, short u, short v, short u2, short v2,
			int index, int subIndex) {
		if (myQuadCount == MAX_QUADS) {
			platformRender();
		}
		if (myQuadCount * 8 == myVertices.length) {
			allocate(Math.min(myQuadCount * 2, MAX_QUADS));
		}

		int turns = (((subIndex & ROT90) != 0 ? 1 : 0) + ((subIndex & ROT180) != 0 ? 2 : 0)
				+ ((subIndex & ROT270) != 0 ? 3 : 0)) & 3;
		boolean mirror = (subIndex & MIRROR) != 0;
		float w = (turns & 1) != 0 ? height : width;
		float h = (turns & 1) != 0 ? width : height;

		int alpha = (index >>> 24) & 0xFF;
		byte r = (byte) (((index >> 16) & 0xFF) * alpha / 255);
		byte g = (byte) (((index >> 8) & 0xFF) * alpha / 255);
		byte b = (byte) ((index & 0xFF) * alpha / 255);
		byte a = (byte) alpha;

		int vertex = myQuadCount * 8;
		int color = myQuadCount * 16;
		for (int corner = 0; corner < 4; corner++) {
			float px = (corner == 1 || corner == 2) ? x + w : x;
			float py = (corner >= 2) ? y + h : y;
			myVertices[vertex] = myA * px + myB * py + myTx;
			myVertices[vertex + 1] = myC * px + myD * py + myTy;

			// The texture corner shown here, counted top left, top right, bottom right, bottom
			// left of the frame: a clockwise turn brings the corner from the previous screen
			// corner, and mirroring swaps left and right.
			int texCorner = (corner - turns) & 3;
			if (mirror) {
				texCorner ^= 1;
			}
			myTexCoords[vertex] = (texCorner == 1 || texCorner == 2) ? u2 : u;
			myTexCoords[vertex + 1] = (texCorner >= 2) ? v2 : v;
			vertex += 2;

			myColors[color++] = r;
			myColors[color++] = g;
			myColors[color++] = b;
			myColors[color++] = a;
		}
		myQuadCount++;
	}

	/**
	 * Draws the pending quads with the texture BatchPainter has bound, then empties the batch.
	 */
	@Override
	protected void platformRender() {
		if (myQuadCount == 0) {
			return;
		}

		// clear() and flip() go through Buffer, whose methods every Android release has.
		((Buffer) myVertexBuffer).clear();
		myVertexBuffer.put(myVertices, 0, myQuadCount * 8);
		((Buffer) myVertexBuffer).flip();
		((Buffer) myTexCoordBuffer).clear();
		myTexCoordBuffer.put(myTexCoords, 0, myQuadCount * 8);
		((Buffer) myTexCoordBuffer).flip();
		((Buffer) myColorBuffer).clear();
		myColorBuffer.put(myColors, 0, myQuadCount * 16);
		((Buffer) myColorBuffer).flip();
		((Buffer) myIndexBuffer).clear();
		myIndexBuffer.put(myIndices, 0, myQuadCount * 6);
		((Buffer) myIndexBuffer).flip();

		// Vertices are already in screen space.
		GLES10.glMatrixMode(GLES10.GL_MODELVIEW);
		GLES10.glLoadIdentity();

		// GLShape turns texturing and these arrays off; modulating applies the tint.
		GLES10.glEnable(GLES10.GL_TEXTURE_2D);
		GLES10.glTexEnvf(GLES10.GL_TEXTURE_ENV, GLES10.GL_TEXTURE_ENV_MODE, GLES10.GL_MODULATE);
		GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
		GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
		GLES10.glEnableClientState(GLES10.GL_COLOR_ARRAY);

		GLES10.glVertexPointer(2, GLES10.GL_FLOAT, 0, myVertexBuffer);
		GLES10.glTexCoordPointer(2, GLES10.GL_SHORT, 0, myTexCoordBuffer);
		GLES10.glColorPointer(4, GLES10.GL_UNSIGNED_BYTE, 0, myColorBuffer);
		GLES10.glDrawElements(GLES10.GL_TRIANGLES, myQuadCount * 6, GLES10.GL_UNSIGNED_SHORT, myIndexBuffer);

		GLES10.glDisableClientState(GLES10.GL_COLOR_ARRAY);

		myQuadCount = 0;
	}

	/**
	 * Grows the arrays and buffers to hold quads quads, keeping what is pending.
	 */
	private void allocate(int quads) {
		float[] vertices = new float[quads * 8];
		short[] texCoords = new short[quads * 8];
		byte[] colors = new byte[quads * 16];
		if (myVertices != null) {
			System.arraycopy(myVertices, 0, vertices, 0, myQuadCount * 8);
			System.arraycopy(myTexCoords, 0, texCoords, 0, myQuadCount * 8);
			System.arraycopy(myColors, 0, colors, 0, myQuadCount * 16);
		}
		myVertices = vertices;
		myTexCoords = texCoords;
		myColors = colors;

		// Two triangles a quad: top left, top right, bottom right and top left, bottom right,
		// bottom left.
		myIndices = new short[quads * 6];
		for (int q = 0; q < quads; q++) {
			int first = q * 4;
			int i = q * 6;
			myIndices[i] = (short) first;
			myIndices[i + 1] = (short) (first + 1);
			myIndices[i + 2] = (short) (first + 2);
			myIndices[i + 3] = (short) first;
			myIndices[i + 4] = (short) (first + 2);
			myIndices[i + 5] = (short) (first + 3);
		}

		myVertexBuffer = ByteBuffer.allocateDirect(quads * 8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		myTexCoordBuffer = ByteBuffer.allocateDirect(quads * 8 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		myColorBuffer = ByteBuffer.allocateDirect(quads * 16).order(ByteOrder.nativeOrder());
		myIndexBuffer = ByteBuffer.allocateDirect(quads * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
	}
}
