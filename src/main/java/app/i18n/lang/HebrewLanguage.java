/*
 * Describes Hebrew: no diacritics, no delimiter characters at all, a minimum word length of 10,
 * and letters taken from Unicode ranges.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class HebrewLanguage extends LanguageProfile {
	public HebrewLanguage() {
	}

	@Override
	public int getLanguageId() {
		return LanguageIds.HEBREW;
	}

	@Override
	public boolean usesDiacritics() {
		return false;
	}

	@Override
	public boolean isDelimiter(int ch) {
		return false;
	}

	@Override
	public boolean isLetter(char ch) {
		// Covers the Unicode Hebrew block and the Hebrew presentation forms from U+FB1D to U+FB4F.
		return ch >= 0x0590 && ch <= 0x05ff ||
				ch >= 0xfb1d && ch <= 0xfb4f;
	}

	@Override
	public int getMinWordLength() {
		return 10;
	}

	@Override
	public String getLanguageCode() {
		return "he";
	}

	@Override
	public String getLanguageName() {
		return "עברית";
	}

	@Override
	public String getUpperAlphabet() {
		return "יורלהנאמקבסדפטגתןשחםעכצז";
	}
}
