package norrolio.common.services.account;

import java.util.Map;

import norrolio.common.utils.Countdown;

import org.json.JSONException;

/**
 * The player's account: sign-in, badges, virtual coins, cloud variables and the game's latest
 * version.
 */
public interface IAccountService {

	/** A game version, e.g. 1.2.0. */
	public static class Version {
		public int major;
		public int minor;
		public int build;
	}

	public interface UserSession {
		/** The signed-in user's id, or null while nobody is signed in. */
		String getUserId();
	}

	/** Told once how a spendCoins call ended. */
	public interface SpendCoinsCallback {
		void onSpendCompleted(String currencyId, String itemName);

		void onSpendFailed(String currencyId, String itemName, int errorCode);
	}

	/** The newest version of the game, or null when unknown. */
	Version getLatestGameVersion();

	boolean isUpdateMandatory();

	void unlockBadge(String badgeId) throws ApplicationNotFoundException;

	boolean isBadgeUnlocked(String badgeId) throws ApplicationNotFoundException;

	boolean isBadgeEnabled(String badgeId);

	void spendCoins(String currencyId, String itemName, int amount, SpendCoinsCallback callback);

	void earnCoins(String currencyId, int amount);

	int queryCoinBalance(String currencyId);

	/** The variable's value, NaN when it has none; never null. */
	Float getCloudVariable(String name) throws ApplicationNotFoundException;

	void setCloudVariable(String name, float value) throws ApplicationNotFoundException;

	void setAllCloudVariables(Map<String, Float> values) throws ApplicationNotFoundException;

	/** Never null; its user id is null while nobody is signed in. */
	UserSession getCurrentUserSession();

	/** Signs in within the countdown and returns the session, never null. */
	UserSession login(Countdown timeout) throws JSONException;
}
