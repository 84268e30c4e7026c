package crossword.solver;

import board.Cell;
import board.CellType;
import core.Environment;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleType;
import java.util.Random;

/**
 * The solver the program creates, and the maker of new jigsaw grids.
 */
public class GridSolver extends AbstractPuzzleSolver {
	/** Search steps one fill may take before the grid starts over. */
	private static final int LIMIT = 2000;
	private static final int TRIES = 50;

	public GridSolver(Environment env, Puzzle puzzle, PuzzleType type) {
		super(env, puzzle, type);
	}

	/**
	 * Lays a new pattern on the blank grid and fills its slots with distinct words of the level's
	 * category (null, or a name the word list lacks, means all words). A fill that reaches its
	 * limit starts over with a new pattern. Returns the filled grid.
	 */
	public static Board makeJigsawGrid(Environment env, Puzzle level, Board blank, Random random) {
		String category = level.getCategory();
		for (int i = 0; i < TRIES; i++) {
			layPattern(blank, random);
			GridSolver solver = new GridSolver(env, level, PuzzleType.JIGSAW);
			solver.random = random;
			if (env.getWords().getCategories().contains(category)) {
				solver.wordFilter = category;
			}
			solver.loadPuzzle(blank, level);
			if (solver.canPlace(blank, LIMIT)) {
				return solver.getBoard();
			}
		}
		throw new IllegalStateException("The word list cannot fill a " + blank.getWidth() + "x" + blank.getHeight() + " grid");
	}

	/**
	 * A lattice: the cells with odd x and odd y are blocks, so no 2x2 block of letters forms. The
	 * even rows and columns are cut at odd places into runs of at most 7 letters, and a letter left
	 * in no run of two or more becomes a block.
	 */
	private static void layPattern(Board board, Random random) {
		int width = board.getWidth();
		int height = board.getHeight();
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				Cell cell = board.getRows()[x].cells[y];
				cell.type = x % 2 == 1 && y % 2 == 1 ? CellType.BLOCK : CellType.LETTER;
				cell.setLetterCode(0);
			}
		}
		for (int y = 0; y < height; y += 2) {
			for (int x = cut(width, random); x < width; x = cut(width - x - 1, random) + x + 1) {
				board.getRows()[x].cells[y].type = CellType.BLOCK;
			}
		}
		for (int x = 0; x < width; x += 2) {
			for (int y = cut(height, random); y < height; y = cut(height - y - 1, random) + y + 1) {
				board.getRows()[x].cells[y].type = CellType.BLOCK;
			}
		}
		boolean changed = true;
		while (changed) {
			changed = false;
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					if (board.getRows()[x].cells[y].type == CellType.LETTER && run(board, x, y, 1, 0) < 2 && run(board, x, y, 0, 1) < 2) {
						board.getRows()[x].cells[y].type = CellType.BLOCK;
						changed = true;
					}
				}
			}
		}
		board.makeWords();
	}

	/**
	 * Where to end a run of letters in a line of this many cells: size when it all fits, else after
	 * a word of 3, 5 or 7 that leaves no run of 2 behind (the word list has few of those).
	 */
	private static int cut(int size, Random random) {
		if (size <= 7) {
			return size;
		}
		int length = 3 + 2 * random.nextInt(3);
		return size - length == 3 ? length - 2 : length;
	}

	/** The length of the run of letter cells through (x, y) in direction (dx, dy). */
	private static int run(Board board, int x, int y, int dx, int dy) {
		int n = 1;
		for (int i = 1; isLetter(board, x + i * dx, y + i * dy); i++) {
			n++;
		}
		for (int i = 1; isLetter(board, x - i * dx, y - i * dy); i++) {
			n++;
		}
		return n;
	}

	private static boolean isLetter(Board board, int x, int y) {
		return x >= 0 && y >= 0 && x < board.getWidth() && y < board.getHeight() && board.getRows()[x].cells[y].type == CellType.LETTER;
	}
}
