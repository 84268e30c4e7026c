package data;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import preferences.SettingsStore;

/**
 * The player's folder: the settings store and one file per saved game. The folder is the system
 * property jigsaw.home, else the environment variable JIGSAW_HOME, else .jigsaw-crossword in the
 * user's home.
 */
public class Storage {
	private static Storage instance;
	private final File folder;
	private final SettingsStore preferences;

	public static Storage getInstance() {
		if (instance == null)
			instance = new Storage();
		return instance;
	}

	private Storage() {
		String home = System.getProperty("jigsaw.home", System.getenv("JIGSAW_HOME"));
		folder = home != null ? new File(home) : new File(System.getProperty("user.home"), ".jigsaw-crossword");
		preferences = new SettingsStore(new File(folder, "settings.properties"));
	}

	public SettingsStore getPreferences() {
		return preferences;
	}

	/** The bytes saved under name, or null when there are none. */
	public byte[] read(String name) {
		File file = new File(folder, name);
		try {
			return file.exists() ? Files.readAllBytes(file.toPath()) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void write(String name, byte[] data) {
		folder.mkdirs();
		try {
			Files.write(new File(folder, name).toPath(), data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
