/*
 * Keeps settings as strings in memory, loaded once from a properties file when constructed. The
 * typed getters and putters convert ints and booleans to and from their string form. Puts stay in
 * memory until flush rewrites the whole file.
 */
package preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.Set;

/**
 * The key-value store of settings and piece records: a properties file, written by flush.
 */
public class SettingsStore {
	private final File file;
	private final Properties values = new Properties();

	public SettingsStore(File file) {
		this.file = file;
		// A missing file is not an error: the store starts empty, and the first flush creates the
		// file.
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public String getString(String key, String defaultValue) {
		return values.getProperty(key, defaultValue);
	}

	public void putString(String key, String value) {
		values.setProperty(key, value);
	}

	public int getInt(String key, int defaultValue) {
		String value = values.getProperty(key);
		// A stored value that is not a decimal int makes parseInt throw NumberFormatException; the
		// default covers only a missing key.
		return value == null ? defaultValue : Integer.parseInt(value);
	}

	public void putInt(String key, int value) {
		putString(key, Integer.toString(value));
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = values.getProperty(key);
		// Any stored text other than "true", ignoring case, reads as false rather than as the
		// default.
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	public void putBoolean(String key, boolean value) {
		putString(key, Boolean.toString(value));
	}

	public Set<String> keys() {
		return values.stringPropertyNames();
	}

	public void flush() {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
