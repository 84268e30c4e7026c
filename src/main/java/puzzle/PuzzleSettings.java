package puzzle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.i18n.lang.LanguageManager;
import board.WordDatabase;
import data.Storage;
import game.SaveHandle;
import navigation.App;
import navigation.BaseScreen;
import persist.StateBuffer;
import preferences.BooleanModel;
import preferences.ChoiceModel;
import preferences.GlobalPreferences;
import preferences.PreferenceCategory;
import preferences.PreferenceItem;
import preferences.SettingsStore;
import preferences.PreferenceScreen;
import settings.GameSettings;
import settings.SettingsHost;
import ui.UiStrings;
import ui.game.DictionaryProvider;
import ids.LanguageIds;

/**
 * The settings of a puzzle game, kept in the settings store under keyPrefix: how the next game is
 * made (a preset or custom sizes, the word category), the current game and its save slot, and
 * the preference screens. A subclass adds what its game type needs.
 */
public abstract class PuzzleSettings implements GameSettings, SettingsHost {
	protected final SettingsStore Prefs = Storage.getInstance().getPreferences();
	protected final String keyPrefix;
	/** The grid sizes of the presets. */
	protected int[] gridSizes;
	protected PreferenceItem categoryItem;
	protected ChoiceModel categoryModel;
	private final ArrayList<PreferenceScreen> screens = new ArrayList<PreferenceScreen>();
	private PreferenceCategory topGroup;
	private boolean busy, mainScreen;

	public PuzzleSettings(String prefix) {
		keyPrefix = prefix;
	}

	public abstract void onStart();

	public abstract void buildItems(PreferenceCategory category, int section);

	public abstract void buildFooter(PreferenceCategory category, int section);

	/** The labels of the presets. */
	public abstract String[] getItemLabels();

	public abstract Puzzle loadCurrentGame();

	public abstract String describe();

	public abstract Puzzle createGameState(boolean isRandom);

	public abstract PreferenceScreen getPreferenceScreen();

	/** Old colour names and the palette colours that replace them. */
	public HashMap getColorAliases() {
		return new HashMap();
	}

	// the host of the current game
	public int getSaveSlot() {
		return Prefs.getInt(keyPrefix + "currentGame.saveSlot", 0);
	}

	/** The level being played: the name of the main screen's word database. */
	public String getLevelId() {
		return database().getName();
	}

	private static WordDatabase database() {
		return ((BaseScreen) App.screens.getMainScreen()).getDatabase();
	}

	/** The store is local, so it is always in step. */
	public boolean isSynced() {
		return true;
	}

	/** Records of the current game are kept apart for each level, so a tutorial keeps its own. */
	public String prefix() {
		return keyPrefix + getLevelId() + ".";
	}

	// how the next game is made
	/** 1 for a preset game, 0 for a custom one. */
	public int getPlayMode() {
		return Integer.parseInt(Prefs.getString(keyPrefix + "preferences.playMode", "1"));
	}

	/** Fills the state from the defaults, or from the custom settings when there are none. */
	protected void fillStateFrom(Puzzle state, Puzzle defaults) {
		if (defaults != null) {
			state.setWidth(defaults.getWidth());
			state.setHeight(defaults.getHeight());
			state.setWordDifficulty(defaults.getWordDifficulty());
		} else {
			int size = Integer.parseInt(Prefs.getString(keyPrefix + "preferences.gridSize", "12"));
			state.setWidth(size);
			state.setHeight(size);
			state.setWordDifficulty(Integer.parseInt(Prefs.getString(keyPrefix + "preferences.wordDifficulty", "5")));
		}
		state.setId(getLevelId());
	}

	/** Sets the word category the settings choose: null for All, any one for Random. */
	protected void applyDefaults(Puzzle state) {
		String name = Prefs.getString(keyPrefix + "preferences.categoryName", "All");
		ArrayList categories = database().getCategories();
		if (name.equals("Random") && !categories.isEmpty())
			name = (String) categories.get(new Random().nextInt(categories.size()));
		state.setCategory(name.equals("All") || name.equals("Random") ? null : name);
	}

