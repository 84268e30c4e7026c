package core;

import board.WordDatabase;

/**
 * What a puzzle solver gets from the program: its options, where it reports progress, the
 * clues and the word list.
 */
public class Environment {
	public interface Options {
		/** True lets jigsaw and codeword puzzles use their own search (see AbstractPuzzleSolver). */
		boolean isEnabled();
	}

	public interface Notifier {
		void update(Environment env, int step, int total, Object context);
	}

	private final WordDatabase words;
	private final Options options;
	private final Notifier notifier;

	public Environment(WordDatabase words, Options options, Notifier notifier) {
		this.words = words;
		this.options = options;
		this.notifier = notifier;
	}

	public Options getOptions() {
		return options;
	}

	public Notifier getNotifier() {
		return notifier;
	}

	public WordDatabase getWords() {
		return words;
	}

	/** The clue of a word; null for -1. The word lists carry no clues yet, so it is always null. */
	public String getClue(int wordIndex, boolean fallback) {
		return null;
	}
}
