package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class LatvianLanguage extends LanguageProfile
{
  private static String alphabet =
    "a\u0101bc\u010Dde\u0113fg\u0123hi\u012Bjk\u0137l\u013Cmn\u0146oprs\u0161tu\u016Bvz\u017Eqwxy";
  private static String sortedAlphabet =
    "aise\u0101nkmtojurld\u0161pv\u012Bgz\u0113cb\u013C\u016Bf\u0137\u0123\u017E\u0146h\u010Dqwxy";
  private static String plainAlphabet = "aisenkmtojurldpvgzcbfhqwxy";

  private static byte[] alphabetBytes =
    {97, 105, 115, 101, -32, 110, 107, 109, 116, 111, 106, 117, 114, 108,
     100, -71, 112, 118, -17, 103, 122, -70, 99, 98, -74, -2, 102, -13,
     -69, -66, -15, 104, -24, 113, 119, 120, 121};

  private static byte[] sortIndexes =
    {0, 12, 25, 6, 1, 20, 15, 19, 27, 22, 14, 28, 24, 17, 5,
     26, 23, 30, 13, 9, 31, 7, 3, 2, 18, 29, 8, 16, 10,
     32, 21, 11, 4, 33, 34, 35, 36};

  private static char[] extraLetters =
  {
    'q', 'w', 'x', 'y'
  };

  @Override
public int getLayoutId ()
  {
    return LanguageIds.LATVIAN;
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
    // When useBasicAlphabet is set, the inherited alphabet replaces the accented Latvian one.
    if (LanguageProfile.useBasicAlphabet)
      return super.getAlphabet ();
    else
      return alphabet;
  }

  @Override
public String getCharsetName ()
  { return "ISO-8859-4";
  }

  @Override
public String getLanguageCode ()
  { return "lv";
  }

  @Override
public String getDisplayName ()
  { return "Latvie\u0161u";
  }

  @Override
public char[] getExtraLetters ()
  {
    // This is the shared static array itself, so writing into it changes it for every instance.
    return extraLetters;
  }

  @Override
public String getSortedAlphabet ()
  {
    // With useBasicAlphabet set, the unaccented plainAlphabet is returned. Otherwise sortedAlphabet
    // is returned, which holds the same 37 letters as alphabet in another order.
    if (LanguageProfile.useBasicAlphabet)
      return plainAlphabet;
    else
      return sortedAlphabet;
  }

  @Override
public String getUpperAlphabet ()
  { return "SAIERLNTKODUMPV\u0100JBZG\u012A\u016A\u0112\u0160CF\u017D\u0136H\u013B\u0145\u010C";
  }
}
