package com.mopub.mobileads;

/**
 * Gets the back key before the activity does.
 */
public interface BackButtonHandler {
	/** Returns true if the press was consumed. */
	boolean onBackPressed();
}
