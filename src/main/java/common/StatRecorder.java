package common;

/**
 * Takes the summary of a finished game, one value at a time.
 */
public interface StatRecorder {
	void record(int key, String name, int value);
}
