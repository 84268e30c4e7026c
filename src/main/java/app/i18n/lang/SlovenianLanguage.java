/*
 * Describes Slovenian with the ISO-8859-2 charset: a 29-letter alphabet that includes č, š and ž,
 * a frequency order over the same letters, and q, w, x and y listed apart as extra letters. It
 * gives no alternate alphabet.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class SlovenianLanguage extends LanguageProfile {

	private final static String alphabet = "abcčdefghijklmnopqrsštuvwxyzž";

	private final static String frequencyOrder =
			"aeiontrmjlsvpdkzuščgbhcžfwyxq";

	private final static char[] extraLetters = new char[]{ 'q', 'w', 'x', 'y' };
	/**
	 * Holds 29 byte codes in the same order as frequencyOrder, with ASCII letters standing for
	 * themselves; letterRanks, also 29 long, holds each number from 0 to 28 once.
	 */
	private final static byte[] letterCodes = new byte[] { 'a', 'e', 'i', 'o', 'n', 't', 'r', 'm', 'j', 'l', 's', 'v', 'p',
			'd', 'k', 'z', 'u', (byte)0xb9, (byte)0xe8, 'g', 'b', 'h', 'c', (byte)0xbe, 'f', 'w', 'y', 'x', 'q' };

	private final static byte[] letterRanks = new byte[] { 0, 5, 9, 15, 14, 21, 18, 13, 10, 12, 19, 23, 16, 4, 11, 27,
			22, 20, 3, 7, 1, 8, 2, 28, 6, 24, 26, 25, 17 };


	@Override
	public int getLanguageId() {
		return LanguageIds.SLOVENIAN;
	}

	@Override
	public boolean isDelimiter(int ch) {
		return CharClasses.isSeparator(ch) || ch == 1 || ch == 33;
	}

	@Override
	public String getAlphabet() {
		return alphabet;
	}

	@Override
	public String getAlternateAlphabet() {
		return null;
	}

	@Override
	public String getCharsetName() {
		return "ISO-8859-2";
	}

	@Override
	public String getLanguageCode() {
		return "sl";
	}

	@Override
	public String getLanguageName() {
		return "Slovenščina";
	}

	@Override
	public char[] getExtraLetters() {
		return extraLetters;
	}

	@Override
	public String getFrequencyOrder() {
		return frequencyOrder;
	}

	@Override
	public String getUpperAlphabet() {
		// Lists 25 capitals, leaving out the four extra letters.
		return "AEOIRLKNSTJVPMDBČGCŠUZŽHF";
	}

}
