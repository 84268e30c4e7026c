/*
 * Plays JigsawGame's tutorial inside SwingUtilities.invokeAndWait, so the game, its canvas and the
 * tutorial all run on the event thread. The first test records the board at each step in layout's
 * short notation and compares the whole run with an expected list. It then checks that the
 * player's own session, layout, word database and editable controls come back. The second test
 * checks the filled step texts and that deactivating the game ends the tutorial. home points
 * jigsaw.home at a new temporary folder before either test runs.
 */
package common;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.board.JigsawGame;
import app.board.JigsawTutorial;
import board.BoardGame;
import board.Cell;
import board.WordDatabase;
import graphics.Canvas;
import graphics.PointerEvent;
import host.ViewHost;
import jigsaw.JigsawBoard;
import jigsaw.JigsawPiece;
import puzzle.WordSlot;

/**
 * JigsawGame's tutorial as the program plays it, on the event thread: the timer's ticks one by
 * one, the screen painted after each, and a text step tapped on its text as a player would.
 */
class TutorialTest {
	/**
	 * FRESH is the start: piece 0 locked in slot 0 and pieces 1 to 8 in the list in id order;
	 * PLACED has pieces 1, 2 and 4 on the board, in slots 1, 5 and 4.
	 */
	private static final String FRESH = "0@0* 1L0 2L1 3L2 4L3 5L4 6L5 7L6 8L7";
	private static final String PLACED = "0@0* 1@1 2@5 3L0 4@4 5L1 6L2 7L3 8L4";

	@BeforeAll
	static void home() throws Exception {
		// Set before any test opens the game, so whatever the program keeps under jigsaw.home goes
		// to a new empty folder.
		System.setProperty("jigsaw.home", Files.createTempDirectory("jigsaw").toString());
	}

	/** Where each piece lies: @slot or L and its place in the list; * locked, ! found wrong. */
	private static String layout(BoardGame game) {
		JigsawBoard board = (JigsawBoard) game;
		StringBuilder b = new StringBuilder();
		// A stackIndex of 0 or more puts the piece in the list at that place; otherwise its place
		// is its index in getSlots, found with indexOf.
		for (JigsawPiece p : (ArrayList<JigsawPiece>) board.getPieces())
			b.append(b.length() > 0 ? " " : "").append(p.id).append(p.stackIndex >= 0 ? "L" + p.stackIndex : "@" + board.getSlots().indexOf(p))
					.append(p.locked ? "*" : "").append(p.wrong ? "!" : "");
		return b.toString();
	}

