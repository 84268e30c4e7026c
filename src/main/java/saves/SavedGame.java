package saves;

import board.BoardGame;
import puzzle.PuzzleSettings;

/**
 * The current game as a save: its status, and saving it into its slot.
 */
public class SavedGame {
	private final PuzzleSettings settings;
	private final BoardGame game;

	public SavedGame(PuzzleSettings settings, BoardGame game) {
		this.settings = settings;
		this.game = game;
	}

	/** Null for a game never saved; else "changed" when it changed since, or "saved". */
	public String getStatus() {
		return !game.isSaved() ? null : game.isDirty() ? "changed" : "saved";
	}

	public void save() {
		settings.saveGame(game.getState(), game);
	}
}
