package board;

import java.util.Random;

import app.i18n.lang.LanguageManager;
import common.AppServerFlags;
import common.BoardListener;
import common.ParamWriter;
import common.StatRecorder;
import data.Storage;
import game.SaveHandle;
import persist.StateBuffer;
import preferences.SettingsStore;
import puzzle.Board;
import puzzle.Puzzle;
import puzzle.PuzzleSettings;
import puzzle.WordSlot;
import requests.RequestKeys;
import server.GameServer;
import server.ServerConfig;
import server.WordChecker;
import ui.game.ExtendedGameScreen;

/**
 * The game being played: its grid, clock, progress, costs and rewards, saved and restored as one.
 * A subclass holds the rules of its game type.
 */
public abstract class BoardGame implements SaveHandle {
	/** The grid of the game, and the one shown. */
	protected Board board, activeBoard;
	protected int gridWidth, gridHeight;
	/** The store the game's records are written to. */
	protected final SettingsStore store = Storage.getInstance().getPreferences();
	protected final ServerConfig features = AppServerFlags.get();
	protected final Wallet wallet = new Wallet(store);
	/** The server login of the player; none when playing locally. */
	protected Object session;
	protected final WordChecker wordChecker;
	protected Alphabet alphabet;
	protected final Random random = new Random();
	/** The play mode of the settings: 1 for a preset game. */
	protected final int mode;
	protected int totalPieces;
	/** The word category of the game; null for all words. */
	public final String category;
	private final PuzzleSettings owner;
	private int progress, progressMax, moves, elapsed;
	private long runningSince = -1;
	private boolean dirty, saved;

	public BoardGame(PuzzleSettings host, Puzzle level, ExtendedGameScreen parent) {
		owner = host;
		gridWidth = level.getWidth();
		gridHeight = level.getHeight();
		mode = host.getPlayMode();
		category = level.getCategory();
		wordChecker = new WordChecker(level.getLanguage());
	}

	public abstract Puzzle getState();

	/** Where the answers to the game's word checks go. */
	public void setListener(BoardListener listener) {
		wordChecker.setListener(listener);
	}

	/** Asks the game server for the grid of a new game and sets it up. */
	public void start() {
		setBoard(GameServer.requestPuzzle(owner, buildParams(getState().getWordDifficulty()).toString()));
		onResult(true);
	}

	/** Sets up the grid of the game. */
	public abstract void setBoard(Board grid);

	protected void initBoard(Board grid, int saveSlot) {
		board = activeBoard = grid;
		gridWidth = grid.getWidth();
		gridHeight = grid.getHeight();
		alphabet = grid.getAlphabet();
		if (saveSlot >= 0)
			grid.setSaveSlot(saveSlot);
	}

	public Board getGrid() {
		return board;
	}

	public int getWidth() {
		return gridWidth;
	}

	public int getHeight() {
		return gridHeight;
	}

	public PuzzleSettings getOwner() {
		return owner;
	}

	/** The level number: the preset's index from 1, or 0 for a custom game. */
	public int getLevel() {
		return getState().getDifficulty() + 1;
	}

	/** True until the first move. */
	public boolean isEmpty() {
		return moves == 0;
	}

	protected void pushUndo() {
		++moves;
	}

	protected void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/** Changed since it was saved. */
	public boolean isDirty() {
		return dirty;
	}

	/** Saved at least once, or resumed from a save. */
	public boolean isSaved() {
		return saved;
	}

	// progress: locked pieces out of all
	protected void setProgressMax(int max) {
		progressMax = max;
	}

	protected void setProgress(int value) {
		progress = value;
		if (isFinished()) {
			stopTimer();
			getState().setFinished(true);
		}
	}

	public boolean isFinished() {
		return progressMax > 0 && progress >= progressMax;
	}

	// the clock, in seconds; penalties are added to it
	public void startTimer() {
		if (runningSince < 0 && !isFinished())
			runningSince = System.currentTimeMillis();
	}

	public void stopTimer() {
		elapsed = getElapsed();
		runningSince = -1;
	}

	public int getElapsed() {
		return elapsed + (runningSince < 0 ? 0 : (int) ((System.currentTimeMillis() - runningSince) / 1000));
	}

