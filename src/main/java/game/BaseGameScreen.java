package game;

import java.util.ArrayList;

import javax.swing.Timer;

import board.BoardGame;
import common.BoardListener;
import common.Sequence;
import data.Storage;
import graphics.Canvas;
import graphics.PointerEvent;
import host.ViewHost;
import ids.LanguageIds;
import info.InfoPanel;
import layout.Sidebar;
import model.Achievement;
import model.Args;
import model.Stats;
import nav.Dispatcher;
import navigation.App;
import navigation.Screen;
import persist.StateBuffer;
import platform.PlatformContext;
import puzzle.Puzzle;
import puzzle.PuzzleSettings;
import puzzle.PuzzleType;
import res.Icons;
import saves.SavedGame;
import settings.GameSettings;
import sidebar.SideBar;
import text.GameTexts.TutorialText;
import ui.game.BoardLayout;
import ui.game.DictionaryProvider;
import ui.game.ExtendedGameScreen;
import ui.game.WordGameScreen;
import widget.Button;
import widget.Toolbar;

/**
 * The frame of a game screen: a toolbar at the top, the body, and a status strip at the bottom;
 * the game being played (the session) with its clock, its commands and its end; the menu, the
 * tutorial and the settings. A subclass makes the game of its type and its views.
 */
public abstract class BaseGameScreen extends WordGameScreen implements BoardListener {
	private static final int ACHIEVEMENTS = 16;
	protected BoardGame session;
	protected Toolbar headerView;
	/** The body, and the status strip under it. */
	protected Sidebar layoutPanel, mainLayout;
	protected InfoPanel statusBar;
	protected SideBar legend;
	protected BoardLayout boardLayout;
	protected boolean legendHidden;
	protected Dispatcher dispatcher = new Dispatcher();
	/** A dialog open over the screen, or null. */
	protected Screen dialog;
	protected int resultCode;
	/** The toolbar's command buttons; their labels are their commands. */
	protected Button[] buttons;
	private final Timer clock = new Timer(1000, e -> showTime());
	private Sequence tutorial;
	private BoardGame playerGame;
	private boolean describeInLegend, finishHandled;
	private int headerHeight;

	public BaseGameScreen(String tag, GameSettings settings, boolean usesDictionary) {
		super(tag, settings, usesDictionary);
	}

	public abstract Sequence createTutorial();

	public abstract BoardGame createBoard(Puzzle state);

	public abstract Puzzle createState();

	public abstract String describeGame(BoardGame game);

	public abstract PuzzleType getPuzzleType();

	public abstract boolean canAutoSolve();

	public abstract void refreshButtons();

	protected abstract boolean checkAchievement(Achievement achievement, BoardGame board);

	/** Adds the option screens of the settings to the list. */
	public abstract void addOptions(ArrayList screens);

	public GameSettings getSettings() {
		return settings;
	}

	public BoardGame getSession() {
		return session;
	}

	// setting up
	/**
	 * Attaches the host view and dictionary, makes the toolbar and the containers, and opens the
	 * game: the saved one, or a new one. The first run writes the default settings.
	 */
	protected void initScreen(ExtendedGameScreen screen, DictionaryProvider provider, int titleId) {
		attach(screen, provider, titleId, true);
		headerView = new Toolbar(this);
		buttons = new Button[] { addButton(TutorialText.MARK_FOUR, true), addButton(LanguageIds.ICON_UNKNOWN, true),
				addButton(LanguageIds.ICON_NONE, true) };
		layoutPanel = new Sidebar(this, false);
		mainLayout = new Sidebar(this, false);
		statusBar = new InfoPanel(this);
		PuzzleSettings puzzleSettings = (PuzzleSettings) settings;
		if (puzzleSettings.isFirstRun())
			puzzleSettings.saveSettings();
		StateBuffer saved = puzzleSettings.readGame();
		if (saved == null) {
			session = newGame();
		} else {
			session = createBoard(puzzleSettings.loadCurrentGame());
			session.setListener(this);
			session.load(saved);
			session.setBoard(session.getGrid());
		}
	}

	private BoardGame newGame() {
		PuzzleSettings puzzleSettings = (PuzzleSettings) settings;
		return startGame(puzzleSettings.adjustGameState(puzzleSettings.createGameState(false)));
	}

