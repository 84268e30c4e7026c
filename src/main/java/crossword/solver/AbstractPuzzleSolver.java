/*
 * Wraps one search node, chosen when the solver is built, and hands most work to it: placement
 * tests, board building, progress and preparation after loading. A JigsawSolver is used for jigsaw
 * puzzles, or for unlocked codeword puzzles, when there are no fixed words and options are
 * enabled; otherwise a BacktrackSolver is used. On the jigsaw path the nested listener moves the
 * codeword sub-search on one step at a time and reports through the environment's notifier.
 * findNextWord takes a word either straight from the node's search or from the inherited word
 * buffer.
 */
package crossword.solver;

import core.Environment;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleType;
import puzzle.WordSlot;
import java.util.ArrayList;

/**
 * Abstract puzzle solver class. Used to place words on a puzzle.
 * This is a wrapper class for the actual backtracking solver itself.
 */

public abstract class AbstractPuzzleSolver extends SolverBase
{
	private StepListener listener;
	/**
	 * True only when the sub-search is a JigsawCodewordSolver; findNextWord then gives placed
	 * words an index of -1.
	 */
	boolean isJigsaw = false;
	
	/**
	 * Offset added to initialIndex in notifications: 0 until the listener advances, then 1.
	 */
	private int pendingStep = 0;
	/**
	 * Set only on the jigsaw or codeword path; it gates notifications and grid application in
	 * getBoard.
	 */
	private boolean active = false;
	private Puzzle puzzle;
	private int initialIndex;
	
	public AbstractPuzzleSolver(Environment data, Puzzle puzzle, PuzzleType type)
	{
		super(data, puzzle, type);
		this.puzzle = puzzle;
		
		// Jigsaw needs no fixed words and enabled options; codeword also needs the puzzle
		// unlocked.
		if ((type == PuzzleType.JIGSAW && puzzle.getFixedWords() == null && data.getOptions().isEnabled()) || (type == PuzzleType.CODEWORD && puzzle.getFixedWords() == null && !puzzle.isLocked() && data.getOptions().isEnabled()) ) {
			initialIndex = puzzle.getStartIndex();
			node = new JigsawSolver(data, puzzle, type, initialIndex);
			CodewordSolver sub = (CodewordSolver) node.getSearch();
			sub.setParent(this);
			active = true;
			sub.setEnabled(false);
			isJigsaw = (sub instanceof JigsawCodewordSolver);
		} else {
			active = false;
			node = new BacktrackSolver(data, puzzle, type, puzzle.getStartIndex());
		}
		// Runs on both paths, so the node always knows this wrapper as its owner.
		node.setOwner(this);
		listener = new SolverListener();
	}
	
	@Override
	public void onStep(Board board, int index) {
	}
	
	public void notifyChanged() {
		if (!active) {
			return;
		}
		// With a start index of 5 and one pending step, the notifier is told 6.
		environment.getNotifier().update(environment, initialIndex + pendingStep, 0, notifyContext);
	}
	
	@Override
	public boolean canPlace(Board board, int limit) {
		return node.tryPlace(board, limit);
	}
	
	@Override
	public Board getBoard() {
		if (active) {
			// The puzzle's grid is applied before the node builds the board, so the result
			// reflects it.
			applyGrid(puzzle.getGrid(), true);
		}
		return node.buildBoard();
	}
	
	/** Find a word for the specified index. */
	@Override
	public boolean findNextWord(int index, WordSlot word) {

		// Clears the buffered match first, so the fallback branch is taken only if the buffer
		// index is set again after this reset.
		wordBuffer.index = -1;
		lastIndex = -1;
		lastPosition = -1;
		
		int wordIndex = node.getSearch().matchWord(word.letters);
		if (wordIndex != -1) {
			/* Place addword directly */
			word.letters = node.getSearch().takeWord(1, index);
			word.wordIndex = isJigsaw ? -1 : wordIndex;
			word.status = 1;
			return true;
		} else if (wordBuffer.index != -1) {
			word.letters = new byte[wordBuffer.length];
			// Copies just the buffered slice into a new array sized to its length.
			System.arraycopy(wordBuffer.data, wordBuffer.offset, word.letters, 0, wordBuffer.length);
			word.wordIndex = wordBuffer.index;
			word.length = wordBuffer.length;
			word.status = 1;
			// The word index encodes the expected word length
			if (word.length != (word.wordIndex / 100000 + 1)) {
				System.out.println("BIG PROBLEM: Wordlength " + wordBuffer.length + " does not match expected for index");
			}

			return true;
		}
		return false;
	}
	
	@Override
	public void onIndexChanged(int current) {
	}
	
	@Override
	public void onBoardReset(Board b) {
	}
	
	@Override
	public double getProgress() {
		return node.getSearch().getCompletion();
	}

	@Override
	public ArrayList getCandidates(Board current) {
		return null;
	}
	
	@Override
	public boolean isComplete() {
		// Only a BacktrackSolver can report completion; the jigsaw path always gives false here.
		if (node instanceof BacktrackSolver) {
			return ((BacktrackSolver) node).isFinished();
		}
		return false;
	}
	
	@Override
	public final SolverNode getSolver() {
		return node;
	}
	
	@Override
	public boolean checkWord(WordBuffer buffer, int wordIndex, int index, int setLetters) {
		// A word filter takes precedence; failing that, a set fixed index records the word and
		// rejects it, and otherwise every word is accepted.
		if (wordFilter != null) {
			return super.checkWord(buffer, wordIndex, index, setLetters);
		}
		if (fixedIndex != -1) {
			recordWord(buffer);
			return false;
		}
		return true;
	}
	
	@Override
	public int countWords(Board search) {
		return 0;
	}
	
	@Override
	public StepListener getListener() {
		return listener;
	}
	
	public class SolverListener implements StepListener {
		
		/**
		 * Goes from 0 to 1 on the first advance, so each reset allows at most one advance.
		 */
		private int phase = 0; // 0 = active, 1 = finished
		
		@Override
		public void onReset() {
			phase = 0;
			notifyChanged();
		}
	
		@Override
		public boolean advance(Board owner) {
			// Once finished or advanced, further advances return false until onReset.
			if (phase == 1) {
				return false;
			}
			
			phase++;
			
			pendingStep = 1;
			if (node.getSearch() instanceof CodewordSolver) {
				CodewordSolver codeword = (CodewordSolver) node.getSearch();
				// A finished codeword search only triggers a notification; otherwise it is moved
				// on one step.
				if (codeword.isDone()) {
					notifyChanged();
				} else {
					codeword.advanceBy(1);
				}
				return true;
			}
			
			// Searches that are not codeword searches cannot be advanced here.
			return false;
		}
		
		@Override
		public void onFinish() {
			phase = 1;
			notifyChanged();
		}
	}

	@Override
	public void loadPuzzle(Board data, Puzzle puzzle) {
		super.loadPuzzle(data, puzzle);
		
		// Clues are looked up for every slot except in number puzzles, and only when an
		// environment exists.
		if (puzzle.getType() != PuzzleType.NUMBER_PUZZLE) {
			for (WordSlot ws : data.getWords()) {
				if (environment != null) {
					ws.clue = environment.getClue(ws.wordIndex, true);
				}
			}
		}
		// The node is prepared only after the clues have been assigned.
		node.prepare(data);
	}
	
}
