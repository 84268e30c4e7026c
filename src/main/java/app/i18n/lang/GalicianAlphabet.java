/*
 * Describes Galician: a 27-letter alphabet with ñ after n, four rare letters, 15 accented letters
 * and two letter orders.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class GalicianAlphabet extends LanguageProfile {
	private static String alphabet = "abcdefghijklmn\u00f1opqrstuvwxyz";
	/**
	 * Nine ascending values from 500 to 43000; SerbianCyrillicAlphabet holds the same list.
	 */
	private static int[] frequencyThresholds = { 500, 1500, 4000, 7000, 10000, 16000, 24000, 33000, 43000 };
	private static char[] unusualLetters = { 'j', 'k', 'w', 'y' };
	private static String accentedLetters = "\u00e1\u00e3\u00e4\u00e7\u00e9\u00e8\u00ed\u00ee\u00ef\u00f3\u00f4\u00f5\u00fa\u00f9\u00fc";
	
	@Override public int getId() { return LanguageIds.GALICIAN; }
	@Override public String getCode() { return "gl"; }
	@Override public String getName() { return "Galego"; }
	
	@Override public String getAlphabet() { return alphabet; }
	@Override public String getAccentedLetters() { return accentedLetters; }
	/**
	 * Only ASCII letters, 1 and 33 pass, so ñ and the accented letters are not allowed code
	 * points.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
	
	@Override public char[] getRareLetters() { return unusualLetters; }
	/**
	 * Same order as getFrequencyOrder in lower case with its five accented vowels Ó, Í, Á, É and Ú
	 * dropped; for example G, Ó, Í, Á, H there becomes g, h here.
	 */
	@Override public String getSortedLetters() { return "aeriosnctdlmupbxfvgh\u00f1zqkwyj"; }
	@Override public String getFrequencyOrder() { return "AERIOSNCTDLMUPBXFVG\u00d3\u00cd\u00c1H\u00d1ZQ\u00c9\u00daKWYJ"; }
}
