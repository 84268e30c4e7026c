package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class DanishLanguage extends LanguageProfile
{
  private static final String[] sectionNames =
  {
    "Udtale", "Overs\u00E6ttelser"
  };

  private static String alphabet = "abcdefghijklmnopqrstuvwxyz\u00E6\u00F8\u00E5";
  /**
   * All 29 letters of alphabet in another order; keep both in step when letters change.
   */
  private static String sortedAlphabet = "esrntiladgokmufpvb\u00E6\u00F8hyjc\u00E5wzxq";
  private static char[] extraLetters =
  {
    'q', 'w'
  };
  
  @Override
public int getLayoutId ()
  {
    return LanguageIds.DANISH;
  }

  @Override
public boolean acceptsCode (int c)
  { return (CharClasses.isCommonSymbol (c) || CharClasses.isExtraSymbol (c));
  }

  @Override
public boolean isWordChar (char c)
  {
    boolean rc = false;
    // The range check covers a to z, and the alphabet search then only adds æ, ø and å. Uppercase
    // letters are never word characters.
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
  { return "da";
  }

  @Override
public String getDisplayName ()
  { return "Dansk";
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
  { return "ERSLANKTIDOGBUPMVHF\u00D8\u00C6JY\u00C5";
  }
}
