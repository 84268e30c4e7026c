package settings;

import java.util.ArrayList;

import ui.game.DictionaryProvider;

/**
 * The settings of a game screen.
 */
public interface GameSettings {
	boolean allowsDictionarySwitch();

	/** Restores the dictionary saved under key into the provider. */
	void restore(String key, DictionaryProvider provider);

	/** The name of the selected font, the one the words are drawn in. */
	String getName();

	boolean isReady();

	void setBusy(boolean busy);

	void resetAll();

	/** Adds the preference screens to the list of option screens. */
	void addAll(ArrayList screens);
}
