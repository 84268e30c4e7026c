/*
 * Serbian in Latin script, reusing every letter table of SerboCroatianAlphabet; its code equals
 * the parent's alternate code "sh".
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class SerbianLatinAlphabet extends SerboCroatianAlphabet {
	@Override public int getId() { return LanguageIds.SERBIAN_LATIN; }
	@Override public String getCode() { return "sh"; }
	@Override public String getName() { return "Srpski"; }
	
	@Override public boolean isAllowedCodePoint(int cp) { return CharClasses.isAsciiLetter(cp) || cp == 1 || cp == 33; }
}
