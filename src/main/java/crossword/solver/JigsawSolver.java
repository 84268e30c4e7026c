/*
 * A pass-through node: the constructor picks the inner search by puzzle type, a
 * JigsawCodewordSolver only for JIGSAW and a plain CodewordSolver for any other type, and prepare,
 * tryPlace, buildBoard, matchWord, takeWord and getCompletion hand each call straight to it. That
 * search holds all the state, such as slot order and progress, and getSearch returns it rather
 * than this node.
 */
package crossword.solver;

import core.Environment;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleType;

/**
 * The node of the jigsaw and codeword path: it runs a CodewordSolver, a JigsawCodewordSolver
 * for a jigsaw.
 */
public class JigsawSolver extends SolverNode {
	private final CodewordSolver search;

	public JigsawSolver(Environment environment, Puzzle puzzle, PuzzleType type, int startIndex) {
		search = type == PuzzleType.JIGSAW ? new JigsawCodewordSolver(environment, puzzle, type, startIndex) : new CodewordSolver(environment, puzzle, type, startIndex);
	}

	@Override
	public SolverNode getSearch() {
		return search;
	}

	@Override
	public void prepare(Board board) {
		search.prepare(board);
	}

	@Override
	public boolean tryPlace(Board board, int limit) {
		return search.tryPlace(board, limit);
	}

	@Override
	public Board buildBoard() {
		return search.buildBoard();
	}

	@Override
	public int matchWord(byte[] pattern) {
		return search.matchWord(pattern);
	}

	@Override
	public byte[] takeWord(int count, int slot) {
		return search.takeWord(count, slot);
	}

	@Override
	public double getCompletion() {
		return search.getCompletion();
	}
}
