package app.i18n.lang;

import ids.LanguageIds;
import chars.CharClasses;

public class DutchLanguage extends LanguageProfile
{
  private static final String[] sectionNames =
  {
    "Uitspraak", "Woordafbreking", "Vertalingen", "Pronunciation",
    "Derived terms", "Translations", "Statistics", "References",
    "Anagrams", "External links"
  };

  private static final char[] letterOrder =
  {
    'e', 'n', 'r', 't', 'a', 'i', 's', 'o', 'l', 'd',
    'g', 'k', 'p', 'u', 'm', 'h', 'b', 'c', 'v', 'j',
    'f', 'w', 'z', 'y', 'x', 'q'
  };

  private static String extraVowels = "\u00EB\u00EF\u00F6";

  @Override
public int getLayoutId ()
  {
    return LanguageIds.DUTCH;
  }

  @Override
public boolean acceptsCode (int c)
  { return (CharClasses.isCommonSymbol (c) ||
      CharClasses.isAlternateSymbol (c));
  }

  @Override
public String getAccentedLetters ()
  { return extraVowels;
  }

  @Override
public String getLanguageCode ()
  { return "nl";
  }

  @Override
public String getDisplayName ()
  { return "Nederlands";
  }

   @Override
public char[] getKeyOrder ()
  { return letterOrder;
  }
    
  @Override
public String getUpperAlphabet ()
  { return "EARONILSTKDPBUHGMCVJWFZ\u00CBYX";
  }

  @Override
public char mapSpecialLetter (char raw)
  {
    char rc;
    switch (raw)
    {
      case 'I':      // map I and i to J and j
        rc = 'J';
        break;

      case 'i':
        rc = 'j';
        break;

      // Every other char, j and J included, comes back unchanged, so the fold goes one way only:
      // applying it twice gives the same result as applying it once.
      default:
        rc = raw;
        break;

    }
    return rc;
  }
}
