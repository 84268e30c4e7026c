/*
 * Describes Indonesian: a letter order covering each of a–z once, a layout id, language code and
 * display name, and a capital list. Rare letters and frequency order are not overridden, so
 * LanguageProfile's versions apply.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class IndonesianProfile extends LanguageProfile {

    static private final char[] letterOrder = {
            'a', 'n', 'e', 'k', 'i',
            'u', 'r', 'm', 't', 's',
            'g', 'l', 'p', 'o', 'b',
            'd', 'h', 'c', 'y', 'j',
            'f', 'w', 'v', 'z', 'x',
            'q' };

    static private final int[] frequencyCosts = { 500, 1500, 4000, 7000, 10000, 25000, 37000, 50000, 62000 };

    @Override
    public int getLayoutId() {
        return LanguageIds.INDONESIAN;
    }

    @Override
    public boolean isLetterCode(int c) {
        // Accepts standard letter codes plus the two extra codes 1 and 33.
        return CharClasses.isStandardLetterCode(c) || c == 1 || c == 33;
    }

    @Override
    public String getLangCode() {
        return "id";
    }

    @Override
    public String getDisplayName() {
        return "Indonesia";
    }

    @Override
    public char[] getLetterOrder() {
        return letterOrder;
    }

    @Override
    public String getUpperAlphabet() {
        // Has 24 capitals, without Q and X, and lists them in an order that differs from
        // letterOrder.
        return "ANIEURGKTLSBPMODHJCYWZFV";
    }

}
