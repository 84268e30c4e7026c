package common;

public class ScoreMath {
	/** value scaled by a percentage: scale(50, 102) is 51. */
	public static int scale(int value, int percent) {
		return value * percent / 100;
	}

	/** The multiplier of a reward for a level: factor(2) doubles it. */
	public static double factor(int level) {
		return level;
	}
}
