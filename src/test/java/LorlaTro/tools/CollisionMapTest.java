/*
 * Checks the pixel mask of CollisionMap, built from ARGB pixels, a width, a height and a transform
 * code. The helper mask() reads a map's mask back by probing every cell with the one-pixel opaque
 * map DOT. It draws a 'X' wherever the probe overlaps. The tests compare those patterns for all
 * eight transform codes, then check overlap at offsets between a wide map and a narrow one.
 */
package LorlaTro.tools;

import static org.junit.Assert.*;

import org.junit.Test;

public class CollisionMapTest {

	/**
	 * T has its colour bits set and only its alpha zero, so each expected '.' shows that colour
	 * alone does not make a pixel solid.
	 */
	private static final int O = 0xFF000000, T = 0x00FFFFFF; // opaque, transparent

	/**
	 * The one-pixel probe: with transform 0, its only solid pixel sits at its own origin.
	 */
	private static final CollisionMap DOT = new CollisionMap(new int[] { O }, 1, 1, 0);

	/** The mask's pixels, found by touching each with a one-pixel map. */
	private static String mask(CollisionMap m, int w, int h) {
		StringBuilder sb = new StringBuilder();
		for (int y = 0; y < h; y++) {
			// Rows are joined by '/'; for the test's 3x2 map with transform 0 this gives
			// "X../XXX/".
			for (int x = 0; x < w; x++)
				sb.append(m.collidesWith(DOT, x, y) ? 'X' : '.');
			sb.append('/');
		}
		return sb.toString();
	}

	@Test
	public void transformsTurnTheMask() {
		// Row-major: indices 0 to 2 are the top row, 3 to 5 the bottom.
		int[] l = { O, T, T, O, O, O }; // X.. over XXX
		assertEquals("X../XXX/", mask(new CollisionMap(l, 3, 2, 0), 3, 2));
		// Code 2 mirrors left to right, code 1 (two lines down) top to bottom, and code 3 does
		// both, a half turn.
		assertEquals("..X/XXX/", mask(new CollisionMap(l, 3, 2, 2), 3, 2));
		assertEquals("XXX/..X/", mask(new CollisionMap(l, 3, 2, 3), 3, 2));
		assertEquals("XXX/X../", mask(new CollisionMap(l, 3, 2, 1), 3, 2));
		// on their side the map is 2 wide and 3 high; rotations are clockwise
		assertEquals("XX/X./X./", mask(new CollisionMap(l, 3, 2, 5), 2, 3));
		assertEquals(".X/.X/XX/", mask(new CollisionMap(l, 3, 2, 6), 2, 3));
		assertEquals("XX/.X/.X/", mask(new CollisionMap(l, 3, 2, 4), 2, 3));
		assertEquals("X./X./XX/", mask(new CollisionMap(l, 3, 2, 7), 2, 3));
	}

	@Test
	public void overlapAtOffsetsAcrossWords() {
		int[] wide = new int[70 * 2];
		wide[70 + 66] = O; // row 1, column 66
		CollisionMap a = new CollisionMap(wide, 70, 2, 0);
		int[] small = new int[10];
		small[5] = O;
		CollisionMap b = new CollisionMap(small, 10, 1, 0);
		// At offset 61, b's solid column 5 lands on a's column 66 in row 1. Offset 60 lands on
		// column 65, and offset row 0 puts it in the wrong row.
		assertTrue(a.collidesWith(b, 61, 1));
		assertFalse(a.collidesWith(b, 60, 1));
		assertFalse(a.collidesWith(b, 61, 0));
		// Swapping the maps and negating the offset gives the same answer.
		assertTrue(b.collidesWith(a, -61, -1));
		assertFalse(a.collidesWith(b, 200, 1));
		// Placed one row up, a's solid pixel lies at column 66 of DOT's row, far from DOT's column
		// 0.
		assertFalse(DOT.collidesWith(a, 0, -1));
		assertTrue(b.collidesWith(DOT, 5, 0));
	}
}
