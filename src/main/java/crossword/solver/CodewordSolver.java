package crossword.solver;

import core.Environment;
import puzzle.Puzzle;
import puzzle.PuzzleType;

/**
 * The search that a JigsawSolver runs, which can also be stepped from outside.
 */
public class CodewordSolver extends BacktrackSolver {

	public CodewordSolver(Environment environment, Puzzle puzzle, PuzzleType type, int startIndex) {
		super(environment, puzzle, type, startIndex);
	}

	public void setParent(SolverBase parent) {
		setOwner(parent);
	}

	/**
	 * Nothing here runs by itself: tryPlace and advanceBy step the search whatever the flag, so
	 * there is nothing to switch.
	 */
	public void setEnabled(boolean enabled) {
	}

	/** True once every slot is filled or no fill is left to try. */
	public boolean isDone() {
		return isFinished() || exhausted;
	}

	public void advanceBy(int steps) {
		for (int i = 0; i < steps && step(); i++) {
		}
	}
}
