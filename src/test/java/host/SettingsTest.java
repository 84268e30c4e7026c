/*
 * Changes settings through ViewHost.instance.changeSetting, as the settings dialog does, and
 * checks what the one shared game does next. item walks the screens that addOptions fills and
 * returns the first item whose key ends with the given name, so the tests can use short names.
 * statusBarColours paints the game and counts the distinct colours in the status strip, which
 * tells a shown clock from a hidden one.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jigsaw.Boards;

import app.board.JigsawGame;
import ids.LanguageIds;
import jigsaw.JigsawGameState;
import jigsaw.JigsawSettingsScreen;
import preferences.PreferenceCategory;
import preferences.PreferenceItem;
import preferences.PreferenceScreen;
import ui.game.MenuItemProvider;

/** Settings changed as the settings dialog and the category menu change them. */
class SettingsTest {
	/**
	 * Opened once for all tests, so a setting one test leaves changed is still changed for the
	 * tests after it.
	 */
	static JigsawGame game;

	@BeforeAll
	static void open() {
		Boards.freshFolder();
		game = Boards.open();
	}

	static PreferenceItem item(String key) {
		ArrayList screens = new ArrayList();
		game.addOptions(screens);
		for (Object screen : screens)
			for (PreferenceCategory category : ((PreferenceScreen) screen).categories)
				for (PreferenceItem item : category.items)
					if (item.key.endsWith(key))
						return item;
		return null;
	}

	@Test
	void aChangedSettingReachesTheGame() {
		assertTrue(game.getControls().isEditable());
		ViewHost.instance.changeSetting(game, item("offGridPiecesListEnabled").key, "false");
		assertFalse(game.getControls().isEditable());
		ViewHost.instance.changeSetting(game, item("offGridPiecesListEnabled").key, "true");
		assertTrue(game.getControls().isEditable());
	}

	@Test
	void theClockHidesAndReturnsWithItsSetting() {
		ViewHost.instance.changeSetting(game, item("hideClock").key, "true");
		// With the clock hidden, the strip is painted in a single colour.
		assertEquals(1, statusBarColours());
		ViewHost.instance.changeSetting(game, item("hideClock").key, "false");
		assertTrue(statusBarColours() > 1);
	}

	/** How many colours the strip of the status bar shows. */
	static long statusBarColours() {
		int strip = game.getStatusStripHeight();
		// Reads the bottom strip, getStatusStripHeight rows high and the full width across, and
		// counts its distinct RGB values.
		return Arrays.stream(Boards.paint(game).getRGB(0, game.height - strip, game.width, strip, null, 0, game.width)).distinct().count();
	}

	@Test
	void aCategoryTakesTheCategoryPresetsAndTitlesTheMenu() {
		JigsawSettingsScreen settings = (JigsawSettingsScreen) game.getSettings();
		PreferenceItem category = item("categoryName");
		// The category item offers six values to choose from.
		assertEquals(6, category.model.getValues().size());
		MenuItemProvider menu = new MenuItemProvider();
		assertEquals(game.getDatabase().getCategories().get(0), menu.getTitle(LanguageIds.category));
		ViewHost.instance.changeSetting(game, category.key, "Actions");
		assertEquals("Actions", menu.getTitle(LanguageIds.category));
		// createGameState(false) builds the game the settings now describe: the Actions preset,
		// with width 9, pieces of 3 and no given pieces; the reset command then starts a game of
		// width 9.
		JigsawGameState state = (JigsawGameState) settings.createGameState(false);
		assertEquals("Actions", state.getCategory());
		assertEquals(9, state.getWidth());
		assertEquals(3, state.getPieceSize());
		assertEquals(0, state.getNumOfStartPieces());
		game.onCommand(LanguageIds.RESET_LABEL);
		assertEquals(9, game.getSession().getWidth());
	}
}
