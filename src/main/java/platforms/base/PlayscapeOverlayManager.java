package platforms.base;

/**
 * Shows the Playscape overlay above the game.
 */
public interface PlayscapeOverlayManager
{

	/**
	 * Tries to show the overlay on the given activity. Returns true if it opened; then
	 * onOverlayShown has run and onOverlayClosed runs when the overlay closes.
	 */
	boolean displayOverlay(Object activity, Runnable onOverlayShown, Runnable onOverlayClosed);

	boolean isDisplayingOverlay();

	/**
	 * Returns once no badge unlock animation is in progress.
	 */
	void waitIfUnlockingBadge();
}
