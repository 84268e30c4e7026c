/*
 * Tests GridSolver and the word database it fills grids from. makeJigsawGrid fills boards made by
 * blank, and checkGrid requires listed, unrepeated words and no 2x2 block of letters. The
 * low-level tests build a GridSolver directly on the small test database, with a Random whose
 * nextInt returns 0, so every choice is fixed. Each Environment gets a flag that picks the jigsaw
 * path and a notifier that appends each reported step to reports, which the tests read to see
 * which path ran.
 */
package crossword.solver;

import static org.junit.jupiter.api.Assertions.*;

import app.i18n.lang.EnglishAlphabet;
import board.Cell;
import board.CellType;
import board.WordDatabase;
import core.Environment;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import jigsaw.JigsawGameState;
import org.junit.jupiter.api.Test;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleType;
import puzzle.WordSlot;

class GridSolverTest {
	/**
	 * A single shared level for the tests that set no category.
	 */
	private static final Puzzle LEVEL = new JigsawGameState();
	/** The steps that solvers report to the environment's notifier. */
	private final List<Integer> reports = new ArrayList<>();

	private static WordDatabase database(String name) {
		WordDatabase db = new WordDatabase();
		db.load(name);
		return db;
	}

	private Environment environment(WordDatabase db, boolean enabled) {
		// enabled is returned by the flag that selects the jigsaw path; the notifier keeps only
		// the step number.
		return new Environment(db, () -> enabled, (env, step, total, context) -> reports.add(step));
	}

	private static Board blank(int width, int height) {
		return new Board(null, new EnglishAlphabet(), width, height, PuzzleType.JIGSAW, false, false);
	}

	private static String word(WordSlot slot) {
		StringBuilder text = new StringBuilder();
		for (Cell cell : slot.cells) {
			text.append(cell.getLetter());
		}
		// Letters are joined from the slot's cells in order, then lower-cased to match the entries
		// of the word list.
		return text.toString().toLowerCase();
	}

	/** Every slot holds a distinct listed word, and the pattern keeps the jigsaw's rules. */
	private static void checkGrid(Board board, Set<String> list) {
		Set<String> seen = new HashSet<>();
		for (WordSlot slot : board.getWords()) {
			assertEquals(1, slot.status);
			assertTrue(list.contains(word(slot)), word(slot));
			assertTrue(seen.add(word(slot)), "repeated " + word(slot));
		}
		for (int x = 0; x < board.getWidth(); x++) {
			for (int y = 0; y < board.getHeight(); y++) {
				// getRows is indexed by x, and each row's cells by y.
				Cell cell = board.getRows()[x].cells[y];
				if (cell.type == CellType.LETTER) {
					assertNotEquals(0, cell.getLetterCode());
					assertTrue(cell.getAcrossWord() != null || cell.getDownWord() != null);
					// For each letter cell with room to the right and below, the cells to its
					// right, below it and diagonal to it may not all be letters, which rules out
					// every 2x2 block of letters.
					if (x + 1 < board.getWidth() && y + 1 < board.getHeight()) {
						assertFalse(board.getRows()[x + 1].cells[y].type == CellType.LETTER && board.getRows()[x].cells[y + 1].type == CellType.LETTER
								&& board.getRows()[x + 1].cells[y + 1].type == CellType.LETTER, "2x2 at " + x + "," + y);
					}
				}
			}
		}
	}

	@Test
	void wordListHasCategoriesOfListedWords() throws Exception {
		WordDatabase db = database("en");
		assertEquals("en", db.getName());
		assertEquals(4, db.getCategories().size());
		assertEquals(db.getCategories().get(0), db.getCategorySource().get(0));
		// getLetters gives the three-letter words as one flat byte array, three codes per word, so
		// its length is a multiple of 3 and above 300 words' worth.
		byte[] threes = db.getLetters(3, blank(1, 1).getAlphabet(), null);
		assertTrue(threes.length > 300 * 3 && threes.length % 3 == 0);
		// clearLists empties the category source as well.
		db.clearLists();
		assertEquals(0, db.getCategorySource().size());
	}

