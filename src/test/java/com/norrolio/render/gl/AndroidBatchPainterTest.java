/*
 * Checks AndroidBatchPainter. platformBegin sets a box transform (position, pivot, scale, angle),
 * and each submit appends one quad's four vertices, texture coordinates and colours to flat arrays
 * under that transform. platformRender empties the batch. The tests read those arrays directly.
 */
package com.norrolio.render.gl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidBatchPainterTest {

	private static final short U = 100, V = 200, U2 = 300, V2 = 400;

	@Test
	public void quadsKeepTheTransformOfTheirBoxAndTheirOrientation() {
		AndroidBatchPainter painter = new AndroidBatchPainter();

		// A box at (100, 50) with pivot (10, 0), twice the size, turned 90 degrees.
		painter.platformBegin(100, 50, 0, 0, 10, 0, 2, 2, 90);
		painter.submit(10, 0, 4, 2, U, V, U2, V2, 0x80FF0000, 0);
		// A plain box; a 4x2 frame mirrored and turned a quarter lies 2 wide and 4 high.
		painter.platformBegin(0, 0, 0, 0, 0, 0, 1, 1, 0);
		painter.submit(5, 5, 4, 2, U, V, U2, V2, -1, 6);

		assertEquals(2, painter.myQuadCount);
		// Each quad takes 8 floats. For the first, corners (0,0), (4,0), (4,2) and (0,2) from the
		// pivot are doubled to (8,0) and so on. Turned 90 degrees, (x, y) becomes (-y, x), and
		// shifted by (100, 50) they give 100,50 / 100,58 / 96,58 / 96,50.
		float[] expected = { 100, 50, 100, 58, 96, 58, 96, 50, 5, 5, 7, 5, 7, 9, 5, 9 };
		for (int i = 0; i < expected.length; i++) {
			assertEquals("coordinate " + i, expected[i], painter.myVertices[i], 1e-3f);
		}
		// The second quad's coordinates come out in a different corner order, which is how its
		// orientation code 6 shows.
		short[] uv = { U, V, U2, V, U2, V2, U, V2, U2, V2, U2, V, U, V, U, V2 };
		assertArrayEquals(uv, Arrays.copyOf(painter.myTexCoords, 16));
		// Half-transparent red is premultiplied; white stays opaque white.
		assertArrayEquals(new byte[] { (byte) 128, 0, 0, (byte) 128 }, Arrays.copyOf(painter.myColors, 4));
		// Four colour bytes per vertex put the second quad's colours at index 16.
		assertArrayEquals(new byte[] { -1, -1, -1, -1 }, Arrays.copyOfRange(painter.myColors, 16, 20));
	}

	@Test
	public void growingKeepsPendingQuadsAndRenderingEmptiesTheBatch() {
		AndroidBatchPainter painter = new AndroidBatchPainter();
		painter.platformBegin(0, 0, 0, 0, 0, 0, 1, 1, 0);
		for (int i = 0; i < 100; i++) {
			painter.submit(i, 0, 1, 1, U, V, U2, V2, -1, 0);
		}
		assertEquals(100, painter.myQuadCount);
		assertEquals(0f, painter.myVertices[0], 0f);
		// Quad i's first x sits at index i * 8, so quad 99's x stays at 99 after the arrays grew.
		assertEquals(99f, painter.myVertices[99 * 8], 0f);

		// After rendering, the next submit writes from index 0 again.
		painter.platformRender();
		assertEquals(0, painter.myQuadCount);
		painter.submit(7, 0, 1, 1, U, V, U2, V2, -1, 0);
		assertEquals(7f, painter.myVertices[0], 0f);
	}
}
