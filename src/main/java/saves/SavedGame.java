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

	/** "saved" once the game has a save slot, null before. */
	public String getStatus() {
		return settings.getSaveSlot() == 0 ? null : "saved";
	}

	public void save() {
		settings.saveGame(game.getState(), game);
	}
}
