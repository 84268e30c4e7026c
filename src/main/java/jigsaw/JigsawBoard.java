/*
 * Runs a jigsaw of a letter grid: the grid is cut into square pieces that the player moves between
 * grid slots and an off-grid stack until each sits where its letters belong. Three lists hold the
 * layout: pieces by id, slots by screen position (empty ones hold placeholders with id -1), and
 * stackPieces, whose order each piece's stackIndex mirrors. Every move or swap calls recheckWords,
 * which reads rows and columns through the slots, marks runs that spell their word slot and sends
 * longer unknown runs to the word checker, answered in onWordChecked. Validation locks matching
 * pieces and flags the rest.
 */
package jigsaw;

import platform.PlatformType;
import platform.PlatformContext;
import ids.LanguageIds;

import puzzle.Board;
import board.BoardGame;
import board.BoardUtil;
import board.Cell;
import board.CellType;
import puzzle.Puzzle;
import puzzle.PuzzleType;
import board.Row;
import puzzle.WordSlot;

import common.BoardListener;
import common.ParamWriter;
import common.ScoreMath;
import common.StatRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import keys.GameKeys;

import app.i18n.lang.LanguageManager;
import app.i18n.lang.LanguageProfile;

import levels.DifficultyNames;

import persist.StateBuffer;

import requests.RequestKeys;

import ui.game.ExtendedGameScreen;

import common.AppServerFlags;
import server.ServerConfig;

public class JigsawBoard extends BoardGame {

	private BoardListener listener;
	private JigsawSettingsScreen host;
	private JigsawGameState level;
	/**
	 * Every piece, indexed by id; buildBoard numbers them row by row from the top left, so id y *
	 * width + x is also the index of the slot where the piece belongs.
	 */
	private ArrayList pieces;
	/**
	 * One entry per screen position, at index slotY * width + slotX; an empty position holds a
	 * placeholder piece whose id and sourceX are -1.
	 */
	private ArrayList slots;
	/**
	 * Pieces off the grid, in the player's list order; each one's stackIndex equals its position
	 * here and its slotX and slotY are -1.
	 */
	private ArrayList stackPieces;
	/**
	 * Number of locked pieces; it drives the progress bar and sizes the array from
	 * getCorrectIndices.
	 */
	private int placedCount;
	/**
	 * Sentinel returned by getSelectedSlot when the selection spells no word slot; countWordErrors
	 * counts it as one error.
	 */
	private WordSlot noWord;
	private JigsawPiece selectedPiece;
	/**
	 * Cells of the highlighted word in screen order, left to right or top to bottom; null when
	 * nothing is selected.
	 */
	private ArrayList wordSelection;
	private boolean selectionAcross;
	/**
	 * Ids of flagged pieces, written by save and read by load; buildBoard flags those pieces
	 * again.
	 */
	private short[] flaggedIndices;
	/**
	 * Piece ids in stack order, present when hasStackOrder is set; buildBoard rebuilds the stack
	 * from it instead of from the skipped slots.
	 */
	private short[] stackOrderIndices;
	private boolean hasStackOrder;
	/**
	 * Maps a run of letter cells to its WordCheck so each run goes to the word checker only once;
	 * ArrayList keys compare by their cells, so a new list with the same cells finds the entry.
	 */
	private HashMap wordCache = new HashMap();
	/**
	 * Checks sent but not yet answered; changed only inside synchronized (this) blocks.
	 */
	private int pendingWordChecks = 0;
	/**
	 * False during a batch of moves, so the listener gets one redraw at the end instead of one per
	 * move.
	 */
	private boolean redrawEnabled = true;
	private int pendingIndex = -1;
	/**
	 * Taken from the level's language; horizontal runs are then matched and spelled in reverse.
	 */
	private boolean rightToLeft;
	private JigsawPiece dragPiece;
	private int dragX;
	private int dragY;

	public JigsawBoard(JigsawSettingsScreen host, JigsawGameState level,
			ExtendedGameScreen parent, BoardListener listener) {
		super(host, level, parent);
		this.listener = listener;
		this.host = host;
		this.level = level;
		this.noWord = new WordSlot();
		this.noWord.index = -1;
		LanguageProfile lang = LanguageManager.getInstance().findSpec(
				level.getLanguage());
		this.rightToLeft = lang.isRightToLeft();
		// A restored level with a save slot rebuilds its pieces straight from the store here;
		// setBoard later builds them again through buildBoard.
		if (level.isRestored() && host.getSaveSlot() != 0) {
			this.initPieces();
		}
	}

	/**
	 * Counts pieces of pieceSize by pieceSize cells: width 12, height 8 and piece size 4 give 3 *
	 * 2 = 6.
	 */
	private int countCells() {
		int size = this.level.getPieceSize();
		int xCount = this.level.getWidth() / size;
		int yCount = this.level.getHeight() / size;
		return xCount * yCount;
	}

	// Rebuilds pieces, slots and the off-grid stack from a saved board.
	private void initPieces() {
		int saveSlot = this.host.getSaveSlot();
		this.pieces = new ArrayList();
		this.slots = new ArrayList();
		this.stackPieces = new ArrayList();
		LanguageProfile lang = LanguageManager.getInstance().findSpec(
				this.level.getLanguage());
		(this.board = new Board(this.host, lang, this.gridWidth,
				this.gridHeight, PuzzleType.JIGSAW, true, true)).restore();
		this.board.setSaveSlot(saveSlot);
		Board restored = this.board;
		this.activeBoard = restored;
		BoardUtil.register(restored);
		int pieceCells = this.level.getPieceSize();
		int pieceWidth = this.level.getWidth() / pieceCells;
		// Same count as countCells; pieceWidth is the number of pieces per row.
		int pieceCount = this.level.getHeight() / pieceCells * pieceWidth;

		// Slots start as nulls so loaded pieces can be set at their own index in any order.
		for (int i = 0; i < pieceCount; ++i) {
			this.slots.add(null);
		}

		int stackCount = 0;

		for (int i = 0; i < pieceCount; ++i) {
			JigsawPiece piece = new JigsawPiece(this);
			piece.load(this.store, i);
			this.pieces.add(piece);
			// stackIndex -1 means the piece is on the grid at (slotX, slotY); with 3 pieces per
			// row, slot (1, 2) is index 7.
			if (piece.stackIndex == -1) {
				int slotIndex = piece.slotY * pieceWidth + piece.slotX;
				this.slots.set(slotIndex, piece);
			} else {
				++stackCount;
			}

			if (piece.locked) {
				++this.placedCount;
			}
		}

		// Placeholders are created only when some piece is off the grid; otherwise the loaded
		// pieces are expected to fill every slot.
		if (stackCount > 0) {
			for (int i = 0; i < pieceCount; ++i) {
				if (this.slots.get(i) == null) {
					JigsawPiece empty = new JigsawPiece(this, -1, -1, -1);
					empty.slotX = i % pieceWidth;
					empty.slotY = i / pieceWidth;
					this.slots.set(i, empty);
				}
			}

			for (int i = 0; i < stackCount; ++i) {
				this.stackPieces.add(null);
			}

			// Each stacked piece goes to the position stored in its stackIndex, so the stored
			// indices must run from 0 to stackCount - 1 with no gaps or repeats.
			for (int i = 0; i < pieceCount; ++i) {
				JigsawPiece piece = (JigsawPiece) this.pieces.get(i);
				int stackIndex = piece.stackIndex;
				if (stackIndex >= 0) {
					this.stackPieces.set(stackIndex, piece);
				}
			}
		}

		this.setProgressMax(pieceCount);
		this.setProgress(this.placedCount);
	}

	// Locks the piece into its own slot and returns a locked piece it
	// displaced there, if any.
	private JigsawPiece lockIntoPlace(JigsawPiece piece) {
		piece.locked = true;
		// slots.get(piece.id) is the slot where this piece belongs, since ids follow slot order.
		JigsawPiece dst = (JigsawPiece) this.slots.get(piece.id);
		// A locked piece already there is unlocked and swapped out, then returned so revealPiece
		// places it next; this can chain across several slots.
		if (dst.locked && piece != dst) {
			dst.locked = false;
			this.swapPieces(piece, dst, true);
			piece = dst;
		} else if (piece != dst) {
			this.swapPieces(piece, dst, true);
			piece = null;
		} else {
			// Already in its own slot, so only the new locked flag has to be persisted.
			piece.update(this.store);
			piece = null;
		}

		return piece;
	}

