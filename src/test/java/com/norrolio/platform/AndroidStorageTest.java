/*
 * Takes one storage record through its life using an AndroidStorage given the Robolectric
 * application as its context. The record starts absent, is written, is overwritten with a shorter
 * array, and is removed. Existence and contents are checked after each step, and the context is
 * set before any property call.
 */
package com.norrolio.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Storage records (e.g. "configuration"): written whole, replaced whole, removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidStorageTest {

	@Test
	public void recordsAreReplacedWholeAndRemoved() throws Exception {
		AndroidStorage storage = new AndroidStorage();
		storage.setContext(RuntimeEnvironment.getApplication());
		assertFalse(storage.propertyExists("configuration"));
		// A missing record reads as null, not as an empty array.
		assertNull(storage.getProperty("configuration"));

		storage.setProperty("configuration", new byte[] {1, 2, 3, 4});
		assertTrue(storage.propertyExists("configuration"));
		assertArrayEquals(new byte[] {1, 2, 3, 4}, storage.getProperty("configuration"));

		storage.setProperty("configuration", new byte[] {9});
		// The one-byte write reads back as one byte: nothing of the earlier four bytes is left
		// over.
		assertArrayEquals(new byte[] {9}, storage.getProperty("configuration"));

		storage.removeProperty("configuration");
		assertFalse(storage.propertyExists("configuration"));
		assertNull(storage.getProperty("configuration"));
	}
}
