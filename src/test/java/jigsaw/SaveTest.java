/*
 * Checks that a jigsaw game left with onDeactivate(true) comes back unchanged when Boards.open
 * builds a new game from the same settings folder. The first test saves a board with a locked, a
 * flagged and an unchecked piece and a reordered list, then compares the resumed board through
 * checkSame. It then turns the list off, reads the save record field by field, and resumes twice
 * more. Both tests share the folder made in folder(), so preferences one test writes, such as
 * offGridPiecesListEnabled, are still there for the other.
 */
package jigsaw;

import static org.junit.jupiter.api.Assertions.*;

import java.io.UncheckedIOException;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.board.JigsawGame;
import board.Cell;
import board.Row;
import ids.LanguageIds;
import persist.StateBuffer;
import preferences.SettingsStore;

/** Saving a game and resuming it (job 9). */
class SaveTest {
	/**
	 * Written by the tests to change settings, and read back to inspect the piece records a
	 * deactivated game leaves.
	 */
	static SettingsStore prefs;

	@BeforeAll
	static void folder() {
		prefs = Boards.freshFolder();
	}

	static JigsawBoard board(JigsawGame game) {
		return (JigsawBoard) game.getSession();
	}

	/**
	 * Keeps list order, so comparing two results also checks that a resumed list has the same
	 * order.
	 */
	static ArrayList<Integer> listIds(JigsawBoard board) {
		ArrayList<Integer> ids = new ArrayList<>();
		for (Object piece : board.getStackPieces())
			ids.add(((JigsawPiece) piece).id);
		return ids;
	}

	/**
	 * Appends each cell's type and letter row by row, so one string comparison covers the whole
	 * grid.
	 */
	static String letters(JigsawBoard board) {
		StringBuilder text = new StringBuilder();
		for (Row row : board.getGrid().getRows())
			for (Cell cell : row.cells)
				text.append(cell.type).append(cell.getLetter());
		return text.toString();
	}

	/**
	 * Elapsed time is compared with >=, not equality, so time that passes after resuming does not
	 * fail the check; flags are compared for the nine pieces of a 3 x 3 board.
	 */
	static void checkSame(JigsawBoard left, JigsawBoard resumed) {
		assertTrue(resumed.getState().isRestored());
		assertEquals(left.getState(), resumed.getState());
		assertEquals(letters(left), letters(resumed));
		assertEquals(left.getGrid().getWords().size(), resumed.getGrid().getWords().size());
		assertArrayEquals(left.getSlotIndices(), resumed.getSlotIndices());
		assertArrayEquals(left.getCorrectIndices(), resumed.getCorrectIndices());
		assertEquals(listIds(left), listIds(resumed));
		for (int i = 0; i < 9; i++)
			assertEquals(Boards.piece(left, i).wrong, Boards.piece(resumed, i).wrong);
		assertFalse(resumed.isEmpty());
		assertTrue(resumed.getElapsed() >= left.getElapsed());
		assertEquals(left.getScore(), resumed.getScore());
	}

	@Test
	void aResumedGameIsTheGameThatWasLeft() {
		JigsawGame game = Boards.open();
		game.onCommand(LanguageIds.RESET_LABEL);
		JigsawBoard board = board(game);
		// one piece locked, one flagged, one left unchecked, and the list reordered
		JigsawPiece right = (JigsawPiece) board.getStackPieces().get(0);
		Boards.put(board, right, right.id);
		Boards.check(game, right);
		JigsawPiece wrong = Boards.misplace(board, Boards.emptySlot(board, -1));
		Boards.check(game, wrong);
		int other = Boards.emptySlot(board, -1);
		JigsawPiece loose = Boards.misplace(board, other);
		ArrayList list = board.getStackPieces();
		// Moving the last listed piece before the first makes the list order differ from its
		// start, so the save must hold that order.
		board.movePiece((JigsawPiece) list.get(list.size() - 1), (JigsawPiece) list.get(0), true);
		game.onDeactivate(true);
		// the piece records keep where each piece is
		assertEquals(other % 3, prefs.getInt("en.jigsawPiece." + loose.id + ".placedX", -9));

		JigsawGame again = Boards.open();
		JigsawBoard resumed = board(again);
		checkSame(board, resumed);

		// the list turned off empties it onto the grid; moving the flagged piece clears its flag
		prefs.putBoolean("preferences.offGridPiecesListEnabled", false);
		// onStart reads the setting again, and with the list off it moves every listed piece onto
		// the grid.
		again.onStart();
		assertTrue(resumed.getStackPieces().isEmpty());
		Boards.put(resumed, Boards.piece(resumed, wrong.id), other);
		again.onDeactivate(true);
		// with nothing flagged and no list, the save holds a null flag list and no list order
		StateBuffer out = new StateBuffer();
		resumed.save(out);
		StateBuffer in = new StateBuffer(out.toByteArray());
		JigsawGameState state = new JigsawGameState();
		state.read(in);
		assertNull(state.getCategory());
		// The two ints between the state and the correct indices are skipped unchecked.
		in.readInt();
		in.readInt();
		assertArrayEquals(resumed.getCorrectIndices(), in.readShorts());
		assertArrayEquals(resumed.getSlotIndices(), in.readShorts());
		assertNull(in.readShorts());
		assertFalse(in.readBoolean());
		// The boolean is the record's last field, so reading one more int runs past the end and
		// throws.
		assertThrows(UncheckedIOException.class, in::readInt);

		JigsawGame last = Boards.open();
		JigsawBoard third = board(last);
		checkSame(resumed, third);
		// The list-off setting comes back with the save, not from the preference alone.
		assertFalse(((JigsawSettingsScreen) third.getOwner()).isOffGridPiecesListEnabled());
		// a piece sent to the list while it is off is saved with the list, which comes back on
		third.movePiece(Boards.piece(third, wrong.id), null, true);
		last.onDeactivate(true);
		JigsawBoard fourth = board(Boards.open());
		assertEquals(listIds(third), listIds(fourth));
		assertTrue(((JigsawSettingsScreen) fourth.getOwner()).isOffGridPiecesListEnabled());
	}

	@Test
	void resetSendsEveryPieceHome() {
		JigsawGame game = Boards.open();
		// Turning the list on before the reset leaves a piece in the list for the reset to bring
		// home.
		prefs.putBoolean("preferences.offGridPiecesListEnabled", true);
		game.onCommand(LanguageIds.RESET_LABEL);
		JigsawBoard board = board(game);
		JigsawPiece listed = (JigsawPiece) board.getStackPieces().get(0);
		board.reset();
		assertTrue(board.getStackPieces().isEmpty());
		for (int i = 0; i < 9; i++) {
			assertSame(Boards.piece(board, i), board.getSlots().get(i));
			assertEquals(-1, Boards.piece(board, i).stackIndex);
		}
		assertTrue(Boards.allLettersMarked(board));
		assertEquals(0, board.getElapsed());
		// a piece that was in the list swaps like any other
		JigsawPiece neighbour = Boards.piece(board, listed.id == 0 ? 1 : 0);
		board.swapPieces(listed, neighbour, true);
		assertSame(listed, board.getSlots().get(neighbour.id));
		assertSame(neighbour, board.getSlots().get(listed.id));
		assertTrue(board.getStackPieces().isEmpty());
	}
}
