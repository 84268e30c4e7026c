/*
 * Describes Finnish: a 29-letter alphabet ending in å, ä and ö, a sorted letter order, an
 * uppercase frequency order and no dictionary URL.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class FinnishAlphabet extends LanguageProfile {
	@Override public int getId() { return LanguageIds.FINNISH; }
	@Override public String getCode() { return "fi"; }
	@Override public String getName() { return "Suomi"; }
	
	@Override public String getAlphabet() { return "abcdefghijklmnopqrstuvwxyz\u00e5\u00e4\u00f6"; }
	/**
	 * toCharArray makes a fresh array on each call, so a caller may change it without affecting
	 * later calls.
	 */
	@Override public char[] getExtraLetters() { return "qwxz\u00e5".toCharArray(); }
	
	@Override public String getSortedLetters() { return "sarnetilkogdmpufv\u00e4b\u00f6h\u00e5ycjxzqw"; }
	@Override public String getFrequencyOrder() { return "AIKTULNRSOEPMHV\u00c4YJDBG\u00d6FC"; }
	
	/**
	 * Lowercase only: uppercase A–Z, Ä, Å or Ö return false.
	 */
	@Override public boolean isLetter(char c) { return c >= 'a' && c <= 'z' || "\u00e4\u00e5\u00f6".indexOf(c) != -1; }
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || CharClasses.isLatinLetter(cp); }
	
	@Override public String getDictionaryUrl() { return null; }
}
