package LorlaTro.tools.collision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.tools.Variables;

/**
 * Rotation reads the game's sine table, so the data files are loaded as the game loads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SATCheckerTest {

	/** One pixel, and one degree, in fixed point. */
	private static final int P = 2880;

	/** A box of w x h pixels whose centre (its pivot) lies at (x, y). */
	private static OrientedBox box(int x, int y, int w, int h, int degrees, int scale) {
		return new OrientedBox().assign(x * P, y * P, w * P, h * P, w * P / 2, h * P / 2, degrees * P, scale, scale);
	}

	@Before
	public void loadTables() {
		Variables.loadArrays();
	}

	@Test
	public void boxAgainstCircleFollowsRotationAndScale() {
		Circle nearRightEnd = new Circle(45 * P, 8 * P, 2 * P);
		assertTrue(box(0, 0, 100, 20, 0, P).collidesWith(nearRightEnd));
		// Turned upright the bar spans x -10..10 only.
		assertFalse(box(0, 0, 100, 20, 90, P).collidesWith(nearRightEnd));

		Circle aside = new Circle(15 * P, 0, 2 * P);
		assertFalse(box(0, 0, 20, 20, 0, P).collidesWith(aside));
		assertTrue(box(0, 0, 20, 20, 0, 2 * P).collidesWith(aside));

		// Off the corner (10, 10): within the box's extent on both its normals, but 5.7 away.
		assertFalse(box(0, 0, 20, 20, 0, P).collidesWith(new Circle(14 * P, 14 * P, 5 * P)));
		assertTrue(box(0, 0, 20, 20, 0, P).collidesWith(new Circle(13 * P, 13 * P, 5 * P)));
	}

	@Test
	public void rotatedBarTouchesOnlyBoxesOnItsDiagonal() {
		OrientedBox bar = box(0, 0, 100, 10, 45, P);
		assertTrue(bar.collidesWith(new AlignedBox(25 * P, 25 * P, 10 * P, 10 * P).getOB()));

		AlignedBox offDiagonal = new AlignedBox(25 * P, -35 * P, 10 * P, 10 * P);
		// The bounds overlap, but an axis of the bar separates them.
		assertTrue(bar.getAABB().collidesWith(offDiagonal));
		assertFalse(bar.collidesWith(offDiagonal.getOB()));
	}
}
