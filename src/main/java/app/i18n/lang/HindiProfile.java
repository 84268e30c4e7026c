/*
 * Describes Hindi, an uncased complex script. It matches alphabet characters by the Unicode
 * Devanagari block rather than by a list, and rejects every letter code. It gives a Devanagari
 * letter list, a capital list written as escapes, block size 8 and UTF-16BE encoding.
 */
package app.i18n.lang;

import ids.LanguageIds;

public class HindiProfile extends LanguageProfile {

    /**
     * Each character here lies in U+0900–U+097F, so isAlphabetChar accepts it.
     */
    static private String devanagariLetters = "अआइईउऊऍएऐऑओकखगघङचछजझञटठडढणतथदधनपफबभमयरलवशषसह";

    @Override
    public int getLayoutId() {
        return LanguageIds.HINDI;
    }

    @Override
    public boolean isCased() {
        return false;
    }

    @Override
    public boolean isLetterCode(int c) {
        // Returns false for every code, so no code is taken as a letter here.
        return false;
    }

    @Override
    public boolean isComplex() {
        return true;
    }

    @Override
    public boolean isAlphabetChar(char ch) {
        // Accepts the whole block, including signs and digits that are not in devanagariLetters.
        return ((ch >= 0x0900 ) && (ch <= 0x097f));
    }

    @Override
    public String getAlphabet() {
        return devanagariLetters;
    }

    @Override
    public int getBlockSize() { return 8; }

    @Override
    public String getEncoding() {
        // UTF-16BE writes each of these block characters as two big-endian bytes.
        return "UTF-16BE";
    }

    @Override
    public String getLangCode() {
        return "hi";
    }

    @Override
    public String getDisplayName() {
        // The display name is written in Devanagari, not Latin letters.
        return "हिन्दी";
    }

    @Override
    public String getUpperAlphabet() {
        return "\u093e\u094d\u0930\u0932\u0928\u093f\u0915\u0938\u0940\u092e\u0947\u091f\u0917\u094b\u092c\u092a\u0921\u0902\u0935\u0924\u092f\u093c\u091c\u0941\u0939\u0942\u0926\u091a\u0936\u0948\u092b\u0949\u0905\u0907\u0906\u0916\u0918\u0923\u0908\u092d\u0925\u0927\u090f\u0937\u091b\u0901\u0909\u094c\u0920\u091d\u0913\u090a\u0911\u0922\u0945\u0910\u0943\u0914";
    }

}
