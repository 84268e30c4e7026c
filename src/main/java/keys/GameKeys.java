package keys;

public class GameKeys {
	/** Statistic keys and request keys. */
	public static class Ints {
		public static final int PLAYED = 1, COMPLETED = 2, SCORE = 3, PIECE_SIZE = 4, GIVEN_PIECES = 5;
	}
}
