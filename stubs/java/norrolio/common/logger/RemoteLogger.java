/*
 * Stand-in for the maker's remote logger, which uploads collected log entries to a log server.
 * There is no log server here: nothing is collected, so there is nothing to upload.
 */
package norrolio.common.logger;

public class RemoteLogger implements IRemoteLogger {

	private static final RemoteLogger sInstance = new RemoteLogger();

	public static IRemoteLogger getInstance() {
		return sInstance;
	}

	@Override
	public void dumpDeferred() {
	}
}
