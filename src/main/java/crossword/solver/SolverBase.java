package crossword.solver;

import board.Cell;
import core.Environment;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleType;
import puzzle.WordSlot;
import java.util.Arrays;
import java.util.Random;

/**
 * The board bookkeeping of a solver: it writes and erases the words that its search node places.
 */
public abstract class SolverBase implements PuzzleSolver {
	protected SolverNode node;
	protected Environment environment;
	/** The candidate that recordWord kept during one findNextWord call. */
	protected final WordBuffer wordBuffer = new WordBuffer();
	protected int lastIndex = -1;
	protected int lastPosition = -1;
	/** A category name that every word must be in; null = all words. */
	protected String wordFilter;
	/** The index of a word to force into the slot being filled; -1 = none. */
	protected int fixedIndex = -1;
	protected Object notifyContext;
	protected Board board;
	/** Where each slot's scan of the word list starts. */
	protected Random random = new Random();
	int limit = Integer.MAX_VALUE;

	protected SolverBase(Environment environment, Puzzle puzzle, PuzzleType type) {
		this.environment = environment;
	}

	/** The other slot through the cell, or null. */
	static WordSlot crossing(Cell cell, WordSlot word) {
		return cell.getAcrossWord() == word ? cell.getDownWord() : cell.getAcrossWord();
	}

	/** Copies the letters of a preset grid into the board; null = no preset grid. */
	protected void applyGrid(Board grid, boolean fixed) {
		if (grid == null || board == null) {
			return;
		}
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				int code = grid.getRows()[x].cells[y].getLetterCode();
				if (code != 0) {
					board.getRows()[x].cells[y].setLetterCode(code);
				}
			}
		}
	}

	/** Keeps the candidate if it is the word wanted by fixedIndex. */
	protected void recordWord(WordBuffer candidate) {
		if (candidate.index == fixedIndex) {
			wordBuffer.data = candidate.data;
			wordBuffer.offset = candidate.offset;
			wordBuffer.length = candidate.length;
			wordBuffer.index = candidate.index;
		}
	}

	/** The veto for each candidate: with a filter set, the word must be in its category. */
	public boolean checkWord(WordBuffer buffer, int wordIndex, int index, int setLetters) {
		return wordFilter == null || environment.getWords().isInCategory(wordIndex, wordFilter);
	}

	@Override
	public void loadPuzzle(Board data, Puzzle puzzle) {
		init(puzzle, data);
	}

	@Override
	public void init(Puzzle puzzle, Board board) {
		this.board = board;
	}

	@Override
	public boolean isReady() {
		return board != null && environment != null;
	}

	@Override
	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public void resetIndices(int[] indices) {
		Arrays.fill(indices, -1);
	}

	/** Gives the word index of each slot. */
	@Override
	public void fillIndices(int[] a) {
		for (int i = 0; i < a.length; i++) {
			a[i] = board.getWords().get(i).wordIndex;
		}
	}

	/** Empties the slots with these numbers. */
	@Override
	public void clearIndices(int[] indices) {
		for (int i : indices) {
			updateWord(board, board.getWords().get(i), false);
		}
	}

	/** Sets the word index of each slot, as fillIndices gave them. */
	@Override
	public void setIndices(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			board.getWords().get(i).wordIndex = indices[i];
		}
	}

	/** Writes the slot's letters into its cells, or erases those that no crossing word holds. */
	@Override
	public void updateWord(Board search, WordSlot word, boolean adding) {
		for (int k = 0; k < word.cells.length; k++) {
			WordSlot other = crossing(word.cells[k], word);
			if (adding) {
				word.cells[k].setLetterCode(word.letters[k]);
			} else if (other == null || other.status != 1) {
				word.cells[k].setLetterCode(0);
			}
		}
		word.status = adding ? 1 : 0;
	}

	@Override
	public void placeWord(Board search, WordSlot word) {
		updateWord(search, word, true);
	}

	@Override
	public void setWord(Board search, WordSlot word) {
		updateWord(search, word, true);
	}

	@Override
	public boolean sameWord(WordSlot compare, WordSlot current, Board search) {
		return compare != current && compare.status == 1 && Arrays.equals(compare.letters, current.letters);
	}

	/** Puts the slot's letters as they stand on the board into pattern (0 = free); returns how many are set. */
	@Override
	public int fillBytes(WordSlot slot, int index, int length, byte[] pattern) {
		int set = 0;
		for (int k = 0; k < length; k++) {
			pattern[k] = (byte) slot.cells[k].getLetterCode();
			if (pattern[k] != 0) {
				set++;
			}
		}
		return set;
	}
}
