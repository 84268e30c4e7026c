/*
 * Describes Spanish: a 27-letter alphabet with ñ, a separate set of accented vowels and ü, a
 * frequency order, rare letters k and w, and a capital list that includes accented capitals.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class SpanishProfile extends LanguageProfile {

    static private String alphabet = "abcdefghijklmnñopqrstuvwxyz";
    static private String accentedLetters = "áéíóúü";
    /**
     * Covers the same 27 letters as alphabet, with ñ near the end and rare k and w last.
     */
    static private String frequencyOrder = "aesrointcdlmupbgvfzhjqxñykw";
    static private char[] rareLetters = { 'k', 'w' };

    @Override
    public int getLayoutId() {
        return LanguageIds.SPANISH;
    }

    @Override
    public boolean isLetterCode(int c) {
        return CharClasses.isStandardLetterCode(c) || CharClasses.isExtendedLetterCode(c);
    }

    @Override
    public boolean isAlphabetChar(char ch) {
        // Accepts exactly the 27 characters of alphabet; accented letters such as á return false,
        // because they are listed only in accentedLetters.
        return ((ch >= 'a' && ch <= 'z') || (ch == 'ñ'));
    }

    @Override
    public String getAlphabet() {
        return alphabet;
    }

    @Override
    public String getAccentedLetters() {
        return accentedLetters;
    }

    @Override
    public String getLangCode() {
        return "es";
    }

    @Override
    public String getDisplayName() {
        return "Español";
    }

    @Override
    public char[] getRareLetters() {
        return rareLetters;
    }

    @Override
    public String getFrequencyOrder() {
        return frequencyOrder;
    }

    @Override
    public String getUpperAlphabet() {
        // Has 30 capitals, including Á, É, Í, Ó, Ú and Ñ; it leaves out K and W, the same letters
        // as rareLetters.
        return "AOERLNICTSDUPMBGHÓFJVZÍÁÉÚQÑYX";
    }

}
