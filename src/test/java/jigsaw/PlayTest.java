package jigsaw;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.board.GameBoardView;
import app.board.JigsawControls;
import app.board.JigsawGame;
import board.Cell;
import board.CellType;
import common.BoardListener;
import geometry.Point;
import graphics.PointerEvent;
import ids.LanguageIds;
import platform.PlatformContext;
import preferences.SettingsStore;
import puzzle.WordSlot;
import res.Icons;
import text.GameTexts.TutorialText;

/** Play with the economy off (jobs 2 to 7), on the tablet's preset 1: 3 x 3 pieces of 4 x 4 cells, one given. */
class PlayTest {
	static SettingsStore prefs;
	static JigsawGame game;
	JigsawBoard board;

	@BeforeAll
	static void open() {
		prefs = Boards.freshFolder();
		game = Boards.open();
	}

	@BeforeEach
	void presetOne() {
		prefs.putString("preferences.playMode", "1");
		prefs.putString("preferences.targetDifficulty", "1");
		newGame();
	}

	void newGame() {
		game.onCommand(LanguageIds.RESET_LABEL);
		board = (JigsawBoard) game.getSession();
		// the clock stands still, so the elapsed time is the penalties
		board.onPauseChanged(true);
	}

	JigsawPiece listed(int index) {
		return (JigsawPiece) board.getStackPieces().get(index);
	}

	JigsawPiece slot(int index) {
		return (JigsawPiece) board.getSlots().get(index);
	}

	JigsawPiece lastListed() {
		return listed(board.getStackPieces().size() - 1);
	}

