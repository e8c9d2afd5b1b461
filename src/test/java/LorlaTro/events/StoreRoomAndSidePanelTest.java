package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.find;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.pick;
import static LorlaTro.events.GameRun.slot;
import static LorlaTro.events.GameRun.tap;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;
import norrolio.gameconsole.views.impl.Catalog;
import platforms.Android.LorlaTro_2;
import platforms.base.ResourceManager;

/** The store room's ball menu, the main menu's side panel and the store's more-games pack; by touch from the main menu. */
@RunWith(RobolectricTestRunner.class)
// The game's activity records the activities it starts only in the test that started it: the more-games test goes first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreRoomAndSidePanelTest {

	@Before
	public void mainMenu() throws Exception {
		GameRun.start();
		until(() -> BasicCanvas.Canvas.myCurrentLevel == 2 && count(400) == 1, 60);
	}

	private static void back() throws Exception {
		GameRun.view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.pause(100);
	}

	/** Whether the sprite lies whole on the 800-wide screen (a few pixels of the slide's rounding aside). */
	private static boolean onScreen(BasicSprite s) throws Exception {
		return onGame(() -> Indicators.getSpritePositionX(s) + Indicators.getSpriteWidth(s) <= 803 * 2880);
	}

	/** The ids (slot 77, in units) of the item panels shown, in order of creation. */
	private static String shownItems() throws Exception {
		return onGame(() -> {
			StringBuilder ids = new StringBuilder();
			for (com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[257].linkIterator(); it.hasNext();) {
				BasicSprite s = it.next();
				if (s.myPhysicalSprite.isVisible())
					ids.append(slot(s, 77) / 2880);
			}
			return ids.toString();
		});
	}

	@Test
	public void theStoreRoomShowsItsBallMenuATabShowsItsItemsAndTheBackButtonReturns() throws Exception {
		tap(first(18));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 34, 60);
		until(() -> count(263) == 2 && count(257) == 8 && count(410) == 1, 10);
		assertEquals("1234", shownItems());
		final BasicSprite flame = find(257, s -> slot(s, 77) == 2880);
		assertEquals(ResourceManager.Strings[309], onGame(() -> GameRun.text(flame, 2)));
		assertEquals(ResourceManager.Strings[305], onGame(() -> GameRun.text(flame, 0)));
		final BasicSprite second = find(263, s -> slot(s, 89) == 5760);
		tap(second);
		until(() -> Variables.global_intVolatile[74] == 5760, 5);
		assertEquals("5678", shownItems());
		assertEquals(32, (int) onGame(() -> Indicators.getSpriteAnimationId(second)));
		assertEquals(ResourceManager.Strings[307], onGame(() -> GameRun.text(pick(257, s -> slot(s, 77) == 5 * 2880), 0)));
		tap(first(410));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 2, 60);
	}

	@Test
	public void button14SlidesTheSidePanelInAndTheBackKeyClosesItThenOpensTheMenu() throws Exception {
		final BasicSprite menu = first(16), close = first(314);
		assertFalse(onScreen(menu) || onScreen(close));
		tap(first(14));
		until(() -> Variables.global_intVolatile[68] == 2880 && Indicators.getSpriteVelocityX(menu) == 0, 5);
		assertTrue(onScreen(menu) && onScreen(close));
		// the panel's Menu button opens the in-game menu, and the back key closes it with the panel left in
		tap(menu);
		GameRun.waitFor(() -> BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		back();
		GameRun.waitFor(() -> !BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		GameRun.pause(200);
		assertTrue(onScreen(menu) && onScreen(close));
		back();
		until(() -> Variables.global_intVolatile[68] == 0 && Indicators.getSpriteVelocityX(menu) == 0, 5);
		assertFalse(onScreen(menu) || onScreen(close));
		back();
		GameRun.waitFor(() -> BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		back();
		GameRun.waitFor(() -> !BasicCanvas.Canvas.isIngameMenuVisible(), 5);
	}

	@Test
	public void aTapOnTheStoresMoreGamesPackOpensMoreGames() throws Exception {
		tap(first(400));
		until(() -> count(252) == 1 && count(405) == 5 && slot(first(252), 23) == 0, 5);
		// the main menu's Missions and Ball store buttons and its sound slider, under the store, take nothing
		final int sound = onGame(() -> Variables.global_intPersistent[5]);
		GameRun.tapAt(110, 370);
		GameRun.tapAt(690, 440);
		final int[] knob = GameRun.centre(find(456, s -> slot(s, 2) == 2880));
		GameRun.touch(MotionEvent.ACTION_DOWN, knob[0], knob[1]);
		GameRun.pause(60);
		GameRun.touch(MotionEvent.ACTION_MOVE, knob[0] - 60, knob[1]);
		GameRun.pause(60);
		GameRun.touch(MotionEvent.ACTION_UP, knob[0] - 60, knob[1]);
		GameRun.pause(300);
		onGame(() -> {
			assertEquals(2, BasicCanvas.Canvas.myCurrentLevel);
			assertEquals(1, count(252));
			assertEquals(sound, Variables.global_intPersistent[5]);
			return null;
		});
		// the pack's words (text frames 0 and 1, a line each) begin on it and below every coin pack; a tap on them
		final BasicSprite more = find(405, s -> slot(s, 0) == 1005 * 2880);
		final int[] words = onGame(() -> {
			int top = Indicators.getSpritePositionY(more) / 2880, first = top + more.myCanvasManager.myShapes[0][2] / 2880;
			assertTrue(first >= top && top + more.myCanvasManager.myShapes[1][2] / 2880 < top + 104);
			for (com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[405].linkIterator(); it.hasNext();) {
				BasicSprite pack = it.next();
				if (pack != more)
					assertTrue(first >= (Indicators.getSpritePositionY(pack) + Indicators.getSpriteHeight(pack)) / 2880);
			}
			return new int[] { Indicators.getSpritePositionX(more) / 2880 + 95, first + 8 };
		});
		GameRun.tapAt(words[0], words[1]);
		GameRun.waitFor(() -> shadowOf(LorlaTro_2.Instance).peekNextStartedActivity() != null, 5);
		Intent next = shadowOf(LorlaTro_2.Instance).getNextStartedActivity();
		assertEquals(Catalog.class.getName(), next.getComponent().getClassName());
		assertEquals("launchEvent_moreGames", next.getStringExtra("norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY"));
		back();
		until(() -> count(252) == 0 && count(240) == 0, 5);
		// and with the store gone, the main menu's buttons take their taps again
		GameRun.pause(300);
		tap(first(14));
		until(() -> Variables.global_intVolatile[68] == 2880 && Indicators.getSpriteVelocityX(first(16)) == 0, 5);
		back();
		until(() -> Variables.global_intVolatile[68] == 0 && Indicators.getSpriteVelocityX(first(16)) == 0, 5);
	}
}
