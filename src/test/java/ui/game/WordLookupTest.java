/*
 * Tests looking up a word selected on the solved board through the game's HintAction, and how the
 * dictionary language follows the settings. One game is opened for the class; after each test the
 * jigsaw.offline property is cleared and the game screen is shown again, so the next test starts
 * online on the game. The first test sees the first lookup load the dictionary and a second open
 * the word dialog, with toasts for an unknown word and for no connection. The other two switch the
 * dictionary language through the settings, with switching allowed or not, and after a reopen.
 */
package ui.game;

import static org.junit.jupiter.api.Assertions.*;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jigsaw.Boards;

import app.board.JigsawGame;
import data.Storage;
import dialogs.WordDialog;
import host.ViewHost;
import jigsaw.JigsawBoard;
import jigsaw.JigsawGameState;
import jigsaw.JigsawPiece;
import navigation.App;
import platform.PlatformContext;
import puzzle.WordSlot;
import strings.StringIds;

/** Looking up the word selected on the board, as the definition action does. */
class WordLookupTest {
	static JigsawGame game;

	@BeforeAll
	static void open() {
		Boards.freshFolder();
		game = Boards.open();
	}

	@AfterEach
	void online() {
		System.clearProperty("jigsaw.offline");
		App.screens.showScreen(game);
	}

	/** Selects the first word of the solved board and asks for its definition. */
	static String lookUp() {
		JigsawBoard board = (JigsawBoard) game.getSession();
		// Resetting solves the board, so the first word's cells lie in their home slots.
		board.reset();
		WordSlot slot = board.getGrid().getWords().get(0);
		int size = ((JigsawGameState) board.getState()).getPieceSize();
		for (int x = 0; x < board.getWidth(); x++)
			for (int y = 0; y < board.getHeight(); y++)
				if (board.getGrid().getRows()[x].cells[y] == slot.cells[0]) {
					// The slot index is piece row times pieces per row plus piece column; with
					// pieces of 4 on a width of 12, cell (5, 9) lies in slot 9 / 4 * 3 + 5 / 4 =
					// 7.
					JigsawPiece piece = (JigsawPiece) board.getSlots().get(y / size * (board.getWidth() / size) + x / size);
					// Positions are given in tens with 10 as the cell size, one unit inside the
					// cell, so cell column 2 gives 21.
					board.selectWordAt(piece, x % size * 10 + 1, y % size * 10 + 1, 10, 10);
				}
		game.new HintAction().run();
		return board.getSelectedWord();
	}

	static String text(int id) {
		return PlatformContext.instance.getString(id);
	}

	@Test
	void loadsTheDictionaryThenShowsDefinitionsOrSaysThereIsNone() {
		lookUp();
		assertEquals(text(StringIds.dictionaryLoaded), App.screens.getToast());
		String word = lookUp();
		WordDialog dialog = (WordDialog) App.screens.getCurrentScreen();
		assertEquals(word.toLowerCase(), dialog.getWord());
		assertFalse(dialog.getDefinition().isEmpty());
		game.showWord("xyzzyq", false, "en", null);
		assertSame(game, App.screens.getCurrentScreen());
		assertEquals(text(StringIds.definitionNotFound), App.screens.getToast());
		// With the property set the lookup stays on the game screen and reports no connection.
		System.setProperty("jigsaw.offline", "true");
		lookUp();
		assertSame(game, App.screens.getCurrentScreen());
		assertEquals(text(StringIds.noConnection), App.screens.getToast());
	}

	@Test
	void switchesTheDictionaryLanguageWhenTheSettingsAllow() {
		// With switching off, choosing another dictionary keeps English; with it on, the choice
		// takes effect.
		Storage.getInstance().getPreferences().putBoolean("preferences.dictionarySwitch", false);
		ViewHost.instance.changeSetting(game, "app.preferences.dictionary", "de");
		assertEquals("en", game.dictionaryProvider.getName());
		Storage.getInstance().getPreferences().putBoolean("preferences.dictionarySwitch", true);
		ViewHost.instance.changeSetting(game, "app.preferences.dictionary", "de");
		assertEquals("de", game.dictionaryProvider.getName());
		// Changing the setting while the word dialog is showing brings the game screen back.
		App.screens.showScreen(game.getWordDialog());
		ViewHost.instance.changeSetting(game, "app.preferences.dictionary", "en");
		assertSame(game, App.screens.getCurrentScreen());
	}

	@Test
	void theStartPutsBackTheDictionaryChosenWhereSwitchingIsAllowed() {
		ViewHost.instance.changeSetting(game, "app.preferences.dictionary", "de");
		game = Boards.open();
		assertEquals("de", game.dictionaryProvider.getName());
		Storage.getInstance().getPreferences().putBoolean("preferences.dictionarySwitch", false);
		ViewHost.instance.changeSetting(game, "app.preferences.dictionary", "fr");
		game = Boards.open();
		assertEquals("en", game.dictionaryProvider.getName());
		// Switching is turned back on and English chosen again, so later tests start from the
		// default dictionary.
		Storage.getInstance().getPreferences().putBoolean("preferences.dictionarySwitch", true);
		ViewHost.instance.changeSetting(game, "app.preferences.dictionary", "en");
	}
}
