/*
 * Catalan profile: k and w are its exception chars, its accented letters are listed apart from a
 * 26-letter frequency order, and its upper alphabet mixes plain and accented capitals.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class CatalanSpec  extends LanguageProfile
{
	/**
	 * getExceptionChars hands out this shared array, so changes by a caller reach every instance.
	 */
	private static char [] specialChars = { 'k', 'w' };
	
	public char [] getExceptionChars() { return specialChars; }
	
	public int getScriptCode()
	{
		return LanguageIds.CATALAN;
	}

	public boolean isSeparator( int aChar)
	{
		return CharClasses.isDelimiter(aChar) || aChar == 1 || aChar == 33;
	}

	private static String accentedLetters = "àéèíïóòúüç";
	
	public String getAccentedLetters()
	{
		return accentedLetters;
	}
	
	public String getLangCode()
	{
		return "ca";
	}
	
	public String getNativeName()
	{
		return "Català";
	}
	
	public String getFrequencyOrder()
	{
		return "earisntolucmdpgvbfxzqjhykw";
	}

	public String getUpperAlphabet()
	{
		return "AERLITSONCDUPMGBÀFVXÓÍÒÈQHJYÚZÇ";
	}
}
