/*
 * Describes Hungarian: a 35-letter alphabet with its accented vowels, a matching frequency order,
 * ISO-8859-2 encoding and extra letters q, w and x. An inherited useBasicAlphabet flag picks
 * between this full set and a basic one, and getAlphabet and getFrequencyOrder both read the flag
 * so that the two results stay in step. Two byte tables are also held.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class HungarianProfile extends LanguageProfile {

    static private final String[] sectionTitles = { "Fordítások", "Kiejtés" };

    /**
     * a á b c … ő … ű … z: 35 letters, each accented vowel placed right after its base vowel.
     */
    static private String alphabet = "aábcdeéfghiíjklmnoóöőpqrstuúüűvwxyz";
    static private String frequencyOrder = "etalsknároziégmdbvóyhujpföőcíüúűxwq";
    static private String basicFrequencyOrder = "etalsknrozigmdbvyhujpfcíxwq";

    static private byte[] alphabetBytes =
            { 101, 116, 97, 108, 115, 107, 110, -31, 114, 111, 122, 105, -23, 103, 109, 100, 98, 118, -13, 121, 104,
                    117, 106, 112, 102, -10, -11, 99, -19, -4, -6, -5, 120, 119, 113 };

    static private byte[] byteIndex =
            { 5, 25, 0, 14, 24, 13, 16, 1, 23, 17, 34, 10, 6, 8, 15, 4, 2, 30, 18, 33, 9, 26, 12, 21,
                    7, 19, 20, 3, 11, 28, 27, 29, 32, 31, 22 };

    static private String extraLetters = "qwx";

    @Override
    public int getLayoutId() {
        return LanguageIds.HUNGARIAN;
    }

    @Override
    public boolean isLetterCode(int c) {
        return CharClasses.isStandardLetterCode(c) || CharClasses.isExtendedLetterCode(c);
    }

    @Override
    public String getAlphabet() {
        // useBasicAlphabet switches to the superclass alphabet. Otherwise the 35-letter list with
        // accented vowels is used.
        return (useBasicAlphabet ? super.getAlphabet() : alphabet);
    }

    @Override
    public String getAlternateName() {
        return null;
    }

    @Override
    public String getEncoding() {
        // ISO-8859-2 is a single-byte Latin-2 charset that includes ő and ű, so each letter of the
        // full alphabet takes one byte.
        return "ISO-8859-2";
    }

    @Override
    public String getLangCode() {
        return "hu";
    }

    @Override
    public String getDisplayName() {
        return "Magyar";
    }

    @Override
    public char[] getExtraLetters() {
        // toCharArray builds a new array on each call, so callers may change the result without
        // touching the profile.
        return extraLetters.toCharArray();
    }

    @Override
    public String getFrequencyOrder() {
        // The same flag must choose here as in getAlphabet. frequencyOrder has 35 chars
        // matching the full alphabet, while basicFrequencyOrder has 27.
        return (useBasicAlphabet ? basicFrequencyOrder : frequencyOrder);
    }

    @Override
    public String getUpperAlphabet() {
        // Has 32 capitals; the three missing from the full alphabet are Q, W and X, the same as
        // extraLetters.
        return "ASRLEKNZOTÁIGYMÉPDBCÓUVFHÖJŐÍÚÜŰ";
    }
}
