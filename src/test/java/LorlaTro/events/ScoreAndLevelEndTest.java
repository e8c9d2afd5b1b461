package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.run;
import static LorlaTro.events.GameRun.slot;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;
import com.norrolio.runtime.BasicSpriteLinkIterator;

/** Level 1 (room 7, 54 pegs, 4 balls): a shot, and the level's win and fail decisions. */
@RunWith(RobolectricTestRunner.class)
public class ScoreAndLevelEndTest {

	private static final int[] V = Variables.global_intVolatile;
	private static final int[] C = Variables.global_intCloud;

	private BasicSprite controller;

	@Before
	public void enterLevel1() throws Exception {
		GameRun.start();
		GameRun.enter(7);
		// The level has started and the cannon may aim.
		until(() -> V[6] == 2880 && V[17] == 0 && V[24] == 0 && slot(first(25), 1) == 2880, 10);
		controller = onGame(() -> first(25));
	}

	/** A shot's peg collector, made as the cannon makes it, holding pegs (all with -1), ended by timer 25 as the last ball does. */
	private static void endShotHitting(int pegs) {
		BasicSprite collector = LevelInitData.createCanvasOnlySprite(122, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		LevelInitData.onNewSprite(collector);
		BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext() && pegs != 0) {
			BasicSprite peg = it.next();
			if (GameManager.isVisibleToLogic(peg)) {
				Variables.instProperty.get(Variables.propertyKey(collector, 1)).addSprite(peg);
				pegs--;
			}
		}
		Actions.addTimedTask(25, collector, 1, false);
	}

	@Test
	public void aShotScoresTenForEachPegItHitsAndTakesThemAway() throws Exception {
		BasicCanvas.getInstance().pointerPressed(430, 420, 0);
		GameRun.pause(200);
		BasicCanvas.getInstance().pointerReleased(430, 420, 0);
		until(() -> slot(first(25), 1) == 5760, 30);
		onGame(() -> {
			int hits = 54 - count(67), litLeft = 0;
			assertTrue(hits > 0);
			BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
			while (it.hasNext()) {
				BasicSprite peg = it.next();
				if (GameManager.isVisibleToLogic(peg) && slot(peg, 81) == 2880)
					litLeft++;
			}
			// every twelfth peg is lit: the level is won when the lit ones are gone
			assertEquals(litLeft * 2880, V[12]);
			assertEquals(10 * hits, AbstractCanvas.getUnprecisedScore());
			assertEquals(3 * 2880, V[19]);
			return null;
		});
	}

	@Test
	public void clearingTheLastPegsWithTheLastBallWinsAndRecordsTheLevel() throws Exception {
		final int coins = onGame(() -> C[77]);
		run(() -> {
			// level 1 played before with 3 stars; this play ends with no ball left (1 star)
			C[37] = 2880;
			C[10] = 3 * 2880;
			V[19] = 0;
			// one peg hit scored as the ball's bounce scores it, then the shot takes every peg
			CustomEventHandler._add_score__121(first(121), 0, 0, 0, 10 * 2880, 14400);
			endShotHitting(-1);
		});
		until(() -> count(347) == 1, 10);
		onGame(() -> {
			assertEquals(0, V[12]);
			assertEquals(2880, slot(controller, 4));
			// the best stars stay, level 2 opens, the coins are 100 for each star of this play
			assertEquals(3 * 2880, C[10]);
			assertEquals(2 * 2880, C[37]);
			assertEquals(coins + 100 * 2880, C[77]);
			// 10 for the peg and 5000 for clearing them all
			assertEquals(10 + 5000, AbstractCanvas.getUnprecisedScore());
			assertEquals(2880, V[73]);
			return null;
		});
	}

	@Test
	public void pegsLeftWhenTheBallsRunOutLoseTheLevel() throws Exception {
		final int[] before = onGame(() -> new int[] { C[77], C[37], C[10] });
		run(() -> {
			V[19] = 0;
			endShotHitting(1);
		});
		until(() -> count(335) == 1, 10);
		onGame(() -> {
			// the first of the 5 lit pegs went
			assertEquals(4 * 2880, V[12]);
			assertEquals(5760, slot(controller, 4));
			assertEquals(0, V[6]);
			assertEquals(0, V[71]);
			assertEquals(before[0], C[77]);
			assertEquals(before[1], C[37]);
			assertEquals(before[2], C[10]);
			return null;
		});
	}
}
