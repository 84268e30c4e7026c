/*
 * Base for Cyrillic language profiles, fixing the Windows-1251 charset and a character width of 2.
 * Each of the four public case methods checks PlatformContext.instance on every call. When the
 * platform is iOS, they route through the private mappers, and the text versions apply the
 * per-char mapper to every char.
 */
package app.i18n.lang;

import platform.PlatformType;
import platform.PlatformContext;

/**
  * Uses Java's case mapping, except in iOS mode where Cyrillic
  * letters are mapped by code point.
  */
public abstract class CyrillicLanguage extends LanguageProfile
{
  private char lowerCyrillicChar (char ch)
  {
    if ((ch >= '\u0410') && (ch <= '\u042F'))
      return (char) (ch + 32);
    else if ((ch >= '\u0400') && (ch <= '\u040F'))
      return (char) (ch + 80);
    else
      return Character.toLowerCase (ch);
  }

  private String lowerCyrillicText (String text)
  {
    int i, len = text.length ();
    char[] raw = new char [len];

    for (i =0; i < len; ++i)
      raw[i] = lowerCyrillicChar (text.charAt (i));
    return new String (raw);
  }

  private char upperCyrillicChar (char ch)
  {
    if ((ch >= '\u0430') && (ch <= '\u044F'))
      return (char) (ch - 32);
    else if ((ch >= '\u0450') && (ch <= '\u045F'))
      return (char) (ch - 80);
    else
    {
      return String.valueOf (ch).toUpperCase ().charAt(0);
    }
  }

  private String upperCyrillicText (String text)
  {
    int i, len = text.length ();
    // The array is exactly as long as the input, so the iOS path always returns text of the same
    // length, unlike String.toUpperCase, which can lengthen it.
    char[] raw = new char [len];

    for (i =0; i < len; ++i)
      raw[i] = upperCyrillicChar (text.charAt (i));
    return new String (raw);
  }

  @Override
public char toLowerChar (char ch)
  {
    // With no PlatformContext.instance, Java's own mapping is used.
    if ((PlatformContext.instance != null) && 
      (PlatformContext.instance.getPlatform () == PlatformType.IOS))
      return lowerCyrillicChar (ch);
    else
      return Character.toLowerCase (ch);
  }

  @Override
public String toLowerText (String text)
  {
    if ((PlatformContext.instance != null) && 
      (PlatformContext.instance.getPlatform () == PlatformType.IOS))
      return lowerCyrillicText (text);
    else
      return text.toLowerCase ();
  }

  @Override
public char toUpperChar (char ch)
  {
    if ((PlatformContext.instance != null) && 
      (PlatformContext.instance.getPlatform () == PlatformType.IOS))
      return upperCyrillicChar (ch);
    else
      return Character.toUpperCase (ch);
  }

  @Override
public String toUpperText (String text)
  {
    if ((PlatformContext.instance != null) && 
      (PlatformContext.instance.getPlatform () == PlatformType.IOS))
      return upperCyrillicText (text);
    else
      return text.toUpperCase ();
  }

  @Override
public int getCharWidth ()
  { return 2;
  }

  @Override
public String getCharsetName ()
  { return "Windows-1251";
  }
}
