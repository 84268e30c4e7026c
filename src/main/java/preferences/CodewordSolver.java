package preferences;

/**
 * The key prefix of the settings that all games share.
 */
public class CodewordSolver {
	public static String prefix() {
		return "app.";
	}
}
