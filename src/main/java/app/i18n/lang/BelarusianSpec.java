/*
 * Belarusian profile on the Cyrillic base: no case mapping, no character ever counts as a
 * separator, and every char from U+0400 to U+04FF counts as a letter of the script, in upper or
 * lower case.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class BelarusianSpec  extends CyrillicLanguage
{
	public int getScriptCode()
	{
		return LanguageIds.BELARUSIAN;
	}

	public String getLangCode()
	{
		return "be";
	}
	
	public boolean isSeparator( int aChar)
	{
		return false;
	}
	
	public String getNativeName()
	{
		return "\u0431\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f";
	}
	
	public boolean hasCaseMapping()
	{
		return false;
	}
	
	public boolean isScriptLetter( char ch)
	{
		return (ch >= 0x400 && ch <= 0x4FF) ;  // Cyrillic
	}
	
	/**
	 * 32 uppercase letters, given as Unicode escapes.
	 */
	public String getUpperAlphabet()
	{
		return "\u0410\u041d\u0420\u041a\u0406\u041b\u0422\u0421\u042b\u0415\u041e\u042f\u0414\u0412\u041c\u041f\u042d\u0423\u0413\u0411\u0417\u0428\u0427\u042c\u0426\u040e\u0419\u0424\u0416\u0425\u0401\u042e";
	}
}
