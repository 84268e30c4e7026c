package model;

import common.StatRecorder;
import data.Storage;
import keys.GameKeys;
import preferences.SettingsStore;

/**
 * The player's statistics, in the settings store: for each key and name, how many values were
 * recorded and the smallest one. The record of a level is that of its completion times.
 */
public class Stats implements StatRecorder {
	private static final Stats instance = new Stats();
	private final SettingsStore store = Storage.getInstance().getPreferences();

	public static Stats instance() {
		return instance;
	}

	@Override
	public void record(int key, String name, int value) {
		String prefix = "stats." + key + "." + name;
		int count = store.getInt(prefix + ".count", 0);
		store.putInt(prefix + ".count", count + 1);
		store.putInt(prefix + ".min", count == 0 ? value : Math.min(value, store.getInt(prefix + ".min", value)));
		store.flush();
	}

	/** The completion times of a level. */
	public Record get(int level) {
		String prefix = "stats." + GameKeys.Ints.COMPLETED + ".level" + level;
		return new Record(store.getInt(prefix + ".count", 0), store.getInt(prefix + ".min", 0));
	}
}
