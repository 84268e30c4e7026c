/*
 * Armenian profile: it has case, so Alphabet.display upper-cases each lower-case alphabet letter
 * with Locale.ROOT, and text is encoded as UTF-16BE.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class ArmenianAlphabet extends LanguageProfile {
	@Override public int getId() { return LanguageIds.ARMENIAN; }
	@Override public String getCode() { return "hy"; }
	@Override public String getName() { return "\u0540\u0561\u0575\u0565\u0580\u0565\u0576"; }
	
	/**
	 * No punctuation number is accepted in a word.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return false; }
	
	/**
	 * The 38 lower-case letters, U+0561 to U+0586.
	 */
	@Override public String getAlphabet() { return "\u0561\u0562\u0563\u0564\u0565\u0566\u0567\u0568\u0569\u056a\u056b\u056c\u056d\u056e\u056f\u0570\u0571\u0572\u0573\u0574\u0575\u0576\u0577\u0578\u0579\u057a\u057b\u057c\u057d\u057e\u057f\u0580\u0581\u0582\u0583\u0584\u0585\u0586"; }
	@Override public String getCharsetName() { return "UTF-16BE"; }
}
