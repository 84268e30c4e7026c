/*
 * Shared base for Latin-script Serbo-Croatian profiles; it is abstract and sets no id, code or
 * name of its own. The static LanguageProfile.useBasicAlphabet flag switches the alphabet and the
 * sorted letters between a 30-letter form with č, ć, đ, š and ž and an ASCII-only form.
 */
package app.i18n.lang;

public abstract class SerboCroatianAlphabet extends LanguageProfile {
	private static String alphabet = "abc\u010d\u0107d\u0111efghijklmnopqrs\u0161tuvwxyz\u017e";
	private static String letterOrder = "aionetrsjlkpvumdzbg\u010dc\u0161\u017eh\u0107f\u0111wqyx";
	/**
	 * letterOrder with its five diacritic letters removed, keeping the remaining order.
	 */
	private static String letterOrderAscii = "aionetrsjlkpvumdzbgchfwqyx";
	
	private static char[] unusualLetters = { 'q', 'w', 'x', 'y' };
	
	/**
	 * One byte for each letter of letterOrder, in the same order, 31 in all.
	 */
	private static byte[] letterBytes = {
		(byte) 'a',				// 97
		(byte) 'i',				// 105
		(byte) 'o',				// 111
		(byte) 'n',				// 110
		(byte) 'e',				// 101
		(byte) 't',				// 116
		(byte) 'r',				// 114
		(byte) 's',				// 115
		(byte) 'j',
		(byte) 'l',				// 108
		(byte) 'k',
		(byte) 'p',				// 112
		(byte) 'v',				// 118
		(byte) 'u',				// 117
		(byte) 'm',				// 109
		(byte) 'd',				// 100
		(byte) 'z',				// 122
		(byte) 'b',				// 098
		(byte) 'g',				// 103
		(byte) 0xE8,			// \u010D
		(byte) 'c',				// 099
		(byte) 0xB9,			// \u0161
		(byte) 0xBE,			// \u017E
		(byte) 'h',				// 104
		(byte) 0xE6,			// \u0107
		(byte) 'f',				// 102
		(byte) 0xF0,			// \u0111
		(byte) 'w', (byte) 'q', (byte) 'y', (byte) 'x'			// 119 113 121 120 
	};
	
	/**
	 * Entry i is the position in alphabet of the i-th letter of letterOrder: entry 1 is 11 because
	 * i is the twelfth letter of alphabet, and each value 0 through 30 occurs once.
	 */
	private static byte[] letterIndexes = {
		0, 11, 17, 16, 7, 23, 20, 21, 12, 14,
		13, 18, 25, 24, 15, 5, 29,
		1, 9, 3,
		2, 22, 30, 10, 4,
		8, 6, 26, 19, 28, 27
	};
	
	@Override public String getAltCode() { return "sh"; }
	@Override public String getAltName() { return "Srpskohrvatski"; }
	
	@Override public String getAlphabet() { return LanguageProfile.useBasicAlphabet ? super.getAlphabet() : alphabet; }
	@Override public String getSortedLetters() { return LanguageProfile.useBasicAlphabet ? letterOrderAscii : letterOrder; }
	@Override public String getFrequencyOrder() { return "AIROEKNLTJSVUPMDBCGZ\u010c\u0160\u017dHF\u0106"; }
	
	@Override public char[] getRareLetters() { return unusualLetters; }
	@Override public String getCharsetName() { return "ISO-8859-2"; }
	
	@Override public String getDictionaryUrl() { return null; }
}
