package common;

import platform.PlatformContext;

/**
 * Helpers for texts of the strings resource. A text may mark a button's name with <b>...</b>;
 * the drawing surface shows plain text, so clean quotes the marked names and drops other marks.
 */
public class TextUtils {
	public static String clean(String text) {
		return text.replaceAll("<b>(.*?)</b>", "\u201c$1\u201d").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
	}

	/** Puts the text of id where the digits stand; a button label is marked as one. */
	public static String replaceDigits(String text, String digits, int id, boolean button) {
		String label = PlatformContext.instance.getString(id);
		return text.replace(digits, button ? "<b>" + label + "</b>" : label);
	}

	/** replaceDigits on the text of textId. */
	public static String replaceWithIndicator(int textId, String digits, int id, boolean button) {
		return replaceDigits(PlatformContext.instance.getString(textId), digits, id, button);
	}
}
