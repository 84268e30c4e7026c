/*
 * Vietnamese profile with no case mapping, no separators and UTF-16BE bytes.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class VietnameseSpec extends LanguageProfile
{
	private static final String [] pronunciationTitles = { "Cách phát âm" };
	
	public int getScriptCode()
	{
		return LanguageIds.VIETNAMESE;
	}
	
	public boolean hasCaseMapping() { return false; }
	
	public boolean isSeparator( int aChar)
	{
		return false;
	}
	
	public String getCharset()	{ return "UTF-16BE"; }
	
	public String getLangCode()
	{
		return "vi";
	}
	
	public String getNativeName()
	{
		return "Việt";
	}
	
	/**
	 * Returns getBaseChars from the parent profile unchanged.
	 */
	public char[] getDiacritics()
	{
		return this.getBaseChars();
	}
	
	/**
	 * The capitals include precomposed letters that carry tone and vowel marks, such as Ầ and Ự.
	 */
	public String getUpperAlphabet()
	{
		return 
		"NHCITGAUMBOÁRLĐYÀPSKƯEVÔDÂẢXÓƠÊỒẠĂỂQỐẦẾẮỜỘỆÒÚẤÍẬỀỚỤỔỢÙÈÉỌỎỰÌĨỬỦỪÃÝỨỊŨ"; 
	}
}