	@Test
	void playsEveryStepAndGivesTheGameBack() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JigsawGame game = ViewHost.open("en");
			game.onResize(1000, 700);
			Canvas canvas = new Canvas(new BufferedImage(1000, 700, BufferedImage.TYPE_INT_ARGB).createGraphics());
			BoardGame own = game.getSession();
			String ownLayout = layout(own);
			Sequence tutorial = game.startTutorial();
			// startTutorial swaps in a tutorial database, and the en database must be back once
			// the tutorial ends.
			assertEquals("tutorial_en", game.getDatabase().getName());
			WordDatabase words = new WordDatabase();
			words.load("en");
			// Each word of the tutorial grid, lower-cased, must be a word of the full en list.
			for (WordSlot slot : game.getSession().getGrid().getWords()) {
				String word = "";
				for (Cell cell : slot.cells)
					word += Character.toLowerCase(cell.getLetter());
				assertTrue(words.contains(word), word);
			}
			// a text step's board as it waits for its tap; an animated step's before its last tick
			List<String> states = new ArrayList<>();
			// At most 2000 ticks, so a tutorial that never finishes fails the final asserts
			// instead of holding the event thread.
			for (int tick = 0; tick < 2000 && !tutorial.isFinished(); tick++) {
				if (!tutorial.sequence.isEmpty() && tutorial.stepTime == tutorial.position - 1)
					states.add(tutorial.currentStep + " " + layout(game.getSession()));
				tutorial.tick();
				game.paint(canvas);
				// A step with an empty sequence and time past zero is a text step waiting for its
				// tap, so its layout is recorded and it is tapped through.
				if (tutorial.stepTime > 0 && tutorial.sequence.isEmpty()) {
					states.add(tutorial.currentStep + " " + layout(game.getSession()));
					if (tutorial.inputEnabled) {
						// the player puts a piece of the list on the board, and the waiting step keeps it
						JigsawBoard board = (JigsawBoard) game.getSession();
						// empty changes only while it is still null, so it ends as the first slot
						// whose id is -1, the first empty slot.
						JigsawPiece piece = (JigsawPiece) board.getStackPieces().get(0), empty = null;
						for (JigsawPiece slot : (ArrayList<JigsawPiece>) board.getSlots())
							empty = empty == null && slot.id == -1 ? slot : empty;
						int at = board.getSlots().indexOf(empty);
						board.swapPieces(piece, empty, true);
						// Two ticks run the step while it waits; the assert then checks that the
						// piece is still in the slot it was put in.
						tutorial.tick();
						tutorial.tick();
						assertEquals(at, board.getSlots().indexOf(piece));
					}
					// A release at 500,690, near the bottom centre of the 1000 x 700 screen, taps
					// the step's text and moves the tutorial on.
					game.handleEvent(new PointerEvent(PointerEvent.RELEASE, 500, 690, 500, 690, 0, 0));
				}
			}
			// Seventeen entries, for steps 0 to 16. For example, step 10 shows piece 2 found wrong
			// in slot 5 and piece 4 locked in slot 4, and step 16 has piece i in slot 9 - i.
			assertEquals(List.of("0 " + FRESH, "1 " + FRESH,
					"2 0@0* 1@4 2@5 3L0 4@1 5L1 6L2 7L3 8L4", "3 0@0* 1@4 2@5 3L0 4@1 5L1 6L2 7L3 8L4",
					"4 0@0* 1@1 2@2 3L0 4@4 5L1 6L2 7L3 8L4", "5 " + PLACED,
					"6 0@0* 1@1 2L1 3L0 4@4 5L2 6L3 7L4 8L5", "7 " + PLACED,
					"8 0@0* 1@1 2@5 3@8 4@4 5@7 6@6 7@3 8@2", "9 " + PLACED,
					"10 0@0* 1@1 2@5! 3L0 4@4* 5L1 6L2 7L3 8L4", "11 " + PLACED,
					"12 0@0* 1@1 2@5 3L0 4@4 5L1 6@6* 7L2 8L3",
					"13 " + FRESH, "14 " + FRESH, "15 " + FRESH,
					"16 0@0* 1@8 2@7 3@6 4@5 5@4 6@3 7@2 8@1"), states);
			assertTrue(tutorial.isFinished());
			game.paint(canvas);
			// The tutorial played on a session of its own; the player's BoardGame object comes
			// back with its layout unchanged.
			assertSame(own, game.getSession());
			assertEquals(ownLayout, layout(own));
			assertEquals("en", game.getDatabase().getName());
			assertTrue(game.getControls().isEditable());
		});
	}

	@Test
	void stepTextsFillTheirPlaceholders() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JigsawGame game = ViewHost.open("en");
			game.onResize(1000, 700);
			JigsawTutorial tutorial = (JigsawTutorial) game.startTutorial();
			// Texts are returned with their placeholders already filled in.
			assertEquals("The grid of a crossword was cut into pieces. The pieces you need wait in the list. Put them back where they belong",
					tutorial.getStepText(0));
			assertEquals("Drag pieces from the list onto the board. Each piece has a place where its letters make words with its neighbours. "
					+ "Try it: move the pieces around", tutorial.getStepText(1));
			assertEquals("Select a piece and choose \u201cCheck piece\u201d: a right one is locked in place. Return piece sends the selected "
					+ "piece back to the list. A wrong piece costs time, so look closely before you check", tutorial.getStepText(9));
			// the text steps
			for (int step : new int[] { 0, 1, 3, 5, 7, 9, 11, 13, 14, 15, 16 })
				assertFalse(tutorial.getStepText(step).matches(".*(123|234|456|567|789|<|>|Section).*"), tutorial.getStepText(step));
			// Deactivating with true ends a running tutorial and brings back the player's en
			// database.
			game.onDeactivate(true);
			assertTrue(tutorial.isFinished());
			assertEquals("en", game.getDatabase().getName());
		});
	}
}
