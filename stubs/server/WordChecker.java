package server;

import java.util.Locale;

import board.WordDatabase;
import common.BoardListener;

/**
 * Stand-in for the game server's word check (the server cannot be had here): a word is valid
 * when the word list of the puzzle's language holds it. The answer goes to the listener at once.
 * A language with no word list holds no words.
 */
public class WordChecker {
	private final WordDatabase words = new WordDatabase();
	private BoardListener listener;

	public WordChecker(String language) {
		if (WordDatabase.class.getResource("/words/" + language + ".txt") != null)
			words.load(language);
	}

	public void setListener(BoardListener listener) {
		this.listener = listener;
	}

	/** Checks a word for an account's session on a level; this stand-in needs only the word. */
	public void checkWord(String accountId, Object session, String levelId, String word, Object token) {
		listener.onChecked(words.contains(word.toLowerCase(Locale.ROOT)), token);
	}
}
