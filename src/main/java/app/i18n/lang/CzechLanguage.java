/*
 * Czech profile over ISO-8859-2. getAlphabet and getSortedAlphabet read the shared
 * LanguageProfile.useBasicAlphabet flag on every call to choose between an accented set and a
 * plain set, so a change to the flag applies on the next call without rebuilding the profile. The
 * upper alphabet, the extra keys and symbol acceptance stay fixed.
 */
package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class CzechLanguage extends LanguageProfile
{
  private static final String[] sectionNames =
  {
    "v\u00fdslovnost", "d\u011blen\u00ed", "p\u0159edchoz\u00ed/n\u00e1sleduj\u00edc\u00ed", "etymologie",
    "p\u0159eklady"
  };

  private static String alphabet =
    "a\u00E1bc\u010Dd\u010Fe\u00E9\u011Bfghi\u00EDjklmn\u0148o\u00F3pqr\u0159s\u0161t\u0165u\u00FA\u016Fvwxy\u00FDz\u017e";
  private static String sortedAlphabet =
    "oenavltim\u00edrupskdhc\u00E1zjy\u0159\u00FD\u011B\u0161\u00E9b\u010D\u017E\u016Fgf\u0148\u00FAx\u0165\u00F3\u010Fwq";
  private static String plainAlphabet = "oenavltimrupskdhczjybgfxwq";
  private static byte[] alphabetBytes =
    {111, 101, 110, 97, 118, 108, 116, 105, 109, -19, 114, 117,
     112, 115, 107, 100, 104, 99, -31, 122, 106, 121, -8, -3,
     -20, -71, -23, 98, -24, -66, -7, 103, 102, -14, -6, 120,
     -69, -13, -17, 119, 113};

  private static byte[] sortIndexes =
    {21, 7, 19, 0, 33, 17, 28, 13, 18, 14, 24, 30, 23, 26, 16,
     5, 12, 3, 1, 38, 15, 36, 25, 37, 9, 27, 8, 2, 4, 39,
     32, 11, 10, 20, 31, 35, 29, 22, 6, 34, 40};
  private static String extraKeys = "qw";

  @Override
public int getLayoutId ()
  {
      return LanguageIds.CZECH;
  }

  @Override
public boolean acceptsCode (int c)
  { return (CharClasses.isCommonSymbol (c) || CharClasses.isExtraSymbol (c));
  }

  @Override
public String getAlphabet ()
  {
    // With useBasicAlphabet set, the inherited alphabet replaces this 41-letter accented one.
    if (LanguageProfile.useBasicAlphabet)
      return super.getAlphabet ();
    else
      return alphabet;
  }

  /**
   * Returns null rather than a name, so callers must handle a null variant.
   */
  @Override
public String getVariantName ()
  { return null;
  }

  @Override
public String getCharsetName ()
  { return "ISO-8859-2";
  }

  @Override
public String getLanguageCode ()
  { return "cs";
  }

  @Override
public String getDisplayName ()
  { return "\u010De\u0161tina";
  }

  @Override
public String getExtraKeys ()
  { return extraKeys;
  }

  @Override
public String getSortedAlphabet ()
  {
    // useBasicAlphabet selects the 26 unaccented letters. Otherwise sortedAlphabet is returned: the
    // same 41 letters as alphabet in another order.
    if (LanguageProfile.useBasicAlphabet)
      return plainAlphabet;
    else
      return sortedAlphabet;
  }


  /**
   * Capitals come in their own order, not the order of sortedAlphabet, so a position in one string
   * does not point to the same letter in the other.
   */
  @Override
public String getUpperAlphabet ()
  { return "AKOELRNTSIVP\u00C1BMDU\u00CDCH\u010CY\u0160\u00DD\u0158JZ\u017D\u011A\u00C9GF\u016E\u0147\u010E\u00D3X\u0164\u00DA";
  }
}