	private BoardGame startGame(Puzzle state) {
		BoardGame game = createBoard(state);
		game.setListener(this);
		game.start();
		return game;
	}

	/**
	 * Saves the game and plays the tutorial on the default game of the tutorial's level; when it
	 * ends, the saved game comes back. The game's clock stands still meanwhile; a tutorial that
	 * runs already starts again. Returns the tutorial.
	 */
	public Sequence startTutorial() {
		if (tutorial != null)
			endTutorial();
		getCurrentGame().save();
		session.stopTimer();
		playerGame = session;
		tutorial = createTutorial();
		session = startGame(((PuzzleSettings) settings).createGameState(true));
		initBoard();
		tutorial.start();
		return tutorial;
	}

	private void endTutorial() {
		if (!tutorial.isFinished())
			tutorial.onSuspend(true);
		tutorial = null;
		session = playerGame;
		initBoard();
		onResize(width, height);
	}

	@Override
	public Toolbar getToolbar() {
		return headerView;
	}

	public Button addButton(int label) {
		return addButton(label, false);
	}

	private Button addButton(int label, boolean command) {
		return headerView.add(new Button(headerView, label, this::onCommand), command);
	}

	public void addSection(int labelId) {
		headerView.addSection(labelId);
	}

	public void setToolbarTextSize(int textSize) {
		headerView.setTextSize(textSize);
	}

	/** The thickness of the status strip. */
	public int getStatusStripHeight() {
		return PlatformContext.instance.getMetrics().dpToPx(28);
	}

	/** The legend bar; mode 0 hides it. It describes the game when describe is set. */
	public SideBar createLegend(int mode, boolean describe, boolean overlay) {
		legendHidden = mode == 0;
		describeInLegend = describe;
		return new SideBar(this, overlay);
	}

	public void updateSidebarLayout() {
		boardLayout.setHidden(legendHidden);
		if (!legendHidden)
			boardLayout.scheduleRelayout();
	}

	public void initPanels() {
		if (width > 0)
			onResize(width, height);
	}

	/** Shows the session in the screen's views; the buttons follow it once every view has it. */
	public void initBoard() {
		setBoard(session);
		session.recheckWords();
		refreshButtons();
	}

	public void setBoard(BoardGame board) {
		session = board;
		finishHandled = board.isFinished();
		refreshButtons();
	}

	// the menu and the commands
	/** Fills the parallel lists of the menu: label ids, icon paths and what each entry runs. */
	public void addMenuItems(ArrayList labels, ArrayList icons, ArrayList functions) {
		labels.add(Integer.valueOf(LanguageIds.RESET_LABEL));
		icons.add(null);
		functions.add((Runnable) this::startNewGame);
		labels.add(Integer.valueOf(LanguageIds.CHECK_ALL));
		icons.add(null);
		functions.add((Runnable) () -> session.penalizeValidateFail(session.validatePieces(false, false)));
		labels.add(Integer.valueOf(LanguageIds.TUTORIAL));
		icons.add(null);
		functions.add((Runnable) this::startTutorial);
		labels.add(Integer.valueOf(LanguageIds.SETTINGS));
		icons.add(null);
		functions.add((Runnable) () -> ViewHost.instance.showSettings(this));
	}

	/** Runs the command of a button or a menu entry, then lets the game end if it is solved. */
	public void onCommand(int command) {
		// a menu entry does nothing while the buttons of its command are disabled
		if (!headerView.offers(command))
			return;
		onMenuAction(command);
		afterInput();
	}

	/** The toolbar's commands act on the session; any other command runs its menu entry. */
	protected void onMenuAction(int command) {
		if (command == TutorialText.MARK_FOUR) {
			if (session.revealPiece())
				session.onExtraRequested(session.getPenaltySeconds());
		} else if (command == LanguageIds.MARK_SIX) {
			int wrong = session.checkSelected();
			session.onSelectedChecked(wrong == 0);
			session.chargeValidateFail(wrong);
		} else if (command == Icons.ICON_CHECKED) {
			session.returnFlaggedPieces();
		} else if (command == Icons.ACTION_REFRESH) {
			session.fillFromStack();
		} else {
			ArrayList labels = new ArrayList(), functions = new ArrayList();
			addMenuItems(labels, new ArrayList(), functions);
			int entry = labels.indexOf(Integer.valueOf(command));
			if (entry >= 0)
				((Runnable) functions.get(entry)).run();
		}
		refreshButtons();
	}

