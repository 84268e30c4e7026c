package navigation;

import app.i18n.lang.LanguageManager;
import board.WordDatabase;
import platform.PlatformContext;
import settings.GameSettings;
import views.ScreenView;

/**
 * A screen of a game: its word database, the host view that shows it, and what the game is.
 */
public abstract class BaseScreen extends Screen {
	/** What the game is: its title, and whether it looks words up in a dictionary. */
	public static class Game {
		public String title;
		private final boolean dictionary;

		Game(String title, boolean dictionary) {
			this.title = title;
			this.dictionary = dictionary;
		}

		public boolean usesDictionary() {
			return dictionary;
		}
	}

	protected final String tag;
	protected final Game game;
	private final WordDatabase database = new WordDatabase();

	public BaseScreen(String tag, GameSettings settings, boolean usesDictionary) {
		this.tag = tag;
		game = new Game(tag, usesDictionary);
		database.load(LanguageManager.getCurrentLangCode());
	}

	public WordDatabase getDatabase() {
		return database;
	}

	/** The host view shows this screen under the title of titleId. */
	public void setView(ScreenView view, int titleId) {
		game.title = PlatformContext.instance.getString(titleId);
	}

	/** The key under which the screen saves what it keeps; name may be null. */
	public String getSaveKey(String name) {
		return tag + "." + (name == null ? "" : name + ".");
	}
}
