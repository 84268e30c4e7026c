/*
 * Callbacks that reset a solver, advance it one step, and finish it.
 */
package crossword.solver;

import puzzle.Board;

public interface StepListener {

	void onReset();
	
	boolean advance(Board data);
	
	void onFinish();
	
}
