package model;

/**
 * What a change of the settings was: the key of the preference that changed.
 */
public class Args {
	public final String key;

	public Args(String key) {
		this.key = key;
	}
}
