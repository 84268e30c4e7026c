/*
 * Describes Portuguese: a 27-letter alphabet with ç after c, ten accented vowels kept apart from
 * it, three rare letters, letter and frequency orders, no dictionary URL and a fixed Portuguese
 * not-found message.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class PortugueseAlphabet extends LanguageProfile {
	private static String alphabet = "abc\u00e7defghijklmnopqrstuvwxyz";
	private static String accentedVowels = "\u00e1\u00e2\u00e3\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa";
	/**
	 * 27 entries, one for each letter of alphabet, with ç placed near the end.
	 */
	private static char[] letterOrder = {
		'a', 'e', 's', 'r', 'i', 'o', 'm', 'n', 't', 'c',
		'd', 'l', 'u', 'p', 'v', 'g', 'b', 'f', 'h', 'z',
		'j', 'q', '\u00e7', 'x', 'w', 'k', 'y'
	};
	private static char[] rareLetters = { 'k', 'w', 'y' };
	
	@Override public int getId() { return LanguageIds.PORTUGUESE; }
	@Override public String getCode() { return "pt"; }
	@Override public String getName() { return "Portugu\u00eas"; }
	@Override public String getAlphabet() { return alphabet; }
	@Override public String getAccentedLetters() { return accentedVowels; }
	
	@Override public char[] getRareLetters() { return rareLetters; }
	
	/**
	 * Only a–z and ç count; accented vowels such as ã return false even though getFrequencyOrder
	 * lists their capitals, e.g. Ã.
	 */
	@Override public boolean isLetter(char c) { return c >= 'a' && c <= 'z' || c == '\u00e7'; }
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || CharClasses.isLatinLetter(cp); }
	
	@Override public char[] getLetterOrder() { return letterOrder; }
	@Override public String getFrequencyOrder() { return "AOERILCTNSDUMPBGHVF\u00c3\u00c1\u00c7Q\u00d3J\u00c9X\u00cdZ\u00d4\u00ca\u00c2\u00da"; }
	
	@Override public String getDictionaryUrl() { return null; }
	@Override public String getNotFoundMessage() { return "A palavra inserida n\u00e3o foi encontrada"; }
}
