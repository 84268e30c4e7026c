package board;

/**
 * A word loaded for a game view: the word and its definition.
 */
public class WordModel {
	public final String word, definition;

	public WordModel(String word, String definition) {
		this.word = word;
		this.definition = definition;
	}
}
