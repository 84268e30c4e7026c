package data;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings for a menu or list view to show.
 */
public class DataSource {
	private final ArrayList<String> items;

	public DataSource(List<String> items) {
		this.items = new ArrayList<>(items);
	}

	public int size() {
		return items.size();
	}

	public String get(int index) {
		return items.get(index);
	}
}
