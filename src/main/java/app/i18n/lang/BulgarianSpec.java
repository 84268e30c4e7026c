/*
 * Bulgarian profile on the Cyrillic base, with a 30-letter lowercase alphabet, a frequency order
 * of those same 30 letters and the shared separator test.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class BulgarianSpec  extends CyrillicLanguage
{
	private static String alphabet = "абвгдежзийклмнопрстуфхцчшщъью" + "я";

	public boolean isSeparator( int aChar)
	{
		return CharClasses.isDelimiter(aChar) || aChar == 1 || aChar == 33;
	}

	/**
	 * Accepts lowercase Cyrillic U+0430 to U+044F plus Latin i, v, x and Cyrillic і (U+0456).
	 * Uppercase Cyrillic such as А (U+0410) is outside the range and returns false.
	 */
	public boolean isScriptLetter( char ch)
	{
		if (ch >= 0x430 && ch <= 0x44f) {
			return true;
		} else
			return "ivx".indexOf( ch) != -1 || '\u0456' == ch;
	}

	public int getScriptCode()
	{
		return LanguageIds.BULGARIAN;
	}

	public char[] getExtraLetters()
	{
		return null;
	}

	public String getLangCode()
	{
		return "bg";
	}

	public String getNativeName()
	{
		return "Български";
	}

	public String getAlphabet()
	{
		return alphabet;
	}

	private static String frequencyOrder = "\u0430\u0435\u0438\u043e\u043d\u0442\u0440\u0432\u043b\u0441\u043f\u043a\u043c\u0437\u0434\u044f\u044a\u0443\u0431\u0447\u0433\u0445\u0436\u0448\u0446\u0449\u0444\u0439\u044e\u044c";

	public String getFrequencyOrder()
	{
		return frequencyOrder;
	}

	public String getUpperAlphabet()
	{
		return "АИРЕОКНЛТСДВМЪБПУГЧЯЗЦХЖЙФШЩЮ";
	}
}