	@Test
	void makesJigsawGridsOnBothPaths() throws Exception {
		WordDatabase db = database("en");
		Set<String> list;
		// The reference set is the raw en resource without the lines starting with # or =, which
		// are not words.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/words/en.txt")))) {
			list = reader.lines().filter(line -> !line.startsWith("#") && !line.startsWith("=")).collect(Collectors.toSet());
		}
		// A fixed seed gives the same grids on every run.
		Random random = new Random(7);
		// Both the jigsaw path and the other path, each on square boards from 3 to 20.
		for (boolean enabled : new boolean[] {true, false}) {
			for (int size : new int[] {3, 4, 6, 8, 20}) {
				Board board = GridSolver.makeJigsawGrid(environment(db, enabled), LEVEL, blank(size, size), random);
				checkGrid(board, list);
			}
		}
	}

	@Test
	void fillsTenByTenFromEachCategory() {
		WordDatabase db = database("en");
		Random random = new Random(3);
		for (String category : db.getCategories()) {
			Puzzle level = new JigsawGameState();
			level.setCategory(category);
			Board board = GridSolver.makeJigsawGrid(environment(db, false), level, blank(10, 10), random);
			for (WordSlot slot : board.getWords()) {
				// wordIndex holds the word length: index / 100000 is the length minus one, so
				// 100002 gives 1 + 1 = 2 letters.
				assertEquals(slot.length, slot.wordIndex / 100000 + 1);
				assertTrue(db.isInCategory(slot.wordIndex, category), word(slot));
			}
		}
	}

	/** Slots (0,0)-(1,0) across and (0,0)-(0,1) down, filled from ab, ba, bb. */
	private static Board corner() {
		Board board = blank(2, 2);
		// Blocking the bottom-right cell leaves two slots that cross at (0,0); makeWords runs
		// after the pattern is set so it finds exactly those two slots.
		board.getRows()[1].cells[1].type = CellType.BLOCK;
		board.makeWords();
		return board;
	}

	private GridSolver solver(Board board, boolean enabled) {
		GridSolver solver = new GridSolver(environment(database("test"), enabled), LEVEL, PuzzleType.JIGSAW);
		// nextInt returns 0 for any bound, so the solver takes the first candidate each time and
		// backtracks in a fixed order.
		solver.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		// loadPuzzle runs after random is replaced, with the same level the solver was built with.
		solver.loadPuzzle(board, LEVEL);
		return solver;
	}

	@Test
	void deadEndBacksUpAndLimitStopsTheSearch() {
		Board board = corner();
		GridSolver solver = solver(board, false);
		// Across takes ab first; no other word starts with a, so down fails and across moves on.
		assertFalse(solver.canPlace(board, 1));
		assertFalse(solver.isComplete());
		assertEquals(0.5, solver.getProgress());
		// With a limit of 100 the search finishes, leaving ba across and bb down, which share
		// their first letter b.
		assertTrue(solver.canPlace(board, 100));
		assertTrue(solver.isComplete());
		// only the jigsaw path reports its steps
		solver.getListener().onFinish();
		assertTrue(reports.isEmpty());
		assertEquals("ba", word(board.getWords().get(0)));
		assertEquals("bb", word(board.getWords().get(1)));
	}

	@Test
	void jigsawPathStepsThroughTheListener() {
		Board board = corner();
		GridSolver solver = solver(board, true);
		solver.getListener().onReset();
		// On the corner board, advance succeeds once and then returns false.
		assertTrue(solver.getListener().advance(board));
		assertFalse(solver.getListener().advance(board));
		solver.getListener().onFinish();
		// the start, then the step after the advance
		assertEquals(List.of(0, 1), reports);
		assertEquals(0.5, solver.getProgress());
		// On the jigsaw path canPlace succeeds while the solver is not complete: the first slot
		// keeps wordIndex -1 and progress reaches 1.0.
		assertTrue(solver.canPlace(board, 100));
		assertFalse(solver.isComplete());
		assertEquals(-1, board.getWords().get(0).wordIndex);
		assertEquals(1.0, solver.getProgress());
	}

	@Test
	void fixedIndexForcesItsWord() {
		Board board = blank(2, 1);
		board.makeWords();
		GridSolver solver = solver(board, false);
		// 100002 is a two-letter word by the index rule above; the solver puts it into the single
		// slot, which reads bb.
		solver.fixedIndex = 100002;
		assertTrue(solver.canPlace(board, 10));
		assertEquals("bb", word(board.getWords().get(0)));
		assertEquals(100002, board.getWords().get(0).wordIndex);
	}
}
