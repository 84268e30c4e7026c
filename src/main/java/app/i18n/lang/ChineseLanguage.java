/*
 * Chinese language profile for uncased text that accepts no punctuation code. Words are recognised
 * from ASCII lowercase plus two wide ranges of the Basic Multilingual Plane. Text goes through the
 * UTF-16BE charset with a character width of 5, and the two fixed alphabet strings are returned as
 * they are.
 */
package app.i18n.lang;

public class ChineseLanguage extends LanguageProfile
{
  @Override
public int getLayoutId ()
  {
    return 0;
  }

  @Override
public boolean isCased ()
  { return false;
  }

  @Override
public boolean acceptsCode (int charCode)
  { return false;
  }

  @Override
public boolean isWordChar (char c)
  {
    return ((c >= 'a') && (c <= 'z')) ||
      ((c >= '\u4E00') && (c <= '\uD7FF')) ||
      ((c >= '\uE000') && (c <= '\uFFFF'));
  }

  @Override
public String getAlphabet ()
  { return "\u4E54\u4E9A\u4EA8\u4F0A\u4FDD\u514B\u52A0\u5361\u53F2\u5409\u54C8\u57C3\u585E\u5965\u5A01\u5B89\u5C3C\u5DF4\u5E03\u5E15\u5F17\u5F7C\u5FB7\u6258\u62C9\u65AF\u666E\u674E\u67E5\u683C\u6BD4\u6C83\u6D77\u738B\u74E6\u76AE\u79D1\u7C73\u7D04\u7EA6\u7EF4\u7F57\u7F85\u827E\u83AB\u897F\u8A79\u8D1D\u8D6B\u8DEF\u91D1\u963F\u970D\u99AC\u9A6C";
  }

  @Override
public int getCharWidth ()
  { return 5;
  }

  @Override
public String getCharsetName ()
  { return "UTF-16BE";
  }

  @Override
public String getLanguageCode ()
  { return "zh";
  }

  @Override
public String getDisplayName ()
  { return "\u4E2D\u6587";
  }

  @Override
public String getUpperAlphabet ()
  { return "\u65AF\u5B50\u5927\u7403\u62C9\u514B\u8ECA\u897F\u5229\u72AC\u723E\u862D\u4E9E\u7279\u5DDE\u5C14\u5C3C\u5DF4\u99AC\u7434\u91CC\u624B\u6A5F\u6D77\u963F\u982D\u6C34\u570B\u5FB7\u5668\u9F20\u7D05\u82B1\u8C46\u7F85\u8863\u6A39\u725B\u5C0F\u5E03\u591A\u9B5A\u5361\u6BD4\u83DC\u7C73\u6C99\u9577\u9EB5\u5854\u5A01\u52A0\u72D7\u9EA5\u96EA\u4F0A\u8001\u9054\u98A8\u69CD\u5200\u8239\u5409\u767D\u5E8A\u6797\u585E\u706B\u592B\u9152\u9A6C\u9AD8\u8349\u7BA1\u8C93\u74DC\u9CE5\u85A9\u8DF3\u9ED1\u7F57\u7F8A\u6817";
  }
}

/* vim: set ts=2 et sw=2 cindent sts=2: */
