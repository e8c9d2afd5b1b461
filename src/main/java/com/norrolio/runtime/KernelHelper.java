package com.norrolio.runtime;

/**
 * Engine clock helpers.
 */
public final class KernelHelper {

	private KernelHelper() {
	}

	/**
	 * A monotonic clock in nanoseconds, comparable only with other readings of it (the same clock
	 * as PurgeableSentence.touch()).
	 */
	public static long getClock() {
		return System.nanoTime();
	}
}
