package model;

/**
 * An achievement a finished game may earn: its id ends with its number, and it adds to its score.
 */
public class Achievement {
	public final String id;
	public int score;

	public Achievement(String id) {
		this.id = id;
	}
}
