/*
 * Thai profile: it has no case, so case mapping leaves text unchanged, no punctuation number is
 * accepted, and text is encoded as UTF-16BE.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class ThaiAlphabet extends LanguageProfile {
	@Override public int getId() { return LanguageIds.THAI; }
	@Override public String getCode() { return "th"; }
	@Override public String getName() { return "\u0e44\u0e17\u0e22"; }
	
	@Override public boolean hasUpperCase() { return false; }
	@Override public boolean isAllowedCodePoint(int cp) { return false; }
	
	/**
	 * The 44 consonants, U+0E01 to U+0E2E without the two obsolete signs.
	 */
	@Override public String getAlphabet() { return "\u0e01\u0e02\u0e04\u0e06\u0e07\u0e08\u0e09\u0e0a\u0e0b\u0e0c\u0e0d\u0e0e\u0e0f\u0e10\u0e11\u0e12\u0e13\u0e14\u0e15\u0e16\u0e17\u0e18\u0e19\u0e1a\u0e1b\u0e1c\u0e1d\u0e1e\u0e1f\u0e20\u0e21\u0e22\u0e23\u0e25\u0e27\u0e28\u0e29\u0e2a\u0e2b\u0e2c\u0e2d\u0e2e\u0e03\u0e05"; }
	/**
	 * This range is wider than the alphabet, so such letters can get code 0.
	 */
	@Override public boolean isLetter(char c) { return c >= 0x0E01 && c <= 0x0E5B; }
	@Override public String getCharsetName() { return "UTF-16BE"; }
}
