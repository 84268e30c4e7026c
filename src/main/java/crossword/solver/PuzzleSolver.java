/*
 * Declares the operations a puzzle solver offers: managing index arrays, testing and placing words
 * on a Board, finding a word for an index, and lifecycle callbacks for loading, resets, index
 * changes and steps. It also reports progress, a word count and completion, and exposes both its
 * step listener and the underlying search node, so callers can drive and observe the search.
 */
package crossword.solver;

import puzzle.Board;
import puzzle.Puzzle;
import puzzle.WordSlot;
import java.util.ArrayList;

/**
 * Base interface for the puzzle solver.
 * <br/><br/>
 * This interface specifies the basic methods required for a puzzle solver system.
 */
public interface PuzzleSolver
{
	
	void resetIndices(int[] indices);
	
	void fillIndices(int[] a);
	
	void clearIndices(int[] indices);
	
	void setIndices(int[] indices);
	
	boolean canPlace(Board search, int limit);
	
	void setLimit(int limit);

	ArrayList getCandidates(Board search);
	
	Board getBoard();
	
	void updateWord(Board search, WordSlot word, boolean adding);
	
	void placeWord(Board search, WordSlot word);
	
	void setWord(Board search, WordSlot word);
	
	boolean findNextWord(int index, WordSlot word);
	
	boolean sameWord(WordSlot compare, WordSlot current, Board search);
	
	int fillBytes(WordSlot compare, int id, int wordsize, byte[] a);
	
	void init(Puzzle puzzle, Board rawpuz);
	
	void onBoardReset(Board rawpuz);
	
	void onIndexChanged(int index);
	
	void onStep(Board search, int index);
	
	StepListener getListener();
	
	double getProgress();
	
	int countWords(Board s);
	
	boolean isComplete();

	void loadPuzzle(Board data, Puzzle puzzle);
	
	boolean isReady();
	
	SolverNode getSolver();

}
