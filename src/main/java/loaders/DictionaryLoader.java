package loaders;

import definitions.DefinitionView;
import ui.game.WordGameScreen;

/**
 * Loads the dictionary a view shows definitions from.
 */
public interface DictionaryLoader {
	void loadDictionary(WordGameScreen screen, DefinitionView view);
}
