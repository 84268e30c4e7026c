/*
 * Builds the jigsaw settings screen and turns stored preferences into new game states. The
 * constructor picks one family of ten-entry tables by screen size. Each table is indexed by a
 * difficulty level from 0 to 9 and gives grid size, piece size, start-piece count and word
 * difficulty, with separate tables used when a category other than All is chosen. createGameState
 * either reads custom piece settings and rounds the grid to whole pieces, or looks up a difficulty
 * level in those tables. saveGame, loadCurrentGame, saveSettings and adjustGameState keep the
 * currentGame and preferences keys under the screen's prefix in step with those states.
 */
package jigsaw;

import preferences.BooleanModel;
import preferences.ChoiceModel;
import preferences.GlobalPreferences;
import preferences.ColorPalette;
import preferences.Defaults;
import preferences.FontChoice;
import preferences.PreferenceCategory;
import preferences.PreferenceItem;

import platform.PlatformContext;
import platform.DeviceMetrics;
import ids.LanguageIds;

import puzzle.Puzzle;
import puzzle.PuzzleSettings;

import words.WordDifficultyOptions;

import settings.SettingsHost;

import ui.UiStrings;

import common.AppServerFlags;
import common.Store;
import common.TextUtils;

import game.SaveHandle;

import resources.Labels;

import graphics.PaletteColor;

import app.i18n.lang.LanguageManager;

import util.LangCodeMapper;

import java.util.HashMap;

public class JigsawSettingsScreen extends PuzzleSettings implements SettingsHost {

	/**
	 * Small-phone tables: entry i of the grid, piece and start arrays together describe difficulty
	 * level i, so level 1 is a 9 grid with 3x3 pieces and 1 start piece.
	 */
	private static final int[] smallPhoneGridSizes = new int[]{8, 9, 12, 12, 12, 10, 10, 12, 14, 8};
	private static final int[] smallPhonePieceSizes = new int[]{4, 3, 4, 3, 3, 2, 2, 2, 2, 1};
	private static final int[] smallPhoneStartCounts = new int[]{1, 1, 0, 2, 0, 4, 1, 4, 2, 5};
	/**
	 * These category tables are used instead when a category other than All is selected; here
	 * level 1 is a 12 grid with 4x4 pieces and no start pieces.
	 */
	private static final int[] smallPhoneCategoryGridSizes = new int[]{8, 12, 12, 12, 10, 10, 12, 14, 8, 10};
	private static final int[] smallPhoneCategoryPieceSizes = new int[]{4, 4, 3, 3, 2, 2, 2, 2, 1, 1};
	private static final int[] smallPhoneCategoryStartCounts = new int[]{0, 0, 2, 0, 4, 1, 4, 2, 5, 4};
	private static final int[] largePhoneGridSizes = new int[]{8, 9, 12, 12, 16, 15, 15, 18, 14, 16};
	private static final int[] largePhonePieceSizes = new int[]{4, 3, 4, 3, 4, 3, 3, 3, 2, 2};
	private static final int[] largePhoneStartCounts = new int[]{1, 1, 0, 2, 0, 3, 0, 2, 2, 3};
	private static final int[] largePhoneCategoryGridSizes = new int[]{8, 12, 12, 16, 15, 15, 18, 14, 16, 10};
	private static final int[] largePhoneCategoryPieceSizes = new int[]{4, 4, 3, 4, 3, 3, 3, 2, 2, 1};
	private static final int[] largePhoneCategoryStartCounts = new int[]{0, 0, 2, 0, 3, 0, 2, 2, 3, 4};
	private static final int[] tabletGridSizes = new int[]{8, 12, 9, 16, 16, 15, 20, 18, 14, 16};
	private static final int[] tabletPieceSizes = new int[]{4, 4, 3, 4, 4, 3, 4, 3, 2, 2};
	private static final int[] tabletStartCounts = new int[]{1, 1, 0, 2, 0, 3, 0, 2, 2, 3};
	private static final int[] tabletCategoryGridSizes = new int[]{8, 9, 16, 16, 15, 20, 18, 14, 16, 10};
	private static final int[] tabletCategoryPieceSizes = new int[]{4, 3, 4, 4, 3, 4, 3, 2, 2, 1};
	private static final int[] tabletCategoryStartCounts = new int[]{0, 0, 2, 0, 3, 0, 2, 2, 3, 4};
	/**
	 * Word difficulty per level, shared by every screen size; createDefaultGame reads entry 1,
	 * which is 5.
	 */
	private static final int[] difficultySteps = new int[]{4, 5, 6, 5, 6, 5, 6, 7, 8, 9};
	/**
	 * Set by the inner PreferenceScreen constructor and read by getListBackgroundColor.
	 */
	private ColorPalette colorPalette;
	/**
	 * These hold the tables the constructor chose for this screen size; gridSizes itself is an
	 * inherited field set alongside them.
	 */
	private int[] pieceSizes;
	private int[] startPieceCounts;
	private int[] categoryGridSizes;
	private int[] categoryPieceSizes;
	private int[] categoryStartCounts;
	private int[] categoryDifficultySteps;
	private PreferenceScreen preferenceScreen;

