/*
 * Italian profile on the default a to z alphabet and the UTF-8 charset.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class ItalianAlphabet extends LanguageProfile {
	@Override public int getId() { return LanguageIds.ITALIAN; }
	@Override public String getCode() { return "it"; }
	@Override public String getName() { return "Italiano"; }
	
	/**
	 * Six accented letters, which getDiacritics returns; they are not in the alphabet, so Alphabet
	 * gives them code 0.
	 */
	@Override public String getAccentedLetters() { return "\u00e0\u00e8\u00e9\u00ec\u00f2\u00f9"; }
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
}