	/** Every slot knows its place, every list piece its position, and each piece shows once. */
	void checkLayout() {
		ArrayList<Integer> shown = new ArrayList<>();
		for (int i = 0; i < 9; i++) {
			assertEquals(List.of(i % 3, i / 3), List.of(slot(i).slotX, slot(i).slotY));
			if (slot(i).id != -1)
				shown.add(slot(i).id);
		}
		for (int i = 0; i < board.getStackPieces().size(); i++) {
			assertEquals(i, listed(i).stackIndex);
			assertEquals(List.of(-1, -1), List.of(listed(i).slotX, listed(i).slotY));
			shown.add(listed(i).id);
		}
		shown.sort(null);
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8), shown);
	}

	@Test
	void piecesMoveBetweenTheListAndTheGrid() {
		JigsawPiece a = listed(0), b = listed(1), c = listed(2);
		int first = Boards.emptySlot(board, -1), second = Boards.emptySlot(board, first);
		// list to an empty slot: the list closes up, and the piece is selected
		board.swapPieces(a, slot(first), true);
		assertSame(a, slot(first));
		assertSame(a, board.getSelectedPiece());
		assertFalse(board.isEmpty());
		checkLayout();
		// list to a piece on the grid: they trade places
		board.swapPieces(b, a, true);
		assertSame(b, slot(first));
		assertSame(a, listed(0));
		checkLayout();
		// grid to grid
		board.swapPieces(c, slot(second), true);
		board.swapPieces(b, c, true);
		assertSame(b, slot(second));
		assertSame(c, slot(first));
		// grid to the list's end, then before the list's first piece
		board.movePiece(c, null, true);
		assertSame(c, lastListed());
		board.movePiece(c, listed(0), true);
		assertSame(c, listed(0));
		assertNull(board.getSelectedPiece());
		checkLayout();
		// every empty slot is filled from the list
		board.fillFromStack();
		assertTrue(board.getStackPieces().isEmpty());
		checkLayout();

		board.selectPiece(c);
		assertTrue(board.hasSelectedPiece());
		board.selectPiece(Boards.piece(board, board.getCorrectIndices()[0]));
		assertFalse(board.hasSelectedPiece());
	}

	@Test
	void checkingTheSelectedPieceLocksItOrFlagsIt() {
		JigsawPiece right = listed(0);
		Boards.put(board, right, right.id);
		board.selectPiece(right);
		assertTrue(board.hasSelectedUnplaced());
		game.onCommand(LanguageIds.MARK_SIX);
		assertTrue(right.locked);
		assertEquals(2, board.getCorrectIndices().length);
		assertEquals(0, board.getElapsed());

		int where = Boards.emptySlot(board, -1);
		JigsawPiece wrong = Boards.misplace(board, where);
		Boards.check(game, wrong);
		assertTrue(wrong.wrong && !wrong.locked);
		assertFalse(board.hasSelectedUnplaced());
		assertEquals(15, board.getElapsed());
		// nothing left to check and one piece flagged: the flagged pieces go back to the list
		assertTrue(board.hasOnlyFlaggedLeft());
		game.onCommand(Icons.ICON_CHECKED);
		assertFalse(wrong.wrong);
		assertSame(wrong, lastListed());
		checkLayout();
	}

	@Test
	void revealMovesADisplacedLockedPieceHomeToo() {
		prefs.putString("preferences.playMode", "0");
		prefs.putString("preferences.gridSize", "6");
		prefs.putString("preferences.jigsawPieceSize", "1");
		prefs.putString("preferences.numOfStartPieces", "0");
		newGame();
		// a block fits any block's home, so it is locked there
		ArrayList<JigsawPiece> blocks = new ArrayList<>();
		for (Object piece : board.getPieces())
			if (board.getGrid().getRows()[((JigsawPiece) piece).sourceX].cells[((JigsawPiece) piece).sourceY].type == CellType.BLOCK)
				blocks.add((JigsawPiece) piece);
		JigsawPiece a = blocks.get(0), b = blocks.get(1);
		Boards.put(board, b, a.id);
		Boards.check(game, b);
		assertTrue(b.locked);

		board.setPendingIndex(a.id);
		game.onCommand(TutorialText.MARK_FOUR);
		assertSame(a, slot(a.id));
		assertSame(b, slot(b.id));
		assertArrayEquals(new short[] { (short) a.id, (short) b.id }, board.getCorrectIndices());
		assertEquals(34, board.getStackPieces().size());
		// without the economy a hint costs time
		assertEquals(15, board.getElapsed());
	}

	@Test
	void returnedPiecesLeaveTheBoardUnsolved() {
		Boards.allHome(board);
		// measured as the board view has it after a drag: empty
		game.getControls().onPieceMoved();
		JigsawPiece trashed = Boards.piece(board, board.getCorrectIndices()[0] == 8 ? 7 : 8);
		board.selectPiece(trashed);
		game.onCommand(LanguageIds.TRASH_LABEL);
		assertSame(trashed, listed(0));
		assertEquals(-1, slot(trashed.id).id);
		// its letters left the board and no longer count as marked
		for (int x = 0; x < 4; x++)
			for (int y = 0; y < 4; y++)
				assertFalse(board.getGrid().getRows()[trashed.sourceX * 4 + x].cells[trashed.sourceY * 4 + y].isMarked());
		assertFalse(board.isFinished());

		// the sweep sends every movable piece to the list, in slot order
		game.onCommand(Icons.ICON_SWEEP);
		assertEquals(8, board.getStackPieces().size());
		for (int i = 2; i < 8; i++)
			assertTrue(listed(i - 1).id < listed(i).id);
		checkLayout();
		// the list, scrolled to its end, shows its last piece whole
		JigsawControls list = game.getControls();
		Point start = list.getPieceCenter(listed(0));
		// scrolled back past its start, the list stops at its start
		list.setOffset(-game.getBoardView().getTileSize());
		assertEquals(start.getY(), list.getPieceCenter(listed(0)).getY());
		list.setOffset(Integer.MAX_VALUE);
		Point end = list.getPieceCenter(lastListed());
		assertTrue(end.getY() + game.getBoardView().getTileSize() / 2 <= list.top + list.height, "last piece at y " + end.getY());
	}

	@Test
	void runsThatSpellTheirSlotAreMarkedAndOthersGoToTheWordCheck() {
		prefs.putString("preferences.targetDifficulty", "2");
		newGame();
		// 9 x 9 cells, pieces of 3 x 3, none given
		JigsawBoard board = this.board;
		ArrayList<JigsawBoard.WordCheck> checks = new ArrayList<>();
		board.setListener(new BoardListener() {
			public void requestRedraw() {
			}

			public void onChecked(boolean valid, Object token) {
				checks.add((JigsawBoard.WordCheck) token);
				game.onChecked(valid, token);
			}
		});
		// an across word that starts a piece's row, runs on into the next piece, and starts a down word
		WordSlot word = null;
		int x = 0, y = 0;
		for (int i = 0; i < 81; i++) {
			WordSlot across = board.getGrid().getRows()[i % 9].cells[i / 9].getAcrossWord();
			if (i % 3 == 0 && across != null && across.length > 3 && across.cells[0].getDownWord() != null
					&& across.cells[0] == board.getGrid().getRows()[i % 9].cells[i / 9]) {
				word = across;
				x = i % 9;
				y = i / 9;
			}
		}
		JigsawPiece piece = Boards.piece(board, y / 3 * 3 + x / 3);

		// alone on the board the piece shows the word's first three letters: no slot, so they are checked
		Boards.put(board, piece, piece.id);
		List<Cell> start = Arrays.asList(word.cells).subList(0, 3);
		JigsawBoard.WordCheck sent = null;
		for (JigsawBoard.WordCheck check : checks)
			if (check.letters.equals(start))
				sent = check;
		assertEquals(text(start), sent.toWordText());
		int asked = checks.size();
		board.recheckWords();
		assertEquals(asked, checks.size());

		// in place, every run spells its slot and is marked without asking
		Boards.allHome(board);
		assertTrue(Boards.allLettersMarked(board));
		for (JigsawBoard.WordCheck check : checks) {
			assertTrue(check.letters.size() >= 3);
			for (WordSlot slot : board.getGrid().getWords())
				assertNotEquals(Arrays.asList(slot.cells), check.letters);
		}

		// a tap on the word's first cell selects the across word, a second tap the down word
		tap(piece, x % 3, y % 3);
		assertSame(word, board.getSelectedSlot());
		assertEquals(text(Arrays.asList(word.cells)), board.getSelectedWord());
		assertEquals(0, board.countWordErrors(word));
		tap(piece, x % 3, y % 3);
		WordSlot down = word.cells[0].getDownWord();
		assertSame(down, board.getSelectedSlot());
		assertEquals(text(Arrays.asList(down.cells)), board.getSelectedWord());
		board.clearWordSelection();
		assertNull(board.getSelectedWord());
	}

	/** A press on the board view just inside the lower right corner of a cell of a piece of 3 x 3. */
	static void tap(JigsawPiece piece, int cellX, int cellY) {
		GameBoardView view = game.getBoardView();
		int size = view.getTileSize(), padding = PlatformContext.instance.getMetrics().dpToPx(4);
		int cell = (size - 2 * padding) / 3;
		Point center = view.getTileCenter(piece);
		int x = center.getX() - size / 2 + padding + cellX * cell + cell - 2;
		int y = center.getY() - size / 2 + padding + cellY * cell + cell - 2;
		game.handleEvent(new PointerEvent(PointerEvent.PRESS, x, y, x, y, 0, 0));
	}

	static String text(List<Cell> cells) {
		StringBuilder text = new StringBuilder();
		for (Cell cell : cells)
			text.append(cell.getLetter());
		return text.toString();
	}
}
