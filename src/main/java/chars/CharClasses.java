package chars;

import app.i18n.lang.PunctuationTable;

/**
 * Classes of punctuation numbers (see PunctuationTable), not of code points: the profiles ask
 * which numbers a word of their language may hold. The common class is the ASCII punctuation of
 * the table; the extra class is its typographic marks (dashes, quotes, guillemets, inverted marks,
 * ellipsis, apostrophe). Each class stands under the names the profiles use.
 */
public class CharClasses {
	private static final String TYPOGRAPHIC = "\u2013\u2014\u2026\u2019\u201c\u201d\u201e\u00ab\u00bb\u00a1\u00bf";

	private static boolean isCommon(int n) {
		char c = PunctuationTable.getPunctuationChar(n);
		return c < 0x80 && c != '/';
	}

	private static boolean isTypographic(int n) {
		return TYPOGRAPHIC.indexOf(PunctuationTable.getPunctuationChar(n)) >= 0;
	}

	public static boolean isAsciiLetter(int n) { return isCommon(n); }
	public static boolean isCommonSymbol(int n) { return isCommon(n); }
	public static boolean isStandardLetterCode(int n) { return isCommon(n); }
	public static boolean isDelimiter(int n) { return isCommon(n); }
	public static boolean isSeparator(int n) { return isCommon(n); }

	public static boolean isSpecialLetter(int n) { return isTypographic(n); }
	public static boolean isLatinLetter(int n) { return isTypographic(n); }
	public static boolean isAlternateSymbol(int n) { return isTypographic(n); }
	public static boolean isExtraSymbol(int n) { return isTypographic(n); }
	public static boolean isExtendedLetterCode(int n) { return isTypographic(n); }
}
