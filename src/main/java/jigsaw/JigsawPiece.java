package jigsaw;

import preferences.SettingsStore;

public class JigsawPiece {

	JigsawBoard board;
	public int actualX;
	public int actualY;
	public int placedX;
	public int placedY;
	public int index;
	public int listIndex;
	public boolean givenByProgram;
	public boolean markedAsWrong;

	public JigsawPiece(final JigsawBoard board) {
		this.board = board;
	}

	public void save(final SettingsStore settings) {
		// Keys include the board owner's prefix and the piece index, so pieces are stored
		// separately per prefix. load() must use the same key names.
		final String prefix = this.board.getOwner().prefix();
		settings.putInt(prefix + "jigsawPiece." + this.index + ".actualX", this.actualX);
		settings.putInt(prefix + "jigsawPiece." + this.index + ".actualY", this.actualY);
		settings.putInt(prefix + "jigsawPiece." + this.index + ".placedX", this.placedX);
		settings.putInt(prefix + "jigsawPiece." + this.index + ".placedY", this.placedY);
		settings.putInt(prefix + "jigsawPiece." + this.index + ".listIndex", this.listIndex);
		settings.putBoolean(prefix + "jigsawPiece." + this.index + ".given", this.givenByProgram);
		settings.putBoolean(prefix + "jigsawPiece." + this.index + ".wrong", this.markedAsWrong);
	}

	/**
	 * The index is set first because it is part of every key. Missing keys load as -1 for the
	 * coordinates and listIndex, and false for both flags.
	 */
	public void load(final SettingsStore settings, final int index) {
		final String prefix = this.board.getOwner().prefix();
		this.index = index;
		this.actualX = settings.getInt(prefix + "jigsawPiece." + index + ".actualX", -1);
		this.actualY = settings.getInt(prefix + "jigsawPiece." + index + ".actualY", -1);
		this.placedX = settings.getInt(prefix + "jigsawPiece." + index + ".placedX", -1);
		this.placedY = settings.getInt(prefix + "jigsawPiece." + index + ".placedY", -1);
		this.listIndex = settings.getInt(prefix + "jigsawPiece." + index + ".listIndex", -1);
		this.givenByProgram = settings.getBoolean(prefix + "jigsawPiece." + index + ".given", false);
		this.markedAsWrong = settings.getBoolean(prefix + "jigsawPiece." + index + ".wrong", false);
	}

	@Override
    public String toString() {
		return "JigsawPiece [actualX=" + this.actualX + ", actualY=" + this.actualY + ", placedX=" + this.placedX + ", placedY=" + this.placedY + ", givenByProgram=" + this.givenByProgram + ", index=" + this.index + ", markedAsWrong=" + this.markedAsWrong + "]";
	}

	/**
	 * A new piece starts with its placed position equal to its actual position, and listIndex -1.
	 */
	public JigsawPiece(final JigsawBoard board, final int index, final int x, final int y) {
		this.board = board;
		this.index = index;
		this.listIndex = -1;
		this.actualX = x;
		this.actualY = y;
		this.placedX = x;
		this.placedY = y;
	}
}
