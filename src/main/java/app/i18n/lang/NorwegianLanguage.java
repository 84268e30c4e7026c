package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class NorwegianLanguage extends LanguageProfile
{
  private static String alphabet = "abcdefghijklmnopqrstuvwxyz\u00E6\u00F8\u00E5";
  private static String sortedAlphabet = "esrntiladgokmufpvb\u00E6\u00F8hyjc\u00E5wzxq";
  private static char[] extraLetters =
  {
    'q', 'w'
  };

  @Override
public int getLayoutId ()
  {
    return LanguageIds.NORWEGIAN;
  }

  @Override
public boolean acceptsCode (int c)
  { return (CharClasses.isCommonSymbol (c) || CharClasses.isExtraSymbol (c));
  }

  @Override
public boolean isWordChar (char c)
  {
    boolean rc = false;
    // Capital letters never pass, because neither test covers them.
    if ((c >= 'a') && (c <= 'z'))
      rc = true;
    else
      rc = (alphabet.indexOf (c) != -1);
    return rc;
  }

  @Override
public String getAlphabet ()
  {
    return alphabet;
  }

  @Override
public String getVariantName ()
  { return null;
  }

  @Override
public String getLanguageCode ()
  { return "no";
  }

  @Override
public String getDisplayName ()
  { return "Norsk";
  }

  @Override
public char[] getExtraLetters ()
  {
    return extraLetters;
  }

  @Override
public String getSortedAlphabet ()
  {
    return sortedAlphabet;
  }

  @Override
public String getUpperAlphabet ()
  { return "ESRKLANTIOPGBUD\u00D8VFMHJY\u00C5\u00C6";
  }
}
