/*
 * Describes Estonian, whose text is stored in ISO-8859-2. That charset lacks õ, so encodeText
 * swaps õ for ô before encoding and all three decode methods swap ô back to õ after decoding. The
 * pair round-trips õ, while any ô in stored bytes always comes back as õ. decodeRange lets an
 * unknown charset throw; decodeBytes and decodeRangeOrFallback catch it, print the trace and fall
 * back to the platform default charset.
 */
package app.i18n.lang;

import java.io.UnsupportedEncodingException;

import ids.LanguageIds;
import chars.CharClasses;

public class EstonianAlphabet extends LanguageProfile {
	private static int[] frequencyThresholds = { 500, 1000, 2000, 3000, 4000, 8000, 12000, 18000, 30000 };
	
	private static String alphabet = "a\u00e4bcdefghijklmno\u00f6\u00f5pqrs\u0161tu\u00fcvwxyz\u017e";
	private static String accentedLetters = "\u0151";
	
	/**
	 * Holds 31 single bytes in the order of the first 31 letters of getSortedLetters, whose final
	 * x has no entry here; the trailing comments name the non-ASCII letters the high bytes stand
	 * for.
	 */
	private static byte[] letterBytes = {
		(byte) 'a', (byte) 'i', (byte) 'e', (byte) 's', (byte) 't',
		(byte) 'l', (byte) 'u', (byte) 'k', (byte) 'n', (byte) 'r',
		(byte) 'o', (byte) 'm', (byte) 'd', (byte) 'p', (byte) 'v',
		(byte) 'h', (byte) 'b', (byte) 'g', (byte) 'j',
		(byte) 0xE4,			// \u00e4
		(byte) 0xF4,			// \u00f5
		(byte) 0xFC,			// \u00fc
		(byte) 0xF6,			// \u00f6
		(byte) 'f', (byte) 0xB9, (byte) 0xBE,			// \u0161 \u017e
		(byte) 'z', (byte) 'c', (byte) 'q', (byte) 'w', (byte) 'y'
	};
	
	/**
	 * Same length as letterBytes, 31 entries, and each value 0 through 30 appears exactly once.
	 */
	private static byte[] letterIndexes = {
		0, 9, 5, 21, 23, 12, 24, 11, 14, 20,
		15, 13, 4, 18, 26, 8, 2, 7, 10,
		1, 17, 25,
		16, 6,
		22, 30, 29, 3, 19,
		27, 28
	};
	
	private static char[] rareLetters = { 'c', 'q', 'w', 'x', 'y' };
	
	@Override public int getId() { return LanguageIds.ESTONIAN; }
	@Override public String getCode() { return "et"; }
	@Override public String getName() { return "Eesti"; }
	
	@Override public String getAlphabet() { return alphabet; }
	@Override public String getSortedLetters() { return "aiestluknromdpvhbgj\u00e4\u00f5\u00fc\u00f6f\u0161\u017ezcqwyx"; }
	@Override public String getFrequencyOrder() { return "AIERKLSUTNOMPVDHG\u00c4BJ\u00d5\u00dc\u00d6"; }
	
	@Override public String getAccentedLetters() { return accentedLetters; }
	@Override public char[] getRareLetters() { return rareLetters; }
	
	@Override public String getCharsetName() { return "ISO-8859-2"; }
	@Override public byte[] encodeText(String text) {
		try {
			// ISO-8859-2 has no \u00f5, so it is stored as \u00f4
			if (text.indexOf(0xF5) >= 0)
				text = text.replace((char) 0xF5, (char) 0xF4);
			// getBytes with a charset name throws UnsupportedEncodingException if the runtime
			// lacks the charset; the catch then returns null, so callers must handle a null
			// result.
			return text.getBytes(getCharsetName());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Only ASCII letters, 1 and 33 pass; ä, õ, š and the other letters of alphabet are not
	 * allowed code points.
	 */
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
	
	@Override
	protected String decodeRange(byte[] data, int start, int length) throws UnsupportedEncodingException {
		String text = new String(data, start, length, getCharsetName());
		// Only length bytes from start are decoded; the indexOf test skips the replace, which
		// builds a new string, when no ô is present.
		if (text.indexOf(0xF4) >= 0)
			text = text.replace((char) 0xF4, (char) 0xF5);
		return text;
	}
	
	@Override public String decodeBytes(byte[] data) {
		try {
			String text = new String(data, getCharsetName());
			if (text.indexOf(0xF4) >= 0)
				text = text.replace((char) 0xF4, (char) 0xF5);
			return text;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// The fallback decodes with the platform default charset, so bytes above 0x7F may come
			// out as other characters than ISO-8859-2 would give.
			return new String(data);
		}
	}
	
	/**
	 * Same ô-to-õ mapping as decodeRange, but the charset error is caught here instead of thrown.
	 */
	@Override public String decodeRangeOrFallback(byte[] buffer, int start, int length) {
		try {
			String text = new String(buffer, start, length, getCharsetName());
			if (text.indexOf(0xF4) >= 0)
				text = text.replace((char) 0xF4, (char) 0xF5);
			return text;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new String(buffer, start, length);
		}
	}
}