	// Marks a run of letters if it spells its word slot; otherwise longer
	// runs are sent to the word checker once.
	private void checkLetterRun(ArrayList run, boolean horizontal) {
		Cell c1 = (Cell) run.get(0);
		WordSlot parent;
		if (horizontal) {
			parent = c1.getAcrossWord();
		} else {
			parent = c1.getDownWord();
		}

		boolean allMarked = false;
		int len = run.size();
		// Only a run exactly as long as its first cell's word slot, holding the same cells in
		// order, counts as that word; a three-cell run inside a five-cell slot never matches here.
		if (parent != null && parent.cells.length == len) {
			allMarked = true;
			// On a right-to-left board, horizontal runs are compared with the slot's cells in
			// reverse order. getSelectedSlot, getSelectedWord and WordCheck.toWordText use the
			// same convention.
			if (!this.rightToLeft || !horizontal) {
				for (int i = 0; i < len; ++i) {
					if (parent.cells[i] != run.get(i)) {
						allMarked = false;
						break;
					}
				}
			} else {
				for (int i = 0; i < len; ++i) {
					if (parent.cells[len - i - 1] != run.get(i)) {
						allMarked = false;
						break;
					}
				}
			}
		}

		// Runs of two letters that are not a slot are never sent for checking, so they stay
		// unmarked.
		if (!allMarked && len >= 3) {
			JigsawBoard.WordCheck check = (JigsawBoard.WordCheck) this.wordCache
					.get(run);
			// A cached check still waiting for its answer has valid false, so the run stays
			// unmarked until onWordChecked marks it.
			if (check != null) {
				allMarked = check.valid;
			} else {
				check = this.new WordCheck(run, horizontal);
				// The key is the check's own copy of the run, so recheckWords clearing its list
				// afterwards does not change the key.
				this.wordCache.put(check.letters, check);
				String wordText = check.toWordText();
				ServerConfig flags = AppServerFlags.get();
				// Counted before the request goes out, so the decrement in onWordChecked comes
				// after it even if the answer is immediate.
				synchronized (this) {
					++this.pendingWordChecks;
				}

				this.wordChecker.checkWord(flags.accountId, this.session,
						this.level.getId(), wordText, check);
				allMarked = false;
			}
		}

		// Cells are only set here, never cleared; recheckWords unmarks the whole grid before
		// scanning.
		for (int i = 0; i < len; ++i) {
			Cell c = (Cell) run.get(i);
			if (!c.isMarked()) {
				if (allMarked) {
					c.setMarked(allMarked);
				}
			}
		}
	}

	/**
	 * Clears a flagged piece's wrong mark before it moves, persisting and flushing only when the
	 * flag was set.
	 */
	private void refreshPiece(JigsawPiece piece) {
		if (piece.wrong) {
			piece.wrong = false;
			piece.update(this.store);
			this.store.flush();
		}
	}

	@Override
	public void writeSummary(StatRecorder recorder) {
		super.writeSummary(recorder);
		int difficulty = this.level.getWordDifficulty();
		// Difficulty names are indexed from word difficulty 4, so difficulty 4 maps to index 0.
		String name = DifficultyNames.INSTANCE.nameOf(difficulty - 4);
		recorder.record(LanguageIds.DIFFICULTY, name, difficulty);
	}

	public int getDragX() {
		return this.dragX;
	}

	public int getDragY() {
		return this.dragY;
	}

	@Override
	public void onExtraRequested(int penaltySeconds) {
		if (this.features.economyEnabled) {
			// With the economy on, the player pays for the extra in coins; otherwise in time.
			this.charge(this.getExtraCost(), "extra_one");
		} else {
			this.addTimePenalty(penaltySeconds, false);
		}

	}

	/**
	 * Walks the whole screen row through the slots and returns the run of marked letter cells
	 * holding startCell, or null if none does. A placeholder, non-letter or unmarked cell ends a
	 * run: a finished run holding startCell is returned at once, any other is dropped. Example:
	 * marked letters at screen x 0 to 1 and 3 to 5 with startCell at x 4 return the cells at x 3,
	 * 4 and 5.
	 */
	public ArrayList collectWordAcross(Cell startCell, int screenRow) {
		Row[] rows = this.board.getRows();
		ArrayList cells = new ArrayList();
		int pieceCells = this.level.getPieceSize();
		int pieceWidth = this.level.getWidth() / pieceCells;

		for (int x = 0; x < this.gridWidth; ++x) {
			int xPiece = x / pieceCells;
			int yPiece = screenRow / pieceCells;
			int pieceIndex = yPiece * pieceWidth + xPiece;
			JigsawPiece piece = (JigsawPiece) this.slots.get(pieceIndex);
			if (piece.sourceX == -1) {
				if (!cells.contains(startCell)) {
					cells.clear();
				} else {
					return cells;
				}
			} else {
				// Screen column x maps to the piece's source cell: piece size 3, sourceX 2 and x 4
				// give column 6 + 1 = 7.
				int xCell = piece.sourceX * pieceCells + x % pieceCells;
				int yCell = piece.sourceY * pieceCells + screenRow % pieceCells;
				Cell c = rows[xCell].cells[yCell];
				if (c.type == CellType.LETTER && c.isMarked()) {
					cells.add(c);
				} else if (!cells.contains(startCell)) {
					cells.clear();
				} else {
					return cells;
				}
			}
		}

		if (cells.contains(startCell)) {
			return cells;
		} else {
			return null;
		}
	}

	public ArrayList getStackPieces() {
		return this.stackPieces;
	}

	/**
	 * Charges getValidateCost() per wrong piece but adds a single getPenaltySeconds() penalty
	 * whatever the count, unlike penalizeValidateFail; 3 wrong pieces at cost C charge 3C and add
	 * 15 or 30 seconds.
	 */
	@Override
	public void chargeValidateFail(int wrongCount) {
		if (wrongCount > 0) {
			this.charge(this.getValidateCost() * wrongCount,
					"validate_fail");
			this.addTimePenalty(wrongCount == 0 ? 0 : this.getPenaltySeconds(), false);
		}

	}

	public ArrayList getPieces() {
		return this.pieces;
	}

	@Override
	public int getGivenCount() {
		return this.level.getNumOfStartPieces();
	}

	/**
	 * Both the time penalty and the charge scale with wrongCount: 3 wrong pieces add 3 *
	 * getPenaltySeconds() and charge 3 * getValidateCost().
	 */
	@Override
	public void penalizeValidateFail(int wrongCount) {
		if (wrongCount > 0) {
			this.addTimePenalty(this.getPenaltySeconds() * wrongCount, false);
			this.charge(this.getValidateCost() * wrongCount, "validate_fail");
		}

	}

	public ArrayList getSlots() {
		return this.slots;
	}

	/**
	 * Sends every unlocked grid piece to the end of the stack in slot order, with redraws off and
	 * one flush at the end. movePiece only calls set on slots, which is not a structural change,
	 * so this iterator stays valid.
	 */
	@Override
	public void returnAllPieces() {
		this.redrawEnabled = false;
		Iterator it = this.slots.iterator();

		while (it.hasNext()) {
			JigsawPiece slotPiece = (JigsawPiece) it.next();
			if (slotPiece.id != -1 && !slotPiece.locked) {
				this.movePiece(slotPiece, null, false);
			}
		}

		this.store.flush();
		this.redrawEnabled = true;
		this.listener.requestRedraw();
	}

	public JigsawPiece getSelectedPiece() {
		return this.selectedPiece;
	}

	@Override
	public int getPlayedKey() {
		return GameKeys.Ints.PLAYED;
	}