	public JigsawSettingsScreen(final String prefix) {
		super(prefix);
		// The preference screen is built before the tables are chosen, and its constructor also
		// sets categoryModel, categoryItem and colorPalette on this object.
		this.preferenceScreen = new PreferenceScreen();
		// Both tablet sizes share one set of tables, and a screen size not listed here assigns
		// none.
		switch(PlatformContext.instance.getMetrics().screenSize) {
		case LARGE_TABLET:
		case SMALL_TABLET:
			this.gridSizes = tabletGridSizes;
			this.pieceSizes = tabletPieceSizes;
			this.startPieceCounts = tabletStartCounts;
			this.categoryGridSizes = tabletCategoryGridSizes;
			this.categoryPieceSizes = tabletCategoryPieceSizes;
			this.categoryStartCounts = tabletCategoryStartCounts;
			this.categoryDifficultySteps = difficultySteps;
			break;
		case LARGE_PHONE:
			this.gridSizes = largePhoneGridSizes;
			this.pieceSizes = largePhonePieceSizes;
			this.startPieceCounts = largePhoneStartCounts;
			this.categoryGridSizes = largePhoneCategoryGridSizes;
			this.categoryPieceSizes = largePhoneCategoryPieceSizes;
			this.categoryStartCounts = largePhoneCategoryStartCounts;
			this.categoryDifficultySteps = difficultySteps;
			break;
		case SMALL_PHONE:
			this.gridSizes = smallPhoneGridSizes;
			this.pieceSizes = smallPhonePieceSizes;
			this.startPieceCounts = smallPhoneStartCounts;
			this.categoryGridSizes = smallPhoneCategoryGridSizes;
			this.categoryPieceSizes = smallPhoneCategoryPieceSizes;
			this.categoryStartCounts = smallPhoneCategoryStartCounts;
			this.categoryDifficultySteps = difficultySteps;
			break;
		default:
			break;
		}
	}

	@Override
    public void onStart() {
		// The flag is written before the migration runs, so migrateCurrentGameKeys runs at most
		// once per prefix, even if it stops partway.
		if(!Prefs.getBoolean(this.keyPrefix + "preferences.bitmapNameMigrated", false)) {
			Prefs.putBoolean(this.keyPrefix + "preferences.bitmapNameMigrated", true);
			this.migrateCurrentGameKeys();
		}
		this.refreshDefaults();
	}

