package server;

import java.util.HashMap;
import java.util.Random;

import app.i18n.lang.LanguageManager;
import board.Cell;
import board.CellType;
import board.WordDatabase;
import core.Environment;
import crossword.solver.GridSolver;
import jigsaw.JigsawGameState;
import keys.GameKeys;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleSettings;
import puzzle.PuzzleType;
import requests.RequestKeys;

/**
 * Stand-in for the game server's puzzle requests (the server cannot be had here). It answers in
 * the program's own process: the grid is made by the project's generator from the word database
 * the request names, cut into pieces of the requested size, with a shuffled slot layout and the
 * requested number of pieces locked in their home slots. A tutorial's level is the fixed grid of
 * its database instead.
 */
public class GameServer {
	private static final Random random = new Random();

	/** The grid of a new jigsaw for the parameters of BoardGame.buildParams. */
	public static Board requestPuzzle(PuzzleSettings host, String params) {
		HashMap<Integer, String> p = new HashMap<Integer, String>();
		for (String pair : params.split("&")) {
			int eq = pair.indexOf('=');
			p.put(Integer.valueOf(pair.substring(0, eq)), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
		}
		int width = Integer.parseInt(p.get(RequestKeys.WIDTH)), height = Integer.parseInt(p.get(RequestKeys.HEIGHT));
		int pieceSize = Integer.parseInt(p.get(GameKeys.Ints.PIECE_SIZE));
		WordDatabase words = new WordDatabase();
		words.load(p.get(RequestKeys.DATABASE));
		Puzzle level = new JigsawGameState();
		level.setCategory(p.get(RequestKeys.CATEGORY));
		Board grid = new Board(host, LanguageManager.getInstance().findSpec(p.get(RequestKeys.LANGUAGE)), width, height,
				PuzzleType.JIGSAW, false, false);
		int pieces = (width / pieceSize) * (height / pieceSize);
		short[] layout = new short[pieces];
		for (int i = 0; i < pieces; i++)
			layout[i] = (short) i;
		if (words.getName().startsWith("tutorial"))
			return fixedGrid(grid, words, layout);
		grid = GridSolver.makeJigsawGrid(new Environment(words, () -> true, (env, step, total, context) -> {
		}), level, grid, random);
		for (int i = pieces - 1; i > 0; i--)
			swap(layout, i, random.nextInt(i + 1));
		short[] locked = new short[Math.max(0, Math.min(Integer.parseInt(p.get(GameKeys.Ints.GIVEN_PIECES)), pieces - 2))];
		for (int i = 0; i < locked.length; i++) {
			short id;
			do
				id = (short) random.nextInt(pieces);
			while (isLocked(locked, i, id));
			locked[i] = id;
			for (int slot = 0; slot < pieces; slot++)
				if (layout[slot] == id)
					swap(layout, slot, id);
		}
		grid.setSlotLayout(layout);
		grid.setLockedPieces(locked);
		return grid;
	}

	/**
	 * The grid whose rows are the database's entries, a letter the alphabet lacks being a block
	 * (see words/tutorial_en.txt); every piece lies in its home slot and piece 0 is locked, as the
	 * tutorial's script expects.
	 */
	private static Board fixedGrid(Board grid, WordDatabase rows, short[] layout) {
		byte[] letters = rows.getLetters(grid.getWidth(), grid.getAlphabet(), null);
		for (int i = 0; i < letters.length; i++) {
			Cell cell = grid.getRows()[i % grid.getWidth()].cells[i / grid.getWidth()];
			cell.type = letters[i] == 0 ? CellType.BLOCK : CellType.LETTER;
			cell.setLetterCode(letters[i]);
		}
		grid.makeWords();
		grid.setSlotLayout(layout);
		grid.setLockedPieces(new short[] { 0 });
		return grid;
	}

	private static boolean isLocked(short[] locked, int count, short id) {
		for (int i = 0; i < count; i++)
			if (locked[i] == id)
				return true;
		return false;
	}

	private static void swap(short[] a, int i, int j) {
		short t = a[i];
		a[i] = a[j];
		a[j] = t;
	}
}
