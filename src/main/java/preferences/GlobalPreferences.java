package preferences;

/**
 * The key prefix of the settings that all games share.
 */
public class GlobalPreferences {
	public static String prefix() {
		return "app.";
	}
}
