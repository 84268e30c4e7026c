/*
 * Bosnian profile that reuses SerboCroatianAlphabet and sets only its script code, the code "bs",
 * its name and no separators.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class BosnianSpec extends SerboCroatianAlphabet
{
	public int getScriptCode() { return LanguageIds.BOSNIAN; }
	
	public boolean isSeparator( int aChar) { return false; }
	
	public String getLangCode() { return "bs"; }
	
	public String getNativeName() { return "bosanski"; }
}
