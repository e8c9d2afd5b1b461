package norrolio.common.services.sync;

/**
 * Background synchronisation of the game's data with the services.
 */
public final class SyncAdapterProvider {

	/** The kinds of data that can be synchronised. */
	public enum SyncAdapterCategory {
		Notifications, Promotions
	}

	private SyncAdapterProvider() {
	}
}
