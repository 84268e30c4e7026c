package util;

import java.util.HashMap;

/**
 * Maps alias language codes to the code of the profile that serves them; any other code maps to
 * itself.
 */
public class LangCodeMapper {
	private static LangCodeMapper instance;
	private final HashMap<String, String> aliases = new HashMap<String, String>();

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
}
