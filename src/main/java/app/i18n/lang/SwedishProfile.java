/*
 * Describes Swedish: a 29-letter alphabet, a–z followed by å, ä and ö, plus a frequency order over
 * those same letters, rare letters q and w, a separate accented-letter list and a capital list.
 * isAlphabetChar and getAlphabet both accept the same 29 characters.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class SwedishProfile extends LanguageProfile {

    static private final String[] sectionTitles = { "Översättningar" };

    /**
     * Contains ö, which is also in the alphabet, while å and ä appear only in the alphabet.
     */
    static private String accentedLetters = "æøəçğİöşü";

    static private final char[] rareLetters = { 'q', 'w' };

    @Override
    public int getLayoutId() {
        return LanguageIds.SWEDISH;
    }

    @Override
    public boolean isLetterCode(int c) {
        return CharClasses.isStandardLetterCode(c) || CharClasses.isExtendedLetterCode(c);
    }

    @Override
    public boolean isAlphabetChar(char ch) {
        // Checks a–z by range, then å, ä and ö by a lookup in a short string; any other accented
        // letter returns false.
        return ((ch >= 'a' && ch <= 'z') || ("äåö".indexOf(ch) != -1));
    }

    @Override
    public String getAlphabet() {
        return "abcdefghijklmnopqrstuvwxyzåäö";
    }

    @Override
    public String getAlternateName() {
        return null;
    }

    @Override
    public String getAccentedLetters() {
        return accentedLetters;
    }

    @Override
    public String getLangCode() {
        return "sv";
    }

    @Override
    public String getDisplayName() {
        return "Svenska";
    }

    @Override
    public char[] getRareLetters() {
        return rareLetters;
    }

    @Override
    public String getFrequencyOrder() {
        // Covers all 29 alphabet letters and ends with q and w, the rare letters.
        return "sarnetilkogdmpufväböhåycjxzqw";
    }

    @Override
    public String getUpperAlphabet() {
        // Twenty-six capitals, without Q, W and Z.
        return "ARSLNTKEOGIDÄPBUVMHÖFJCÅYX";
    }

}
