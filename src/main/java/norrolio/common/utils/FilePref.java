/*
 * Implements the framework's SharedPreferences over a serialized HashMap, so values keep their
 * Java types and a getter returns the default when the stored object has another type. Reads use
 * the in-memory copy mValues, guarded by its own monitor. Each FileEditor collects puts privately,
 * and commit merges them under sFileLock into a fresh load of the file, stores the result and
 * copies it into mValues. Listeners are called after that, outside every lock, once per changed
 * key.
 */
package norrolio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences kept in a file of their own, "&lt;name&gt;.pref" in the application's files
 * directory, apart from the framework's preferences of the same name. The file is read when the
 * object is made; commit writes the edits through to it (reading it again first, so edits made by
 * another FilePref of the same name are kept) and replaces it in one rename.
 */
public class FilePref implements SharedPreferences {

	/**
	 * Shared by every FilePref in the process, so loading and the load-merge-store of a commit
	 * never interleave, even across objects for the same file.
	 */
	private static final Object sFileLock = new Object();

	private final File mFile;
	private final Map<String, Object> mValues;
	private final List<OnSharedPreferenceChangeListener> mListeners = new ArrayList<OnSharedPreferenceChangeListener>();

	public FilePref(Context aContext, String aName) {
		mFile = new File(aContext.getFilesDir(), aName + ".pref");
		synchronized (sFileLock) {
			mValues = load();
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> load() {
		// A missing file is an empty preference set, not an error.
		if (!mFile.exists()) {
			return new HashMap<String, Object>();
		}
		try {
			FileInputStream fis = new FileInputStream(mFile);
			try {
				ObjectInputStream in = new ObjectInputStream(fis);
				// A file holding some other kind of object fails here with ClassCastException,
				// which is caught below.
				return (HashMap<String, Object>) in.readObject();
			} finally {
				fis.close();
			}
		} catch (IOException e) {
			Ln.e(e, "Unreadable preferences file %s", mFile);
		} catch (ClassNotFoundException e) {
			Ln.e(e, "Unreadable preferences file %s", mFile);
		} catch (ClassCastException e) {
			Ln.e(e, "Unreadable preferences file %s", mFile);
		}
		// An unreadable file is logged and treated as empty, so the next commit writes only that
		// editor's changes over it.
		return new HashMap<String, Object>();
	}

	private boolean store(Map<String, Object> aValues) {
		// Writing a sibling .tmp file and then renaming it means a reader sees either the old file
		// or the whole new map, never a half-written one.
		File tmp = new File(mFile.getPath() + ".tmp");
		try {
			mFile.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(tmp);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			try {
				// A HashMap copy is written so that load's cast to HashMap holds whatever Map the
				// caller passed.
				out.writeObject(new HashMap<String, Object>(aValues));
				out.flush();
				// Forces the bytes to disk before the rename makes them visible.
				fos.getFD().sync();
			} finally {
				out.close();
			}
			// The rename result becomes commit's return value; if it fails, the old file stays and
			// the .tmp file remains beside it.
			return tmp.renameTo(mFile);
		} catch (IOException e) {
			Ln.e(e, "Cannot write preferences file %s", mFile);
			return false;
		}
	}

	private Object get(String aKey) {
		synchronized (mValues) {
			return mValues.get(aKey);
		}
	}

	@Override
	public Map<String, ?> getAll() {
		synchronized (mValues) {
			return new HashMap<String, Object>(mValues);
		}
	}

	@Override
	public String getString(String aKey, String aDefValue) {
		Object v = get(aKey);
		return (v instanceof String) ? (String) v : aDefValue;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Set<String> getStringSet(String aKey, Set<String> aDefValues) {
		Object v = get(aKey);
		// The caller gets a copy, so changing it does not alter the stored set.
		return (v instanceof Set) ? new HashSet<String>((Set<String>) v) : aDefValues;
	}

	@Override
	public int getInt(String aKey, int aDefValue) {
		Object v = get(aKey);
		// Only an Integer matches, e.g. putLong("n", 5) and then getInt("n", -1) gives -1.
		return (v instanceof Integer) ? (Integer) v : aDefValue;
	}

	@Override
	public long getLong(String aKey, long aDefValue) {
		Object v = get(aKey);
		return (v instanceof Long) ? (Long) v : aDefValue;
	}

	@Override
	public float getFloat(String aKey, float aDefValue) {
		Object v = get(aKey);
		return (v instanceof Float) ? (Float) v : aDefValue;
	}

	@Override
	public boolean getBoolean(String aKey, boolean aDefValue) {
		Object v = get(aKey);
		return (v instanceof Boolean) ? (Boolean) v : aDefValue;
	}

	@Override
	public boolean contains(String aKey) {
		synchronized (mValues) {
			return mValues.containsKey(aKey);
		}
	}

	@Override
	public Editor edit() {
		return new FileEditor();
	}

	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener aListener) {
		synchronized (mListeners) {
			mListeners.add(aListener);
		}
	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener aListener) {
		synchronized (mListeners) {
			mListeners.remove(aListener);
		}
	}

	/**
	 * Collects changes until commit or apply. A null value removes its key, as does remove().
	 */
	private class FileEditor implements Editor {
		private final Map<String, Object> mChanges = new HashMap<String, Object>();
		private boolean mClear = false;

		private Editor put(String aKey, Object aValue) {
			synchronized (mChanges) {
				mChanges.put(aKey, aValue);
			}
			return this;
		}

		@Override
		public Editor putString(String aKey, String aValue) {
			return put(aKey, aValue);
		}

		@Override
		public Editor putStringSet(String aKey, Set<String> aValues) {
			return put(aKey, aValues == null ? null : new HashSet<String>(aValues));
		}

		@Override
		public Editor putInt(String aKey, int aValue) {
			return put(aKey, aValue);
		}

		@Override
		public Editor putLong(String aKey, long aValue) {
			return put(aKey, aValue);
		}

		@Override
		public Editor putFloat(String aKey, float aValue) {
			return put(aKey, aValue);
		}

		@Override
		public Editor putBoolean(String aKey, boolean aValue) {
			return put(aKey, aValue);
		}

		@Override
		public Editor remove(String aKey) {
			// Removal is recorded as a null change, and commit drops every key whose change is
			// null.
			return put(aKey, null);
		}

		@Override
		public Editor clear() {
			synchronized (mChanges) {
				mClear = true;
			}
			return this;
		}

		@Override
		public boolean commit() {
			Map<String, Object> changes;
			boolean clear;
			synchronized (mChanges) {
				// Snapshots and resets the pending changes, so the editor can be reused and puts
				// made during the write go into the next commit.
				changes = new HashMap<String, Object>(mChanges);
				clear = mClear;
				mChanges.clear();
				mClear = false;
			}
			boolean written;
			synchronized (sFileLock) {
				// After clear() the changes apply to an empty map; otherwise the file is reloaded,
				// so keys committed by another FilePref survive.
				Map<String, Object> values = clear ? new HashMap<String, Object>() : load();
				for (Map.Entry<String, Object> change : changes.entrySet()) {
					if (change.getValue() == null) {
						values.remove(change.getKey());
					} else {
						values.put(change.getKey(), change.getValue());
					}
				}
				written = store(values);
				synchronized (mValues) {
					mValues.clear();
					mValues.putAll(values);
				}
			}
			List<OnSharedPreferenceChangeListener> listeners;
			synchronized (mListeners) {
				// Copied so listeners may register or unregister inside their callbacks.
				listeners = new ArrayList<OnSharedPreferenceChangeListener>(mListeners);
			}
			for (OnSharedPreferenceChangeListener listener : listeners) {
				// Removed keys are reported too, but keys dropped only by clear() are not.
				for (String key : changes.keySet()) {
					listener.onSharedPreferenceChanged(FilePref.this, key);
				}
			}
			return written;
		}

		@Override
		public void apply() {
			// Runs the same synchronous write as commit and ignores its result.
			commit();
		}
	}
}
