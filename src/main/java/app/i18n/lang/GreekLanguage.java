/*
 * Describes Greek for the language layer: the lowercase alphabet, which letters count as word
 * characters, the Windows-1253 charset used when encoding text, and a minimum word length of 3.
 * Encoding goes through the base class and then rewrites a trailing final sigma.
 */
package app.i18n.lang;

import chars.CharClasses;
import ids.LanguageIds;

public class GreekLanguage extends LanguageProfile {

	private final static String[] sectionTitles = { "Ετυμολογία", "Μεταφράσεις", "Προφορά" };

	private final static String alphabet = "αβγδεζηθικλμνξοπρστυφχψω";
	private final static String accentedVowels = "άέήίόύώϊϋ";
	private final static String frequencyOrder =
				"αοετιν" + "σρκμυπληωγδφθχζβξψ";

	public GreekLanguage() {
	}

	@Override
	public int getLanguageId() {
		return LanguageIds.GREEK;
	}

	@Override
	public boolean isDelimiter(int ch) {
		// Besides separators, only the character codes 1 and 33 ('!') end a word.
		return CharClasses.isSeparator(ch) || ch == 1 || ch == 33;
	}

	@Override
	public boolean isLetter(char ch) {
		// α..ρ and σ..ω, leaving out the final sigma
		return  (ch >= alphabet.charAt(0) && ch <= alphabet.charAt(16)) ||
				(ch >= alphabet.charAt(17) && ch <= alphabet.charAt(alphabet.length() - 1));
	}

	@Override
	public String getAlphabet() {
		return alphabet;
	}

	@Override
	public int getMinWordLength() {
		return 3;
	}

	@Override
	public byte[] encodeText(String word) {
		// Only the last byte is checked, so a final sigma inside the text is left as it is, and a
		// null or empty result is returned unchanged.
		byte[] ret = super.encodeText(word);

		// final ς (0xF2) --> σ (0xF3) in Windows-1253
		if (ret != null && ret.length > 0) {
			int len = ret.length;
			if (ret[len - 1] == (byte) 0xF2)
				ret[len - 1] = (byte) 0xF3;
		}
		return ret;
	}

	@Override
	public String getAccentedLetters() {
		return accentedVowels;
	}

	@Override
	public String getCharsetName() {
		return "Windows-1253";
	}

	@Override
	public String getLanguageCode() {
		return "el";
	}

	@Override
	public String getLanguageName() {
		return "Ελληνικά";
	}

	@Override
	public String getFrequencyOrder() {
		return frequencyOrder;
	}

	@Override
	public String getUpperAlphabet() {
		return "ΑΟΣΙΡΤΝΚΛΠΜΆΕΊΌΥΓΔΈΒΗΎΦΧΖΉΩΘΞΏΪΨ";
	}
}
