/*
 * Turkish profile on a 29-letter alphabet without q, w or x; its case mappings always use the
 * Turkish locale and ignore isCased, so Alphabet.display shows the dotted i's code as İ.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

import java.util.Locale;

/**
 * Dotted and dotless i are two letters, so case follows the Turkish rules: i and İ, ı and I.
 */
public class TurkishAlphabet extends LanguageProfile {
	private static final Locale turkish = new Locale("tr");
	
	@Override public int getId() { return LanguageIds.TURKISH; }
	@Override public String getCode() { return "tr"; }
	@Override public String getName() { return "T\u00fcrk\u00e7e"; }
	
	@Override public String getAlphabet() { return "abc\u00e7defg\u011fh\u0131ijklmno\u00f6prs\u015ftu\u00fcvyz"; }
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
	
	/**
	 * Keeps only the first char when case mapping lengthens the text.
	 */
	@Override public char toUpperChar(char c) { return toUpperText(String.valueOf(c)).charAt(0); }
	@Override public char toLowerChar(char c) { return toLowerText(String.valueOf(c)).charAt(0); }
	@Override public String toUpperText(String s) { return s.toUpperCase(turkish); }
	@Override public String toLowerText(String s) { return s.toLowerCase(turkish); }
}
