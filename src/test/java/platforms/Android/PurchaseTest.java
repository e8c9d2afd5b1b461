/*
 * Swaps the game's static purchase handler for one that records every result, starts the launcher
 * activity, and buys one item on the Google path and one on the Amazon path. The handler and the
 * origin mode are static, so @Before saves both and @After restores them. Each purchase must queue
 * exactly one result and record an analytics page view for the item.
 */
package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.events.PurchaseDoneEventHandler;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.utils.AndroidUtils;

/**
 * Purchases with no store to pay: the Google and Amazon paths each give the game one Failed
 * result carrying the item id, and billing reads as unsupported.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/**
	 * Filled by the recording handler, in the order in which the game queues results.
	 */
	private final List<PurchaseDoneEventHandler.PurchaseResult> mQueued = new ArrayList<PurchaseDoneEventHandler.PurchaseResult>();
	private PurchaseDoneEventHandler mHandler;
	private AndroidUtils.OriginMode mMode;

	@Before
	public void recordResults() {
		mHandler = BasicCanvas.myPurchaseDoneEventHandler;
		mMode = AndroidUtils.getOriginMode();
		BasicCanvas.myPurchaseDoneEventHandler = new PurchaseDoneEventHandler() {
			@Override
			public void addToQueue(PurchaseResult result) {
				mQueued.add(result);
			}
		};
	}

	@After
	public void restore() {
		BasicCanvas.myPurchaseDoneEventHandler = mHandler;
		AndroidUtils.setOriginMode(mMode);
	}

	/**
	 * Needs exactly one result, with state 0 and the bought id, and a page view such as
	 * "120coins/BuyProduct" for "120coins".
	 */
	private void assertFailedOnce(String aItemId) {
		assertEquals(1, mQueued.size());
		assertEquals(0, mQueued.get(0).getState());
		assertEquals(aItemId, mQueued.get(0).getProductId());
		assertTrue(GoogleAnalytics.getPageViews().contains(aItemId + "/BuyProduct"));
	}

	@Test
	public void googlePurchaseIsAnsweredFailed() {
		// The activity is only created and started; idling then runs the work posted while it
		// started.
		LorlaTro_2 game = Robolectric.buildActivity(LorlaTro_2.class).create().start().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.isAmazon());
		assertFalse(game.isBillingSupported());

		// Checked with no idle after the call, so on the Google path the result is queued during
		// purchase itself.
		game.purchase("120coins");
		assertFailedOnce("120coins");
	}

	@Test
	public void amazonPurchaseIsAnsweredFailedThroughTheListener() {
		// The mode is switched before the activity is built, and isAmazon then reports true.
		AndroidUtils.setOriginMode(AndroidUtils.OriginMode.Amazon);
		LorlaTro_2 game = Robolectric.buildActivity(LorlaTro_2.class).create().start().get();
		assertTrue(game.isAmazon());
		assertFalse(game.isBillingSupported());

		game.purchase("20bucks");
		// The Amazon result arrives through a listener, so the main looper is idled before the
		// queue is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFailedOnce("20bucks");
	}
}
