/*
 * Urdu profile in Arabic script with no case mapping, no separators and a 4-char length limit.
 */
package app.i18n.lang;

import ids.LanguageIds;

/**
*	Urdu, with no case mapping for upper/lowercase
*/
public class UrduSpec  extends LanguageProfile
{
	public boolean isSeparator( int aChar)
	{
		return false;
	}
	
	/**
	 * Only Arabic-script code points pass, so Latin letters and digits return false. Example: ا
	 * (U+0627) falls in the first range and returns true.
	 */
	public boolean isScriptLetter( char ch)
	{
		return (ch >= 0x600 && ch <= 0x6FF) || // Arabic
		   (ch >= 0x750 && ch <= 0x77F) || // Arabic Sup
		   (ch >= 0xFB50 && ch <= 0xFDFF) || // Presation forms
		   (ch >= 0xFE70 && ch <= 0xFEFF); // Presation forms
	}
	
	public int getScriptCode()
	{
		return LanguageIds.URDU;
	}
	
	public String getLangCode()
	{
		return "ur";
	}
	
	public String getNativeName()
	{
		return "اردو";
	}

	public boolean hasCaseMapping()
	{
		return false;
	}
	
	public int getLengthLimit()
	{
		return 4;
	}
	
	public String getUpperAlphabet()
	{
		return "\u06cc\u0627\u0646\u0648\u0631\u0644\u06a9\u0633\u0645\u0628\u0679\u06c1\u06af\u0688\u062a\u06be\u067e\u062c\u062f\u0626\u0686\u0634\u0641\u0632\u0691\u0622\u062d\u0637\u0642\u062e\u06d2\u063a";
	}
}
