package LorlaTro.tools;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Motion of a game sprite over time (precise units: 288000 = 100 px; velocities per second). */
public class MovableObjectTest {

	@BeforeClass
	public static void tables() {
		// GameManager's and SuperMath's static set-up read these tables, which the game loads
		// from its assets.
		if (Variables.__arraydataInt == null)
			Variables.__arraydataInt = new int[87][];
		if (Variables.__arraydataShort == null)
			Variables.__arraydataShort = new short[403][];
	}

	private static PhysicalSprite sprite() {
		PhysicalSprite ps = new PhysicalSprite();
		ps.initPhysicalSprite(28800, 28800, 0, 0, null, true);
		ps.setPositionPrecise(0, 0);
		return ps;
	}

	@Test
	public void velocityAccelerationScaleAndFreezing() {
		PhysicalSprite ps = sprite();
		ps.setVelocity(288000, 0);
		ps.setAcceleration(0, 576000);
		ps.XScaleSpeed = -28800;
		ps.update(500);
		ps.update(500);
		assertEquals(288000, ps.getLogicalX());
		assertEquals(144000 + 288000, ps.getLogicalY());
		assertEquals(576000, ps.getVelocityY());
		assertEquals(288000 - 28800, ps.XScale);
		assertEquals(288000, ps.YScale);

		ps.setFrozen(true);
		ps.update(1000);
		assertEquals(288000, ps.getLogicalX());
		assertEquals(576000, ps.getVelocityY());
		assertEquals(259200, ps.XScale);
		ps.setFrozen(false);
		ps.update(1000);
		assertEquals(576000, ps.getLogicalX());
	}

	@Test
	public void pathIsFollowedAtItsSpeedAndOverridesVelocity() {
		PhysicalSprite ps = sprite();
		ps.setVelocity(0, -288000);
		// the first pair is skipped by the offset
		int[] path = { -1, -1, 288000, 0, 288000, 288000 };
		ps.startMovingInPath(path, 2, 2, 288000, true);
		ps.update(500);
		assertEquals(144000, ps.getLogicalX());
		assertEquals(0, ps.getLogicalY());
		ps.update(1000); // turns the corner half way through the step
		assertEquals(288000, ps.getLogicalX());
		assertEquals(144000, ps.getLogicalY());
		ps.update(1000); // a sticky path ends on its last point
		assertEquals(288000, ps.getLogicalY());
		ps.update(500); // then the velocity takes over again
		assertEquals(144000, ps.getLogicalY());

		ps.startMovingInPath(path, 2, 2, 288000, false);
		ps.update(2000); // to the first point, then the second, and back towards the first
		assertEquals(288000, ps.getLogicalX());
		assertEquals(144000, ps.getLogicalY());
		ps.stopMovingInPath();
		ps.update(500);
		assertEquals(0, ps.getLogicalY());
	}
}
