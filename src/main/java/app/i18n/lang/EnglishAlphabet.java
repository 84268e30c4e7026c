/*
 * Describes English for the shared language profile: fixed id, code and name, é as the only
 * accented letter, a code-point test that admits ASCII letters or what CharClasses counts as
 * special letters, and two orderings of all 26 letters, one lowercase and one uppercase.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class EnglishAlphabet extends LanguageProfile {
	private static final String[] sectionTitles = {
		"Etymology",
		"Etymology 1",
		"Etymology 2",
		"Etymology 3",
		"Pronunciation",
		"Derived terms",
		"Translations",
		"Statistics",
		"References",
		"Anagrams",
		"External links" 
	};
	private static final char[] letterOrder = {
		'e', 's', 'i', 'a', 'n', 'r', 't', 'o', 'l', 'c',
		'd', 'u', 'g', 'p', 'm', 'h', 'b', 'y', 'f', 'v',
		'k', 'w', 'z', 'x', 'q', 'j'
	};
	
	@Override public int getId() { return LanguageIds.ENGLISH; }
	@Override public String getCode() { return "en"; }
	@Override public String getName() { return "English"; }
	
	@Override public String getAccentedLetters() { return "\u00e9"; }
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || CharClasses.isSpecialLetter(cp); }
	
	@Override public boolean acceptsSingleFlag(int cp) { return isSingleFlag(cp); }
	/**
	 * Declared final, so subclasses cannot change it; only code point 1 passes, and every other
	 * value, 0 included, returns false.
	 */
	public final boolean isSingleFlag(int cp) { return cp == 0x01; }
	
	@Override public char[] getLetterOrder() { return letterOrder; }
	@Override public String getFrequencyOrder() { return "EAROITNLSCHBUDGPMKWFYVJZXQ"; }
}
