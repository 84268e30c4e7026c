package text;

import java.util.Locale;

/**
 * The form in which a word is looked up: trimmed, in lower case.
 */
public class WordText {
	public static String normalize(String word) {
		return word.trim().toLowerCase(Locale.ROOT);
	}
}
