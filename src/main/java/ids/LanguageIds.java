package ids;

/**
 * The int ids of the languages, and of the strings and menu entries. String ids share one space
 * with the other string-id holders (res.Icons, text.GameTexts.TutorialText, strings.StringIds,
 * ui.UiStrings, resources.Labels.Ids): buttons and menu commands compare them across classes.
 * Their texts are in strings.properties.
 */
public class LanguageIds {
	public static final int ENGLISH = 1, FRENCH = 2, GERMAN = 3, SPANISH = 4, DUTCH = 5, ITALIAN = 6, RUSSIAN = 7,
			CZECH = 8, DANISH = 9, HUNGARIAN = 10, POLISH = 11, PORTUGUESE = 12, TURKISH = 13, UKRAINIAN = 14,
			GREEK = 15, SWEDISH = 16, ARABIC = 17, ROMANIAN = 18, INDONESIAN = 19, BULGARIAN = 20,
			SERBIAN_CYRILLIC = 21, SERBIAN_LATIN = 22, CROATIAN = 23, SLOVENIAN = 24, SLOVAK = 25, PERSIAN = 26,
			HINDI = 27, THAI = 28, TAGALOG = 29, VIETNAMESE = 30, NORWEGIAN = 31, FINNISH = 32, AFRIKAANS = 33,
			AZERBAIJANI = 34, BELARUSIAN = 35, CATALAN = 36, ESTONIAN = 37, HEBREW = 38, ARMENIAN = 39,
			GEORGIAN = 40, LITHUANIAN = 41, LATVIAN = 42, MALAY = 43, URDU = 44, BOSNIAN = 45, ALBANIAN = 46,
			GALICIAN = 47, CUSTOM = 48;

	public static final int TRASH_LABEL = 101, RESET_LABEL = 102, DEFINITION_LABEL = 103, MARK_SIX = 104,
			MARK_SEVEN = 105, ICON_UNKNOWN = 106, ICON_NONE = 107, SOLVED_PREFIX = 108, LABEL_SCORE = 109,
			LABEL_HINTS = 110, TUTORIAL_FINISH = 111, DIFFICULTY = 112, CASE_DEFAULT = 113, START_PIECES = 114,
			GROUP_CATEGORY = 115, GROUP_WORDS = 116, SELECTED_FONT = 117, LIST_BACKGROUND = 118, HIDE_CLOCK = 119,
			GOOGLE_PLUS_AUTO_LOGIN = 120, CHECK_ALL = 121, TUTORIAL = 122, SETTINGS = 123, TUTORIAL_HINT = 124,
			TUTORIAL_SUMMARY = 125, PLAY_MODE = 126, PRESET = 127, DICTIONARY_SWITCH = 128, ECONOMY = 129, LEGEND = 135,
			DICTIONARY = 136;
	public static final int category = 130, all = 131, random = 132, notAvailable = 133, categoryList = 134;
}
