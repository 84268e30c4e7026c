/*
 * Describes Albanian: a 28-letter alphabet with ç and ë, a frequency order over those same 28
 * letters, and a capital list giving that same order in upper case.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class AlbanianProfile extends LanguageProfile {

    static private int[] frequencyCosts =
            { 500, 1500, 4000, 7000, 10000, 16000, 24000, 32000, 40000 };

    static private char[] rareLetters = { 'w' };

    @Override
    public int getLayoutId() {
        return LanguageIds.ALBANIAN;
    }

    @Override
    public boolean isLetterCode(int c) {
        return CharClasses.isStandardLetterCode(c) || c == 1 || c == 33;
    }

    @Override
    public String getAlphabet() {
        // Ç follows C and Ë follows E, so positions in this string are not Unicode order.
        return "abcçdeëfghijklmnopqrstuvwxyz";
    }


    @Override
    public String getLangCode() {
        return "sq";
    }

    @Override
    public String getDisplayName() {
        return "Shqip";
    }

    @Override
    public char[] getRareLetters() {
        return rareLetters;
    }

    @Override
    public String getFrequencyOrder() {
        // Ends with w, the only rare letter.
        return "raeëitsholmkunjpdgbzfvqycçxw";
    }

    @Override
    public String getUpperAlphabet() {
        return "RAEËITSHOLMKUNJPDGBZFVQYCÇXW";
    }

}
