package preferences;

import java.util.ArrayList;

/**
 * A preference screen: its groups in order.
 */
public class PreferenceScreen {
	public final ArrayList<PreferenceCategory> categories = new ArrayList<PreferenceCategory>();

	public void add(PreferenceCategory category) {
		categories.add(category);
	}
}
