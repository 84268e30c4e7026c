/*
 * Arabic profile: it has no case, so case mapping returns text unchanged, and because getLangCode
 * gives ar, isRightToLeft is true.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class ArabicAlphabet extends LanguageProfile {
	@Override public int getId() { return LanguageIds.ARABIC; }
	@Override public String getCode() { return "ar"; }
	@Override public String getName() { return "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"; }
	
	@Override public boolean hasUpperCase() { return false; }
	@Override public boolean isAllowedCodePoint(int cp) { return false; }
	
	@Override public String getAlphabet() { return "\u0627\u0628\u062a\u062b\u062c\u062d\u062e\u062f\u0630\u0631\u0632\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u0643\u0644\u0645\u0646\u0647\u0648\u064a"; }
	/**
	 * Any char from U+0600 to U+06FF counts as a letter, though Alphabet gives code 0 to those not
	 * in getAlphabet.
	 */
	@Override public boolean isLetter(char c) { return c >= 0x0600 && c <= 0x06FF; }
	@Override public String getCharsetName() { return "UTF-16BE"; }
}
