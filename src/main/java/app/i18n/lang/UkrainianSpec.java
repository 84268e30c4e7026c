/*
 * Ukrainian profile on the Cyrillic base, using the Windows-1251 charset name and the shared
 * separator test. Its alphabet and frequency order both hold 38 letters. getAlternateAlphabet
 * returns ґ, э, ы and Latin i, x, v, the same six letters that close the frequency order. The
 * upper alphabet lists 31 capitals.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class UkrainianSpec extends CyrillicLanguage
{
	private static byte [] letterCodes = { (byte)0xEE, (byte)0xE0, (byte)0xED, (byte)0xE8, 
		(byte)0xF0, (byte)0xE2, (byte)0xB3, (byte)0xF2, (byte)0xE5, (byte)0xF1, 
		(byte)0xEB, (byte)0xF3, (byte)0xEC, (byte)0xEA, (byte)0xEF, (byte)0xE4, 
		(byte)0xE7, (byte)0xFF, (byte)0xE3, (byte)0xFC, (byte)0xE1, (byte)0xF7, 
		(byte)0xFE, (byte)0xF5, (byte)0xE9, (byte)0xF8, (byte)0xF6, (byte)0xE6, 
		(byte)0xBA, (byte)0xBF, (byte)0xF4, (byte)0xF9, (byte)0xB4, (byte)0xFD, 
		(byte)0xFB, 
		'i','v','x'};
		
	private static byte[] letterOrder = {18, 0, 17, 10, 20, 2, 11, 22, 6, 21, 
		15, 23, 16, 14, 19, 5, 9, 32, 3, 30, 1, 27, 31, 25, 13, 28, 26, 8, 7, 12, 24, 29, 4,
		33, 34, 35, 36, 37, 38	};
		
	private static String alphabet = "абвгґдеєжзиіїйклмнопрстуфхцчшщьюяэыivx";
	
	private static String frequencyOrder = "\u043e\u0430\u043d\u0438\u0440\u0432\u0456\u0442\u0435\u0441\u043b\u0443\u043c\u043a\u043f\u0434\u0437\u044f\u0433\u044c\u0431\u0447\u044e\u0445\u0439\u0448\u0446\u0436\u0454\u0457\u0444\u0449\u0491\u044d\u044bivx";
	
	private static String alternateAlphabet = "\u0491\u044d\u044bixv";
	
	public boolean isSeparator( int aChar)
	{
		return CharClasses.isDelimiter(aChar) || aChar == 1 || aChar == 33;
	}
	
	public String getAlternateAlphabet()
	{
		return this.alternateAlphabet;
	}
	
	public String getAlphabet()
	{
		return this.alphabet;
	}
	
	public String getFrequencyOrder()
	{
		return frequencyOrder;
	}
	
	public char[] getExtraLetters()
	{
		return null;
	}
	
	public String getCharset()
	{
		return "Windows-1251";
	}
	
	public String getLangCode()
	{
		return "uk";
	}
	
	public String getNativeName()
	{
		return "Українська";
	}
	
    public int getScriptCode()
    {
        return LanguageIds.UKRAINIAN;
    }

	public String getUpperAlphabet()
	{
		return 
		"АІОНРКЛЕСТИВДПМЯБУГЬЙЧЗЖЦФШХЇЮЄ";
	}
}
