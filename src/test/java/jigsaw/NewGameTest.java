/*
 * Checks how new games come from the settings and how the settings are kept in the store, on one
 * game opened on a fresh player folder. newGame sends the reset command and returns the new
 * session. sizes writes a state as width/piece size/given pieces, and checkBoard checks a
 * generated board's slot layout, its locked pieces and its list. The first-run test is ordered
 * first because it reads the defaults before other tests write to the store. The other tests put
 * back playMode, targetDifficulty and the platform context in finally blocks.
 */
package jigsaw;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import app.board.JigsawGame;
import ids.LanguageIds;
import keys.GameKeys;
import navigation.App;
import navigation.BaseScreen;
import platform.PlatformType;
import platform.PlatformContext;
import platform.DeviceMetrics;
import platform.DeviceMetrics.ScreenSize;
import preferences.SettingsStore;
import requests.RequestKeys;

/** A new game from the settings (job 1) and the settings kept in the store (job 10). */
@TestMethodOrder(OrderAnnotation.class)
class NewGameTest {
	static SettingsStore prefs;
	static JigsawGame game;
	static JigsawSettingsScreen settings;

	@BeforeAll
	static void open() {
		prefs = Boards.freshFolder();
		game = Boards.open();
		settings = (JigsawSettingsScreen) game.getSettings();
	}

	static JigsawBoard newGame() {
		game.onCommand(LanguageIds.RESET_LABEL);
		return (JigsawBoard) game.getSession();
	}

	static String sizes(JigsawGameState s) {
		// For example, a grid 12 wide with 4x4 pieces and one given piece reads 12/4/1.
		return s.getWidth() + "/" + s.getPieceSize() + "/" + s.getNumOfStartPieces();
	}

	/** The generated board: a layout of every piece, and the given pieces locked in their home slots. */
	static void checkBoard(JigsawBoard board, int pieces, int given) {
		// Sorting a clone leaves the arrays returned by the grid in their order.
		short[] layout = board.getGrid().getSlotLayout().clone();
		Arrays.sort(layout);
		// After sorting, the first pieces entries must run 0, 1, ... pieces-1, so each piece id
		// appears in the layout.
		for (int i = 0; i < pieces; i++)
			assertEquals(i, layout[i]);
		short[] locked = board.getGrid().getLockedPieces().clone();
		Arrays.sort(locked);
		assertEquals(given, locked.length);
		// The sorted locked pieces must equal getCorrectIndices, and each of those pieces must sit
		// in the slot of its own number.
		assertArrayEquals(locked, board.getCorrectIndices());
		for (short id : board.getCorrectIndices())
			assertSame(Boards.piece(board, id), board.getSlots().get(id));
		// the list is on: every other piece waits there
		assertEquals(pieces - given, board.getStackPieces().size());
	}

	@Test
	@Order(1)
	void firstRunWritesTheDefaultsAndStartsPresetOne() {
		ArrayList<String> defaults = new ArrayList<>();
		for (String key : new String[] { "targetDifficulty", "gridSize", "jigsawPieceSize", "numOfStartPieces", "wordDifficulty" })
			defaults.add(prefs.getString("preferences." + key, null));
		// The first run writes the defaults as strings: preset 1, grid 12, piece size 4, one given
		// piece, word difficulty 5.
		assertEquals(List.of("1", "12", "4", "1", "5"), defaults);
		assertEquals("28", prefs.getString("app.preferences.wordFontSize", null));
		assertTrue(settings.isOffGridPiecesListEnabled());
		assertTrue(settings.isCheckWordsEnabled());

		JigsawBoard board = (JigsawBoard) game.getSession();
		JigsawGameState state = (JigsawGameState) board.getState();
		assertEquals("12/4/1", sizes(state));
		assertEquals(List.of(1, 5, "en"), List.of(state.getDifficulty(), state.getWordDifficulty(), state.getLanguage()));
		assertNull(state.getCategory());
		// a random game is the default game, preset 1
		assertEquals(settings.createGameState(true), state);
		// leaving it untouched hands it to the dispatcher, which saves it as the current game
		assertNull(game.getCurrentGame().getStatus());
		game.onDeactivate(true);
		assertEquals(settings.loadCurrentGame(), state);
		// A grid of 12 cut into 4x4 pieces is 3 by 3, so nine pieces, one of them given.
		checkBoard(board, 9, 1);
		// the request for its grid names the piece size, the given pieces and the word difficulty
		String params = "&" + board.buildParams(0) + "&";
		assertTrue(params.contains("&" + GameKeys.Ints.PIECE_SIZE + "=4&"), params);
		assertTrue(params.contains("&" + GameKeys.Ints.GIVEN_PIECES + "=1&"), params);
		assertTrue(params.contains("&" + RequestKeys.DIFFICULTY + "=normal&"), params);
	}

