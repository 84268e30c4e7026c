/*
 * Describes Georgian as a script with no upper case: no code point passes isAllowedCodePoint, and
 * letters are recognised by Unicode block range, not from a listed alphabet.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class GeorgianAlphabet extends LanguageProfile {
	@Override public int getId() { return LanguageIds.GEORGIAN; }
	@Override public String getCode() { return "ka"; }
	@Override public String getName() { return "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8"; }
	
	@Override public boolean hasUpperCase() { return false; }
	@Override public boolean isAllowedCodePoint(int cp) { return false; }
	
	/**
	 * Lists 33 Georgian letters in their lowercase forms, since hasUpperCase reports that there
	 * are no capitals.
	 */
	@Override public String getFrequencyOrder() { return "\u10d8\u10d0\u10d4\u10e0\u10dc\u10dd\u10da\u10e1\u10db\u10e3\u10d5\u10d9\u10e2\u10d1\u10d3\u10d7\u10d2\u10ee\u10de\u10e4\u10d6\u10e8\u10e5\u10ef\u10e9\u10ea\u10e6\u10ec\u10e7\u10f0\u10eb\u10ed\u10df"; }
	
	@Override public boolean isLetter(char c) {
		// Georgian and Georgian Supplement blocks
		return c >= 0x10A0 && c <= 0x10FF || c >= 0x2D00 && c <= 0x2D2F;
	}
	@Override public int getCharWidth() { return 12; }
}
