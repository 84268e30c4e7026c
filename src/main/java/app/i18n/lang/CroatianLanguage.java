package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

/**
  * Variation of Serbo-Croatian
  */
public class CroatianLanguage extends SerboCroatianAlphabet
{
  /**
   * Only these four methods are overridden; alphabet, charset and sort order come from
   * SerboCroatianAlphabet.
   */
  @Override
public int getLayoutId ()
  {
      return LanguageIds.CROATIAN;
  }

  @Override
public boolean acceptsCode (int c)
  { // 1 and 33 are the punctuation codes for '-' and the closing double quote
    return (CharClasses.isCommonSymbol (c) ||
      (c == 1) ||
      (c == 33));
  }

  @Override
public String getLanguageCode ()
  { return "hr";
  }

  @Override
public String getDisplayName ()
  { return "hrvatski";
  }
}
