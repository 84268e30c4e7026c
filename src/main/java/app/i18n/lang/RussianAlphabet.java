/*
 * Describes Russian on top of CyrillicLanguage: a 33-letter Cyrillic alphabet followed by the
 * Latin letters i, x and v, which getExtraLetters also returns, a letter order over the same 36
 * letters and a 32-letter uppercase frequency order.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class RussianAlphabet extends CyrillicLanguage {
	private static String alphabet = "\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044fixv";
	private static String letterOrder = "\u0430\u043e\u0438\u0442\u0435\u043d\u0440\u0441\u043a\u0432\u043b\u044c\u043f\u0434\u043c\u0439\u0443\u044b\u044f\u0431\u0437\u0433\u0447\u0446\u0448\u0436\u0445\u0444\u0451\u0449\u044d\u044e\u044aixv";
	private static String extraLetters = "ixv";
	
	@Override public int getId() { return LanguageIds.RUSSIAN; }
	@Override public String getCode() { return "ru"; }
	@Override public String getName() {
		return "\u0420\u0443\u0441\u0441\u043a\u0438\u0439";
	}
	
	@Override public String getAlphabet() { return alphabet; }
	/**
	 * Returns a new array on each call.
	 */
	@Override public char[] getExtraLetters() { return extraLetters.toCharArray(); }
	
	@Override public String getSortedLetters() { return letterOrder; }
	
	@Override public String getFrequencyOrder() {
		return "\u0410\u041e\u0420\u041a\u0418\u041d\u0415\u041b\u0422\u0421\u0414\u0411\u041f\u0412\u0423\u041c\u042f\u0413\u042c\u0419\u0427\u0417\u0428\u042b\u0424\u0416\u0426\u0425\u042e\u0401\u042d\u0429";
	}
	
	@Override public boolean isLetter(char c) {
		// ё is tested on its own because U+0451 lies outside the contiguous а–я range
		// U+0430–U+044F; the three Latin letters pass in lower case only.
		return c >= '\u0430' && c <= '\u044f' || c == '\u0451' || c == 'i' || c == 'v' || c == 'x';
	}
	
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || CharClasses.isLatinLetter(cp); }
}
