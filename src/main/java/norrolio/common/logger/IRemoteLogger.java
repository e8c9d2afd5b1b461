package norrolio.common.logger;

/**
 * Log collection that is uploaded to a log server.
 */
public interface IRemoteLogger {
	/** Uploads the entries held back so far. */
	void dumpDeferred();
}
