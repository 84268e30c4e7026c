/*
 * Korean profile with no case mapping, no separators, UTF-16BE bytes and a 6-char length limit.
 * Its alphabet is a short list of Hangul syllables, and its upper alphabet is a longer list given
 * as Unicode escapes.
 */
package app.i18n.lang;

public class KoreanSpec extends LanguageProfile
{
	/**
	 * A char counts when it is lowercase ASCII or falls in one of seven Hangul-related ranges. The
	 * last range, U+FF00 to U+FFEF, covers the whole half-width and full-width forms block, so
	 * full-width digits and punctuation also pass. Example: '가' (U+AC00) is in the syllable range
	 * and returns true, while 'A' returns false.
	 */
	public boolean isScriptLetter( char ch)
	{
		return (ch >= 'a' && ch <= 'z') || // English
		   (ch >= 0xAC00 && ch <= 0xD7AF) || // Korean hangul  
		   (ch >= 0x1100 && ch <= 0x11FF) || // Korean compat  
		   (ch >= 0x3130 && ch <= 0x318F) || // Korean hangul compat
		   (ch >= 0x3200 && ch <= 0x32FF) || // Korean hangul compat
		   (ch >= 0xA960 && ch <= 0xA97F) || // Korean ext-a  
		   (ch >= 0xD7B0 && ch <= 0xD7FF) || // Korean ext-b
		   (ch >= 0xFF00 && ch <= 0xFFEF);  // Korean half width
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
		return "ko";
	}

	public String getNativeName()
	{
		return "조선어";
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
		return 6;
	}

	/**
	 * Big-endian UTF-16, so each char below U+10000 takes two bytes with the high byte first.
	 */
	public String getCharset()
	{
		return "UTF-16BE";
	}

	public String getAlphabet()
	{
		return 
		"가고교그나니다데도드라레로루리마메모미바버베보브비빌사세" +
		"소스시아안알에엘오요음유이장제조존천카케코크클토파페프피하호후";
	}

	public String getUpperAlphabet()
	{
		return 
		"\uc2a4\ub9ac\uc774\ud2b8\uc544\ub77c\uae30\ub098\ub4dc\ub808\ube44\ub85c\ub9c8\ub3c4\ud504\uc2dc\ubc14\uc9c0\uc790\ud06c\uc0ac\uc8fc\uc624\uac00\ud0c0\uc218\uc6b0\ub2c8\ubbf8\ubb34\ud30c\ub974" + 
		"\uace0\ub2e4\uc7a5\uc5b4\ucf54\uad6c\uce74\ubc84\ud558\uc18c\uce58\uc870\ubca0\ud53c\ube0c\ud2f0\uc778\ud1a0\ub300\ub8e8\ub178\ub7ec\uc804\ud0a4\ub514\ud130\ud14c\uadf8\uc77c\ub124\ub9b0\uc138\ud574\ub798\uac1c\uac70\uacc4\ubcf4\uc591\uba54\ubc1c\ucc28\ud638\ubaa8\uc6d0\ub2f9\ud3ec\ubc30\ub450\ud074\uc988\uc2ac\ucee4\ucf00\ubb3c\ub07c\uc0b0\uc0c8" +
		"\ud50c\uc5d0\uc6b4\ud398\uad00\uc131\uc950\uc18d\uadc0\uc9d1\uae00\ube14\uc758\ucf5c\ub9d0\ud654\ubaa9\ub791\uac04\uc81c\ubc29\uac8c\uccb4\uace8\ucd08\ub958\ubd80\uad81\ucd94\uc640\uc694\uc6e8\uc704\uc720\ub780\ub79c";
	}
}
