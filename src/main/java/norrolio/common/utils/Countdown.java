package norrolio.common.utils;

/**
 * A time budget that starts running when it is created, e.g. new Countdown(3000) for a call that
 * may take at most three seconds.
 */
public class Countdown {

	private final long mDeadline;

	public Countdown(long aMillis) {
		mDeadline = System.currentTimeMillis() + aMillis;
	}

	/** Milliseconds left, never below 0. */
	public long getRemainingMillis() {
		return Math.max(0, mDeadline - System.currentTimeMillis());
	}

	public boolean isExpired() {
		return getRemainingMillis() == 0;
	}
}