	/** Adds seconds to the clock; the local clock takes each penalty at once, whatever the flag. */
	protected void addTimePenalty(int seconds, boolean immediate) {
		elapsed += seconds;
	}

	public void onPauseChanged(boolean paused) {
		if (paused)
			stopTimer();
		else
			startTimer();
	}

	public void reset() {
		stopTimer();
		elapsed = 0;
		setDirty(true);
	}

	// costs and rewards in coins; the wallet is used only while the economy is on
	protected int getCost(int units) {
		return units;
	}

	protected int getReward(int units) {
		return units;
	}

	protected double scaleReward(int units, double factor) {
		return getReward(units) * factor;
	}

	protected void charge(int amount, String reason) {
		if (features.economyEnabled)
			wallet.addTransaction(amount, false, reason, null, true, this);
	}

	/** The parameters of a request for this game's puzzle. */
	protected StringBuilder buildParams(int skillLevel) {
		Puzzle level = getState();
		StringBuilder b = new StringBuilder();
		ParamWriter.appendInt(b, RequestKeys.WIDTH, level.getWidth(), true);
		ParamWriter.appendInt(b, RequestKeys.HEIGHT, level.getHeight(), true);
		ParamWriter.appendString(b, RequestKeys.LANGUAGE, level.getLanguage(), true);
		ParamWriter.appendString(b, RequestKeys.DATABASE, owner.getLevelId(), true);
		if (level.getCategory() != null)
			ParamWriter.appendString(b, RequestKeys.CATEGORY, level.getCategory(), true);
		return b;
	}

	/** The answer of the server to a request for the game's puzzle. */
	public abstract void onResult(boolean success);

	/** The summary of a finished game, under the name of its level. */
	public void writeSummary(StatRecorder recorder) {
		String name = "level" + getLevel();
		recorder.record(getPlayedKey(), name, 1);
		recorder.record(getCompletedKey(), name, getElapsed());
		recorder.record(getScoreKey(), name, getScore());
	}

	/** Writes the state, the clock and the moves, and puts the grid into the game's save slot. */
	@Override
	public void save(StateBuffer state) {
		getState().write(state);
		state.writeInt(getElapsed());
		state.writeInt(moves);
		board.setSaveSlot(owner.getSaveSlot());
		saved = true;
		dirty = false;
	}

	/**
	 * Reads what save wrote; the grid is restored from the store of the save slot unless the game
	 * already has it. False when the stream holds no game.
	 */
	public boolean load(StateBuffer state) {
		Puzzle level = getState();
		level.read(state);
		elapsed = state.readInt();
		moves = state.readInt();
		saved = true;
		if (board == null) {
			board = new Board(owner, LanguageManager.getInstance().findSpec(level.getLanguage()), gridWidth, gridHeight,
					level.getType(), true, true);
			board.restore();
			BoardUtil.register(board);
		}
		return true;
	}

	// the rules of the game type
	public abstract int checkSelected();

	public abstract void onSelectedChecked(boolean keep);

	public abstract int validatePieces(boolean justAccepted, boolean silent);

	public abstract void chargeValidateFail(int wrongCount);

	public abstract void penalizeValidateFail(int wrongCount);

	public abstract boolean revealPiece();

	public abstract void onExtraRequested(int penaltySeconds);

	public abstract boolean solve();

	public abstract void returnSelectedPiece();

	public abstract void returnAllPieces();

	public abstract void returnFlaggedPieces();

	/** Fills the empty slots from the list. */
	public abstract void fillFromStack();

	/** Marks the words the pieces form. */
	public abstract void recheckWords();

	public abstract boolean hasMovablePieces();

	public abstract String getSelectedWord();

	public abstract WordSlot getSelectedSlot();

	public abstract int countWordErrors(WordSlot slot);

	public abstract int getExtraCost();

	public abstract int getValidateCost();

	public abstract int getPieceReward();

	public abstract int getGivenCount();

	public abstract int getTimeLimit();

	public abstract int getPenaltySeconds();

	public abstract int getScore();

	public abstract int getPlayedKey();

	public abstract int getCompletedKey();

	public abstract int getScoreKey();

	public abstract int getBestScoreKey();
}
