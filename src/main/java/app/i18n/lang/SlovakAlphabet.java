/*
 * Describes Slovak with a 43-letter alphabet stored in ISO-8859-2. When the static
 * LanguageProfile.useBasicAlphabet flag is true, it gives the inherited alphabet and a 26-letter
 * ASCII order instead. letterBytes and letterIndexes are parallel tables over the full 43-letter
 * order.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class SlovakAlphabet extends LanguageProfile {
	private static final String[] sectionTitles = {
		"v\u00fdslovnost",
		"d\u011blen\u00ed",
		"p\u0159edchoz\u00ed/n\u00e1sleduj\u00edc\u00ed",
		"etymologie",
		"p\u0159eklady"
	};
	private static String alphabet = "a\u00e1\u00e4bc\u010dd\u010fe\u00e9fghi\u00edjkl\u013a\u013emn\u0148o\u00f3\u00f4pqr\u0155s\u0161t\u0165u\u00favwxy\u00fdz\u017e";
	/**
	 * 43 letters, one for each letter of alphabet.
	 */
	private static String letterOrderWithDiacritics = "oaenirvtlskpdmuch\u00e1zjby\u00ed\u00fd\u00fa\u010d\u00e9\u0161\u0165\u017egf\u013e\u0148\u00f3x\u00f4w\u00e4\u010f\u013a\u0155q";
	/**
	 * letterOrderWithDiacritics with its 17 diacritic letters removed, so h, á, z there becomes h,
	 * z here.
	 */
	private static String letterOrder = "oaenirvtlskpdmuchzjbygfxwq";
	
	/**
	 * One byte for each letter of letterOrderWithDiacritics, in the same order, 43 in all.
	 */
	private static byte[] letterBytes = {
		(byte) 'o',				// 111
		(byte) 'a',				// 97
		(byte) 'e',				// 101
		(byte) 'n',				// 110
		(byte) 'i',				// 105
		(byte) 'r',				// 114
		(byte) 'v',				// 118
		(byte) 't',				// 116
		(byte) 'l',				// 108
		(byte) 's',				// 115
		(byte) 'k',				// 107
		(byte) 'p',				// 112
		(byte) 'd',				// 100
		(byte) 'm',				// 109
		(byte) 'u',				// 117
		(byte) 'c',				// 099
		(byte) 'h',				// 104
		(byte) 0xE1,			// \u00E1
		(byte) 'z',
		(byte) 'j',
		(byte) 'b',
		(byte) 'y',
		(byte) 0xED,			// \u00ED
		(byte) 0xFD,			// \u00FD
		(byte) 0xFA,			// \u00FA
		(byte) 0xE8,			// \u010D
		(byte) 0xE9,			// \u00E9
		(byte) 0xB9,			// \u0161
		(byte) 0xBB,			// \u0165
		(byte) 0xBE,			// \u017E
		(byte) 'g',
		(byte) 'f',
		(byte) 0xB5,			// \u013E
		(byte) 0xF2,			// \u0148
		(byte) 0xF3,			// \u00F3
		(byte) 'x',
		(byte) 0xF4,			// \u00F4
		(byte) 'w',
		(byte) 0xE4,			// \u00E4
		(byte) 0xEF,			// \u010F
		(byte) 0xE5,			// \u013A
		(byte) 0xE0,			// \u0155
		(byte) 'q'
	};
	
	/**
	 * Entry i is the position in alphabet of the i-th letter of letterOrderWithDiacritics: the
	 * first is 23 because o is the 24th letter of alphabet, the second is 0 for a, and each value
	 * 0 through 42 occurs once.
	 */
	private static byte[] letterIndexes = {
		23, 0, 8, 21, 13, 28, 36, 32, 17, 30, 16, 26, 6, 20, 34, 4, 12, 1, 41,
		15, 3, 39, 14, 40, 35, 5, 9, 31, 33, 42, 11, 10, 19, 22, 24, 38, 25, 37, 2, 7, 18, 29, 27
	};
	
	private static char[] unusualLetters = { 'q', 'w' };
	/**
	 * Nine ascending values from 500 to 67000.
	 */
	private static int[] frequencyThresholds = { 500, 1500, 4000, 7000, 10000, 25000, 40000, 55000, 67000 };
	
	@Override public int getId() { return LanguageIds.SLOVAK; }
	@Override public String getCode() { return "sk"; }
	@Override public String getName() { return "Sloven\u010dina"; }
	
	@Override public String getAlphabet() { return LanguageProfile.useBasicAlphabet ? super.getAlphabet() : alphabet; }
	/**
	 * A true flag picks the ASCII order, matching getAlphabet's switch to the inherited alphabet.
	 */
	@Override public String getSortedLetters() { return LanguageProfile.useBasicAlphabet ? letterOrder : letterOrderWithDiacritics; }
	@Override public String getFrequencyOrder() { return "AKOERNILSTV\u00c1PCBMDUH\u010cY\u00cd\u0160ZJ\u00dd\u017d\u013dG\u00c9\u0147F\u00da\u00d3\u00d4\u0164\u010e\u00c4"; }
	
	@Override public char[] getRareLetters() { return unusualLetters; }
	@Override public String getCharsetName() { return "ISO-8859-2"; }
	
	/**
	 * Only ASCII letters, 1 and 33 pass; the diacritic letters of alphabet are not allowed
	 * code points.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
	
	@Override public String getDictionaryUrl() { return null; }
}
