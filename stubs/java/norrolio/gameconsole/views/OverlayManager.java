/*
 * Stand-in for the overlay manager of the maker's game console, which animates badge unlocks in
 * its overlay. There is no overlay here, so there is no badge animation to mark or wait for.
 */
package norrolio.gameconsole.views;

public class OverlayManager {

	public void unlockingBadge(boolean unlocking) {
	}
}
