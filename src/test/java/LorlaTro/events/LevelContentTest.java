package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.find;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.slot;
import static LorlaTro.events.GameRun.tap;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;
import platforms.base.ResourceManager;

/**
 * What the early levels hold, played by touch from the main menu: level 1's aim hint, the ball
 * message and shots left, level 3's special pegs (by a plain and a shredder ball) and level 5's rain.
 * Levels 3 and 5 are opened as winning levels 1 to 4 opens them (cloud 37).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelContentTest {

	private static final int[] V = Variables.global_intVolatile;
	private static final int[] C = Variables.global_intCloud;

	@Before
	public void mainMenu() throws Exception {
		GameRun.startInMainMenu();
		onGame(() -> C[37] = 5 * 2880);
	}

	/** Play, the level on the map, and from level 2 on OK on its get-ready panel; until the cannon may aim. */
	private static void play(int level) throws Exception {
		GameRun.playLevel(level);
		if (level > 1)
			closePanel();
		until(() -> V[6] == 2880 && V[17] == 0, 10);
	}

	private static void closePanel() throws Exception {
		until(() -> count(389) == 1 && count(222) == 1, 10);
		tap(first(222));
		until(() -> count(389) == 0 && V[62] == 0, 5);
	}

	/** Whether the sprite of the group has gone (frozen or not). */
	private static boolean gone(BasicSprite s, int group) {
		return !s.IsAttached || s.IsDying || s.isOnRemovalList || !s.isInGroup((short) group);
	}

	private static double[] centre(BasicSprite s) {
		return new double[] { (Indicators.getSpritePositionX(s) + Indicators.getSpriteWidth(s) / 2) / 2880.0,
				(Indicators.getSpritePositionY(s) + Indicators.getSpriteHeight(s) / 2) / 2880.0 };
	}

	private static void touchAndLetGo(int x, int y) throws Exception {
		GameRun.tapAt(x, y);
		until(() -> count(66) > 0, 5);
	}

	/** Shoots so that the ball (500 units/s from the barrel's mouth, under the cannon's gravity) passes through the peg's centre. */
	private static void shootAt(BasicSprite peg) throws Exception {
		final double[] c = onGame(() -> {
			BasicSprite cannon = first(105);
			double[] p = centre(cannon), t = centre(peg);
			return new double[] { p[0], p[1], slot(cannon, 5) / 2880.0, slot(cannon, 4) / 2880.0, t[0], t[1] };
		});
		double best = Double.MAX_VALUE, aim = 0;
		for (double a = -1.5; a <= 1.5; a += 0.001) {
			double dx = Math.sin(a), dy = Math.cos(a), vx = Math.copySign(Math.max(20.9, Math.abs(500 * dx)), a);
			for (double t = 0; t < 1.5; t += 0.001) {
				double y = c[1] + c[2] * dy + 500 * dy * t + c[3] * t * t / 2, miss = Math.hypot(c[0] + c[2] * dx + vx * t - c[4], y - c[5]);
				if (miss < best) {
					best = miss;
					aim = a;
				}
				if (y > c[5] + 30)
					break;
			}
		}
		// the finger on that line, below the barrel, as far out as the screen allows
		double reach = Math.min(390 / Math.max(0.01, Math.abs(Math.sin(aim))), 300 / Math.cos(aim));
		touchAndLetGo((int) Math.round(c[0] + reach * Math.sin(aim)), (int) Math.round(c[1] + reach * Math.cos(aim)));
	}

	/**
	 * Waits until the shot's balls are gone and the level allows the next shot or has ended. A
	 * tutorial that stops the game meanwhile (over the burst of what was hit) is tapped away;
	 * gives how many were.
	 */
	private static int shotEnds() throws Exception {
		int tutorials = 0;
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			if (onGame(() -> count(343)) == 1) {
				assertTrue(onGame(() -> count(148)) > 0);
				// a moment after it shows, as a player taps
				GameRun.pause(300);
				tap(first(343));
				until(() -> count(343) == 0, 5);
				tutorials++;
			}
			if (onGame(() -> count(66) == 0 && (V[6] == 2880 || first(25) != null && slot(first(25), 4) != 0)))
				return tutorials;
			GameRun.pause(50);
		}
		throw new AssertionError("the shot does not end");
	}

	/** The live pegs within 60 units of the peg (an explosion's reach). */
	private static java.util.List<BasicSprite> near(BasicSprite peg) throws Exception {
		return onGame(() -> {
			java.util.List<BasicSprite> l = new java.util.ArrayList<>();
			com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
			while (it.hasNext()) {
				BasicSprite p = it.next();
				if (p != peg && GameManager.isVisibleToLogic(p) && Math.hypot(centre(p)[0] - centre(peg)[0], centre(p)[1] - centre(peg)[1]) <= 60)
					l.add(p);
			}
			return l;
		});
	}

	@Test
	public void level1ShowsTheAimHintOnceUntilTheFirstShot() throws Exception {
		play(1);
		// the level's intro goes by itself, then the touch-to-aim layout and the aim hint come
		until(() -> count(336) == 1, 5);
		until(() -> count(336) == 0 && count(181) == 1 && count(427) == 1, 5);
		until(() -> first(427).myPhysicalSprite.XScale == 288000, 5);
		touchAndLetGo(400, 300);
		until(() -> count(427) == 0 && count(181) == 0, 5);
	}

	@Test
	public void changingTheBallNamesItAndTheShotsLeftCountDown() throws Exception {
		// the player owns a shredder ball
		onGame(() -> C[2] = 2880);
		play(1);
		final BasicSprite message = onGame(() -> first(172)), shots = onGame(() -> first(173));
		// the level starts with the type selected before named
		until(() -> GameRun.text(message, 0).equals(ResourceManager.Strings[680 + V[13] / 2880]) && GameRun.text(shots, 0).equals("4"), 5);
		// the ball bar's second place from the left, the shredder's in every level
		GameRun.tapAt(110, 442);
		until(() -> count(220) == 1, 5);
		tap(find(218, b -> slot(b, 1) == 2880));
		tap(find(222, b -> slot(b, 61) == 0));
		until(() -> count(220) == 0 && GameRun.text(message, 0).equals(ResourceManager.Strings[682]), 5);
		until(() -> V[6] == 2880 && V[17] == 0, 5);
		touchAndLetGo(400, 300);
		until(() -> GameRun.text(shots, 0).equals("3"), 5);
		assertEquals(5760, (int) onGame(() -> slot(first(66), 1)));
	}

	@Test
	public void theSpecialPegsOfLevel3AnswerTheirHits() throws Exception {
		// a player who has not met a safeguard yet
		final int megaHits = onGame(() -> {
			C[72] = 0;
			return C[62];
		});
		play(3);
		final BasicSprite safeguard = onGame(() -> first(145)), exploding = onGame(() -> first(152)),
				mega = onGame(() -> first(149)), marked = onGame(() -> first(63)), counter = onGame(() -> first(330));
		// the level started its pegs: each special peg has its mark
		final BasicSprite mark = onGame(() -> {
			for (int type : new int[] { 425, 150, 154, 151 })
				assertEquals(1, count(type));
			return first(151);
		});
		final java.util.List<BasicSprite> near = near(exploding);
		assertTrue(near.size() >= 2);
		// 63 (a lit one): its mark lights (sequence 23, then 43) and the next shots show their way (global 10)
		shootAt(marked);
		until(() -> V[10] == 5760 && Indicators.getSpriteAnimationId(mark) == 43, 5);
		int tutorials = shotEnds();
		// 152: it explodes and the pegs near it go with it (unless a ball met it before)
		if (!onGame(() -> gone(exploding, 152)))
			shootAt(exploding);
		until(() -> gone(exploding, 152) && near.stream().allMatch(p -> gone(p, 67)), 5);
		tutorials += shotEnds();
		// 149: the mega-score counter counts it
		if (!onGame(() -> gone(mega, 149)))
			shootAt(mega);
		until(() -> slot(counter, 0) >= 2880 && C[62] == megaHits + slot(counter, 0) && GameRun.text(counter, 0).equals("" + slot(counter, 0) / 2880), 5);
		tutorials += shotEnds();
		// 145: the first safeguard's tutorial stops the game over its burst (shotEnds), and the peg goes
		if (!onGame(() -> gone(safeguard, 145)))
			shootAt(safeguard);
		until(() -> gone(safeguard, 145), 5);
		tutorials += shotEnds();
		assertEquals(1, tutorials);
		assertEquals(2880, (int) onGame(() -> C[72]));
	}

	@Test
	public void theShredderBallSetsOffTheSafeguardAndTheExplodingPeg() throws Exception {
		// the player owns two shredder balls and has met a safeguard before
		onGame(() -> {
			C[2] = 2 * 2880;
			return C[72] = 2880;
		});
		play(3);
		final BasicSprite safeguard = onGame(() -> first(145)), exploding = onGame(() -> first(152));
		// the ball bar's second place from the left, the shredder's in every level
		GameRun.tapAt(110, 442);
		until(() -> count(220) == 1, 5);
		tap(find(218, b -> slot(b, 1) == 5760));
		tap(find(222, b -> slot(b, 61) == 0));
		until(() -> count(220) == 0 && V[6] == 2880 && V[17] == 0, 5);
		final int bursts = onGame(() -> count(148));
		shootAt(safeguard);
		// the shredder goes through the pegs it meets; the safeguard answers with its burst
		onGame(() -> {
			assertEquals(5760, slot(first(66), 1));
			assertEquals(1, count(156));
			return null;
		});
		until(() -> gone(safeguard, 145) && count(148) > bursts, 5);
		// its tutorial came once, before
		assertEquals(0, (int) count(343));
		shotEnds();
		final java.util.List<BasicSprite> near = near(exploding);
		shootAt(exploding);
		until(() -> gone(exploding, 152) && near.stream().allMatch(p -> gone(p, 67)), 5);
	}

	@Test
	public void theRainLevelIsLostWhenItsRainHasFallenAndWonBeforeThat() throws Exception {
		play(5);
		final BasicSprite rain = onGame(() -> first(423));
		assertEquals(6 * 2880, (int) onGame(() -> slot(rain, 3)));
		// no shot: the drops fall out one after another, and once none is left the level is lost
		until(() -> slot(rain, 3) == 5 * 2880 && count(449) == 5, 15);
		until(() -> count(335) == 1, 30);
		assertEquals(0, (int) onGame(() -> slot(rain, 3)));
		// tried again: its three lit pegs shot before the rain has fallen, the drops left rise to its counter
		tap(find(222, b -> slot(b, 61) == 2880));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 0, 10);
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 11, 30);
		closePanel();
		until(() -> V[6] == 2880 && V[17] == 0, 10);
		final BasicSprite saved = onGame(() -> first(422)), again = onGame(() -> first(423));
		for (int x : new int[] { 290, 500, 630 }) {
			final BasicSprite peg = onGame(() -> GameRun.pick(67, p -> Indicators.getSpritePositionX(p) == x * 2880 && slot(p, 81) == 2880));
			if (peg != null && !onGame(() -> gone(peg, 67))) {
				shootAt(peg);
				shotEnds();
			}
		}
		until(() -> count(347) == 1 && count(449) == 0, 10);
		onGame(() -> {
			assertTrue(slot(saved, 0) >= 2880);
			assertTrue(slot(again, 3) > 0);
			return null;
		});
	}
}