	/** Makes the state the preset the settings choose. */
	protected void storeState(Puzzle state) {
		Prefs.putString(keyPrefix + "preferences.playMode", "1");
		Prefs.putString(keyPrefix + "preferences.targetDifficulty", Integer.toString(state.getDifficulty()));
		Prefs.putString(keyPrefix + "preferences.gridSize", Integer.toString(state.getWidth()));
		Prefs.putString(keyPrefix + "preferences.wordDifficulty", Integer.toString(state.getWordDifficulty()));
	}

	/** A custom game's sizes become the custom settings. */
	public Puzzle adjustGameState(Puzzle state) {
		if (!state.isDefault()) {
			Prefs.putString(keyPrefix + "preferences.gridSize", Integer.toString(state.getWidth()));
			Prefs.putString(keyPrefix + "preferences.wordDifficulty", Integer.toString(state.getWordDifficulty()));
		}
		return state;
	}

	/** True before the settings were first written. */
	public boolean isFirstRun() {
		return Prefs.getString(keyPrefix + "preferences.playMode", null) == null;
	}

	/** Resets the settings to their defaults. */
	public void saveSettings() {
		Prefs.putString(keyPrefix + "preferences.categoryName", "All");
		Prefs.putString(keyPrefix + "preferences.legendMode", "1");
		Prefs.putBoolean(keyPrefix + "preferences.dictionarySwitch", true);
	}

	// the current game
	protected void fillStateFromBase(Puzzle state) {
		state.setWidth(Prefs.getInt(keyPrefix + "currentGame.width", 0));
		state.setHeight(Prefs.getInt(keyPrefix + "currentGame.height", 0));
		state.setDifficulty(Prefs.getInt(keyPrefix + "currentGame.difficulty", 0));
		state.setWordDifficulty(Prefs.getInt(keyPrefix + "currentGame.wordDifficulty", 5));
		state.setLanguage(Prefs.getString(keyPrefix + "currentGame.language", LanguageManager.getCurrentLangCode()));
		state.setId(Prefs.getString(keyPrefix + "currentGame.id", getLevelId()));
		state.setDefaultMode(Prefs.getBoolean(keyPrefix + "currentGame.default", true));
		state.setRestored(getSaveSlot() != 0);
	}

	/** Makes the state the current game and saves the game into its slot. */
	public void saveGame(Puzzle state, SaveHandle handle) {
		if (getSaveSlot() == 0)
			Prefs.putInt(keyPrefix + "currentGame.saveSlot", 1);
		Prefs.putInt(keyPrefix + "currentGame.width", state.getWidth());
		Prefs.putInt(keyPrefix + "currentGame.height", state.getHeight());
		Prefs.putInt(keyPrefix + "currentGame.difficulty", state.getDifficulty());
		Prefs.putInt(keyPrefix + "currentGame.wordDifficulty", state.getWordDifficulty());
		Prefs.putString(keyPrefix + "currentGame.language", state.getLanguage());
		Prefs.putString(keyPrefix + "currentGame.id", state.getId());
		Prefs.putBoolean(keyPrefix + "currentGame.default", state.isDefault());
		StateBuffer buffer = new StateBuffer();
		handle.save(buffer);
		Storage.getInstance().write(prefix() + "save", buffer.toByteArray());
	}

	/** The saved stream of the current game, or null when there is none. */
	public StateBuffer readGame() {
		byte[] data = getSaveSlot() == 0 ? null : Storage.getInstance().read(prefix() + "save");
		return data == null ? null : new StateBuffer(data);
	}

	// first run and migration
	/** Moves the current game's keys that an earlier version stored without the key prefix. */
	protected void migrateCurrentGameKeys() {
		if (keyPrefix.isEmpty())
			return;
		for (String key : Prefs.keys())
			if (key.startsWith("currentGame.") && Prefs.getString(keyPrefix + key, null) == null)
				Prefs.putString(keyPrefix + key, Prefs.getString(key, null));
	}

