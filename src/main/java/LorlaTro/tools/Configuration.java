/*
 * Keeps game settings in static fields and saves them as one storage property named
 * "configuration". The property holds a UTF tag equal to Defines.COMPILATION_GUID, then the high
 * score, last screen width and height, sound volume, music volume and speed, as ints in that
 * order. loadConfiguration reads them back in the same order through the setters, so volumes are
 * clamped and passed to the resource manager. A missing property, a different tag or a read
 * exception resets everything to defaults and stores them again. Reading and writing must keep the
 * same field order.
 */
package LorlaTro.tools;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.Data;
import com.norrolio.support.MemorySupport;

import java.nio.ByteBuffer;

public final class Configuration {
	private static int	myHighscore = 0,
							myLastScreenWidth = 0,
							myLastScreenHeight = 0,
							mySound = 100,
							myMusic = 100,
							mySpeed = 5;

	/**
	 * The defaults are written to storage at once, so the next load finds a matching tag.
	 */
	private static void createConfiguration()	throws Exception {
		myHighscore = 0; myLastScreenWidth = 0; myLastScreenHeight = 0;
		myMusic = 100; mySound = 100; mySpeed = 5;
		setSpeed(5);
		storeConfiguration();
	}

	public static int getHighScore(){
		return myHighscore;
	}

	public static final int getLastScreenHeight(){
		return myLastScreenHeight;
	}

	public static final int getLastScreenWidth(){
		return myLastScreenWidth;
	}

	public static int getMusicVolume(){
		return myMusic;
	}

	public static int getSoundsVolume(){
		return mySound;
	}

	public static int getSpeed(){
		return mySpeed;
	}

	public static boolean isConfigurationExists(){
		return Platform.getFactory().getStorage().propertyExists("configuration");
	}

	public static void loadConfiguration() throws Exception {
		if (!isConfigurationExists()) createConfiguration();
		else {
			ByteBuffer data = ByteBuffer.wrap(Platform.getFactory().getStorage().getProperty("configuration"));
			// Truncated or malformed data throws here and also falls back to defaults.
			try {
				// A tag other than Defines.COMPILATION_GUID causes the stored ints to be dropped
				// in favour of defaults.
				if (!Data.readUTF(data).equals(Defines.COMPILATION_GUID)) createConfiguration();
				else {
					setHighScore(data.getInt());
					setLastScreenWidth(data.getInt());
					setLastScreenHeight(data.getInt());
					setSoundsVolume(data.getInt());
					setMusicVolume(data.getInt());
					setSpeed(data.getInt());
				}
			} catch (Exception e){ createConfiguration(); }
		}
	}

	public static void setHighScore(int newHighScore){
		myHighscore = newHighScore;
	}

	public static final void setLastScreenHeight(int newLastScreenHeight){
		myLastScreenHeight = newLastScreenHeight;
	}

	public static final void setLastScreenWidth(int newLastScreenWidth){
		myLastScreenWidth = newLastScreenWidth;
	}

	public static void setMusicVolume(int relvolume){
		// Clamped to 0..100 before storing, so 150 becomes 100 and -5 becomes 0. Music uses volume
		// category 1 and sounds use category 0.
		if (relvolume > 100) relvolume = 100;
		if (relvolume < 0) relvolume = 0;
		myMusic = relvolume;
		Platform.getFactory().getResourceManager().setCategoryVolume(1, relvolume);
	}

	public static void setSoundsVolume(int relvolume){
		if (relvolume > 100) relvolume = 100;
		if (relvolume < 0) relvolume = 0;
		mySound = relvolume;
		Platform.getFactory().getResourceManager().setCategoryVolume(0, relvolume);
	}

	public static void setSpeed(int newSpeed){
		mySpeed = newSpeed;
	}

	public static void storeConfiguration() throws Exception {
		// The six ints take 24 bytes after the tag in the 4096-byte buffer. Exceptions while
		// saving are swallowed, so the call returns normally even if nothing was written.
		ByteBuffer data = ByteBuffer.allocate(4096);
		Data.writeUTF(data, Defines.COMPILATION_GUID);
		data.putInt(myHighscore);
		data.putInt(myLastScreenWidth);
		data.putInt(myLastScreenHeight);
		data.putInt(mySound);
		data.putInt(myMusic);
		data.putInt(mySpeed);
		try {
			byte[] bytes = Data.toByteArray(data);
			Platform.getFactory().getStorage().setProperty("configuration", bytes);
			MemorySupport.release(bytes);
			MemorySupport.release(data);
		} catch (Exception e) {}
	}
}
