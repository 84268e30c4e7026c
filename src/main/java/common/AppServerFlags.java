package common;

import engine.ColorScheme;
import server.ServerConfig;

/**
 * Process-wide flags of the app and its server.
 */
public class AppServerFlags {
	/** True when the code runs inside the app server, which has no process-wide language. */
	public static boolean appServerMode;
	/** Longer time limits and penalties. */
	public static boolean extendedMode;
	/** The language of the app's own texts. */
	public static String primaryLanguage = "en";
	public static Store store = Store.NONE;
	public static int colorScheme = ColorScheme.COLOR_SCHEME_SOLID_BACKGROUND;
	private static final int DEFAULT_MODE = 0;
	private static int mode = DEFAULT_MODE;
	private static ServerConfig config;

	public static int getMode() {
		return mode;
	}

	public static int getDefaultMode() {
		return DEFAULT_MODE;
	}

	public static ServerConfig get() {
		if (config == null)
			config = new ServerConfig();
		return config;
	}
}
