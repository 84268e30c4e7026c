package crossword.solver;

import board.Cell;
import core.Environment;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleType;
import puzzle.WordSlot;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Fills the slots one after another in a fixed order, each crossing as many earlier ones as
 * possible. A word is taken only if every open slot it crosses can still be filled; a slot that no
 * word fits sends the search back to the last slot near it. Giving up at the first slot does not
 * prove that no fill exists, since the slots skipped on the way back are not retried.
 */
public class BacktrackSolver extends SolverNode {
	private final Environment environment;
	private Board board;
	/**
	 * Per slot in fill order: the words of its length, the rank its scan starts at, how many it
	 * has tried (-1 = not entered yet) and the word chosen.
	 */
	private WordSlot[] slots;
	private byte[][] lists;
	private int[] start;
	private int[] tried;
	private int[] chosen;
	private final HashMap<Integer, byte[]> byLength = new HashMap<>();
	private final HashSet<Integer> used = new HashSet<>();
	private final WordBuffer candidate = new WordBuffer();
	private int pos;
	boolean exhausted;

	public BacktrackSolver(Environment environment, Puzzle puzzle, PuzzleType type, int startIndex) {
		this.environment = environment;
	}

	@Override
	public SolverNode getSearch() {
		return this;
	}

	@Override
	public void prepare(Board board) {
		this.board = board;
		int n = board.getWords().size();
		slots = new WordSlot[n];
		lists = new byte[n][];
		start = new int[n];
		tried = new int[n];
		chosen = new int[n];
		ArrayList<WordSlot> left = new ArrayList<>(board.getWords());
		HashSet<WordSlot> ordered = new HashSet<>();
		byLength.clear();
		for (int i = 0; i < n; i++) {
			WordSlot best = null;
			int bestScore = -1;
			for (WordSlot word : left) {
				int score = word.length;
				for (Cell cell : word.cells) {
					if (ordered.contains(SolverBase.crossing(cell, word))) {
						score += 100;
					}
				}
				if (score > bestScore) {
					best = word;
					bestScore = score;
				}
			}
			left.remove(best);
			ordered.add(best);
			slots[i] = best;
			lists[i] = byLength.computeIfAbsent(best.length, length -> environment.getWords().getLetters(length, board.getAlphabet(), owner.wordFilter));
		}
		Arrays.fill(tried, -1);
		used.clear();
		pos = 0;
		exhausted = false;
	}

	@Override
	public boolean tryPlace(Board board, int limit) {
		if (board != this.board) {
			prepare(board);
		}
		int max = Math.min(limit, owner.limit);
		for (int i = 0; i < max && step(); i++) {
		}
		return isFinished();
	}

	/** Fills the next slot or goes back; false when there is nothing left to do. */
	boolean step() {
		if (exhausted || isFinished()) {
			return false;
		}
		WordSlot slot = slots[pos];
		if (tried[pos] == -1) {
			tried[pos] = 0;
			start[pos] = owner.random.nextInt(Math.max(1, lists[pos].length / slot.length));
		}
		slot.letters = new byte[slot.length];
		owner.fillBytes(slot, pos, slot.length, slot.letters);
		if (owner.findNextWord(pos, slot)) {
			if (slot.wordIndex != -1) {
				chosen[pos] = slot.wordIndex;
			}
			used.add(chosen[pos]);
			owner.placeWord(board, slot);
			pos++;
		} else {
			// Back to the last slot that crosses this one or one of its open crossings: the slots
			// after that one took no part in the dead end and are emptied on the way.
			int back = pos;
			do {
				tried[back] = -1;
				if (--back < 0) {
					exhausted = true;
					return false;
				}
				used.remove(chosen[back]);
				owner.updateWord(board, slots[back], false);
			} while (!nearby(slots[back], slot));
			pos = back;
		}
		owner.onStep(board, pos);
		return true;
	}

	/** True if a crosses b, or crosses an empty slot that crosses b. */
	private static boolean nearby(WordSlot a, WordSlot b) {
		for (Cell cell : a.cells) {
			WordSlot other = SolverBase.crossing(cell, a);
			if (other == b || (other != null && other.status != 1 && crosses(other, b))) {
				return true;
			}
		}
		return false;
	}

	private static boolean crosses(WordSlot a, WordSlot b) {
		for (Cell cell : a.cells) {
			if (SolverBase.crossing(cell, a) == b) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int matchWord(byte[] pattern) {
		byte[] list = lists[pos];
		int length = pattern.length;
		int count = list.length / length;
		int set = 0;
		for (byte letter : pattern) {
			if (letter != 0) {
				set++;
			}
		}
		while (tried[pos] < count) {
			int rank = (start[pos] + tried[pos]++) % count;
			int index = (length - 1) * 100000 + rank;
			if (used.contains(index) || !fits(list, rank * length, pattern) || !leavesCrossingsOpen(slots[pos], list, rank * length)) {
				continue;
			}
			candidate.data = list;
			candidate.offset = rank * length;
			candidate.length = length;
			candidate.index = index;
			if (owner.checkWord(candidate, index, pos, set)) {
				chosen[pos] = index;
				return index;
			}
		}
		return -1;
	}

	private static boolean fits(byte[] list, int offset, byte[] pattern) {
		for (int k = 0; k < pattern.length; k++) {
			byte letter = list[offset + k];
			if (letter == 0 || (pattern[k] != 0 && pattern[k] != letter)) {
				return false;
			}
		}
		return true;
	}

	/** True if each slot not yet filled that crosses the word still has a word to fit. */
	private boolean leavesCrossingsOpen(WordSlot slot, byte[] list, int offset) {
		for (int k = 0; k < slot.length; k++) {
			WordSlot other = SolverBase.crossing(slot.cells[k], slot);
			if (other == null || other.status == 1) {
				continue;
			}
			byte[] pattern = new byte[other.length];
			owner.fillBytes(other, -1, other.length, pattern);
			pattern[Arrays.asList(other.cells).indexOf(slot.cells[k])] = list[offset + k];
			byte[] words = byLength.get(other.length);
			int i = 0;
			while (i < words.length && !fits(words, i, pattern)) {
				i += other.length;
			}
			if (i == words.length) {
				return false;
			}
		}
		return true;
	}

	@Override
	public byte[] takeWord(int count, int slot) {
		return Arrays.copyOfRange(candidate.data, candidate.offset, candidate.offset + candidate.length);
	}

	@Override
	public double getCompletion() {
		return slots == null ? 0 : slots.length == 0 ? 1 : (double) pos / slots.length;
	}

	@Override
	public Board buildBoard() {
		return board;
	}

	public boolean isFinished() {
		return slots != null && pos == slots.length;
	}
}
