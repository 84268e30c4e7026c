/*
 * Describes Serbian in Cyrillic on top of CyrillicLanguage: a 30-letter Cyrillic alphabet followed
 * by Latin i, v and x, a letter order over those 33 letters, and two parallel tables, letterBytes
 * and letterIndexes.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class SerbianCyrillicAlphabet extends CyrillicLanguage {
	private static String alphabet = "\u0430\u0431\u0432\u0433\u0434\u0452\u0435\u0436\u0437\u0438\u0458\u043a\u043b\u043c\u043d\u045a\u0459\u043e\u043f\u0440\u0441\u0442\u045b\u0443\u0444\u0445\u0446\u0447\u045f\u0448ivx";
	private static String letterOrder = "\u0430\u0438\u0435\u043e\u0440\u043d\u0442\u0441\u0432\u043a\u043b\u043c\u043f\u0434\u0458\u0437\u0433\u0431\u0446\u0447\u045a\u0448\u0444\u0459\u0436\u045b\u0452\u0443\u0445\u045fivx";
	
	/**
	 * 40 single bytes: 37 values above 0x7F, then the ASCII letters i, v and x.
	 */
	private static byte[] letterBytes = {
		(byte) 0xD0, (byte) 0xD8, (byte) 0xD5, (byte) 0xDE, (byte) 0xE0,
		(byte) 0xDD, (byte) 0xE2, (byte) 0xE1, (byte) 0xD2, (byte) 0xDA,
		(byte) 0xDB, (byte) 0xDC, (byte) 0xDF, (byte) 0xD4, (byte) 0xF8,
		(byte) 0xD7, (byte) 0xD3, (byte) 0xD1, (byte) 0xE6, (byte) 0xE7,
		(byte) 0xFA, (byte) 0xE8, (byte) 0xE4, (byte) 0xF9, (byte) 0xD6,
		(byte) 0xFB, (byte) 0xF2, (byte) 0xE3, (byte) 0xE5, (byte) 0xFF,
		(byte) 0xEE, (byte) 0xEF, (byte) 0xEB, (byte) 0xED, (byte) 0xD9,
		(byte) 0xEC, (byte) 0xE9,
		(byte) 'i',
		(byte) 'v',
		(byte) 'x'
	};
	
	/**
	 * 40 entries, with each value 0 through 39 occurring once. The first 33 give, for each letter
	 * of letterOrder, its position in alphabet: entry 1 is 9 because и, second in letterOrder, is
	 * tenth in alphabet; entries 30 to 32 are i, v and x, and the last seven run from 33 to 39.
	 */
	private static byte[] letterIndexes = {
		0, 9, 6, 17, 19, 14, 21, 20, 2, 11, 12, 13, 18, 4, 10, 8, 3, 1,
		26, 27, 15, 29, 24, 16, 7, 22, 5, 23, 25, 28, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39
	};

	private static String extraLetters = "ivx";
	/**
	 * Same nine values as GalicianAlphabet's list.
	 */
	private static int[] frequencyThresholds = { 500, 1500, 4000, 7000, 10000, 16000, 24000, 33000, 43000 };
	
	@Override public int getId() { return LanguageIds.SERBIAN_CYRILLIC; }
	@Override public String getCode() { return "sr"; }
	@Override public String getName() { return "\u0421\u0440\u043f\u0441\u043a\u0438"; }
	
	@Override public String getAlphabet() { return alphabet; }
	@Override public char[] getExtraLetters() { return extraLetters.toCharArray(); }
	/**
	 * Only ASCII letters, 1 and 33 pass; no Cyrillic code point is allowed here.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
	
	@Override public String getSortedLetters() { return letterOrder; }
	@Override public String getFrequencyOrder() { return "\u0410\u0418\u0420\u041e\u0415\u041a\u041d\u0422\u041b\u0421\u0412\u0423\u0408\u041c\u041f\u0414\u0411\u0413\u0426\u0427\u0417\u0428\u040a\u0425\u0409\u040f\u0424\u0416\u040b"; }
	
	@Override public String getDictionaryUrl() { return null; }
	
}
