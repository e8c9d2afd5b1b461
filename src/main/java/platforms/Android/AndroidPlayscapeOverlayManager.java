/*
 * Shows a Playscape overlay over the given activity and keeps the game frozen while it is open.
 * The static sDisplayingOverlay flag records this and is what isDisplayingOverlay returns.
 * displayOverlay notes whether the game was already frozen, so the success path and the close
 * callback change the freeze only when it was not. The close callback runs onOverlayClosed first,
 * then unfreezes and clears the flag.
 */
package platforms.Android;

import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;

import android.app.Activity;

import norrolio.common.PlayscapeSdk;
import norrolio.gameconsole.views.OverlayManager;

import platforms.base.PlayscapeOverlayManager;

public class AndroidPlayscapeOverlayManager implements PlayscapeOverlayManager {

	// Indicator if a playscape overlay is currently being displayed
	private static boolean sDisplayingOverlay = false;

	@Override
	public boolean displayOverlay(Object activity, final Runnable onOverlayShown, final Runnable onOverlayClosed) {
		
		boolean wasFrozen = GameManager.getInstance().isCurrentlyFrozen();
		final boolean result = PlayscapeSdk.showOverlay((Activity) activity, new Runnable() {
														public void run() {
															if (onOverlayClosed != null) {
																onOverlayClosed.run();
															}
															if (!wasFrozen) {
																Actions.freezeAll(false);
															}
															sDisplayingOverlay = false;
														}
		                },
		                BasicCanvas.Canvas.myCurrentLevel - 2);
		if (result) { // successfully opened the dialog
			if (!wasFrozen) {
				Actions.freezeAll(true);
			}
			if (onOverlayShown != null) {
				onOverlayShown.run();
			}
		}
		sDisplayingOverlay = result;
		return result;
	}

	@Override
	public boolean isDisplayingOverlay()
	{
		return sDisplayingOverlay;
	}

	@Override
	public void waitIfUnlockingBadge() {
		
		OverlayManager overlayManager = PlayscapeSdk.getOverlayManager();
		
		// Sets the SDK overlay manager's unlocking-badge state to true and then straight back to
		// false, with no work between the two calls.
		overlayManager.unlockingBadge(true);

		overlayManager.unlockingBadge(false);
	}

}
