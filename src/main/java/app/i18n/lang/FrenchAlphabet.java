/*
 * Describes French: a 26-letter lowercase letter order, 15 accented letters including the
 * ligatures æ and œ, and an uppercase frequency order that mixes É, È and À in among the plain
 * letters.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class FrenchAlphabet extends LanguageProfile {
	/**
	 * Seven headings; the last one has a no-break space before its colon.
	 */
	private static final String[] sectionTitles = {
		"\u00c9tymologie",
		"Traductions",
		"Prononciation",
		"R\u00e9f\u00e9rences",
		"Anagrammes",
		"Voir aussi",
		"Traductions \u00e0 classer suivant le sens\u00a0:"
	};
	private static final char[] letterOrder = {
		'e', 's', 'i', 'a', 'r', 'n', 't', 'o', 'l', 'u',
		'c', 'm', 'p', 'd', 'g', 'b', 'f', 'h', 'z', 'v',
		'q', 'y', 'x', 'j', 'k', 'w'
	};
	private static String accentedLetters = "\u00e0\u00e2\u00e7\u00e8\u00e9\u00ea\u00eb\u00ee\u00ef\u00f4\u00fb\u00fc\u00ff\u00e6\u0153";
	
	@Override public int getId() { return LanguageIds.FRENCH; }
	@Override public String getCode() { return "fr"; }
	@Override public String getName() { return "Fran\u00e7ais"; }
	
	@Override public String getAccentedLetters() { return accentedLetters; }
	/**
	 * Same test as English and German: ASCII letters or what CharClasses counts as special
	 * letters.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || CharClasses.isSpecialLetter(cp); }
	
	@Override public char[] getLetterOrder() { return letterOrder; }
	@Override public String getFrequencyOrder() { return "EAROILTNUSCPDBMGH\u00c9FV\u00c8YQ\u00c0KJZX"; }
}
