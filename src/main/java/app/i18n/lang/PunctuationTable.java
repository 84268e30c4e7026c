package app.i18n.lang;

/**
  * Obtain punctuation by number
  */
public abstract class PunctuationTable
{
  public static char getPunctuationChar (int symbolNumber)
  {
    char rc;
    switch  (symbolNumber)
    {
      case 1:
        rc = '-';
        break;

      case 2:
        rc = '\u2013';
        break;

      case 4:
        rc = '\u00B7';
        break;

      case 5:
        rc = '\uFF0C';
        break;

      case 6:
        rc = '\uFF0D';
        break;

      case 7:
        rc = '\u30FB';
        break;

      case 8:
        rc = '\uFF1D';
        break;

      case 9:
        rc = '\u200C';
        break;

      case 10:
        rc = '\uFFFF';
        break;

      case 11:
        rc = ':';
        break;
  
      // Number 12 gives a plain space, so a mapped char is not always visible.
      case 12:
        rc = ' ';
        break;

      case 13:
        rc = ',';
        break;

      case 14:
        rc = '&';
        break;

      case 15:
        rc = '(';
        break;

      case 16:
        rc = ')';
        break;

      case 17:
        rc = '"';
        break;

      case 18:
        rc = '!';
        break;

      case 19:
        rc = '?';
        break;

      case 20:
        rc = '%';
        break;

      case 21:
        rc = ';';
        break;

      case 22:
        rc = '+';
        break;

      case 23:
        rc = '=';
        break;

      case 24:
        rc = '@';
        break;

      case 25:
        rc = '\u00A1';
        break;

      case 26:
        rc = '\u00BF';
        break;

      case 27:
        rc = '\u2026';
        break;

      case 28:
        rc = '~';
        break;

      case 29:
        rc = '\u2014';
        break;

      case 30:
        rc = '.';
        break;

      case 31:
        rc = '\u201E';
        break;

      case 32:
        rc = '\u201C';
        break;

      case 33:
        rc = '\u201D';
        break;

      case 34:
        rc = '\u00AB';
        break;

      case 35:
        rc = '\u00BB';
        break;

      case 36:
        rc = '\u00B0';
        break;

      case 37:
        rc = '\u00D7';
        break;

      case 38:
        rc = '\'';
        break;

      case 39:
        rc = '\u2019';
        break;

      case 40:
        rc = '_';
        break;

      case 41:
        rc = '>';
        break;

      case 42:
        rc = '<';
        break;

      case 43:
        rc = '*';
        break;

      case 44:
        rc = '$';
        break;

      case 45:
        rc = '\u00BD';
        break;

      case 46:
        rc = '\u00BA';
        break;

      case 47:
        rc = '\u2153';
        break;

      case 48:
        rc = '\u00A3';
        break;

      case 49:
        rc = '\u2022';
        break;

      case 50:
        rc = '\u00A1';
        break;

      case 51:
        rc = '\u2212';
        break;

      case 52:
        rc = '\u00B2';
        break;

      case 53:
        rc = '\u00BE';
        break;

      case 54:
        rc = '\u203C';
        break;

      case 55:
        rc = '\u00AE';
        break;

      case 56:
        rc = '\u266F';
        break;

      case 57:
        rc = '\u041F';
        break;

      case 58:
        rc = '\u03D5';
        break;

      case 59:
        rc = '\u01C3';
        break;

      case 60:
        rc = '\u01C2';
        break;

      case 61:
        rc = '\u00F7';
        break;

      case 62:
        rc = '\u00B9';
        break;

      case 63:
        rc = '\u00B3';
        break;

      // No case returns '/', so a '/' result always means that the number had no case, and a
      // caller can test for it.
      default:
        rc = '/';
        break;
    }

    return rc;
  }
}
