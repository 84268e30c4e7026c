package core;

/**
 * Hears that another dictionary language was chosen.
 */
public interface LanguageListener {
	/** False when the switch is refused. */
	boolean switchDictionary(String language);
}