	/**
	 * Same batch as returnAllPieces, limited to flagged pieces.
	 */
	@Override
	public void returnFlaggedPieces() {
		this.redrawEnabled = false;
		Iterator it = this.slots.iterator();

		while (it.hasNext()) {
			JigsawPiece piece = (JigsawPiece) it.next();
			if (piece.id != -1 && !piece.locked && piece.wrong) {
				this.movePiece(piece, null, false);
			}
		}

		this.store.flush();
		this.redrawEnabled = true;
		this.listener.requestRedraw();
	}

	/**
	 * Column counterpart of collectWordAcross, except that with no run holding startCell it
	 * returns an empty list rather than null, so the null test in selectWordAt turns only on the
	 * across result.
	 */
	public ArrayList collectWordDown(Cell startCell, int screenCol) {
		Row[] rows = this.board.getRows();
		ArrayList cells = new ArrayList();
		int pieceCells = this.level.getPieceSize();
		int pieceWidth = this.level.getWidth() / pieceCells;

		for (int y = 0; y < this.gridHeight; ++y) {
			int xPiece = screenCol / pieceCells;
			int yPiece = y / pieceCells;
			int pieceIndex = yPiece * pieceWidth + xPiece;
			JigsawPiece piece = (JigsawPiece) this.slots.get(pieceIndex);
			if (piece.sourceX == -1) {
				if (!cells.contains(startCell)) {
					cells.clear();
				} else {
					return cells;
				}
			} else {
				int xCell = piece.sourceX * pieceCells + screenCol % pieceCells;
				int yCell = piece.sourceY * pieceCells + y % pieceCells;
				Cell c = rows[xCell].cells[yCell];
				if (c.type == CellType.LETTER && c.isMarked()) {
					cells.add(c);
				} else if (!cells.contains(startCell)) {
					cells.clear();
				} else {
					return cells;
				}
			}
		}

		if (cells.contains(startCell)) {
			return cells;
		} else {
			cells.clear();
			return cells;
		}
	}

	@Override
	public void returnSelectedPiece() {
		this.movePiece(this.selectedPiece, null, true);
	}

	public boolean hasWordSelection() {
		return this.wordSelection != null;
	}

	@Override
	public int getCompletedKey() {
		return GameKeys.Ints.COMPLETED;
	}

	/**
	 * True once the scan reaches a grid piece that is neither locked nor flagged; placeholders,
	 * locked and flagged pieces are skipped, and stacked pieces are not seen because only slots
	 * are scanned.
	 */
	public boolean hasUnplacedPiece() {
		Iterator it = this.slots.iterator();

		JigsawPiece slotPiece;
		do {
			if (!it.hasNext()) {
				return false;
			}

			slotPiece = (JigsawPiece) it.next();
		} while (slotPiece.id == -1 || slotPiece.locked || slotPiece.wrong);

		return true;
	}

	/**
	 * True only when no grid piece is left unlocked and unflagged and at least one grid piece is
	 * flagged; the first unlocked, unflagged piece ends the scan with false. Slots holding one
	 * locked and one flagged piece give true.
	 */
	public boolean hasOnlyFlaggedLeft() {
		boolean flagged = false;

		JigsawPiece piece;
		Iterator it = this.slots.iterator();

		do {
			if (!it.hasNext()) {
				return flagged;
			}

			piece = (JigsawPiece) it.next();
			flagged |= piece.wrong;
		} while (piece.id == -1 || piece.locked || piece.wrong);

		return false;
	}

	/**
	 * Placeholders (id -1) never count as a selected piece.
	 */
	public boolean hasSelectedUnplaced() {
		return this.selectedPiece != null && this.selectedPiece.id != -1
				&& !this.selectedPiece.locked && !this.selectedPiece.wrong;
	}

	@Override
	public int getValidateCost() {
		return this.getCost(6);
	}

	public boolean hasSelectedPiece() {
		return this.selectedPiece != null && this.selectedPiece.id != -1
				&& !this.selectedPiece.locked;
	}

	/**
	 * Whole validations the wallet balance pays for: balance 50 at cost 12 gives 4; without the
	 * economy there is no limit.
	 */
	public int getTimeLimitUnits() {
		return this.features.economyEnabled ? this.wallet.getBalance() / this.getValidateCost() : Integer.MAX_VALUE;
	}

	@Override
	public int getScoreKey() {
		return GameKeys.Ints.SCORE;
	}

	/**
	 * Puts srcPiece into the stack, at the end when dstPiece is null, otherwise just before
	 * dstPiece, which must itself be in the stack. A grid slot it leaves gets a placeholder, its
	 * flag is cleared and words are rechecked. Moving a piece onto itself does nothing.
	 */
	public void movePiece(JigsawPiece srcPiece, JigsawPiece dstPiece,
			boolean flush) {
		if (srcPiece != dstPiece) {
			int slotIndex;
			// A grid piece appended at the end needs no renumbering, since no other stack position
			// shifts.
			if (srcPiece.stackIndex == -1 && dstPiece == null) {
				slotIndex = this.slots.indexOf(srcPiece);
				JigsawPiece empty = new JigsawPiece(this, -1, -1, -1);
				empty.slotX = srcPiece.slotX;
				empty.slotY = srcPiece.slotY;
				this.slots.set(slotIndex, empty);
				srcPiece.slotX = -1;
				srcPiece.slotY = -1;
				srcPiece.stackIndex = this.stackPieces.size();
				this.stackPieces.add(srcPiece);
			} else {
				if (srcPiece.stackIndex == -1) {
					slotIndex = this.slots.indexOf(srcPiece);
					JigsawPiece empty = new JigsawPiece(this, -1, -1, -1);
					empty.slotX = srcPiece.slotX;
					empty.slotY = srcPiece.slotY;
					this.slots.set(slotIndex, empty);
				} else {
					this.stackPieces.remove(srcPiece);
				}

				srcPiece.slotX = -1;
				srcPiece.slotY = -1;
				if (dstPiece == null) {
					srcPiece.stackIndex = this.stackPieces.size();
					this.stackPieces.add(srcPiece);
				} else {
					// Looked up after srcPiece was removed, so the piece lands just before
					// dstPiece: stack A, B, C with A moved before C removes A, finds C at 1 and
					// gives B, A, C.
					int insertAt = this.stackPieces.indexOf(dstPiece);
					this.stackPieces.add(insertAt, srcPiece);
					srcPiece.stackIndex = insertAt;
				}

				// Insertion or removal shifts positions, so every stacked piece gets its
				// stackIndex rewritten and persisted.
				for (int i = 0; i < this.stackPieces.size(); ++i) {
					JigsawPiece stacked = (JigsawPiece) this.stackPieces.get(i);
					stacked.stackIndex = i;
					stacked.update(this.store);
				}
			}

			srcPiece.wrong = false;
			srcPiece.update(this.store);
			// A piece leaving the board breaks its words, so the marks are recomputed as after a swap.
			this.recheckWords();
			this.setDirty(true);
			if (flush) {
				this.store.flush();
			}

			// The moved piece is no longer selected.
			this.selectedPiece = null;
			this.clearWordSelection();
			if (this.redrawEnabled) {
				this.listener.requestRedraw();
			}

		}
	}

	@Override
	public int getExtraCost() {
		return this.getCost(10);
	}

	/**
	 * Mode 0 gives 10 and mode m gives m * 60, halved unless AppServerFlags.extendedMode is set:
	 * mode 2 gives 120, or 60.
	 */
	@Override
	public int getTimeLimit() {
		int limit = this.mode == 0 ? 10 : this.mode * 60;
		if (!AppServerFlags.extendedMode) {
			limit /= 2;
		}

		return limit;
	}

	/**
	 * Leftover coins below one validation cost: balance 50 at cost 12 gives 2; validatePieces adds
	 * piece rewards to it.
	 */
	public int getTimeRemainder() {
		return this.features.economyEnabled ? this.wallet.getBalance() % this.getValidateCost() : 0;
	}

	@Override
	public final Puzzle getState() {
		return this.level;
	}

	public void setDragState(JigsawPiece piece, int x, int y) {
		this.dragPiece = piece;
		this.dragX = x;
		this.dragY = y;
	}

