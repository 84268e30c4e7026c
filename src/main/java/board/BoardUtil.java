package board;

import puzzle.Board;

public class BoardUtil {
	/** Makes a restored grid playable: its word slots, from its letter cells. */
	public static void register(Board board) {
		board.makeWords();
	}
}
