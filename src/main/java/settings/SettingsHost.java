package settings;

/**
 * What a board asks of the settings that host it.
 */
public interface SettingsHost {
	int getSaveSlot();

	String getLevelId();

	boolean isSynced();

	/** The key prefix of the records of the current game. */
	String prefix();
}
