package levels;

/**
 * Names of the word difficulties 4 to 9, indexed from 0.
 */
public class DifficultyNames {
	public static final DifficultyNames INSTANCE = new DifficultyNames();
	private static final String[] names = { "easy", "normal", "medium", "hard", "harder", "expert" };

	public String nameOf(int index) {
		return names[index];
	}
}
