package board;

import app.i18n.lang.LanguageProfile;

/**
 * The letters of a language as codes 1..n in the order of the profile's alphabet; 0 = no letter.
 */
public class Alphabet {
	private final LanguageProfile lang;
	private final String letters;

	public Alphabet(LanguageProfile lang) {
		this.lang = lang;
		this.letters = lang.getAlphabet();
	}

	/** The code of a letter in either case, or 0 if the alphabet lacks it. */
	public int code(char letter) {
		return letters.indexOf(Character.toLowerCase(letter)) + 1;
	}

	/** The letter of a code as shown on the board (upper case); "" for 0. */
	public String display(int code) {
		return code == 0 ? "" : lang.toUpperText(letters.substring(code - 1, code));
	}
}
