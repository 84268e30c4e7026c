/*
 * Japanese profile with no case mapping, no separators, UTF-16BE bytes and a 7-char length limit;
 * its alphabet is katakana only.
 */
package app.i18n.lang;

/**
*	Japanese counts KATAKANA + KANJI + hiragana words by default
*/
public class JapaneseSpec extends LanguageProfile
{
	/**
	 * Lowercase ASCII, the kanji range U+4E00 to U+9FBF, hiragana and katakana count as letters,
	 * but uppercase ASCII does not. Marks in the katakana block, such as ー and ・ that
	 * getUpperAlphabet contains, also return true.
	 */
	public boolean isScriptLetter( char ch)
	{
		return (ch >= 'a' && ch <= 'z') || // English
		   (ch >= 0x4E00 && ch <= 0x9FBF) || // CJK Kanji
		   (ch >= 0x3040 && ch <= 0x309F) || // Hiragana
		   (ch >= 0x30A0 && ch <= 0x30FF); // Katakana
	}

	public int getScriptCode()
	{
		return 0;
	}

	public boolean isSeparator( int code)
	{
		return false;
	}

	public String getLangCode()
	{
		return "ja";
	}

	public String getNativeName()
	{
		return "日本語";
	}

	public boolean hasCaseMapping()
	{
		return false;
	}

	/**
	* desired word-length
	*/
	public int getLengthLimit()
	{
		return 7;
	}

	public String getCharset()
	{
		return "UTF-16BE";
	}

	public String getAlphabet()
	{
		return 
		"アイウエオカガキギクグケゲコゴサシジスセソタダチテデトドナニネ" +
		"ノハバパヒビピフブプヘベペホボポマミムメモヤユヨラリルレロ" +
		"ワヴ";
	}

	public String getUpperAlphabet()
	{
		return 
		"ーンスルトッリラアイク・ドウフカシロタバレチィジグマブキコ" +
		"ュパオテプニベャサハデナガダェビボムケピズツエメゴセネミモ"+
		"ョワ屋ソ州ペポノヒヴ子車計ギホ馬ヤ大ォ小ゲ";	
	}
}
