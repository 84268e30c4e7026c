/*
 * Describes German, with a static useUmlauts switch that chooses between a 26-letter ASCII
 * alphabet and letter order and 30-letter versions that add ä, ö, ü and ß. It also overrides
 * upper-casing so that ß stays a single character.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class GermanAlphabet extends LanguageProfile {
	private static String umlautLetters = "\u00e4\u00f6\u00fc\u00df";
	/**
	 * While this is false, its default, getAlphabet and getLetterOrder give the ASCII-only forms.
	 */
	private static boolean useUmlauts;
	private static char[] letterOrder = {
		'e', 'n', 'r', 's', 't', 'i', 'a', 'l', 'h', 'u',
		'g', 'c', 'o', 'd', 'm', 'b', 'k', 'f', 'p', 'z',
		'w', 'v', 'y', 'j', 'x', 'q'
	};
	private static char[] letterOrderWithUmlauts = {
		'e', 'n', 'r', 's', 't', 'i', 'a', 'l', 'h', 'u',
		'g', 'c', 'o', 'd', 'm', 'b', 'k', 'f', 'p', 'z',
		'w', 'v', '\u00e4', '\u00f6', '\u00fc', 'y', '\u00df', 'j', 'x', 'q'
	};
	
	@Override public int getId() { return LanguageIds.GERMAN; }
	@Override public String getCode() { return "de"; }
	@Override public String getName() { return "Deutsch"; }
	
	@Override public String getAccentedLetters() { return umlautLetters; }
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || CharClasses.isSpecialLetter(cp); }
	
	@Override public char[] getLetterOrder() { return useUmlauts ? letterOrderWithUmlauts : letterOrder; }
	@Override public String getFrequencyOrder() { return "EARSNLITHOUCKBMGPDFWZ\u00c4V\u00dcY\u00d6JX\u00dfQ"; }
	
	@Override public boolean hasSpecialUpperCase() { return true; }
	@Override public String toUpperText(String s) {
		// Without ß the whole string goes to String.toUpperCase, which follows the default locale.
		if (s.indexOf(0xDF) < 0)
			return s.toUpperCase();
		
		// keep \u00df as it is, since it has no single-character upper case
		char[] chars = s.toCharArray();
		// Mapping char by char keeps the length: "fuß" gives three chars, with ß left at index 2
		// and f and u each passed through toUpperChar.
		for (int i = 0; i < chars.length; ++i)
			if (chars[i] != 0xDF)
				chars[i] = toUpperChar(chars[i]);
		return new String(chars);
	}
	
	@Override public String getAlphabet() {
		return useUmlauts ? "abcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df" : "abcdefghijklmnopqrstuvwxyz";
	}
	
	@Override public String getDictionaryUrl() { return null; }
}
