package jigsaw;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.board.JigsawGame;
import ids.LanguageIds;
import keys.GameKeys;
import model.Stats;
import preferences.SettingsStore;
import res.Icons;
import text.GameTexts.TutorialText;

/** Scores, the clock and the coins with the economy on (job 8), and the budget of a check of all pieces (job 3). */
class EconomyTest {
	static SettingsStore prefs;
	static JigsawGame game;
	JigsawBoard board;

	@BeforeAll
	static void open() {
		prefs = Boards.freshFolder();
		prefs.putBoolean("server.economyEnabled", true);
		game = Boards.open();
	}

	@BeforeEach
	void newGame() {
		game.onCommand(LanguageIds.RESET_LABEL);
		board = (JigsawBoard) game.getSession();
		board.onPauseChanged(true);
	}

	int balance() {
		return prefs.getInt("wallet.balance", 0);
	}

	@Test
	void checkingAllStopsWhenTheBudgetRunsOut() {
		JigsawPiece right = Boards.piece(board, board.getCorrectIndices()[0] == 0 ? 1 : 0);
		Boards.put(board, right, right.id);
		int first = Boards.emptySlot(board, right.id), second = Boards.emptySlot(board, first);
		JigsawPiece wrong = Boards.misplace(board, first), unchecked = Boards.misplace(board, second);

		// 5 coins buy no check, but one is always allowed; the right piece's coin makes 6 and pays a second
		prefs.putInt("wallet.balance", 5);
		game.onCommand(LanguageIds.CHECK_ALL);
		assertTrue(right.locked && wrong.wrong && unchecked.wrong);
		assertEquals(5 + 1 - 2 * 6, balance());
		assertEquals(2 * 15, board.getElapsed());

		// in debt, the one check allowed goes to the first wrong piece, and the later one stays unchecked
		game.onCommand(Icons.ICON_CHECKED);
		Boards.put(board, wrong, first);
		Boards.put(board, unchecked, second);
		game.onCommand(LanguageIds.CHECK_ALL);
		assertTrue(wrong.wrong);
		assertFalse(unchecked.wrong || unchecked.locked);
		assertEquals(-6 - 6, balance());
		assertEquals(3 * 15, board.getElapsed());
		// a silent check has no budget; flagged pieces count again after an accepted piece
		assertEquals(1, board.validatePieces(false, true));
		assertTrue(unchecked.wrong);
		assertEquals(2, board.validatePieces(true, true));
	}

	@Test
	void hintsAndChecksCostCoins() {
		prefs.putInt("wallet.balance", 20);
		game.onCommand(TutorialText.MARK_FOUR);
		assertEquals(2, board.getCorrectIndices().length);
		assertEquals(20 - 10, balance());
		assertEquals(0, board.getElapsed());

		JigsawPiece right = (JigsawPiece) board.getStackPieces().get(0);
		Boards.put(board, right, right.id);
		Boards.check(game, right);
		assertEquals(10 + 1, balance());
		Boards.check(game, Boards.misplace(board, Boards.emptySlot(board, -1)));
		assertEquals(11 - 6, balance());
		assertEquals(15, board.getElapsed());
		// the balance covers no whole check, with 5 coins over
		assertEquals(0, board.getTimeLimitUnits());
		assertEquals(5, board.getTimeRemainder());
	}

	@Test
	void solvingWaitsForEveryLetterThenPaysTheRestAndRecordsTheGame() {
		prefs.putInt("wallet.balance", 0);
		JigsawPiece last = (JigsawPiece) board.getStackPieces().get(0);
		for (Object piece : board.getPieces())
			if (piece != last)
				Boards.put(board, (JigsawPiece) piece, ((JigsawPiece) piece).id);
		assertFalse(board.solve());
		Boards.put(board, last, last.id);
		assertTrue(Boards.allLettersMarked(board));
		// the next input solves the game: every piece is locked, and the 8 not locked before pay a coin each
		game.onCommand(Icons.ACTION_REFRESH);
		assertTrue(board.isFinished());
		assertFalse(board.getState().isEmpty());
		assertEquals(9, board.getCorrectIndices().length);
		assertEquals(8, balance());
		// preset 1 is level 2; it scores twice the reward for a third of the 8 pieces to place
		assertEquals(5, board.getScore());
		assertEquals(1, Stats.instance().get(2).count());
		assertEquals(board.getElapsed(), Stats.instance().get(2).time());
		assertEquals(1, prefs.getInt("stats." + GameKeys.Ints.PLAYED + ".level2.count", 0));
		assertEquals(5, prefs.getInt("stats." + GameKeys.Ints.SCORE + ".level2.min", 0));
		// the word difficulty 5 is the second name
		assertEquals(5, prefs.getInt("stats." + LanguageIds.DIFFICULTY + ".normal.min", 0));
	}
}
