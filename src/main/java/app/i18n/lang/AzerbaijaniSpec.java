/*
 * Azerbaijani language profile: it maps case for the dotted and dotless i, and moves text to and
 * from Windows-1254 bytes. That charset holds ä but no ə, so encodeText swaps ə for ä before
 * encoding and the three decode methods swap ä back afterwards; a real ä in the input therefore
 * decodes as ə. An inherited useBasicAlphabet flag picks between the full 33-letter sets and the
 * reduced basic sets in getAlphabet and getFrequencyOrder.
 */
package app.i18n.lang;

import ids.LanguageIds;
import java.io.UnsupportedEncodingException;
import chars.CharClasses;

public class AzerbaijaniSpec extends LanguageProfile 
{
	private static int[] thresholds = { 500, 1000, 2000, 3000, 4000, 8000,
			12000, 18000, 30000 };

	public char toLowerChar( char ch)
	{
		if (ch == 'I') {
			return '\u0131';
		} else if (ch == '\u0130') {
			return 'i';
		}
		return Character.toLowerCase( ch);
	}
	
	/**
	 * lowerAlphabet has 33 letters. basicAlphabet drops ç, ğ, ı, ö, ş and ü but keeps ə.
	 * useBasicAlphabet picks between them in getAlphabet.
	 */
	private static String lowerAlphabet = "abcçdeəfgğhxıijkqlmnoöprsştuüvyzw";
	
	private static String basicAlphabet = "abcdeəfghxijkqlmnoprstuvyzw";
	
	/**
	 * basicFrequencyOrder drops ü, ş, ç, ö and ğ but still has ı.
	 */
	private static String frequencyOrder = "aəirlmnqdtksyıuboüşzechvçxpgöfğjw";
	
	private static String basicFrequencyOrder = "aəirlmnqdtksyıubozechvxpgfjw";

	private static byte[] letterCodes = { (byte) 0x61, (byte) 0xE4, (byte) 0x69,
			(byte) 0x72, (byte) 0x6C, (byte) 0x6D, (byte) 0x6E, (byte) 0x71,
			(byte) 0x64, (byte) 0x74, (byte) 0x6B, (byte) 0x73, (byte) 0x79,
			(byte) 0xFD, (byte) 0x75, (byte) 0x62, (byte) 0x6F, (byte) 0xFC,
			(byte) 0xFE, (byte) 0x7A, (byte) 0x65, (byte) 0x63, (byte) 0x68,
			(byte) 0x76, (byte) 0xE7, (byte) 0x78, (byte) 0x70, (byte) 0x67,
			(byte) 0xF6, (byte) 0x66, (byte) 0xF0, (byte) 0x6A, (byte) 0x77 };

	private static byte[] letterOrder = { 0, 6, 13, 23, 17, 18, 19, 16, 4, 26,
			15, 24, 30, 12, 27, 1, 20, 28, 25, 31, 5, 2, 10, 29, 3, 11, 22, 8,
			21, 7, 9, 14, 32 };

	/**
	 * getExceptionChars returns this same array, so a caller that writes into it changes it for
	 * every Azerbaijani profile.
	 */
	private static char[] exceptionChars = { 'j', 'w' };

	public char toUpperChar( char c)
	{
		if (c == '\u0131') {
			return 'I';
		} else if (c == 'i') {
			return '\u0130';
		}

		return String.valueOf( c).toUpperCase().charAt( 0);
	}

	/**
	 * Maps char by char through toLowerChar, so the result is as long as the input; a null input
	 * throws NullPointerException from toCharArray. Example: "IŞIQ" becomes "ışıq".
	 */
	public String toLowerText( String input)
	{
		char[] ca = input.toCharArray();
		for (int i = 0; i < ca.length; i++) {
			ca[ i] = toLowerChar( ca[ i]);
		}
		return new String( ca);
	}

