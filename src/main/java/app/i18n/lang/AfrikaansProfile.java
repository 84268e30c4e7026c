/*
 * Describes Afrikaans for the language framework: a layout id, language code and display name,
 * which character codes count as letters, a rare-letter set, and two separate orderings of the 26
 * letters a–z (getLetterOrder and getFrequencyOrder) that do not agree with each other.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class AfrikaansProfile extends LanguageProfile {

    static private int[] frequencyCosts =
            { 500, 1000, 2000, 3000, 4000, 8000, 12000, 18000, 30000 };

    static private final char[] letterOrder = {
            'e', 'n', 'r', 't', 'a',
            'i', 's', 'o', 'l', 'd',
            'g', 'k', 'p', 'u', 'm',
            'h', 'b', 'c', 'v', 'j',
            'f', 'w', 'z', 'y', 'x',
            'q' };

    static private char[] rareLetters = { 'c', 'q', 'x', 'z' };

    @Override
    public int getLayoutId() {
        return LanguageIds.AFRIKAANS;
    }

    @Override
    public boolean isLetterCode(int c) {
        // Accepts the standard letter codes plus exactly two more, 1 and 33.
        return CharClasses.isStandardLetterCode(c) || c == 1 || c == 33;
    }

    @Override
    public String getLangCode() {
        return "af";
    }

    @Override
    public String getDisplayName() {
        return "Afrikaans";
    }

    @Override
    public char[] getRareLetters() {
        // Returns the shared static array, so a caller that writes into it changes it for every
        // instance.
        return rareLetters;
    }

    @Override
    public char[] getLetterOrder() {
        return letterOrder;
    }

    @Override
    public String getFrequencyOrder() {
        return "easirontlkgdmupbwvfhjyczxq";
    }

    @Override
    public String getUpperAlphabet() {
        // Has 23 capitals including Ë; the four missing from A–Z (C, Q, X, Z) are exactly the rare
        // letters.
        return "EARSIONKLTDPMUGBVWYHFËJ";
    }

}
