package preferences;

import java.util.ArrayList;

/**
 * The choices of a preference: the values stored under its key and the label shown for each.
 */
public class ChoiceModel {
	protected final ArrayList<String> values = new ArrayList<String>();
	protected final ArrayList<String> labels = new ArrayList<String>();

	public ChoiceModel() {
	}

	public ChoiceModel(int[] choices) {
		for (int choice : choices)
			add(Integer.toString(choice), Integer.toString(choice));
	}

	public void add(String value, String label) {
		values.add(value);
		labels.add(label);
	}

	public void clear() {
		values.clear();
		labels.clear();
	}

	public ArrayList<String> getValues() {
		return values;
	}

	public ArrayList<String> getLabels() {
		return labels;
	}
}
