/*
 * Lithuanian profile that stores text as ISO-8859-2 bytes. Four Lithuanian letters are traded for
 * Latin-2 letters on the way out and traded back on the way in. encodeText runs toStandardLetters
 * before getBytes, and all three decoders run toLithuanianLetters after decoding. The
 * useBasicAlphabet flag switches getAlphabet and getSortedAlphabet between the accented set and
 * the plain set.
 */
package app.i18n.lang;

import java.io.UnsupportedEncodingException;

import ids.LanguageIds;
import chars.CharClasses;

public class LithuanianLanguage extends LanguageProfile
{
  private static String alphabet =
    "a\u0105bc\u010Dde\u0119\u0117fghi\u012Fyjklmnoprs\u0161tu\u0173\u016Bvz\u017Eqwx";
  private static String sortedAlphabet =
      "iasnetuomrkpvgd\u0117jl\u0161yb\u017E\u012F\u0105\u010D\u0173\u0119\u016Bzfchqwx";
  /**
   * Equals sortedAlphabet with every accented letter removed, with the order of the rest kept.
   */
  private static String plainAlphabet = "iasnetuomrkpvgdjlybzfchqwx";
  private static byte[] alphabetBytes =
    {105, 97, 115, 110, 101, 116, 117, 111, 109, 114, 107, 112,
     118, 103, 100, -23, 106, 108, -71, 121, 98, -66, -19, -79,
     -24, -6, -22, -4, 122, 102, 99, 104, 113, 119, 120};
  private static byte[] sortIndexes =
    {12, 0, 23, 19, 6, 25, 26, 20, 18, 22, 16, 21, 29, 10, 5,
     8, 15, 17, 24, 14, 2, 31, 13, 1, 4, 27, 7, 28, 30, 9,
     3, 11, 32, 33, 34};
  private static char[] extraLetters =
  {
    'q', 'w', 'x'
  };

  private String toLithuanianLetters (String text)
  {
    if (text.indexOf ('\u00E9') >= 0)
      text = text.replace ('\u00E9', '\u0117');
    if (text.indexOf ('\u00ED') >= 0)
      text = text.replace ('\u00ED', '\u012F');
    if (text.indexOf ('\u00FA') >= 0)
      text = text.replace ('\u00FA', '\u0173');
    if (text.indexOf ('\u00FC') >= 0)
      text = text.replace ('\u00FC', '\u016B');
    return text;
  }

  private String toStandardLetters (String text)
  {
    if (text.indexOf ('\u0117') >= 0)
      text = text.replace ('\u0117', '\u00E9');
    if (text.indexOf ('\u012F') >= 0)
      text = text.replace ('\u012F', '\u00ED');
    if (text.indexOf ('\u0173') >= 0)
      text = text.replace ('\u0173', '\u00FA');
    if (text.indexOf ('\u016B') >= 0)
      text = text.replace ('\u016B', '\u00FC');
    return text;
  }

  @Override
public int getLayoutId ()
  {
    return LanguageIds.LITHUANIAN;
  }

  @Override
public boolean acceptsCode (int c)
  { // 1 and 33 are the punctuation codes for '-' and the closing double quote
    return (CharClasses.isCommonSymbol (c) ||
      (c == 1) ||
      (c == 33));
  }

  @Override
public String getAlphabet ()
  {
    if (LanguageProfile.useBasicAlphabet)
      return super.getAlphabet ();
    else
      return alphabet;
  }

  @Override
public byte[] encodeText (String text)
  {
    try
    {
      String plain = toStandardLetters (text);
      return plain.getBytes (getCharsetName ());
    }
    catch (UnsupportedEncodingException uee)
    {
      uee.printStackTrace ();
    }
    // Reached only when the charset name is not supported; the caller then gets null instead of
    // bytes.
    return null;
  }

  @Override
protected String decodeRange (byte[] data, int start, int length)
    throws UnsupportedEncodingException
  {
    // Unlike the two public decoders, this method lets UnsupportedEncodingException reach the
    // caller.
    String text = new String (data, start, length, getCharsetName ());
    return toLithuanianLetters (text);
  }

  @Override
public String getCharsetName ()
  { return "ISO-8859-2";
  }

  @Override
public String getLanguageCode ()
  { return "lt";
  }

  @Override
public String getDisplayName ()
  { return "Lietuvi\u0173";
  }

  @Override
public String decodeBytes (byte[] data)
  {
    try
    {
      String text = new String (data, getCharsetName ());
      return toLithuanianLetters (text);
    }
    catch (UnsupportedEncodingException uee)
    {
      uee.printStackTrace ();
    }
    // The fallback decodes with the platform default charset and skips toLithuanianLetters, so on
    // this path the four letters are not restored.
    return new String (data);
  }

  @Override
public String decodeRangeOrFallback (byte[] data, int start, int length)
  {
    try
    {
      String text = new String (data, start, length, getCharsetName ());
      return toLithuanianLetters (text);
    }
    catch (UnsupportedEncodingException uee)
    {
      uee.printStackTrace ();
    }
    // Same fallback as decodeBytes, limited to the given range of bytes.
    return new String (data, start, length);
  }

  @Override
public char[] getExtraLetters ()
  { return extraLetters;
  }

  @Override
public String getSortedAlphabet ()
  {
    if (LanguageProfile.useBasicAlphabet)
      return plainAlphabet;
    else
      return sortedAlphabet;
  }

  @Override
public String getUpperAlphabet ()
  { return "ASIRNLKOTEU\u0116PDVMBGJ\u0160Y\u017D\u016AZF\u010CCH";
  }
}
