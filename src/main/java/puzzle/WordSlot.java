package puzzle;

import board.Cell;

/**
 * A word slot of the grid: its cells in reading order (across left to right, down top to
 * bottom), and the word placed there.
 */
public class WordSlot {
	public int index = -1;
	public Cell[] cells;
	/** Alphabet codes of the word, or the slot's pattern (0 = free cell) while it is searched. */
	public byte[] letters;
	/** See AbstractPuzzleSolver.findNextWord for the encoding; -1 = none. */
	public int wordIndex = -1;
	/** 1 = filled. */
	public int status;
	public int length;
	public String clue;

	public WordSlot() {
	}
}