	@Override
    public void buildItems(final PreferenceCategory category, final int section) {
		// The category item is added here at the top when the server flag version is 33, and by
		// buildFooter otherwise, so it lands in just one of the two places.
		if(AppServerFlags.get().version == 33) {
			category.add(this.categoryItem);
		}
		this.addBaseItems(category);
		// Piece sizes 1 to 4 and start pieces 0 to 10 are offered; createGameState reads these
		// choices back as text through Integer.valueOf.
		final ChoiceModel pieceSizeOptions = new ChoiceModel(new int[]{1, 2, 3, 4});
		category.add(new PreferenceItem(Labels.Ids.PIECE_SIZE_ITEM, this.keyPrefix + "preferences.jigsawPieceSize", pieceSizeOptions));
		final ChoiceModel startPieceOptions = new ChoiceModel(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
		category.add(new PreferenceItem(Labels.Ids.START_PIECES_ITEM, this.keyPrefix + "preferences.numOfStartPieces", startPieceOptions));
		category.add(new PreferenceItem(UiStrings.WORD_DIFFICULTY, this.keyPrefix + "preferences.wordDifficulty", WordDifficultyOptions.OPTIONS));
	}

	@Override
    public void buildFooter(final PreferenceCategory category, final int section) {
		if(AppServerFlags.get().version != 33) {
			category.add(this.categoryItem);
		}
	}

	public boolean isSwapOnSecondSelectEnabled() {
		return Prefs.getBoolean(this.keyPrefix + "preferences.swapOnSecondSelect", false);
	}

	/**
	 * This gives the default word font size that saveSettings writes; small tablets and large
	 * phones get 21.
	 */
	public int getDefaultWordFontSize() {
		switch(PlatformContext.instance.getMetrics().screenSize) {
		case LARGE_TABLET:
			return 28;
		case SMALL_PHONE:
			return 18;
		default:
			return 21;
		}
	}

	/**
	 * Uses difficulty level 1 of the non-category tables, so on a large phone this gives a 9x9
	 * grid, 3x3 pieces, 1 start piece and word difficulty 5.
	 */
	public JigsawGameState createDefaultGame() {
		final JigsawGameState state = new JigsawGameState();
		state.setScreenSize(PlatformContext.instance.getMetrics().screenSize);
		final int index = 1;
		final int gridSize = this.gridSizes[index];
		state.setDifficulty(index);
		state.setWidth(gridSize);
		state.setHeight(gridSize);
		state.setJigsawPieceSize(this.pieceSizes[index]);
		state.setNumOfStartPieces(this.startPieceCounts[index]);
		state.setWordDifficulty(this.categoryDifficultySteps[index]);
		return state;
	}

	@Override
    public String[] getItemLabels() {
		final String sizeLabel = TextUtils.clean(PlatformContext.instance.getString(Labels.Ids.PIECE_SIZE) + ":");
		final String startLabel = PlatformContext.instance.getString(LanguageIds.START_PIECES) + ":";
		final String[] labels = new String[this.pieceSizes.length];
		// Any category other than All switches both columns to the category tables, while the loop
		// still runs over the ten entries of pieceSizes.
		final boolean byCategory = !Prefs.getString(this.keyPrefix + "preferences.categoryName", "All").equals("All");
		final int[] sizes = byCategory ? this.categoryPieceSizes : this.pieceSizes;
		final int[] starts = byCategory ? this.categoryStartCounts : this.startPieceCounts;
		for(int i = 0; i < this.pieceSizes.length; ++i) {
			final String sizeStr = Integer.toString(sizes[i]);
			// On a tablet, entry 1 becomes sizeLabel followed by 4x4, two spaces, startLabel, two
			// spaces and 1.
			labels[i] = sizeLabel + sizeStr + "x" + sizeStr + "  " + startLabel + "  " + Integer.toString(starts[i]);
		}
		return labels;
	}

    public PaletteColor getListBackgroundColor() {
		return this.colorPalette.colorFor(this.keyPrefix + "preferences.listBackgroundColor");
	}

	@Override
    public HashMap getColorAliases() {
		// Adds two aliases to the map returned by the base class before handing it on.
		final HashMap map = super.getColorAliases();
		map.put("dark_green", "green");
		map.put("grey", "chestnut");
		return map;
	}

	@Override
    public Puzzle loadCurrentGame() {
		final JigsawGameState state = new JigsawGameState();
		state.setScreenSize(PlatformContext.instance.getMetrics().screenSize);
		super.fillStateFromBase(state);
		// The defaults 3 and 2 apply when no game was saved. A stored All category becomes null,
		// the reverse of saveGame, which writes All for a null category.
		state.setJigsawPieceSize(Prefs.getInt(this.keyPrefix + "currentGame.jigsawPieceSize", 3));
		state.setNumOfStartPieces(Prefs.getInt(this.keyPrefix + "currentGame.numOfStartPieces", 2));
		final String category = Prefs.getString(this.keyPrefix + "currentGame.categoryName", "All");
		state.setCategory(category.equals("All") ? null : category);
		return state;
	}

    public int getWordFontSize() {
		// The value is stored as a string under GlobalPreferences.prefix(), not this screen's prefix.
		// parseInt throws NumberFormatException if the text is not a number.
		return Integer.parseInt(Prefs.getString(GlobalPreferences.prefix() + "preferences.wordFontSize", "15"));
	}

    public boolean isCheckWordsEnabled() {
		return Prefs.getBoolean(this.keyPrefix + "preferences.checkWordsEnabled", true);
	}

    public boolean isOffGridPiecesListEnabled() {
		return Prefs.getBoolean(this.keyPrefix + "preferences.offGridPiecesListEnabled", false);
	}

    public void setOffGridPiecesListEnabled(final boolean enabled) {
		Prefs.putBoolean(this.keyPrefix + "preferences.offGridPiecesListEnabled", enabled);
	}

	@Override
    public void saveGame(final Puzzle state, final SaveHandle handle) {
		super.saveGame(state, handle);
		final JigsawGameState jigsawState = (JigsawGameState)state;
		Prefs.putInt(this.keyPrefix + "currentGame.jigsawPieceSize", jigsawState.getPieceSize());
		Prefs.putInt(this.keyPrefix + "currentGame.numOfStartPieces", jigsawState.getNumOfStartPieces());
		Prefs.putString(this.keyPrefix + "currentGame.categoryName", (jigsawState.getCategory() != null) ? jigsawState.getCategory() : "All");
		Prefs.flush();
	}

	@Override
    public String describe() {
		// Describes the state that a non-random new game would get, so the text follows the
		// current preferences.
		final JigsawGameState state = (JigsawGameState)this.createGameState(false);
		// Compact screens join the three parts with two spaces instead of line breaks.
		final String newline = PlatformContext.instance.getMetrics().isCompact() ? "  " : "\n";
		final StringBuilder builder = new StringBuilder();
		builder.append(TextUtils.clean(PlatformContext.instance.getString(UiStrings.GRID_SIZE)));
		builder.append(": ").append(state.getWidth()).append(" x ").append(state.getHeight()).append(newline);
		builder.append(TextUtils.clean(PlatformContext.instance.getString(Labels.Ids.PIECE_SIZE)));
		builder.append(": ").append(state.getPieceSize()).append(" x ").append(state.getPieceSize()).append(newline);
		builder.append(PlatformContext.instance.getString(LanguageIds.START_PIECES)).append(": ").append(state.getNumOfStartPieces());
		return builder.toString();
	}

	@Override
    public Puzzle createGameState(final boolean isRandom) {
		// defaultState stays null unless isRandom, and fillStateFrom receives it either way.
		JigsawGameState defaultState = null;
		if(isRandom) {
			defaultState = this.createDefaultGame();
		}
		final JigsawGameState state = new JigsawGameState();
		state.setScreenSize(PlatformContext.instance.getMetrics().screenSize);
		super.fillStateFrom(state, defaultState);
		state.setDefaultMode(this.getPlayMode() == 1);
		// Custom branch: a non-random game outside play mode 1 takes its piece size and start
		// count straight from the preferences, and its difficulty is set to -1 instead of a table
		// level.
		if(!isRandom && this.getPlayMode() != 1) {
			// These values are stored as text, and Integer.valueOf throws NumberFormatException on
			// text that is not a number.
			state.setJigsawPieceSize(Integer.valueOf(Prefs.getString(this.keyPrefix + "preferences.jigsawPieceSize", "3")));
			state.setNumOfStartPieces(Integer.valueOf(Prefs.getString(this.keyPrefix + "preferences.numOfStartPieces", "3")));
			state.setDifficulty(-1);
			final int pieceSize = state.getPieceSize();
			int width = state.getWidth();
			int height = state.getHeight();
			// round the grid down to whole pieces, keeping a minimum size
			if(width%pieceSize != 0 || width/pieceSize < 2) {
				width = width/pieceSize;
				if(width < 2) {
					if(pieceSize == 1) {
						width = 3;
					}
					else {
						width = 2*pieceSize;
					}
				}
				else {
					width *= pieceSize;
				}
				state.setWidth(width);
			}
			// Height follows the same rule as width.
			if(height%pieceSize != 0 || height/pieceSize < 2) {
				height = height/pieceSize;
				if(height < 2) {
					if(pieceSize == 1) {
						height = 3;
					}
					else {
						height = 2*pieceSize;
					}
				}
				else {
					height *= pieceSize;
				}
				state.setHeight(height);
			}
			// The version flag decides which branch calls applyDefaults: this custom branch at
			// version 33, and the table branch otherwise.
			if(AppServerFlags.get().version == 33) {
				this.applyDefaults(state);
			}
		}
		else {
			// Table branch: random games use level 1 from createDefaultGame, and other games use
			// the stored targetDifficulty. The level must be 0 to 9 to index the ten-entry tables.
			int difficulty;
			if(isRandom) {
				difficulty = defaultState.getDifficulty();
			}
			else {
				difficulty = Integer.valueOf(Prefs.getString(this.keyPrefix + "preferences.targetDifficulty", "1"));
			}
			// The category choice selects the grid, piece and start tables, while word difficulty
			// always comes from categoryDifficultySteps. For example, level 2 with a category on a
			// small phone gives a 12 grid, 3x3 pieces, 2 start pieces and word difficulty 6.
			final boolean byCategory = !Prefs.getString(this.keyPrefix + "preferences.categoryName", "All").equals("All");
			int gridSize;
			if(byCategory) {
				gridSize = this.categoryGridSizes[difficulty];
			}
			else {
				gridSize = this.gridSizes[difficulty];
			}
			state.setDifficulty(difficulty);
			state.setWidth(gridSize);
			state.setHeight(gridSize);
			state.setJigsawPieceSize(byCategory ? this.categoryPieceSizes[difficulty] : this.pieceSizes[difficulty]);
			state.setNumOfStartPieces(byCategory ? this.categoryStartCounts[difficulty] : this.startPieceCounts[difficulty]);
			state.setWordDifficulty(this.categoryDifficultySteps[difficulty]);
			if(AppServerFlags.get().version != 33) {
				this.applyDefaults(state);
			}
		}
		// Every new state gets the current language code, whichever branch built it.
		state.setLanguage(LanguageManager.getCurrentLangCode());
		return state;
	}

	@Override
    public PreferenceScreen getPreferenceScreen() {
		return this.preferenceScreen;
	}

	@Override
    public void saveSettings() {
		// Resets the settings: after the base reset, stores the default game state, then writes
		// the jigsaw preferences from it, such as piece size 3 and 1 start piece on a large phone.
		super.saveSettings();
		final JigsawGameState defaultState = this.createDefaultGame();
		super.storeState(defaultState);
		LangCodeMapper.getInstance().refresh();
		// The off-grid list starts enabled on every screen size except small phones.
		Prefs.putBoolean(this.keyPrefix + "preferences.offGridPiecesListEnabled", PlatformContext.instance.getMetrics().screenSize != DeviceMetrics.ScreenSize.SMALL_PHONE);
		Prefs.putString(GlobalPreferences.prefix() + "preferences.wordFontSize", Integer.toString(this.getDefaultWordFontSize()));
		Prefs.putString(this.keyPrefix + "preferences.jigsawPieceSize", Integer.toString(defaultState.getPieceSize()));
		Prefs.putBoolean(this.keyPrefix + "preferences.checkWordsEnabled", true);
		Prefs.putString(this.keyPrefix + "preferences.numOfStartPieces", Integer.toString(defaultState.getNumOfStartPieces()));
		Prefs.putString(this.keyPrefix + "preferences.wordDifficulty", Integer.toString(defaultState.getWordDifficulty()));
		Prefs.flush();
	}

	@Override
    public Puzzle adjustGameState(final Puzzle state) {
		super.adjustGameState(state);
		// Only a non-default state has its piece size and start count copied back to the
		// preferences read by createGameState's custom branch; the flush runs in both cases.
		if(!state.isDefault()) {
			final JigsawGameState jigsawState = (JigsawGameState)state;
			Prefs.putString(this.keyPrefix + "preferences.numOfStartPieces", Integer.toString(jigsawState.getNumOfStartPieces()));
			Prefs.putString(this.keyPrefix + "preferences.jigsawPieceSize", Integer.toString(jigsawState.getPieceSize()));
		}
		Prefs.flush();
		return state;
	}

	/**
	 * Preference screen owned by the enclosing settings object. Its constructor fills in the outer
	 * categoryModel, categoryItem and colorPalette, which buildItems, buildFooter and
	 * getListBackgroundColor then use.
	 */
	public class PreferenceScreen extends preferences.PreferenceScreen {

		public PreferenceScreen() {
			JigsawSettingsScreen.this.registerScreen(this, true);
			PreferenceCategory category = new PreferenceCategory(LanguageIds.GROUP_CATEGORY);
			// categoryItem must exist before buildItems or buildFooter add it to a category.
			JigsawSettingsScreen.this.categoryModel = new ChoiceModel();
			JigsawSettingsScreen.this.categoryItem = new PreferenceItem(UiStrings.CATEGORY, JigsawSettingsScreen.this.keyPrefix + "preferences.categoryName", JigsawSettingsScreen.this.categoryModel);
			JigsawSettingsScreen.this.addTopGroup(category);
			this.add(category);
			category = new PreferenceCategory(LanguageIds.GROUP_WORDS);
			JigsawSettingsScreen.this.addPreGroup(category);
			category.add(new PreferenceItem(Labels.Ids.CHECK_WORDS, JigsawSettingsScreen.this.keyPrefix + "preferences.checkWordsEnabled", new BooleanModel()));
			final ChoiceModel model = new ChoiceModel(Defaults.FONT_SIZES);
			// getWordFontSize parses this same key's stored text as an integer.
			category.add(new PreferenceItem(UiStrings.WORD_FONT_SIZE, GlobalPreferences.prefix() + "preferences.wordFontSize", model));
			category.add(new PreferenceItem(Labels.Ids.OFF_GRID_LIST, JigsawSettingsScreen.this.keyPrefix + "preferences.offGridPiecesListEnabled", new BooleanModel()));
			category.add(new PreferenceItem(Labels.Ids.SWAP_ON_SECOND_SELECT, JigsawSettingsScreen.this.keyPrefix + "preferences.swapOnSecondSelect", new BooleanModel()));
			category.add(new PreferenceItem(LanguageIds.SELECTED_FONT, GlobalPreferences.prefix() + "preferences.selectedFont", new FontChoice()));
			JigsawSettingsScreen.this.addExtras(category);
			JigsawSettingsScreen.this.colorPalette = ColorPalette.create();
			category.add(new PreferenceItem(LanguageIds.LIST_BACKGROUND, JigsawSettingsScreen.this.keyPrefix + "preferences.listBackgroundColor", JigsawSettingsScreen.this.colorPalette));
			category.add(new PreferenceItem(LanguageIds.HIDE_CLOCK, GlobalPreferences.prefix() + "preferences.hideClock", new BooleanModel()));
			// The Google sign-in item appears only for the Google store and only when the server
			// flag version is not 33.
			if(AppServerFlags.store == Store.GOOGLE && AppServerFlags.get().version != 33) {
				category.add(new PreferenceItem(LanguageIds.GOOGLE_PLUS_AUTO_LOGIN, GlobalPreferences.prefix() + "preferences.googlePlusAutoLogin", new BooleanModel()));
			}
			JigsawSettingsScreen.this.addTrailingGroup(category);
			this.add(category);
			JigsawSettingsScreen.this.attachPreferences(this);
		}
	}
}