	@Test
	void presetTablesFollowTheScreenSizeAndTheCategory() {
		String category = ((BaseScreen) App.screens.getMainScreen()).getDatabase().getCategories().get(2);
		HashMap<String, String> games = new HashMap<>();
		// Keeps the current platform context so that finally can put it back.
		PlatformContext tablet = PlatformContext.instance;
		try {
			for (ScreenSize size : ScreenSize.values()) {
				// Each screen size gets a desktop context and a new settings screen, so presets
				// are read for that size.
				PlatformContext.instance = new PlatformContext(PlatformType.DESKTOP, new DeviceMetrics(size, 1f, 0));
				JigsawSettingsScreen screen = new JigsawSettingsScreen("");
				for (String name : new String[] { "All", category }) {
					prefs.putString("preferences.categoryName", name);
					String[] labels = screen.getItemLabels();
					for (int i = 0; i < 10; i++) {
						prefs.putString("preferences.targetDifficulty", Integer.toString(i));
						JigsawGameState s = (JigsawGameState) screen.createGameState(false);
						// Each of the 10 presets must cut the width into whole pieces and show in
						// its label as NxN with the given count at the end.
						assertEquals(0, s.getWidth() % s.getPieceSize(), size + " " + i);
						assertTrue(labels[i].contains(s.getPieceSize() + "x" + s.getPieceSize() + " "), labels[i]);
						assertTrue(labels[i].endsWith(" " + s.getNumOfStartPieces()), labels[i]);
						assertEquals(name.equals("All") ? null : name, s.getCategory());
						// Keys join the size name and the preset, with + for the category:
						// LARGE_TABLET+1 is preset 1 of the category on a large tablet.
						games.put(size + (name.equals("All") ? "" : "+") + i, sizes(s));
					}
				}
			}
		} finally {
			PlatformContext.instance = tablet;
			prefs.putString("preferences.targetDifficulty", "1");
		}
		assertEquals("12/4/1", games.get("SMALL_TABLET1"));
		assertEquals("12/4/0", games.get("LARGE_PHONE2"));
		assertEquals("8/1/5", games.get("SMALL_PHONE9"));
		assertEquals("9/3/0", games.get("LARGE_TABLET+1"));

		// a game of the category is made from the category's table and words
		JigsawBoard board = newGame();
		prefs.putString("preferences.categoryName", "All");
		assertEquals(category, board.getState().getCategory());
		assertEquals("9/3/0", sizes((JigsawGameState) board.getState()));
		checkBoard(board, 9, 0);
	}

	@Test
	void customGameRoundsTheGridToWholePieces() {
		// playMode 0 builds a custom game from gridSize, jigsawPieceSize and numOfStartPieces;
		// finally sets playMode back to 1.
		prefs.putString("preferences.playMode", "0");
		prefs.putString("preferences.gridSize", "10");
		prefs.putString("preferences.jigsawPieceSize", "3");
		prefs.putString("preferences.numOfStartPieces", "2");
		try {
			JigsawBoard board = newGame();
			JigsawGameState state = (JigsawGameState) board.getState();
			// A grid of 10 with pieces of 3 becomes 9, three whole pieces across.
			assertEquals("9/3/2", sizes(state));
			// A custom game has no preset, so its difficulty is -1.
			assertEquals(-1, state.getDifficulty());
			assertFalse(state.isDefault());
			checkBoard(board, 9, 2);
			// adjustGameState made the rounded game the custom settings
			assertEquals("9", prefs.getString("preferences.gridSize", null));
			assertEquals("3", prefs.getString("preferences.jigsawPieceSize", null));
			assertEquals("2", prefs.getString("preferences.numOfStartPieces", null));
			String[] lines = settings.describe().split("\n");
			assertEquals(3, lines.length);
			assertTrue(lines[0].endsWith(": 9 x 9") && lines[1].endsWith(": 3 x 3") && lines[2].endsWith(": 2"));
			// a custom game scores half the pieces to place, scaled by 102%: 7 / 2 = 3
			assertEquals(3, board.getScore());

			prefs.putString("preferences.gridSize", "6");
			prefs.putString("preferences.jigsawPieceSize", "4");
			// Here a grid of 6 with pieces of 4 goes up to 8, two whole pieces, where 10 with
			// pieces of 3 went down to 9.
			assertEquals("8/4/2", sizes((JigsawGameState) settings.createGameState(false)));
		} finally {
			prefs.putString("preferences.playMode", "1");
		}
	}

	@Test
	void onStartMigratesTheCurrentGameOnceAndRenamesOldColours() {
		// an earlier version kept the current game without the key prefix
		JigsawSettingsScreen prefixed = new JigsawSettingsScreen("old.");
		prefs.putString("old.preferences.listBackgroundColor", "grey");
		prefixed.onStart();
		// onStart sets bitmapNameMigrated, gives the prefixed screen the same current game, and
		// renames grey to chestnut.
		assertTrue(prefs.getBoolean("old.preferences.bitmapNameMigrated", false));
		assertEquals(settings.loadCurrentGame(), prefixed.loadCurrentGame());
		assertEquals("chestnut", prefs.getString("old.preferences.listBackgroundColor", null));

		// With the flag set, a second onStart does not copy again, so a key written since then
		// under currentGame does not show up under old.
		prefs.putString("currentGame.note", "later");
		prefixed.onStart();
		assertNull(prefs.getString("old.currentGame.note", null));
	}
}
