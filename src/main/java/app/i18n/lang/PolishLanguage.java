/*
 * Polish profile over ISO-8859-2 whose getAlphabet and getSortedAlphabet read
 * LanguageProfile.useBasicAlphabet on every call. When the flag is set, they use the inherited
 * alphabet and the plain 26-letter order; otherwise they use the 35 letters that include accents.
 * The extra letters q, v and x, the upper alphabet and symbol acceptance do not depend on the
 * flag.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class PolishLanguage extends LanguageProfile
{
  private static String alphabet =
    "a\u0105bc\u0107de\u0119fghijkl\u0142mn\u0144o\u00F3pqrs\u015Btuvwxyz\u017A\u017C";
  private static String sortedAlphabet =
    "aoieznrywcsktpmuldj\u0142gb\u0105h\u0119\u015Bf\u0107\u00F3\u017C\u0144\u017Axvq";
  private static String plainAlphabet = "aoieznrywcsktpmuldjgbhfxvq";
  private static byte[] alphabetBytes =
    {97, 111, 105, 101, 122, 110, 114, 121, 119, 99, 115, 107,
     116, 112, 109, 117, 108, 100, 106, -77, 103, 98, -79, 104,
     -22, -74, 102, -26, -13, -65, -15, -68, 120, 118, 113};
  private static byte[] sortIndexes =
    {0, 19, 11, 6, 32, 17, 23, 31, 29, 3, 24, 13, 26, 21, 16,
     27, 14, 5, 12, 15, 9, 2, 1, 10, 7, 25, 8, 4, 20, 34,
     18, 33, 30, 28, 22};
  private static char[] extraLetters =
  {
    'q', 'v', 'x'
  };

  @Override
public int getLayoutId ()
  {
    return LanguageIds.POLISH;
  }

  @Override
public boolean acceptsCode (int c)
  { return (CharClasses.isCommonSymbol (c) || CharClasses.isExtraSymbol (c));
  }

  @Override
public String getAlphabet ()
  {
    // useBasicAlphabet swaps in the inherited alphabet for these 35 letters.
    if (LanguageProfile.useBasicAlphabet)
      return super.getAlphabet ();
    else
      return alphabet;
  }

  @Override
public String getCharsetName ()
  { return "ISO-8859-2";
  }

  @Override
public String getLanguageCode ()
  { return "pl";
  }

  @Override
public String getDisplayName ()
  { return "polski";
  }

  @Override
public char[] getExtraLetters ()
  { return extraLetters;
  }

  @Override
public String getSortedAlphabet ()
  {
    // useBasicAlphabet gives the 26 unaccented letters. Otherwise sortedAlphabet is returned: all 35
    // letters of alphabet in another order.
    if (LanguageProfile.useBasicAlphabet)
      return plainAlphabet;
    else
      return sortedAlphabet;
  }

  /**
   * Capitals follow their own order, not that of sortedAlphabet, so positions in one string do not
   * match positions in the other.
   */
  @Override
public String getUpperAlphabet ()
  { return "AKOIRESZNTWLCYPDUMB\u0141GJ\u017B\u00D3HF\u0118\u015A\u0104\u0143\u0179\u0106";
  }
}