	private void startNewGame() {
		session.stopTimer();
		session = newGame();
		initBoard();
		session.startTimer();
		clock.start();
	}

	/** Looks up the definition of the word selected on the board. */
	public class HintAction implements Runnable {
		public void run() {
			searchWord(session.getSelectedWord(), null, dictionaryProvider.getName(), null);
		}
	}

	/** Returns the selected piece to the list. */
	public class TrashAction implements Runnable {
		public void run() {
			session.returnSelectedPiece();
		}
	}

	/** Returns every movable piece to the list. */
	public class SweepAction implements Runnable {
		public void run() {
			session.returnAllPieces();
		}
	}

	public void refreshLabels() {
		headerView.refresh();
	}

	/** A command button is enabled while its label names a command; the legend is renewed. */
	public void updateIndicators() {
		for (Button button : buttons)
			button.setEnabled(button.getLabel() != LanguageIds.ICON_UNKNOWN && button.getLabel() != LanguageIds.ICON_NONE);
		if (describeInLegend)
			legend.setText(describeGame(session));
	}

	// the life of the screen
	public void onStart() {
		((PuzzleSettings) settings).onStart();
	}

	public void onVisibility(boolean active, boolean created) {
		if (active) {
			session.startTimer();
			clock.start();
		} else {
			clock.stop();
		}
	}

	/** The legend bar and the clock follow their settings at once. */
	public void onSettingsChanged(Args params) {
		legendHidden = ((PuzzleSettings) settings).getLegendMode() == 0;
		updateSidebarLayout();
		showTime();
		onResize(width, height);
	}

	/** Stops the clock and saves the game. */
	public void onDeactivate(boolean terminate) {
		if (tutorial != null)
			endTutorial();
		clock.stop();
		getCurrentGame().save();
	}

	/** The player's game; while the tutorial plays, the one it set aside. */
	public SavedGame getCurrentGame() {
		return new SavedGame((PuzzleSettings) settings, tutorial != null ? playerGame : session);
	}

	private void showTime() {
		statusBar.setTime(session.getElapsed());
	}

	/** After each input: the game is solved once every word is right, and then it ends. */
	private void afterInput() {
		if (canAutoSolve() && !session.isFinished())
			session.solve();
		if (session.isFinished() && !finishHandled) {
			finishHandled = true;
			clock.stop();
			showTime();
			session.writeSummary(Stats.instance());
			for (int i = 1; i <= ACHIEVEMENTS; i++) {
				Achievement achievement = new Achievement("js" + i);
				if (checkAchievement(achievement, session))
					Storage.getInstance().getPreferences().putInt("achievements." + achievement.id, achievement.score);
			}
			getCurrentGame().save();
			refreshButtons();
		}
		ViewHost.instance.refresh();
	}

	@Override
	public void requestRedraw() {
		refreshButtons();
		ViewHost.instance.refresh();
	}

	// layout, drawing and input
	/** Sizes that follow the window: the toolbar's height. */
	public void refreshCache() {
		headerHeight = Math.max(PlatformContext.instance.getMetrics().dpToPx(36), height / 14);
	}

	@Override
	public void onResize(int width, int height) {
		super.onResize(width, height);
		refreshCache();
		headerView.setSize(width, headerHeight);
		layoutPanel.setSize(width, height - headerHeight - getStatusStripHeight());
		mainLayout.setSize(width, getStatusStripHeight());
		headerView.setPosition(0, 0);
		layoutPanel.setPosition(0, headerHeight);
		mainLayout.setPosition(0, height - getStatusStripHeight());
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		headerView.paint(canvas);
		layoutPanel.paint(canvas);
		mainLayout.paint(canvas);
		if (tutorial != null && tutorial.isFinished()) {
			endTutorial();
			session.startTimer();
		}
		if (tutorial != null)
			tutorial.paint(canvas);
	}

	@Override
	public void handleEvent(PointerEvent event) {
		if (tutorial != null && !tutorial.acceptsInput(event))
			return;
		headerView.handleEvent(event);
		layoutPanel.handleEvent(event);
		mainLayout.handleEvent(event);
		if (event.isRelease())
			afterInput();
	}
}