	/** Fills the category choices from the word database and renames stored colours by alias. */
	protected void refreshDefaults() {
		categoryModel.clear();
		categoryModel.add("All", "All");
		categoryModel.add("Random", "Random");
		for (Object name : database().getCategories())
			categoryModel.add((String) name, (String) name);
		HashMap aliases = getColorAliases();
		for (String key : Prefs.keys())
			if (key.endsWith("Color") && aliases.containsKey(Prefs.getString(key, null)))
				Prefs.putString(key, (String) aliases.get(Prefs.getString(key, null)));
	}

	// the preference screens
	/** A screen being built; the main one is shown first once it is attached. */
	protected void registerScreen(PreferenceScreen screen, boolean main) {
		mainScreen = main;
	}

	/** The top group holds the items of the game type; they are built when the screens are shown. */
	protected void addTopGroup(PreferenceCategory category) {
		topGroup = category;
	}

	protected void addPreGroup(PreferenceCategory category) {
		category.add(new PreferenceItem(LanguageIds.DICTIONARY_SWITCH, keyPrefix + "preferences.dictionarySwitch", new BooleanModel()));
	}

	protected void addExtras(PreferenceCategory category) {
		category.add(new PreferenceItem(LanguageIds.ECONOMY, "server.economyEnabled", new BooleanModel()));
	}

	protected void addTrailingGroup(PreferenceCategory category) {
		ChoiceModel legend = new ChoiceModel();
		legend.add("1", "On");
		legend.add("0", "Off");
		category.add(new PreferenceItem(LanguageIds.LEGEND, keyPrefix + "preferences.legendMode", legend));
	}

	/** A built screen joins the option screens. */
	protected void attachPreferences(PreferenceScreen screen) {
		screens.add(mainScreen ? 0 : screens.size(), screen);
	}

	protected void addBaseItems(PreferenceCategory category) {
		ChoiceModel playMode = new ChoiceModel();
		playMode.add("1", "Preset");
		playMode.add("0", "Custom");
		category.add(new PreferenceItem(LanguageIds.PLAY_MODE, keyPrefix + "preferences.playMode", playMode));
		ChoiceModel presets = new ChoiceModel();
		String[] labels = getItemLabels();
		for (int i = 0; i < labels.length; i++)
			presets.add(Integer.toString(i), labels[i]);
		category.add(new PreferenceItem(LanguageIds.PRESET, keyPrefix + "preferences.targetDifficulty", presets));
		category.add(new PreferenceItem(UiStrings.GRID_SIZE, keyPrefix + "preferences.gridSize", new ChoiceModel(new int[] { 6, 8, 9, 10, 12, 14, 15, 16, 18, 20 })));
	}

	public void addAll(ArrayList list) {
		topGroup.items.clear();
		buildItems(topGroup, 0);
		buildFooter(topGroup, 0);
		list.addAll(screens);
	}

	// the game screen's settings
	public boolean allowsDictionarySwitch() {
		return Prefs.getBoolean(keyPrefix + "preferences.dictionarySwitch", true);
	}

	/** Puts back the dictionary the player chose, as switchDictionary would take it; else the game's language. */
	public void restore(String key, DictionaryProvider provider) {
		String chosen = Prefs.getString(GlobalPreferences.prefix() + "preferences.dictionary", null);
		provider.setDictionary(chosen != null && allowsDictionarySwitch() ? chosen : LanguageManager.getCurrentLangCode());
	}

	/** The name of the font the words are drawn in. */
	public String getName() {
		return Prefs.getString(GlobalPreferences.prefix() + "preferences.selectedFont", "SansSerif");
	}

	public int getLegendMode() {
		return Integer.parseInt(Prefs.getString(keyPrefix + "preferences.legendMode", "1"));
	}

	public boolean isReady() {
		return !busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public void resetAll() {
		busy = false;
	}
}
