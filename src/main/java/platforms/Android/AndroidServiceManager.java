/*
 * Routes account-service requests to a single background worker thread and reports each result
 * through a callback. requestService accepts only service 0. It wraps the request code and a copy
 * of the parameter array in a ServiceRunnable and hands it to Java5SimpleAsyncExecutor. That
 * executor keeps at most one pending task in a lock-guarded slot, which its worker thread drains.
 * initializeServices must run before any request. ServiceRunnable maps the request code to one
 * account-service call and reports back as (0, request code, value, 1 if the value is a number
 * else 0).
 */
package platforms.Android;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.ApplicationNotFoundException;
import norrolio.common.services.account.IAccountService;

import platforms.base.ServiceManager;

public final class AndroidServiceManager implements ServiceManager {

	/**
	 * Created only by initializeServices; requestService and destroyServices dereference it, so
	 * that call must come first.
	 */
	private Java5SimpleAsyncExecutor mExecutor;

	public void destroyServices() {
		mExecutor.stop();
	}

	public void initializeServices() {
		mExecutor = new Java5SimpleAsyncExecutor();
		mExecutor.start();
	}

	@Override
	public void requestService(final int service, final int request, final ServiceParam[] params,
							   final Callback callback, final boolean runImmediately) {
		// Only service 0 is dispatched, and any other value throws before anything is queued.
		switch (service) {
			default:
				throw new IllegalArgumentException("Unknown service: " + service);
			case 0: // account service
				// A null array is rejected here because the ServiceRunnable constructor copies it
				// by its length.
				if (params == null) {
					throw new RuntimeException("Params cannot be null!");
				}
				// With runImmediately the request still waits for any pending task, then runs on
				// the calling thread instead of the worker.
				mExecutor.execute(new ServiceRunnable(request, params, callback), runImmediately);
				break;
		}
	}

	/**
	 * Holds at most one queued task in mCurrentTask, guarded by mCurrentTaskLock. The worker runs
	 * that task and clears the slot, and callers block while the slot is full, so tasks never
	 * overlap.
	 */
	public static final class Java5SimpleAsyncExecutor {

		private Runnable mCurrentTask = null;
		private final Lock mCurrentTaskLock = new ReentrantLock();
		private final Condition mTaskFinishedCondition = mCurrentTaskLock.newCondition();
		private final Condition mTaskAvailableCondition = mCurrentTaskLock.newCondition();
		private final AtomicBoolean mStop = new AtomicBoolean(false);
		/**
		 * The worker holds the lock for its whole loop and releases it only inside await. A caller
		 * can therefore fill the slot only while the worker is idle, and a runNow task never
		 * overlaps a worker task.
		 */
		private Thread mWorker = new Thread(new Runnable() {
			public void run() {
				try {
					mCurrentTaskLock.lock();
					while (!mStop.get()) {
						while (mCurrentTask == null) {
							mTaskAvailableCondition.await();
						}
						try {
							// Runs while holding the lock; catching here keeps the worker looping
							// for later tasks.
							mCurrentTask.run();
						} catch (Exception e) {
							// task failures are ignored
						}
						mCurrentTask = null;
						// Wakes a caller in execute that is waiting for the slot to empty.
						mTaskFinishedCondition.signal();
					}
				} catch (InterruptedException e) {
					// worker stops
				} finally {
					mCurrentTaskLock.unlock();
				}
			}
		});

		public void execute(final Runnable runnable, boolean runNow) {
			// Rejects work before start and after stop.
			if (mStop.get() || !mWorker.isAlive()) {
				throw new IllegalStateException();
			}

			try {
				mCurrentTaskLock.lock();
				if (mCurrentTask != null) {
					// Waits until the worker has run and cleared the current task; await releases
					// the lock meanwhile.
					mTaskFinishedCondition.await();
				}
				if (runNow) {
					// Runs on the caller's thread under the lock, so the worker cannot pick up
					// another task until it returns.
					runnable.run();
				} else {
					mCurrentTask = runnable;
					mTaskAvailableCondition.signal();
				}
			} catch (InterruptedException e) {
				// interrupted while waiting; the task is dropped
			} finally {
				mCurrentTaskLock.unlock();
			}
		}

		public synchronized void start() {
			// The worker thread can be started only once; a stopped or already running executor
			// throws.
			if (mStop.get() || mWorker.isAlive()) {
				throw new IllegalStateException();
			}
			mWorker.start();
		}

