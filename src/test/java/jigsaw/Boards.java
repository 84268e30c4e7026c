package jigsaw;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import app.board.JigsawGame;
import board.Cell;
import board.CellType;
import data.Storage;
import graphics.Canvas;
import host.ViewHost;
import ids.LanguageIds;
import preferences.SettingsStore;

/** The program opened headless on a fresh player folder, and pieces moved as the board view moves them. */
public final class Boards {
	/** Points the player folder at a new temporary one; call before anything touches the store. */
	public static SettingsStore freshFolder() {
		try {
			System.setProperty("jigsaw.home", Files.createTempDirectory("jigsaw").toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return Storage.getInstance().getPreferences();
	}

	public static JigsawGame open() {
		JigsawGame game = ViewHost.open("en");
		game.onResize(1000, 700);
		return game;
	}

	/** The screen as the window paints it. */
	public static BufferedImage paint(JigsawGame game) {
		BufferedImage image = new BufferedImage(game.width, game.height, BufferedImage.TYPE_INT_RGB);
		game.paint(new Canvas(image.createGraphics()));
		return image;
	}

	/** Puts the piece into the slot, swapping it with what is there. */
	static void put(JigsawBoard b, JigsawPiece piece, int slot) {
		JigsawPiece there = (JigsawPiece) b.getSlots().get(slot);
		if (there != piece)
			b.swapPieces(piece, there, true);
	}

	static void allHome(JigsawBoard b) {
		for (Object piece : b.getPieces())
			put(b, (JigsawPiece) piece, ((JigsawPiece) piece).id);
	}

	static JigsawPiece piece(JigsawBoard b, int id) {
		return (JigsawPiece) b.getPieces().get(id);
	}

	/** The first empty slot after the given index. */
	static int emptySlot(JigsawBoard b, int after) {
		for (int i = after + 1; i < b.getSlots().size(); i++)
			if (((JigsawPiece) b.getSlots().get(i)).id == -1)
				return i;
		throw new IllegalStateException("no empty slot after " + after);
	}

	/** Puts a list piece into a slot that is not its home. */
	static JigsawPiece misplace(JigsawBoard b, int slot) {
		for (Object piece : b.getStackPieces())
			if (((JigsawPiece) piece).id != slot) {
				put(b, (JigsawPiece) piece, slot);
				return (JigsawPiece) piece;
			}
		throw new IllegalStateException("no piece for " + slot);
	}

	/** Selects the piece and presses the check button. */
	static void check(JigsawGame game, JigsawPiece piece) {
		((JigsawBoard) game.getSession()).selectPiece(piece);
		game.onCommand(LanguageIds.MARK_SIX);
	}

	static boolean allLettersMarked(JigsawBoard b) {
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++) {
				Cell cell = b.getGrid().getRows()[x].cells[y];
				if (cell.type == CellType.LETTER && !cell.isMarked())
					return false;
			}
		return true;
	}
}
