/*
 * Groups preference items under one label id, keeping them in the order they are added, duplicates
 * included.
 */
package preferences;

import java.util.ArrayList;

/**
 * A titled group of preferences.
 */
public class PreferenceCategory {
	public final int labelId;
	public final ArrayList<PreferenceItem> items = new ArrayList<PreferenceItem>();

	public PreferenceCategory(int labelId) {
		this.labelId = labelId;
	}

	public void add(PreferenceItem item) {
		items.add(item);
	}
}
