package crossword.solver;

import puzzle.Board;

/**
 * A search that fills the word slots of a board, calling back its owner for each candidate.
 */
public abstract class SolverNode {
	protected SolverBase owner;

	public void setOwner(SolverBase owner) {
		this.owner = owner;
	}

	/** The search that matches words: this node, or the one that a wrapper node runs. */
	public abstract SolverNode getSearch();

	/** Sets up the search for the board's word slots. */
	public abstract void prepare(Board board);

	/** Searches for at most limit steps; true once every slot is filled. */
	public abstract boolean tryPlace(Board board, int limit);

	public abstract Board buildBoard();

	/**
	 * The index of the next word that fits the pattern (0 = free cell), is not used yet and that
	 * the owner accepts; -1 when there is none.
	 */
	public abstract int matchWord(byte[] pattern);

	/** A copy of the letters of the word last matched. */
	public abstract byte[] takeWord(int count, int slot);

	/** The fraction of the slots filled, 0..1. */
	public abstract double getCompletion();
}
