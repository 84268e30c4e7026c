package dictionary;

import content.ContentView;
import definitions.DefinitionView;
import loaders.DictionaryLoader;
import navigation.App;
import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.dictionary.Dictionary;
import platform.PlatformContext;
import strings.StringIds;
import ui.Panel;
import ui.game.DictionaryProvider;
import ui.game.WordGameScreen;

/**
 * Stand-in for the online dictionary (the service cannot be had here): the provider of the
 * dictionary of a language, named by its language code, and its loader. It answers from WordNet
 * (the extjwnl packages), which is English only: another language, or a word WordNet lacks, has
 * no definition.
 */
public class OnlineDictionary implements DictionaryProvider, DictionaryLoader {
	private String language;
	private Dictionary wordnet;

	@Override
	public String getName() {
		return language;
	}

	@Override
	public boolean matches(Object selectedLanguage, Object elementData) {
		return selectedLanguage.equals(elementData);
	}

	@Override
	public ContentView createView(Panel panel, Object data) {
		ContentView view = new ContentView(panel);
		view.setText((String) data);
		return view;
	}

	@Override
	public void setDictionary(String language) {
		this.language = language;
	}

	/** Loads WordNet, gives the view this dictionary and goes back to the screen. */
	@Override
	public void loadDictionary(WordGameScreen screen, DefinitionView view) {
		try {
			wordnet = Dictionary.getDefaultResourceInstance();
		} catch (JWNLException e) {
			throw new IllegalStateException(e);
		}
		view.setDictionary(this);
		App.screens.showScreen(screen);
		App.screens.showToast(PlatformContext.instance.getString(StringIds.dictionaryLoaded));
	}

	/** The senses of a word in the dictionary's language, one per line; null when there are none. */
	public String define(String word) {
		if (!"en".equals(language))
			return null;
		StringBuilder text = new StringBuilder();
		try {
			for (POS pos : POS.getAllPOS()) {
				IndexWord entry = wordnet.lookupIndexWord(pos, word);
				if (entry != null)
					for (Synset sense : entry.getSenses())
						text.append(pos.getLabel()).append(": ").append(sense.getGloss()).append('\n');
			}
		} catch (JWNLException e) {
			throw new IllegalStateException(e);
		}
		return text.length() == 0 ? null : text.toString().trim();
	}
}
