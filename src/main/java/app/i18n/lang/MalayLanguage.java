/*
 * Malay profile that accepts no punctuation code, orders the keys by its own list of all 26
 * letters and returns a fixed upper alphabet. Everything it does not override, including the
 * charset, is inherited from LanguageProfile.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class MalayLanguage extends LanguageProfile
{
  private static int[] frequencyThresholds =
    {500, 1000, 2000, 3000, 4000, 8000, 12000, 18000, 30000};

  private static final char[] keyOrder =
  {
    'a', 'n', 'e', 'i', 'r', 'u', 'k', 'g', 't', 's',
    'l', 'p', 'b', 'm', 'o', 'd', 'h', 'j', 'c', 
    'y', 'w', 'v', 'f', 'z', 'x', 'q'
  };

  @Override
public int getLayoutId ()
  { return LanguageIds.MALAY;
  }

  @Override
public boolean acceptsCode(int charCode)
  { return false;
  }

  @Override
public String getLanguageCode ()
  { return "ms";
  }

  @Override
public String getDisplayName ()
  { return "Melayu";
  }

  @Override
public char[] getKeyOrder ()
  { return keyOrder;
  }
  
  @Override
public String getUpperAlphabet ()
  { return "ANEIRUKGTSLPBMODHJCYWVFZX";
  }
}
