package preferences;

/**
 * A choice of the font families every desktop has.
 */
public class FontChoice extends ChoiceModel {
	public FontChoice() {
		for (String family : new String[] { "SansSerif", "Serif", "Monospaced", "Dialog" })
			add(family, family);
	}
}
