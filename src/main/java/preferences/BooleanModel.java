/*
 * Offers two choices that store the strings "true" and "false".
 */
package preferences;

/**
 * An on/off preference.
 */
public class BooleanModel extends ChoiceModel {
	public BooleanModel() {
		add("true", "On");
		add("false", "Off");
	}
}
