package words;

import preferences.ChoiceModel;

/**
 * The word difficulties a game can ask for.
 */
public class WordDifficultyOptions {
	public static final ChoiceModel OPTIONS = new ChoiceModel(new int[] { 4, 5, 6, 7, 8, 9 });
}
