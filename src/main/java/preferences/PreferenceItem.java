package preferences;

/**
 * One preference: its label, the key its value is stored under, and its choices.
 */
public class PreferenceItem {
	public final int labelId;
	public final String key;
	public final ChoiceModel model;

	public PreferenceItem(int labelId, String key, ChoiceModel model) {
		this.labelId = labelId;
		this.key = key;
		this.model = model;
	}
}
