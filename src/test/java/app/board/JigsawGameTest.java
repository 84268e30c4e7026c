package app.board;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jigsaw.Boards;

import geometry.Point;
import graphics.PointerEvent;
import ids.LanguageIds;
import jigsaw.JigsawBoard;
import jigsaw.JigsawPiece;
import model.Stats;
import widget.Button;

/** The jigsaw screen as the start builds it, played with pointer events. */
class JigsawGameTest {
	static JigsawGame game;

	@BeforeAll
	static void open() {
		Boards.freshFolder();
		game = Boards.open();
	}

	JigsawBoard board() {
		return (JigsawBoard) game.getSession();
	}

	static void drag(Point from, Point to) {
		game.handleEvent(new PointerEvent(PointerEvent.PRESS, from.getX(), from.getY(), from.getX(), from.getY(), 0, 0));
		int dx = (to.getX() - from.getX()) / 4, dy = (to.getY() - from.getY()) / 4;
		for (int i = 1; i <= 4; i++)
			game.handleEvent(new PointerEvent(PointerEvent.HOLD, from.getX() + dx * i, from.getY() + dy * i, from.getX(), from.getY(), dx, dy));
		game.handleEvent(new PointerEvent(PointerEvent.RELEASE, from.getX() + dx * 4, from.getY() + dy * 4, from.getX(), from.getY(), 0, 0));
	}

	JigsawPiece movable(int skip) {
		for (JigsawPiece piece : (ArrayList<JigsawPiece>) board().getSlots())
			if (piece.id != -1 && !piece.locked && skip-- == 0)
				return piece;
		return null;
	}

	@Test
	void laysTheListBesideTheBoardInLandscapeAndUnderItInPortrait() throws Exception {
		GameBoardView view = game.getBoardView();
		JigsawControls list = game.getControls();
		game.onCommand(LanguageIds.RESET_LABEL);
		JigsawPiece first = (JigsawPiece) board().getStackPieces().get(0), second = (JigsawPiece) board().getStackPieces().get(1);
		assertTrue(list.left >= view.left + view.width && view.width > list.width && list.height > list.width);
		assertTrue(list.getPieceCenter(second).getY() > list.getPieceCenter(first).getY());
		// scrolled by a third of a piece, the list draws nothing outside itself or over its caption
		BufferedImage unscrolled = Boards.paint(game);
		int captionEnd = list.getPieceCenter(first).getY() - view.getTileSize() / 2;
		list.setOffset(view.getTileSize() / 3);
		BufferedImage scrolled = assertDrawnInside(list);
		for (int y = list.top; y < captionEnd; y++)
			for (int x = list.left; x < list.left + list.width - 4; x++) // the scroll bar aside
				assertEquals(unscrolled.getRGB(x, y), scrolled.getRGB(x, y), x + "," + y);
		list.setOffset(0);
		game.onResize(600, 900);
		assertTrue(list.top >= view.top + view.height && list.width == 600 && list.width > list.height);
		Point at = list.getPieceCenter(first);
		int size = list.getPieceCenter(second).getX() - at.getX();
		assertTrue(size > 0);
		assertDrawnInside(list);
		// taken at its far corner, a piece grows to the board's size with that corner under the
		// pointer, and lands in the slot where the pointer leaves that corner
		int slot = ((JigsawPiece) board().getSlots().get(0)).locked ? 1 : 0, corner = view.getTileSize() / 2 - 4;
		Point home = view.getTileCenter((JigsawPiece) board().getSlots().get(slot));
		drag(new Point(at.getX() + size / 2 - 2, at.getY() + size / 2 - 2), new Point(home.getX() + corner, home.getY() + corner));
		assertSame(first, board().getSlots().get(slot));
		// in a near-square landscape window the board takes its 70 % of the width
		game.onResize(1000, 900);
		assertEquals(700, view.width);
		game.onResize(1000, 700);
	}

	/** Paints the screen with the list shown and hidden: they differ only inside the list. */
	static BufferedImage assertDrawnInside(JigsawControls list) throws Exception {
		BufferedImage[] shownHidden = new BufferedImage[2];
		// both painted as the window paints, so that the legend's slide can't move between them
		SwingUtilities.invokeAndWait(() -> {
			shownHidden[0] = Boards.paint(game);
			list.setEditable(false);
			shownHidden[1] = Boards.paint(game);
			list.setEditable(true);
		});
		for (int y = 0; y < game.height; y++)
			for (int x = 0; x < game.width; x++)
				if (!list.isInside(x, y))
					assertEquals(shownHidden[1].getRGB(x, y), shownHidden[0].getRGB(x, y), x + "," + y);
		return shownHidden[0];
	}

	@Test
	void dragsPiecesBetweenSlotsAndIntoTheList() {
		game.onCommand(LanguageIds.RESET_LABEL);
		board().fillFromStack();
		JigsawPiece a = movable(0), b = movable(1);
		int slotA = board().getSlots().indexOf(a), slotB = board().getSlots().indexOf(b);
		drag(game.getBoardView().getTileCenter(a), game.getBoardView().getTileCenter(b));
		assertSame(a, board().getSlots().get(slotB));
		assertSame(b, board().getSlots().get(slotA));
		JigsawControls list = game.getControls();
		Point middle = new Point(list.left + list.width / 2, list.top + list.height / 2);
		drag(game.getBoardView().getTileCenter(a), middle);
		assertEquals(0, a.stackIndex);
		assertSame(a, board().getStackPieces().get(0));
		// the slot that a left is empty, and the list takes no empty slot
		drag(game.getBoardView().getTileCenter((JigsawPiece) board().getSlots().get(slotB)), middle);
		assertEquals(1, board().getStackPieces().size());
		// the press selected the empty slot, and the board view drops nothing onto the selection
		board().selectPiece(null);
		drag(list.getPieceCenter(a), game.getBoardView().getTileCenter((JigsawPiece) board().getSlots().get(slotB)));
		assertEquals(-1, a.stackIndex);
		assertTrue(board().getStackPieces().isEmpty());
	}

	@Test
	void buttonsActOnTheBoard() {
		game.onCommand(LanguageIds.RESET_LABEL);
		board().fillFromStack();
		JigsawPiece piece = movable(0);
		board().selectPiece(piece);
		game.refreshButtons();
		Button check = game.getToolbar().getCommandButtons()[1];
		assertEquals(LanguageIds.MARK_SIX, check.getLabel());
		Point at = check.getPoint();
		game.handleEvent(new PointerEvent(PointerEvent.PRESS, at.getX(), at.getY(), at.getX(), at.getY(), 0, 0));
		game.handleEvent(new PointerEvent(PointerEvent.RELEASE, at.getX(), at.getY(), at.getX(), at.getY(), 0, 0));
		assertTrue(piece.locked != piece.wrong);
	}

	@Test
	void aSolvedGameEndsAndIsRecorded() {
		game.onCommand(LanguageIds.RESET_LABEL);
		int level = board().getLevel();
		board().reset();
		game.handleEvent(new PointerEvent(PointerEvent.RELEASE, 5, 690, 5, 690, 0, 0));
		assertTrue(board().isFinished());
		assertEquals(1, Stats.instance().get(level).count());
		assertEquals(LanguageIds.RESET_LABEL, game.getToolbar().getCommandButtons()[0].getLabel());
	}
}
