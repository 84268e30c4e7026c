package nav;

import navigation.Screen;
import saves.SavedGame;

/**
 * Takes a game that was left before its first move and was never saved, and saves it, so that
 * the same puzzle is there at the next start.
 */
public class Dispatcher {
	public void dispatch(Screen screen, SavedGame game) {
		game.save();
	}
}
