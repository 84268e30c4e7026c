package app.i18n.lang;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Locale;

/**
 * The base of every language profile. The profiles name some members in several ways; each
 * name is declared here once and hands on to the next name of the same member, so whichever name
 * a profile overrides is what the first name of the chain answers. Callers use the first names:
 * getLangCode, getDisplayName, toUpperChar, toUpperText, getAlphabet, isRightToLeft.
 */
public abstract class LanguageProfile {
	/** Switches the profiles that read it to their basic alphabet. */
	public static boolean useBasicAlphabet;

	public static void initialize() { useBasicAlphabet = false; }

	// numeric language id
	public int getLayoutId() { return getId(); }
	public int getId() { return getScriptCode(); }
	public int getScriptCode() { return getLanguageId(); }
	public int getLanguageId() { return 0; }

	// language code and names
	public String getLangCode() { return getLanguageCode(); }
	public String getLanguageCode() { return getCode(); }
	public String getCode() { return null; }
	public String getAltCode() { return null; }
	public String getDisplayName() { return getName(); }
	public String getName() { return getNativeName(); }
	public String getNativeName() { return getLanguageName(); }
	public String getLanguageName() { return getLangCode(); }
	public String getAltName() { return getVariantName(); }
	public String getVariantName() { return getAlternateName(); }
	public String getAlternateName() { return null; }

	/** Arabic, Persian, Hebrew and Urdu are written right to left. */
	public boolean isRightToLeft() { return Arrays.asList("ar", "fa", "he", "ur").contains(getLangCode()); }

	// punctuation numbers (PunctuationTable) and letters
	public boolean isAllowedCodePoint(int c) { return acceptsCode(c); }
	public boolean acceptsCode(int c) { return isLetterCode(c); }
	public boolean isLetterCode(int c) { return isSeparator(c); }
	public boolean isSeparator(int c) { return isDelimiter(c); }
	public boolean isDelimiter(int c) { return false; }
	public boolean acceptsSingleFlag(int c) { return false; }
	public boolean isLetter(char c) { return isWordChar(c); }
	public boolean isWordChar(char c) { return isAlphabetChar(c); }
	public boolean isAlphabetChar(char c) { return isScriptLetter(c); }
	public boolean isScriptLetter(char c) { return getAlphabet().indexOf(c) >= 0; }
	public char mapSpecialLetter(char c) { return c; }
	public boolean isComplex() { return false; }
	public boolean usesDiacritics() { return true; }

	// letter case; an uncased script passes through unchanged
	public boolean isCased() { return hasCaseMapping(); }
	public boolean hasCaseMapping() { return hasUpperCase(); }
	public boolean hasUpperCase() { return true; }
	public boolean hasSpecialUpperCase() { return false; }
	public char toUpperChar(char c) { return isCased() ? Character.toUpperCase(c) : c; }
	public char toLowerChar(char c) { return isCased() ? Character.toLowerCase(c) : c; }
	public String toUpperText(String s) { return isCased() ? s.toUpperCase(Locale.ROOT) : s; }
	public String toLowerText(String s) { return isCased() ? s.toLowerCase(Locale.ROOT) : s; }

	// charset, encoding and decoding
	public String getCharsetName() { return getCharset(); }
	public String getCharset() { return getEncoding(); }
	public String getEncoding() { return "UTF-8"; }
	public byte[] encodeText(String s) { try { return s.getBytes(getCharsetName()); } catch (UnsupportedEncodingException e) { return s.getBytes(); } }
	public String decodeBytes(byte[] b) { return decodeRangeOrFallback(b, 0, b.length); }
	public String decodeRangeOrFallback(byte[] b, int start, int len) { try { return decodeRange(b, start, len); } catch (UnsupportedEncodingException e) { return new String(b, start, len); } }
	protected String decodeRange(byte[] b, int start, int len) throws UnsupportedEncodingException { return new String(b, start, len, getCharsetName()); }

	// alphabet and letter lists
	public String getAlphabet() { return "abcdefghijklmnopqrstuvwxyz"; }
	public String getAlternateAlphabet() { return null; }
	public String getSortedLetters() { return getSortedAlphabet(); }
	public String getSortedAlphabet() { return new String(getLetterOrder()); }
	public char[] getLetterOrder() { return getKeyOrder(); }
	public char[] getKeyOrder() { return getDefaultKeyOrder(); }
	public char[] getDefaultKeyOrder() { return getAlphabet().toCharArray(); }
	public String getUpperAlphabet() { return getFrequencyOrder(); }
	public String getFrequencyOrder() { return toUpperText(getSortedLetters()); }
	public char[] getRareLetters() { return getExtraLetters(); }
	public char[] getExtraLetters() { return getExceptionChars(); }
	public char[] getExceptionChars() { String k = getExtraKeys(); return k == null ? null : k.toCharArray(); }
	public String getExtraKeys() { return ""; }
	public String getAccentedLetters() { return ""; }
	public char[] getDiacritics() { return getBaseChars(); }
	public char[] getBaseChars() { return getAccentedLetters().toCharArray(); }

	// other facts
	public int getCharWidth() { return getBlockSize(); }
	public int getBlockSize() { return 1; }
	public int getLengthLimit() { return 0; }
	public int getMinWordLength() { return 0; }
	public String getDictionaryUrl() { return null; }
	public String getNotFoundMessage() { return null; }
}
