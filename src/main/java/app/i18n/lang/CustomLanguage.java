/*
 * Builds a language profile from values the caller passes in; the constructor stores all five, and
 * only the code and the display name are read back by the getters here. Key order comes from the
 * inherited default, and the layout id is always LanguageIds.CUSTOM.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class CustomLanguage extends LanguageProfile
{
  private int flags;
  private String alphabet, displayName, sortedAlphabet, languageCode;

  /**
    * Creates a user-specified language profile
    */
  public CustomLanguage (String code2, String alphabet,
    String displayName, String sortedAlphabet, int flags)
  {
    this.languageCode = code2;
    this.alphabet = alphabet;
    this.displayName = displayName;
    this.sortedAlphabet = sortedAlphabet;
    this.flags = flags;
  }

  @Override
public int getLayoutId ()
  {
    return LanguageIds.CUSTOM;
  }

  @Override
public String getLanguageCode ()
  { return languageCode;
  }

  @Override
public String getDisplayName ()
  { return displayName;
  }

  @Override
public char[] getKeyOrder ()
  { return getDefaultKeyOrder ();
  }
    
  /**
   * No capitals: the empty string is returned, never null.
   */
  @Override
public String getUpperAlphabet ()
  { return "";
  }
}
