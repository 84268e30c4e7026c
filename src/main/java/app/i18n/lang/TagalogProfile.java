/*
 * Describes Tagalog: a layout id, language code and display name, a letter test, seven rare
 * letters, a 26-letter frequency order, and a capital list that leaves those rare letters out.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class TagalogProfile extends LanguageProfile {

    static private int[] frequencyCosts =
            { 500, 1000, 2000, 3000, 4000, 8000, 12000, 18000, 30000 };

    static private char[] rareLetters = { 'c', 'f', 'j', 'q', 'v', 'x', 'z' };

    @Override
    public int getLayoutId() {
        return LanguageIds.TAGALOG;
    }

    @Override
    public boolean isLetterCode(int c) {
        // Accepts standard letter codes plus the two extra codes 1 and 33.
        return CharClasses.isStandardLetterCode(c) || c == 1 || c == 33;
    }

    @Override
    public String getLangCode() {
        return "tl";
    }

    @Override
    public String getDisplayName() {
        return "Tagalog";
    }

    @Override
    public char[] getRareLetters() {
        return rareLetters;
    }

    @Override
    public String getFrequencyOrder() {
        // The seven rare letters c, j, v, x, f, q and z make up the tail of this order, after w.
        return "aingltsoukmpbydrhewcjvxfqz";
    }

    @Override
    public String getUpperAlphabet() {
        // Nineteen capitals; with the seven rare letters they make up A–Z.
        return "ANIOLSTGKUEPBRYMDHW";
    }

}
