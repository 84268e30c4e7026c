package util;

import java.util.ArrayList;
import java.util.HashMap;

import core.LanguageListener;
import data.Storage;
import preferences.GlobalPreferences;

/**
 * Maps alias language codes to the code of the profile that serves them; any other code maps to
 * itself. It also tells its listeners the dictionary language the settings choose.
 */
public class LangCodeMapper {
	private static LangCodeMapper instance;
	private final HashMap<String, String> aliases = new HashMap<String, String>();
	private final ArrayList<LanguageListener> listeners = new ArrayList<LanguageListener>();

	public static LangCodeMapper getInstance() {
		if (instance == null)
			instance = new LangCodeMapper();
		return instance;
	}

	private LangCodeMapper() {
		aliases.put("nb", "no");
		aliases.put("nn", "no");
		aliases.put("iw", "he");
		aliases.put("in", "id");
	}

	public String mapLangCode(String code) {
		String mapped = aliases.get(code);
		return mapped == null ? code : mapped;
	}

	public void addListener(LanguageListener listener) {
		listeners.add(listener);
	}

	/** Tells the listeners the dictionary language that the settings choose, if any. */
	public void refresh() {
		String language = Storage.getInstance().getPreferences().getString(GlobalPreferences.prefix() + "preferences.dictionary", null);
		if (language != null)
			for (LanguageListener listener : listeners)
				listener.switchDictionary(mapLangCode(language));
	}
}