	/**
	 * Same per-char walk with toUpperChar; "izmir" becomes "İZMİR", with each i turning into İ.
	 */
	public String toUpperText( String input)
	{
		char[] ca = input.toCharArray();
		for (int i = 0; i < ca.length; i++) {
			ca[ i] = toUpperChar( ca[ i]);
		}
		return new String( ca);
	}

	public char[] getExceptionChars()
	{
		return exceptionChars;
	}

	/**
	 * Swaps ə for ä first so it maps to a Windows-1254 byte; String.getBytes turns any other char
	 * the charset lacks into its replacement byte. If the charset name is not supported, the stack
	 * trace is printed and null is returned, so callers must handle null. Example: "əl" is encoded
	 * as the bytes of "äl".
	 */
	public byte[] encodeText( String s)
	{
		try {
			if ( s.indexOf( '\u0259') >= 0) {
				s = s.replace( '\u0259', '\u00E4');
			}
			return s.getBytes( getCharset());
		} catch ( UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike decodeRangeOrFallback, this passes UnsupportedEncodingException on to the caller.
	 */
	protected String decodeRange( byte[] bytes, int start, int len) throws UnsupportedEncodingException
	{
		// Decodes len bytes from start and turns every ä back into ə, mirroring encodeText; an
		// out-of-range start or len throws IndexOutOfBoundsException.
		String st = new String( bytes, start, len, this.getCharset());
		if (st.indexOf( '\u00E4') >= 0)
			st = st.replace( '\u00E4', '\u0259');
		return st;
	}

	/**
	 * Decodes the whole array with Windows-1254 and restores ə from ä. If the charset is
	 * unsupported it falls back to the platform default charset, and that fallback skips the
	 * ä-to-ə swap.
	 */
	public String decodeBytes( byte[] bytes)
	{
		try {
			String st = new String( bytes, this.getCharset());
			if (st.indexOf( '\u00E4') >= 0)
				st = st.replace( '\u00E4', '\u0259');
			return st;
		} catch ( UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new String( bytes);
	}
	
	/**
	 * Same range decode as decodeRange, but a charset failure is printed and the range is decoded
	 * with the platform default charset, again without the ä-to-ə swap.
	 */
	public String decodeRangeOrFallback( byte[] bytes, int start, int len)
	{
		try {
			String st = new String( bytes, start, len, this.getCharset());
			if (st.indexOf( '\u00E4') >= 0)
				st = st.replace( '\u00E4', '\u0259');
			return st;
		} catch ( UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new String( bytes, start, len);
	}
	
	
	public int getScriptCode()
	{
		return LanguageIds.AZERBAIJANI;
	}

	/**
	 * A code is a separator when CharClasses.isDelimiter says so or when it is 1 or 33;
	 * BulgarianSpec, CatalanSpec and UkrainianSpec use the same test.
	 */
	public boolean isSeparator( int code)
	{
		return CharClasses.isDelimiter(code) || code == 1 || code == 33;
	}

	public String getLangCode()
	{
		return "az";
	}

	public String getNativeName()
	{
		return "Azəri";
	}

	public String getCharset()
	{
		return "Windows-1254";
	}

	/**
	 * useBasicAlphabet is inherited; when it is set, the basic sets are used in place of the full
	 * ones.
	 */
	public String getAlphabet()
	{
		// With the flag set the 27-letter basic set is returned, otherwise the full 33-letter set.
		if (useBasicAlphabet)
			return this.basicAlphabet;
		else
			return this.lowerAlphabet;
	}
	/**
	 * Follows the same flag: the basic order has 28 letters, the full order 33.
	 */
	public String getFrequencyOrder()
	{
		if (useBasicAlphabet)
			return basicFrequencyOrder;
		else
			return this.frequencyOrder;
	}

	public String getUpperAlphabet()
	{
		return "AƏİRLMNQDTKSYIUBOÜŞZECHVÇXPGÖFĞJW";
	}
}
