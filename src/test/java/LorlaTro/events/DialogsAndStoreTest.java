package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.run;
import static LorlaTro.events.GameRun.slot;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import norrolio.common.PlayscapeSdk;

/** Main menu (room 2): dialogs over each other and the back key, the store and the answers of a purchase. */
@RunWith(RobolectricTestRunner.class)
public class DialogsAndStoreTest {

	private static final int[] V = Variables.global_intVolatile;
	private static final int[] C = Variables.global_intCloud;

	@Before
	public void enterMainMenu() throws Exception {
		GameRun.start();
		GameRun.enter(2);
	}

	/** Opens the store as a store button does (_act__77, action 8640, no item). */
	private static void openStore() throws Exception {
		run(() -> CustomEventHandler._create_kiosk__182(first(182), 0));
		until(() -> count(252) == 1 && count(411) == 1, 5);
	}

	/** Taps a coin pack of the store (405, slot 0 = pack) as its touch handler does: press, then release. */
	private static void pressPack(int pack) throws Exception {
		run(() -> {
			BasicSpriteLinkIterator it = GameManager.groupsArray[405].linkIterator();
			while (it.hasNext()) {
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s) && slot(s, 0) == pack * 2880) {
					Variables.firstSprite = s;
					SubFunctions_1.pressPack(0, 0, 0, 0, 2880);
					SubFunctions_1.choosePack(0, 0, 0, 0, 2880);
				}
			}
		});
	}

	/** Buys a pack from a store that answers later: the purchase waits (global 85, listener 308). */
	private static void buyPack(int pack) throws Exception {
		pressPack(pack);
		until(() -> V[85] == 2880 && count(308) == 1, 5);
	}

	/** The store's answer, as the billing callback hands it to the game. */
	private static void answer(int state, String product) {
		BasicCanvas.myPurchaseDoneEventHandler.addToQueue(new PurchaseDoneEventHandler.PurchaseResult(state, product));
	}

	@Test
	public void theBackKeyClosesTheTopDialogFirst() throws Exception {
		final int layer = onGame(() -> V[62]);
		run(() -> CustomEventHandler._dialog_sweep_unlocked_msg__182(first(182)));
		openStore();
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(252) == 0, 5);
		onGame(() -> {
			assertEquals(1, count(336));
			assertEquals(0, V[84]);
			assertEquals(0, count(405));
			assertEquals(layer + 2880, V[62]);
			return null;
		});
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(336) == 0, 5);
		onGame(() -> {
			assertEquals(layer, V[62]);
			assertEquals(0, count(222));
			return null;
		});
	}

	@Test
	public void aPurchaseTheStoreRefusesGrantsNothingAndTellsThePlayer() throws Exception {
		// The billing stand-in of this host answers every purchase as failed.
		final int coins = onGame(() -> C[77]);
		openStore();
		pressPack(1000);
		until(() -> V[85] == 0 && count(305) == 1, 5);
		onGame(() -> {
			assertEquals(8640, slot(first(305), 0));
			assertEquals(coins, C[77]);
			assertEquals(1, count(252));
			return null;
		});
		// the notice goes by itself (timer 45) and the packs can be bought again
		until(() -> count(305) == 0 && count(307) == 0 && slot(first(405), 2) == 2880, 5);
	}

	@Test
	public void onlyASuccessfulAnswerGrantsThePackAndOnlyOnce() throws Exception {
		// A store that answers later: the purchase waits for the answers given here.
		Field billing = PlayscapeSdk.class.getDeclaredField("sGooglePlayBilling");
		billing.setAccessible(true);
		final Object store = billing.get(null);
		synchronized (PlayscapeSdk.class) {
			billing.set(null, null);
		}
		try {
			answersLater();
		} finally {
			synchronized (PlayscapeSdk.class) {
				billing.set(null, store);
			}
		}
	}

	private static void answersLater() throws Exception {
		final int coins = onGame(() -> C[77]);
		openStore();
		// state (2 cancelled, 3 already purchased) and the notice (305 slot 0) it brings
		for (final int[] result : new int[][] { { 2, 5760 }, { 3, 8640 } }) {
			buyPack(1001);
			answer(result[0], "250coins");
			until(() -> V[85] == 0 && count(305) == 1 && slot(first(305), 0) == result[1], 5);
			assertEquals(coins, (int) onGame(() -> C[77]));
			until(() -> count(305) == 0 && count(307) == 0, 5);
		}
		buyPack(1001);
		answer(1, "250coins");
		until(() -> V[85] == 0 && count(308) == 0, 5);
		onGame(() -> {
			assertEquals(coins + 5500 * 2880, C[77]);
			assertEquals(0, count(305));
			return null;
		});
		// the same answer again, with no purchase waiting
		answer(1, "250coins");
		GameRun.pause(500);
		assertEquals(coins + 5500 * 2880, (int) onGame(() -> C[77]));
	}
}
