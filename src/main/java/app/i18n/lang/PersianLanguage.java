/*
 * Persian profile for uncased text that accepts no punctuation code and stores text as UTF-16BE
 * with a character width of 4. getAlphabet returns the public persianAlphabet field itself, so any
 * assignment to that field shows up in the profile.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class PersianLanguage extends LanguageProfile
{
  public static String persianAlphabet =
      "\u0622\u0626\u0627\u0628\u062A\u062C\u062D\u062E\u062F\u0631\u0632\u0633\u0634\u0639\u0641\u0642\u0644\u0645\u0646\u0647\u0648\u067E\u0686\u0698\u06A9\u06AF\u06CC";

  @Override
public int getLayoutId ()
  {
    return LanguageIds.PERSIAN;
  }

  @Override
public boolean isCased ()
  { return false;
  }

  @Override
public boolean acceptsCode (int c)
  { return false;
  }

  @Override
public boolean isWordChar (char c)
  { return ((c >= '\u0600') && (c <= '\u0800'));
  }

  @Override
public String getAlphabet ()
  {
    return persianAlphabet;
  }

  @Override
public int getCharWidth ()
  {
    return 4;
  }

  @Override
public String getCharsetName ()
  { return "UTF-16BE";
  }

  @Override
public String getLanguageCode ()
  { return "fa";
  }

  @Override
public String getDisplayName ()
  { return "\u0641\u0627\u0631\u0633\u06CC";
  }

  @Override
public String getUpperAlphabet ()
  { return "\u0627\u06CC\u0631\u0648\u0646\u0644\u06A9\u062A\u0633\u0645\u0628\u062F\u0647\u06AF\u067E\u0634\u0632\u0641\u062C\u062E\u0686\u0642\u0622\u063A\u0698\u0637\u0639\u062D\u0626\u0635\u0630";
  }
}
