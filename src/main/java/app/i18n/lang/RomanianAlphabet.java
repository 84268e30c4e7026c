/*
 * Describes Romanian with a 26-letter ASCII letter order and the five letters â, ă, î, ș and ț
 * held apart as its accented letters; getFrequencyOrder mixes their capitals into a single
 * 27-letter ranking.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class RomanianAlphabet extends LanguageProfile {
	/**
	 * ș and ț are the comma-below forms U+0219 and U+021B, not the cedilla forms.
	 */
	private static String romanianLetters = "\u00e2\u0103\u00ee\u0219\u021b";
	private static final String[] sectionTitles = {
		"Etimologie",
		"Pronun\u021bie",
		"Traduceri"
	};
	private static char[] unusualLetters = { 'k', 'q', 'w', 'y' };
	private static char[] letterOrder = {
		'i', 'e', 'a', 'r', 't', 'n', 'o', 'c', 'l', 'u',
		's', 'm', 'p', 'd', 'z', 'b', 'g', 'v', 'f', 'h',
		'j', 'x', 'k', 'w', 'y', 'q'
	};
	
	@Override public int getId() { return LanguageIds.ROMANIAN; }
	@Override public String getCode() { return "ro"; }
	@Override public String getName() { return "rom\u00e2n\u0103"; }
	
	@Override public char[] getRareLetters() { return unusualLetters; }
	
	@Override public String getAccentedLetters() { return romanianLetters; }
	
	@Override public char[] getLetterOrder() { return letterOrder; }
	@Override public String getFrequencyOrder() { return "AERI\u0102CTNOLUPSMDBGVFH\u0218Z\u021a\u00c2J\u00ceX"; }
	
	/**
	 * Only ASCII letters, 1 and 33 pass, so none of romanianLetters is an allowed code point.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
	
	/**
	 * Returns a fixed external URL where several other profiles return null.
	 */
	@Override public String getDictionaryUrl() { return "https://dexonline.ro/definitie"; }
}