	@Override
	public int getBestScoreKey() {
		return GameKeys.Ints.SCORE;
	}

	/**
	 * Turning redraws back on requests one redraw, so a batch made while they were off is drawn
	 * once.
	 */
	public void setRedrawEnabled(boolean redrawEnabled) {
		this.redrawEnabled = redrawEnabled;
		if (redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	/**
	 * Spells the selection through the alphabet's display form; an across selection on a
	 * right-to-left board is read from its last cell, the same order toWordText uses.
	 */
	@Override
	public String getSelectedWord() {
		if (this.wordSelection == null) {
			return null;
		} else {
			StringBuffer word = new StringBuffer();
			if (!this.rightToLeft || !this.selectionAcross) {
				for (int i = 0; i < this.wordSelection.size(); ++i) {
					Cell c = (Cell) this.wordSelection.get(i);
					word.append(this.alphabet.display(c.getLetterCode()));
				}
			} else {
				for (int i = this.wordSelection.size() - 1; i >= 0; --i) {
					Cell c = (Cell) this.wordSelection.get(i);
					word.append(this.alphabet.display(c.getLetterCode()));
				}
			}

			return word.toString();
		}
	}

	/**
	 * Sets the index in the pieces list of the piece the next reveal places;
	 * -1 lets the reveal pick a piece at random.
	 * 
	 * @param index
	 */
	public final void setPendingIndex(int index) {
		this.pendingIndex = index;
	}

	/**
	 * Like hasUnplacedPiece, but flagged grid pieces count too.
	 */
	@Override
	public boolean hasMovablePieces() {
		Iterator it = this.slots.iterator();

		JigsawPiece slotPiece;
		do {
			if (!it.hasNext()) {
				return false;
			}

			slotPiece = (JigsawPiece) it.next();
		} while (slotPiece.id == -1 || slotPiece.locked);

		return true;
	}

	/**
	 * Flags selectedPiece as wrong and persists it at once; placedCount is unchanged.
	 */
	public void rejectSelected(JigsawPiece srcPiece) {
		this.selectedPiece.wrong = true;
		this.selectedPiece.update(this.store);
		this.store.flush();
		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	/**
	 * Locks selectedPiece and adds one to placedCount, which feeds the progress bar.
	 */
	public void acceptSelected(JigsawPiece srcPiece) {
		this.selectedPiece.locked = true;
		this.selectedPiece.update(this.store);
		this.store.flush();
		this.setProgress(++this.placedCount);
		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	/**
	 * Returns the across or down slot of the first selected cell when the selection has the slot's
	 * length and its later cells match the slot's cells in order, reversed for across on a
	 * right-to-left board; otherwise noWord. A four-cell selection inside a five-cell slot returns
	 * noWord.
	 */
	@Override
	public final WordSlot getSelectedSlot() {
		if (this.wordSelection == null) {
			return null;
		} else {
			Cell c1 = (Cell) this.wordSelection.get(0);
			WordSlot parent;
			if (this.selectionAcross) {
				parent = c1.getAcrossWord();
			} else {
				parent = c1.getDownWord();
			}

			if (parent != null && parent.cells.length == this.wordSelection.size()) {
				if (!this.rightToLeft || !this.selectionAcross) {
					for (int i = 1; i < this.wordSelection.size(); ++i) {
						if (this.wordSelection.get(i) != parent.cells[i]) {
							return this.noWord;
						}
					}
				} else {
					for (int i = 1; i < this.wordSelection.size(); ++i) {
						if (this.wordSelection.get(i) != parent.cells[this.wordSelection
								.size() - i - 1]) {
							return this.noWord;
						}
					}
				}

				return parent;
			} else {
				return this.noWord;
			}
		}
	}

	public void selectPiece(JigsawPiece piece) {
		this.selectedPiece = piece;
		this.setDirty(true);
		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	@Override
	public int getPenaltySeconds() {
		return AppServerFlags.extendedMode ? 30 : 15;
	}

	/**
	 * Maps a touch at pixel (x, y) inside a piece to a grid cell and selects the marked word
	 * through it. Example: cellWidth 20 and x 45 give column 2 of the piece; with piece size 3,
	 * sourceX 1 and slotX 4 that is source column 5 and screen column 14. A stacked piece has
	 * slotX -1, so its screen position is negative and the selection is dropped. Zero cell sizes
	 * leave everything untouched.
	 */
	public void selectWordAt(JigsawPiece piece, double x, double y,
			int cellWidth, int cellHeight) {
		if (cellWidth != 0 && cellHeight != 0) {
			Row[] rows = this.board.getRows();

			int xCell;
			int yCell;
			for (xCell = 0; xCell < this.gridWidth; ++xCell) {
				for (yCell = 0; yCell < this.gridHeight; ++yCell) {
					// All highlights are cleared first, so only the new selection ends up lit.
					rows[xCell].cells[yCell].setHighlighted(false);
				}
			}

			int pieceCells = this.level.getPieceSize();
			// Converts the pixel position to a cell inside the piece. x1/y1 is that cell in the
			// source grid, and screenX/screenY is its position on screen.
			xCell = (int) (x / cellWidth);
			yCell = (int) (y / cellHeight);
			int x1 = piece.sourceX * pieceCells + xCell;
			int y1 = piece.sourceY * pieceCells + yCell;

			int screenX = piece.slotX * pieceCells + xCell;
			int screenY = piece.slotY * pieceCells + yCell;

			if (x1 >= 0 && x1 < this.gridWidth && y1 >= 0 && y1 < this.gridHeight) {
				if (screenX < 0 || screenX >= this.gridWidth || screenY < 0
						|| screenY >= this.gridHeight) {
					this.wordSelection = null;
					return;
				}

				Cell c = this.board.getRows()[x1].cells[y1];
				if (!c.isMarked()) {
					this.wordSelection = null;
					if (this.redrawEnabled) {
						this.listener.requestRedraw();
					}

					return;
				}

				ArrayList a = this.collectWordAcross(c, screenY);
				ArrayList d = this.collectWordDown(c, screenX);
				// Prefers the direction with a word of two or more cells. When both have one, a
				// repeat tap on the current across word switches to the down word and any other
				// tap picks across, so repeated taps alternate.
				if (a != null && d != null) {
					if (a.size() > 1 && d.size() <= 1) {
						this.wordSelection = a;
						this.selectionAcross = true;
					} else if (a.size() <= 1 && d.size() > 1) {
						this.wordSelection = d;
						this.selectionAcross = false;
					} else if (a.size() > 1 && d.size() > 1) {
						if (this.wordSelection != null
								&& a.equals(this.wordSelection)) {
							this.wordSelection = d;
							this.selectionAcross = false;
						} else {
							this.wordSelection = a;
							this.selectionAcross = true;
						}
					} else {
						this.wordSelection = null;
					}

					if (this.wordSelection != null) {
						Iterator it = this.wordSelection.iterator();

						while (it.hasNext()) {
							Cell c1 = (Cell) it.next();
							c1.setHighlighted(true);
						}
					}

					if (this.redrawEnabled) {
						this.listener.requestRedraw();
					}

					return;
				}

				this.wordSelection = null;
				return;
			}

			this.wordSelection = null;
		}
	}

	/**
	 * Ids of locked pieces in ascending order; the array is sized by placedCount, so that count
	 * must equal the number of locked pieces.
	 */
	public short[] getCorrectIndices() {
		short[] indices = new short[this.placedCount];
		int k = 0;

		for (int i = 0; i < this.pieces.size(); ++i) {
			if (((JigsawPiece) this.pieces.get(i)).locked) {
				indices[k++] = (short) i;
			}
		}

		return indices;
	}

	/**
	 * Per slot, the id of the piece there or -1 when empty; load hands this back to
	 * board.setSlotLayout. A 2x2 board with its top two pieces swapped and its last slot empty
	 * gives 1, 0, 2, -1.
	 */
	public short[] getSlotIndices() {
		short[] indices = new short[this.pieces.size()];
		int k = 0;

		for (int i = 0; i < this.pieces.size(); ++i) {
			indices[i] = -1;
		}

		while (k < this.slots.size()) {
			JigsawPiece s = (JigsawPiece) this.slots.get(k);
			if (s.id >= 0) {
				indices[k] = (short) s.id;
			}

			++k;
		}

		return indices;
	}

	/**
	 * Succeeds only when every letter cell is marked, so all words read correctly; then every
	 * piece is locked and unflagged, and in the economy each piece that was not yet locked earns
	 * one piece reward.
	 */
	@Override
	public boolean solve() {
		int unlocked;
		int i;
		for (int x = 0; x < this.gridWidth; ++x) {
			Row row = this.board.getRows()[x];

			for (int y = 0; y < this.gridHeight; ++y) {
				Cell c = row.cells[y];
				if (c.type == CellType.LETTER && !c.isMarked()) {
					return false;
				}
			}
		}

		unlocked = 0;

		for (i = 0; i < this.pieces.size(); ++i) {
			if (!((JigsawPiece) this.pieces.get(i)).locked) {
				++unlocked;
			}

			((JigsawPiece) this.pieces.get(i)).locked = true;
			((JigsawPiece) this.pieces.get(i)).wrong = false;
			((JigsawPiece) this.pieces.get(i)).update(this.store);
		}

		if (this.features.economyEnabled && unlocked > 0) {
			this.wallet.addTransaction(unlocked * this.getPieceReward(), true, "EARN", null, true, this);
		}

		this.setProgress(this.pieces.size());
		this.placedCount = this.pieces.size();

		return true;
	}

	// Places one piece in its own slot, following any locked piece it
	// displaces until the chain ends.
	@Override
	public boolean revealPiece() {
		if (this.isFinished()) {
			return false;
		} else {
			JigsawPiece piece;
			// With no pending index, scans the pieces circularly from a random start: the first
			// unlocked piece that is off the grid or in another piece's slot is chosen; failing
			// that, the last unlocked piece seen, already in its own slot, is locked where it
			// stands.
			if (this.pendingIndex == -1) {
				int size = this.pieces.size();
				int start = this.random.nextInt(size);
				piece = null;
				boolean wrapped = false;

				for (int i = start; !wrapped || i != start; ++i) {
					// Reaching the end wraps to index 0, since the loop's ++ turns -1 into 0, and
					// the scan stops on returning to start; size 4 and start 2 visit 2, 3, 0, 1.
					if (i == size) {
						wrapped = true;
						i = -1;
					} else {
						JigsawPiece p = (JigsawPiece) this.pieces.get(i);
						int slot = this.slots.indexOf(p);
						if (!p.locked) {
							if (slot == -1 || p.id != slot) {
								piece = p;
								break;
							}

							piece = p;
						}
					}
				}
			} else {
				// The pending index is used as is and is not reset here.
				piece = (JigsawPiece) this.pieces.get(this.pendingIndex);
			}

			if (piece != null) {
				// placedCount rises by one however many displaced pieces the chain relocks, since
				// each of those was already counted.
				while (piece != null) {
					piece = this.lockIntoPlace(piece);
				}

				this.setProgress(++this.placedCount);
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Exchanges two pieces. A grid piece trades slot and coordinates with dstPiece. A stacked
	 * piece takes dstPiece's slot: a real dstPiece takes over its stack position, while a
	 * placeholder is dropped and later stack entries move up. An undo step is pushed first, both
	 * pieces lose their wrong flag, and words are rechecked afterwards.
	 */
	public void swapPieces(JigsawPiece srcPiece, JigsawPiece dstPiece, boolean flush) {
		this.pushUndo();
		this.refreshPiece(srcPiece);
		this.refreshPiece(dstPiece);
		int destIndex;
		int tmpX;
		int tmpY;
		if (srcPiece.stackIndex == -1) {
			tmpX = srcPiece.slotX;
			tmpY = srcPiece.slotY;
			srcPiece.slotX = dstPiece.slotX;
			srcPiece.slotY = dstPiece.slotY;
			dstPiece.slotX = tmpX;
			dstPiece.slotY = tmpY;
			// The temporaries now hold the two list positions.
			tmpX = this.slots.indexOf(srcPiece);
			tmpY = this.slots.indexOf(dstPiece);
			this.slots.set(tmpY, srcPiece);
			this.slots.set(tmpX, dstPiece);
		} else {
			srcPiece.slotX = dstPiece.slotX;
			srcPiece.slotY = dstPiece.slotY;
			destIndex = this.slots.indexOf(dstPiece);
			this.slots.set(destIndex, srcPiece);
			if (dstPiece.sourceX != -1) {
				dstPiece.slotX = -1;
				dstPiece.slotY = -1;
				dstPiece.stackIndex = srcPiece.stackIndex;
				srcPiece.stackIndex = -1;
				this.stackPieces.set(dstPiece.stackIndex, dstPiece);
			} else {
				// Removal shifts later pieces down by one, so their stackIndex is rewritten from
				// the removed position on; srcPiece.stackIndex still holds that position until it
				// is reset below.
				this.stackPieces.remove(srcPiece.stackIndex);

				for (int remappedIndex = srcPiece.stackIndex; remappedIndex < this.stackPieces
						.size(); ++remappedIndex) {
					JigsawPiece stacked = (JigsawPiece) this.stackPieces
							.get(remappedIndex);
					stacked.stackIndex = remappedIndex;
					stacked.update(this.store);
				}

				srcPiece.stackIndex = -1;
			}

			// A piece taken from the stack stays selected in its new slot.
			this.selectedPiece = srcPiece;
		}

		// Placeholders (sourceX -1) are never written to the store.
		if (srcPiece.sourceX != -1) {
			srcPiece.update(this.store);
		}

		if (dstPiece.sourceX != -1) {
			dstPiece.update(this.store);
		}

		if (flush) {
			this.store.flush();
		}

		this.recheckWords();
		this.clearWordSelection();
		this.setDirty(true);
		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	/**
	 * Fills each empty slot, in slot order, with the current last stacked piece, so the stack
	 * empties from its end; it needs at least as many stacked pieces as empty slots. Redraws are
	 * off and the swaps skip flushing until the single flush at the end.
	 */
	public void fillFromStack() {
		this.redrawEnabled = false;

		for (int i = 0; i < this.slots.size(); ++i) {
			JigsawPiece dst = (JigsawPiece) this.slots.get(i);
			if (dst.sourceX == -1) {
				JigsawPiece src = (JigsawPiece) this.stackPieces
						.get(this.stackPieces.size() - 1);
				this.swapPieces(src, dst, false);
			}
		}

		this.store.flush();
		this.setRedrawEnabled(true);
	}

	/**
	 * Writes after the base state: locked ids, the slot layout, flagged ids (null when none),
	 * whether a stack order follows, then the stack's piece ids. load reads them in this same
	 * order, and the flagged and stack arrays are also kept in fields that buildBoard reads.
	 */
	@Override
	public void save(StateBuffer state) {
		super.save(state);
		state.writeShorts(this.getCorrectIndices());

		short[] slotIndices = this.getSlotIndices();
		this.flaggedIndices = null;
		state.writeShorts(slotIndices);

		int flaggedCount = 0;
		for (int i = 0; i < this.pieces.size(); ++i) {
			if (((JigsawPiece) this.pieces.get(i)).wrong) {
				++flaggedCount;
			}
		}

		if (flaggedCount > 0) {
			this.flaggedIndices = new short[flaggedCount];
			int k = 0;

			for (int i = 0; i < this.pieces.size(); ++i) {
				if (((JigsawPiece) this.pieces.get(i)).wrong) {
					this.flaggedIndices[k++] = (short) i;
				}
			}
		}

		state.writeShorts(this.flaggedIndices);
		// Pieces in the list are saved with it even while it is off, so they are not lost.
		state.writeBoolean(this.hasStackOrder = this.host
				.isOffGridPiecesListEnabled() || !this.stackPieces.isEmpty());
		this.stackOrderIndices = null;
		if (this.hasStackOrder) {
			this.stackOrderIndices = new short[this.stackPieces.size()];

			for (int i = 0; i < this.stackPieces.size(); ++i) {
				JigsawPiece slotPiece = (JigsawPiece) this.stackPieces.get(i);
				this.stackOrderIndices[i] = (short) slotPiece.id;
			}

			state.writeShorts(this.stackOrderIndices);
		}
	}

	/**
	 * 0 when the selected piece fits its slot, 1 otherwise.
	 */
	@Override
	public int checkSelected() {
		return this.matchesSlot(this.selectedPiece) ? 0 : 1;
	}

	/**
	 * A piece matches when it sits in its own slot, or when its cells equal those of the piece
	 * that belongs there: same cell types and, for letters, the same letter. Two pieces made only
	 * of matching non-letter cells therefore fit each other's slots. Expects a grid piece, since
	 * indexOf gives -1 for a stacked one.
	 */
	public boolean matchesSlot(JigsawPiece srcPiece) {
		int destIndex = this.slots.indexOf(srcPiece);
		JigsawPiece expected = (JigsawPiece) this.pieces.get(destIndex);
		if (expected == srcPiece) {
			return true;
		} else {
			int cellCount = this.level.getPieceSize();
			int placedX = srcPiece.sourceX * cellCount;
			int placedY = srcPiece.sourceY * cellCount;
			int expectedX = expected.sourceX * cellCount;
			int expectedY = expected.sourceY * cellCount;

			for (int x = 0; x < cellCount; ++x) {
				for (int y = 0; y < cellCount; ++y) {
					Cell placedCell = this.board.getRows()[placedX + y].cells[placedY + x];
					Cell expectedCell = this.board.getRows()[expectedX + y].cells[expectedY + x];
					if (placedCell.type != expectedCell.type) {
						return false;
					}

					if (placedCell.type == CellType.LETTER
							&& placedCell.getLetter() != expectedCell.getLetter()) {
						return false;
					}
				}
			}

			return true;
		}
	}

	@Override
	public int countWordErrors(WordSlot slot) {
		return slot == this.noWord ? 1 : 0;
	}

	/**
	 * Reads the values in save's order; locked ids and slot layout go to the board, while flagged
	 * ids and stack order stay here for buildBoard. A false from the base load stops before
	 * anything is read.
	 */
	@Override
	public boolean load(StateBuffer state) {
		if (!super.load(state)) {
			return false;
		} else {
			this.board.setLockedPieces(state.readShorts());
			this.board.setSlotLayout(state.readShorts());
			this.flaggedIndices = state.readShorts();
			if (this.hasStackOrder = state.readBoolean()) {
				this.stackOrderIndices = state.readShorts();
			}

			return true;
		}
	}

	@Override
	protected StringBuilder buildParams(int skillLevel) {
		// The incoming skillLevel goes to the base class only; it is then replaced by the level's
		// word difficulty raised to at least 4, so the name index never drops below 0 and
		// difficulties 3 and 4 both send the name at index 0.
		StringBuilder b = super.buildParams(skillLevel);
		ParamWriter.appendInt(b, GameKeys.Ints.PIECE_SIZE, this.level.getPieceSize(), true);
		ParamWriter.appendInt(b, GameKeys.Ints.GIVEN_PIECES, this.level.getNumOfStartPieces(), true);
		skillLevel = Math.max(this.level.getWordDifficulty(), 4);
		String skill = DifficultyNames.INSTANCE.nameOf(skillLevel - 4);
		ParamWriter.appendString(b, RequestKeys.DIFFICULTY, skill, true);
		// Skipped in local-only mode; a level without case info sends the platform's default
		// string.
		if (!AppServerFlags.get().isLocalOnly()) {
			String caseInfo = this.level.getCaseInfo();
			if (caseInfo == null) {
				caseInfo = PlatformContext.instance
						.getString(LanguageIds.CASE_DEFAULT);
			}

			ParamWriter.appendString(b, RequestKeys.CASE_INFO, caseInfo,
					true);
		}

		return b;
	}

	@Override
	public void onResult(boolean success) {
	}

	/**
	 * Puts every piece back at its source position, so slots becomes a copy of pieces and the
	 * stack empties; locked and wrong flags and placedCount stay as they are. The lists are
	 * rebuilt on every pass, with the same result as once.
	 */
	@Override
	public void reset() {
		super.reset();
		this.clearWordSelection();

		for (int i = 0; i < this.pieces.size(); ++i) {
			JigsawPiece p = (JigsawPiece) this.pieces.get(i);
			p.slotX = p.sourceX;
			p.slotY = p.sourceY;
			p.stackIndex = -1;
			this.slots.clear();
			this.slots.addAll(this.pieces);
			this.stackPieces.clear();
			p.update(this.store);
		}

		this.recheckWords();
	}

	/**
	 * Builds the pieces for a newly loaded board with redraws off, restoring the off-grid list
	 * setting from the saved flag first because buildBoard consults it; one redraw follows.
	 */
	@Override
	public void setBoard(Board board) {
		this.redrawEnabled = false;
		this.board = board;
		long start = System.currentTimeMillis();
		this.totalPieces = this.countCells();
		this.initBoard(board, -1);
		board.finishLoading();

		if (this.level.isRestored()) {
			this.host.setOffGridPiecesListEnabled(this.hasStackOrder);
		}

		this.buildBoard();
		System.out.println("Time to persist jigsaw: "
				+ (System.currentTimeMillis() - start));

		this.setRedrawEnabled(true);
	}

	/**
	 * keep true locks the selected piece and, in the economy, pays one piece reward; false flags
	 * it.
	 */
	@Override
	public void onSelectedChecked(boolean keep) {
		if (keep) {
			this.acceptSelected(this.selectedPiece);
			if (this.features.economyEnabled) {
				this.wallet.addTransaction(this.getPieceReward(), true, "EARN", null, true, this);
			}
		} else {
			this.rejectSelected(this.selectedPiece);
		}

	}

	@Override
	public void onPauseChanged(boolean refresh) {
		super.onPauseChanged(refresh);
		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	@Override
	public int validatePieces(boolean justAccepted, boolean silent) {
		// Budget in validation units. Each wrong piece spends one unit, and rewards for correct
		// pieces accumulate in the remainder, buying a unit each time it reaches getValidateCost().
		// Example: with remainder 2, cost 12 and reward 5, two correct pieces bring the remainder
		// to 12, so one unit is added and the remainder drops to 0. Silent runs are unlimited;
		// otherwise at least one unit is allowed.
		int unitsRemaining = silent ? Integer.MAX_VALUE
				: (this.getTimeLimitUnits() > 1 ? this.getTimeLimitUnits() : 1);
		int timeRemainder = this.getTimeRemainder();
		int mistakeCount = 0;
		int newlyPlaced = 0;
		int solvedCount = 0;
		Iterator it = this.slots.iterator();

		while (it.hasNext()) {
			JigsawPiece piece = (JigsawPiece) it.next();
			// Locked and flagged pieces are not checked again; when justAccepted, flags already
			// set still count as mistakes.
			if (piece.id != -1 && !piece.locked && !piece.wrong) {
				if (this.matchesSlot(piece)) {
					piece.locked = true;
					++solvedCount;
					timeRemainder += this.getPieceReward();
					int limitRemaining = this.getValidateCost();
					if (timeRemainder >= limitRemaining) {
						++unitsRemaining;
						timeRemainder -= limitRemaining;
					}

					piece.update(this.store);
					++newlyPlaced;
				} else {
					// A wrong piece is flagged and spends one unit.
					piece.wrong = true;
					piece.update(this.store);
					++mistakeCount;
					--unitsRemaining;
				}
			} else if (justAccepted && piece.wrong) {
				++mistakeCount;
			}

			// The scan stops when units run out, leaving later slots unchecked.
			if (unitsRemaining == 0) {
				break;
			}
		}

		// Coins are paid once for all newly locked pieces, apart from the units budget.
		if (this.features.economyEnabled && solvedCount > 0) {
			int amount = solvedCount * this.getPieceReward();
			this.wallet.addTransaction(amount, true, "EARN", null, true, this);
		}

		if (newlyPlaced > 0) {
			this.setProgress(this.placedCount += newlyPlaced);
		}

		if (newlyPlaced + mistakeCount > 0) {
			this.store.flush();
		}

		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

		return mistakeCount;
	}

	public boolean isSyncReady() {
		return this.host.isSynced();
	}

	// Unmarks every 2x2 block of letters on the board.
	public void clearSquareMarks() {
		Row[] rows = this.board.getRows();
		int tileSize = this.level.getPieceSize();
		int tileW = this.level.getWidth() / tileSize;

		// (x, y) is the top-left screen cell of a 2x2 square; its four cells may come from up to
		// four pieces, so each is found through its own slot. Any placeholder or non-letter cell
		// leaves the square alone.
		for (int y = 0; y < this.gridHeight - 1; ++y) {
			for (int x = 0; x < this.gridWidth - 1; ++x) {
				int xPiece = x / tileSize;
				int yPiece = y / tileSize;
				int pieceIndex = yPiece * tileW + xPiece;
				JigsawPiece p = (JigsawPiece) this.slots.get(pieceIndex);
				if (p.sourceX != -1) {
					int xRaw = p.sourceX * tileSize + x % tileSize;
					int yRaw = p.sourceY * tileSize + y % tileSize;
					if (rows[xRaw].cells[yRaw].type == CellType.LETTER) {
						xPiece = (x + 1) / tileSize;
						yPiece = y / tileSize;
						pieceIndex = yPiece * tileW + xPiece;
						JigsawPiece rp = (JigsawPiece) this.slots.get(pieceIndex);
						if (rp.sourceX != -1) {
							xRaw = rp.sourceX * tileSize + (x + 1) % tileSize;
							yRaw = rp.sourceY * tileSize + y % tileSize;
							if (rows[xRaw].cells[yRaw].type == CellType.LETTER) {
								xPiece = x / tileSize;
								yPiece = (y + 1) / tileSize;
								int pieceIndex2 = yPiece * tileW + xPiece;
								JigsawPiece bp = (JigsawPiece) this.slots.get(pieceIndex2);
								if (bp.sourceX != -1) {
									xRaw = bp.sourceX * tileSize + x % tileSize;
									yRaw = bp.sourceY * tileSize + (y + 1) % tileSize;
									if (rows[xRaw].cells[yRaw].type == CellType.LETTER) {
										xPiece = (x + 1) / tileSize;
										yPiece = (y + 1) / tileSize;
										int pieceIndex3 = yPiece * tileW + xPiece;
										JigsawPiece br = (JigsawPiece) this.slots.get(pieceIndex3);
										if (br.sourceX != -1) {
											xRaw = br.sourceX * tileSize + (x + 1) % tileSize;
											yRaw = br.sourceY * tileSize + (y + 1) % tileSize;
											if (rows[xRaw].cells[yRaw].type == CellType.LETTER) {
												// The four cells are looked up again from their
												// pieces and all unmarked.
												xRaw = p.sourceX * tileSize + x % tileSize;
												yRaw = p.sourceY * tileSize + y % tileSize;
												Cell tl = rows[xRaw].cells[yRaw];

												xRaw = rp.sourceX * tileSize + (x + 1) % tileSize;
												yRaw = rp.sourceY * tileSize + y % tileSize;
												Cell tr = rows[xRaw].cells[yRaw];

												xRaw = bp.sourceX * tileSize + x % tileSize;
												yRaw = bp.sourceY * tileSize + (y + 1) % tileSize;
												Cell bl = rows[xRaw].cells[yRaw];

												xRaw = br.sourceX * tileSize + (x + 1) % tileSize;
												yRaw = br.sourceY * tileSize + (y + 1) % tileSize;
												Cell brCell = rows[xRaw].cells[yRaw];

												tl.setMarked(false);
												tr.setMarked(false);
												bl.setMarked(false);
												brCell.setMarked(false);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Recomputes every mark from scratch: unmarks the grid, reads each screen row and then each
	 * screen column through the slots, passes each run of two or more letters to checkLetterRun,
	 * and finally unmarks 2x2 letter blocks.
	 */
	public void recheckWords() {
		Row[] rows = this.board.getRows();
		ArrayList wordSoFar = new ArrayList();
		int tileSize = this.level.getPieceSize();
		int tileW = this.level.getWidth() / tileSize;

		int i;
		for (i = 0; i < this.gridWidth; ++i) {
			for (int j = 0; j < this.gridHeight; ++j) {
				rows[i].cells[j].setMarked(false);
			}
		}

		int yPiece;
		int j;
		// A placeholder, a non-letter cell or the row's end closes a run. Example: with piece size
		// 3, screen cell (j 4, i 1) is in slot 1; if that holds the piece from source (2, 1), the
		// cell read is column 7, row 4.
		for (i = 0; i < this.gridHeight; ++i) {
			for (j = 0; j < this.gridWidth; ++j) {
				int xPiece = j / tileSize;
				yPiece = i / tileSize;
				int pieceIndex = yPiece * tileW + xPiece;
				JigsawPiece piece = (JigsawPiece) this.slots.get(pieceIndex);
				if (piece.sourceX == -1) {
					if (wordSoFar.size() > 1) {
						this.checkLetterRun(wordSoFar, true);
					}

					wordSoFar.clear();
				} else {
					int cellX = piece.sourceX * tileSize
							+ j % tileSize;
					int cellY = piece.sourceY * tileSize
							+ i % tileSize;
					Cell curLetter = rows[cellX].cells[cellY];
					if (curLetter.type == CellType.LETTER) {
						wordSoFar.add(curLetter);
					} else {
						if (wordSoFar.size() > 1) {
							this.checkLetterRun(wordSoFar, true);
						}

						wordSoFar.clear();
					}
				}
			}

			if (wordSoFar.size() > 1) {
				this.checkLetterRun(wordSoFar, true);
			}

			wordSoFar.clear();
		}

		if (wordSoFar.size() > 1) {
			this.checkLetterRun(wordSoFar, true);
		}

		wordSoFar.clear();

		// Same scan down each screen column, with runs reported as vertical.
		for (i = 0; i < this.gridWidth; ++i) {
			for (j = 0; j < this.gridHeight; ++j) {
				int xPiece = i / tileSize;
				int rowPiece = j / tileSize;
				int pieceIndex = rowPiece * tileW + xPiece;
				JigsawPiece piece = (JigsawPiece) this.slots.get(pieceIndex);
				if (piece.sourceX == -1) {
					if (wordSoFar.size() > 1) {
						this.checkLetterRun(wordSoFar, false);
					}

					wordSoFar.clear();
				} else {
					int cellX = piece.sourceX * tileSize
							+ i % tileSize;
					int cellY = piece.sourceY * tileSize
							+ j % tileSize;
					Cell letter = rows[cellX].cells[cellY];
					if (letter.type == CellType.LETTER) {
						wordSoFar.add(letter);
					} else {
						if (wordSoFar.size() > 1) {
							this.checkLetterRun(wordSoFar, false);
						}

						wordSoFar.clear();
					}
				}
			}

			if (wordSoFar.size() > 1) {
				this.checkLetterRun(wordSoFar, false);
			}

			wordSoFar.clear();
		}

		if (wordSoFar.size() > 1) {
			this.checkLetterRun(wordSoFar, false);
		}

		this.clearSquareMarks();
		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	@Override
	public int getPieceReward() {
		return this.getReward(1);
	}

	/**
	 * Answer for a WordCheck sent by checkLetterRun. The result is stored on the cached check so
	 * later rechecks reuse it, and a valid word's cells are marked at once. The counter drops
	 * under the same lock that raised it; on the web platform, once it reaches zero, 2x2 letter
	 * blocks are unmarked again since new marks may have filled one. No redraw is requested here.
	 */
	public void onWordChecked(boolean valid, Object state) {
		WordCheck wc = (JigsawBoard.WordCheck) state;
		wc.valid = valid;
		if (valid) {
			Iterator it = wc.letters.iterator();

			while (it.hasNext()) {
				Cell c = (Cell) it.next();
				c.setMarked(valid);
			}
		}

		synchronized (this) {
			--this.pendingWordChecks;
			if (PlatformContext.instance
					.getPlatform() == PlatformType.WEB
					&& this.pendingWordChecks == 0) {
				this.clearSquareMarks();
			}

		}
	}

	public void clearDragPiece() {
		this.dragPiece = null;
	}

	public void clearWordSelection() {
		this.wordSelection = null;
		Row[] rows = this.board.getRows();

		for (int i = 0; i < this.gridWidth; ++i) {
			for (int j = 0; j < this.gridHeight; ++j) {
				rows[i].cells[j].setHighlighted(false);
			}
		}

		if (this.redrawEnabled) {
			this.listener.requestRedraw();
		}

	}

	/**
	 * Mode 0 scores half the pieces not given at start, passed through ScoreMath.scale with 102;
	 * mode 1 scales a one-unit reward; other modes give one piece reward per three remaining
	 * pieces. Mode 2 with 16 pieces, 4 given and a piece reward of 5 gives 5 * 12 / 3 = 20.
	 */
	@Override
	public int getScore() {
		int val;
		if (this.mode == 0) {
			val = (this.totalPieces - this.level.getNumOfStartPieces()) / 2;
			val = ScoreMath.scale(val, 102);
		} else if (this.mode == 1) {
			val = (int) this.scaleReward(1, ScoreMath.factor(2))
					* (this.totalPieces - this.level.getNumOfStartPieces()) / 3;
		} else {
			val = this.getPieceReward() * (this.totalPieces - this.level.getNumOfStartPieces())
					/ 3;
		}

		return val;
	}

	public JigsawPiece getDragPiece() {
		return this.dragPiece;
	}

	// Creates the pieces and lays them out on the slots, moving unlocked
	// pieces to the off-grid stack when that list is in use.
	public void buildBoard() {
		int cellCount = this.level.getPieceSize();
		int width = this.level.getWidth() / cellCount;
		int height = this.level.getHeight() / cellCount;
		int pieceCount = width * height;
		int givenCount;
		this.pieces = new ArrayList();
		int id = 0;

		// Ids run row by row, so a piece's id is the index of the slot it belongs in and its
		// source position is (id % width, id / width).
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				this.pieces.add(new JigsawPiece(this, id++, x, y));
			}
		}

		if (this.level.hasLockedList()) {
			givenCount = this.board.getLockedPieces().length;
		} else {
			givenCount = this.level.getNumOfStartPieces();
			// Without a saved locked list at least two pieces are left to place: 9 pieces and 10
			// start pieces give 7.
			if (givenCount > pieceCount - 2) {
				givenCount = pieceCount - 2;
			}
		}

		this.placedCount = givenCount;
		this.setProgressMax(pieceCount);
		this.setProgress(this.placedCount);
		boolean tutorial = this.host.getLevelId().startsWith("tutorial");
		short[] layout = this.board.getSlotLayout();
		// The tutorial puts piece 0 in slot 0 by swapping layout entries with the slot that held
		// it, and locks it.
		if (tutorial) {
			int zeroIndex = -1;

			for (int i = 0; i < layout.length; ++i) {
				if (layout[i] == 0) {
					zeroIndex = i;
					break;
				}
			}

			short first = layout[0];
			layout[0] = 0;
			layout[zeroIndex] = first;
			((JigsawPiece) this.pieces.get(0)).locked = true;
		} else {
			short[] locked = this.board.getLockedPieces();

			for (int i = 0; i < locked.length; ++i) {
				((JigsawPiece) this.pieces.get(locked[i])).locked = true;
			}
		}

		// Unlocked pieces start off the grid in the tutorial, or when the list is on and no saved
		// stack order exists; otherwise they keep their layout slots.
		boolean unlockedToStack = tutorial
				|| this.host.isOffGridPiecesListEnabled() && this.stackOrderIndices == null;
		this.slots = new ArrayList();
		ArrayList unplaced = new ArrayList();
		int slotIndex = 0;

		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				short pieceId = layout[slotIndex];
				JigsawPiece piece = null;
				if (pieceId != -1) {
					piece = (JigsawPiece) this.pieces.get(pieceId);
				}

				// Locked pieces always stay on the grid; a skipped piece's id is kept in unplaced,
				// in slot order, for building the stack.
				if (piece != null && (piece.locked || !unlockedToStack)) {
					piece.slotX = x;
					piece.slotY = y;
					this.slots.add(piece);
				} else {
					JigsawPiece empty = new JigsawPiece(this, -1, -1, -1);
					empty.slotX = x;
					empty.slotY = y;
					this.slots.add(empty);
					unplaced.add(Short.valueOf(layout[slotIndex]));
				}

				++slotIndex;
			}
		}

		if (this.flaggedIndices != null) {
			for (int i = 0; i < this.flaggedIndices.length; ++i) {
				((JigsawPiece) this.pieces.get(this.flaggedIndices[i])).wrong = true;
			}
		}

		this.stackPieces = new ArrayList();
		// A saved stack order wins; otherwise the stack takes the skipped pieces in slot order.
		if (this.host.isOffGridPiecesListEnabled() || tutorial) {
			if (this.stackOrderIndices != null) {
				for (int i = 0; i < this.stackOrderIndices.length; ++i) {
					JigsawPiece stacked = (JigsawPiece) this.pieces
							.get(this.stackOrderIndices[i]);
					stacked.slotY = -1;
					stacked.slotX = -1;
					stacked.stackIndex = i;
					this.stackPieces.add(stacked);
				}
			} else {
				for (int i = 0; i < unplaced.size(); ++i) {
					JigsawPiece stacked = (JigsawPiece) this.pieces
							.get(((Short) unplaced.get(i)).shortValue());
					stacked.stackIndex = this.stackPieces.size();
					stacked.slotY = -1;
					stacked.slotX = -1;
					this.stackPieces.add(stacked);
				}
			}
		}

		// Every piece, placed or stacked, is written to the store.
		for (int i = 0; i < pieceCount; ++i) {
			((JigsawPiece) this.pieces.get(i)).update(this.store);
		}

	}

	/**
	 * A server check for one letter run.
	 */
	public class WordCheck {

		/**
		 * The checker's answer; false until onWordChecked sets it.
		 */
		boolean valid;
		ArrayList letters;
		boolean horizontal;

		public WordCheck(ArrayList run, boolean horizontal) {
			// Copies the run, since recheckWords clears and reuses its list.
			this.letters = new ArrayList(run);
			this.horizontal = horizontal;
		}

		private JigsawBoard getOwner() {
			return JigsawBoard.this;
		}

		public String toWordText() {
			int len = this.letters.size();
			char[] letters = new char[len];
			int i;
			// Letters are written in reverse for horizontal runs on a right-to-left board: a run
			// read as X, Y, Z gives the text ZYX.
			if (!JigsawBoard.this.rightToLeft || !this.horizontal) {
				for (i = 0; i < len; ++i) {
					letters[i] = ((Cell) this.letters.get(i)).getLetter();
				}
			} else {
				for (i = 0; i < len; ++i) {
					letters[len - i - 1] = ((Cell) this.letters.get(i))
							.getLetter();
				}
			}

			return new String(letters);
		}

		/**
		 * Equal when both belong to the same board and hold the same cells in order; hashCode
		 * combines the same two values.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			} else if (obj == null) {
				return false;
			} else if (this.getClass() != obj.getClass()) {
				return false;
			} else {
				JigsawBoard.WordCheck other = (JigsawBoard.WordCheck) obj;
				if (!this.getOwner().equals(other.getOwner())) {
					return false;
				} else {
					if (this.letters == null) {
						if (other.letters != null) {
							return false;
						}
					} else if (!this.letters.equals(other.letters)) {
						return false;
					}

					return true;
				}
			}
		}

		@Override
		public int hashCode() {
			int result = 31 + this.getOwner().hashCode();
			result = 31 * result
					+ (this.letters == null ? 0 : this.letters.hashCode());
			return result;
		}
	}

}
