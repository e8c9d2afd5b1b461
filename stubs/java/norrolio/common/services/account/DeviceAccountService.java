/*
 * Stand-in for the maker's account server (sign-in, badges, virtual coin wallet, cloud variables,
 * latest game version), handed out by the PlayscapeSdk stand-in. There is no account server here:
 * the account lives on this device, in the preferences file "playscape.account". Coins are only
 * what was earned on this device; no newer game version is ever known.
 */
package norrolio.common.services.account;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

import norrolio.common.utils.Countdown;
import norrolio.common.utils.FilePref;

public class DeviceAccountService implements IAccountService {

	/** Error code given to onSpendFailed when the balance is too low. */
	public static final int ERROR_INSUFFICIENT_FUNDS = 1;

	private final FilePref mStore;

	public DeviceAccountService(Context context) {
		mStore = new FilePref(context, "playscape.account");
	}

	@Override
	public Version getLatestGameVersion() {
		return null;
	}

	@Override
	public boolean isUpdateMandatory() {
		return false;
	}

	@Override
	public void unlockBadge(String badgeId) {
		mStore.edit().putBoolean("badge." + badgeId, true).commit();
	}

	@Override
	public boolean isBadgeUnlocked(String badgeId) {
		return mStore.getBoolean("badge." + badgeId, false);
	}

	/** Every badge can be earned on the device account. */
	@Override
	public boolean isBadgeEnabled(String badgeId) {
		return true;
	}

	@Override
	public void spendCoins(String currencyId, String itemName, int amount, SpendCoinsCallback callback) {
		boolean spent = false;
		synchronized (this) {
			int balance = queryCoinBalance(currencyId);
			if (amount >= 0 && balance >= amount) {
				spent = mStore.edit().putInt("coins." + currencyId, balance - amount).commit();
			}
		}
		if (spent) {
			callback.onSpendCompleted(currencyId, itemName);
		} else {
			callback.onSpendFailed(currencyId, itemName, ERROR_INSUFFICIENT_FUNDS);
		}
	}

	@Override
	public synchronized void earnCoins(String currencyId, int amount) {
		mStore.edit().putInt("coins." + currencyId, queryCoinBalance(currencyId) + amount).commit();
	}

	@Override
	public synchronized int queryCoinBalance(String currencyId) {
		return mStore.getInt("coins." + currencyId, 0);
	}

	@Override
	public Float getCloudVariable(String name) {
		return mStore.getFloat("cloud." + name, Float.NaN);
	}

	@Override
	public void setCloudVariable(String name, float value) {
		mStore.edit().putFloat("cloud." + name, value).commit();
	}

	@Override
	public void setAllCloudVariables(Map<String, Float> values) {
		SharedPreferences.Editor editor = mStore.edit();
		for (Map.Entry<String, Float> value : values.entrySet()) {
			editor.putFloat("cloud." + value.getKey(), value.getValue());
		}
		editor.commit();
	}

	@Override
	public UserSession getCurrentUserSession() {
		final String userId = mStore.getString("user.id", null);
		return new UserSession() {
			@Override
			public String getUserId() {
				return userId;
			}
		};
	}

	/** Signs in the device's user, making its id on the first sign-in. */
	@Override
	public synchronized UserSession login(Countdown timeout) {
		if (mStore.getString("user.id", null) == null) {
			mStore.edit().putString("user.id", UUID.randomUUID().toString()).commit();
		}
		return getCurrentUserSession();
	}
}
