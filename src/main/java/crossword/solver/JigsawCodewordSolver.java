package crossword.solver;

import core.Environment;
import puzzle.Puzzle;
import puzzle.PuzzleType;

/**
 * The search of a jigsaw grid; the solver keeps only its letters, not the word indices.
 */
public class JigsawCodewordSolver extends CodewordSolver {

	public JigsawCodewordSolver(Environment environment, Puzzle puzzle, PuzzleType type, int startIndex) {
		super(environment, puzzle, type, startIndex);
	}
}
