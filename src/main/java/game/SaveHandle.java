package game;

import persist.StateBuffer;

/**
 * What a game is saved from: it writes itself to a stream.
 */
public interface SaveHandle {
	void save(StateBuffer state);
}