		public synchronized void stop() {
			if (!mWorker.isAlive()) {
				throw new IllegalStateException();
			}
			mStop.set(true);
			// The interrupt breaks the worker out of await, which ends its loop and releases the
			// lock in its finally block.
			mWorker.interrupt();
			mWorker = null;
		}
	}

	/**
	 * Performs one account request on whatever thread runs it and reports to mCallback if one was
	 * given. result starts at 0 and isNumber at true, so a case that sets neither reports (0,
	 * code, 0, 1).
	 */
	private static final class ServiceRunnable implements Runnable {
		private int mRequest;
		private ServiceParam[] mParams;
		private Callback mCallback;

		public ServiceRunnable(int request, ServiceParam[] params, Callback callback) {
			mRequest = request;
			// Copying the array keeps later changes to the caller's slots out of this request,
			// though the ServiceParam objects themselves are shared.
			mParams = new ServiceParam[params.length];
			System.arraycopy(params, 0, mParams, 0, params.length);
			mCallback = callback;
		}

		@Override
		public void run() {
			boolean isNumber = true;
			boolean callbackNeeded = true;
			float result = 0;
			switch (mRequest) {
				case 0: // unlock badge
					try {
						// If the application is not found the call is skipped, and result stays 0.
						PlayscapeSdk.getAccountService().unlockBadge(mParams[0].strValue);
					} catch (ApplicationNotFoundException ignored) {
					}
					break;
				case 1: // is badge unlocked
					// reported as unlocked when the lookup fails
					result = 1;
					try {
						result = PlayscapeSdk.getAccountService().isBadgeUnlocked(mParams[0].strValue) ? 1 : 0;
					} catch (ApplicationNotFoundException ignored) {
					}
					break;
				case 2: // is badge enabled
					result = PlayscapeSdk.getAccountService().isBadgeEnabled(mParams[0].strValue) ? 1 : 0;
					break;
				case 5: // spend coins, result is delivered asynchronously
					// This skips the final callback, because the spend callback reports instead: 1
					// on completion, 0 on failure, both flagged as numbers.
					callbackNeeded = false;
					// The amount comes from mParams[0] and is truncated to int, so 2.9 becomes 2.
					// The string argument passed first comes from mParams[1].
					PlayscapeSdk.getAccountService().spendCoins(mParams[1].strValue, "DefaultItem", (int) mParams[0].floatValue, new IAccountService.SpendCoinsCallback() {
						// Captures the request code for use inside the anonymous callback.
						final int request = mRequest;

						@Override
						public void onSpendFailed(String s, String s1, int i) {
							if (mCallback != null) {
								mCallback.resultReceived(0, request, 0, 1);
							}
						}

						@Override
						public void onSpendCompleted(String s, String s1) {
							if (mCallback != null) {
								mCallback.resultReceived(0, request, 1, 1);
							}
						}
					});

					break;
				case 6: // earn coins
					PlayscapeSdk.getAccountService().earnCoins(mParams[1].strValue, (int) mParams[0].floatValue);
					// Reported as 1 once earnCoins returns without throwing.
					result = 1;
					break;
				case 7: // query coin balance
					result = PlayscapeSdk.getAccountService().queryCoinBalance(mParams[1].strValue);
					break;
				case 8: // get cloud variable
					Float cloudVar;
					try {
						cloudVar = PlayscapeSdk.getAccountService().getCloudVariable(mParams[0].strValue);
					} catch (ApplicationNotFoundException e) {
						cloudVar = Float.NaN;
					}
					// A missing variable or any NaN is reported with flag 0 rather than as a
					// number, leaving result at 0.
					if (!cloudVar.isNaN()) {
						result = cloudVar;
					} else {
						isNumber = false;
					}
					break;
				case 9: // set cloud variable
					try {
						PlayscapeSdk.getAccountService().setCloudVariable(mParams[0].strValue, mParams[1].floatValue);
						// Set only after setCloudVariable returns, so a missing application
						// reports 0.
						result = 1;
					} catch (ApplicationNotFoundException ignored) {
					}
					break;
				default:
					// On the worker thread this exception is swallowed and no callback is sent.
					// With runImmediately it reaches the caller of requestService.
					throw new IllegalArgumentException("Unknown mRequest code: " + mRequest + " for social service.");
			}
			if (callbackNeeded && mCallback != null) {
				// The first argument, 0, is the account service id that requestService dispatched
				// on.
				mCallback.resultReceived(0, mRequest, result, isNumber ? 1 : 0);
			}
		}
	}
}
