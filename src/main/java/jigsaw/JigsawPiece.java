/*
 * Tracks one jigsaw piece: where it comes from, the slot it currently sits in, its position in a
 * list, and whether it is locked or marked wrong. update and load store and restore these values
 * as settings keys built from the board owner's prefix, the piece id and a fixed suffix. A piece
 * saved with update can therefore be rebuilt by load given the same id.
 */
package jigsaw;

import preferences.SettingsStore;

public class JigsawPiece {

	JigsawBoard board;
	public int sourceX;
	public int sourceY;
	public int slotX;
	public int slotY;
	public int id;
	public int stackIndex;
	public boolean locked;
	public boolean wrong;

	public JigsawPiece(final JigsawBoard board) {
		this.board = board;
	}

	/**
	 * Writes seven keys for this piece, and the stored names differ from the fields: sourceX goes
	 * to actualX, slotX to placedX, stackIndex to listIndex and locked to given. With id 4, the
	 * first key is the prefix followed by jigsawPiece.4.actualX, and load reads back exactly these
	 * names.
	 */
	public void update(final SettingsStore settings) {
		final String prefix = this.board.getOwner().prefix();
		settings.putInt(prefix + "jigsawPiece." + this.id + ".actualX", this.sourceX);
		settings.putInt(prefix + "jigsawPiece." + this.id + ".actualY", this.sourceY);
		settings.putInt(prefix + "jigsawPiece." + this.id + ".placedX", this.slotX);
		settings.putInt(prefix + "jigsawPiece." + this.id + ".placedY", this.slotY);
		settings.putInt(prefix + "jigsawPiece." + this.id + ".listIndex", this.stackIndex);
		settings.putBoolean(prefix + "jigsawPiece." + this.id + ".given", this.locked);
		settings.putBoolean(prefix + "jigsawPiece." + this.id + ".wrong", this.wrong);
	}

	/**
	 * The index is set first because it is part of every key. Missing keys load as -1 for the
	 * coordinates and stackIndex, and false for both flags.
	 */
	public void load(final SettingsStore settings, final int index) {
		final String prefix = this.board.getOwner().prefix();
		this.id = index;
		this.sourceX = settings.getInt(prefix + "jigsawPiece." + index + ".actualX", -1);
		this.sourceY = settings.getInt(prefix + "jigsawPiece." + index + ".actualY", -1);
		this.slotX = settings.getInt(prefix + "jigsawPiece." + index + ".placedX", -1);
		this.slotY = settings.getInt(prefix + "jigsawPiece." + index + ".placedY", -1);
		this.stackIndex = settings.getInt(prefix + "jigsawPiece." + index + ".listIndex", -1);
		this.locked = settings.getBoolean(prefix + "jigsawPiece." + index + ".given", false);
		this.wrong = settings.getBoolean(prefix + "jigsawPiece." + index + ".wrong", false);
	}

	@Override
    public String toString() {
		return "JigsawPiece [sourceX=" + this.sourceX + ", sourceY=" + this.sourceY + ", slotX=" + this.slotX + ", slotY=" + this.slotY + ", locked=" + this.locked + ", index=" + this.id + ", wrong=" + this.wrong + "]";
	}

	/**
	 * A new piece starts with its placed position equal to its actual position, and stackIndex -1.
	 */
	public JigsawPiece(final JigsawBoard board, final int index, final int x, final int y) {
		this.board = board;
		this.id = index;
		this.stackIndex = -1;
		this.sourceX = x;
		this.sourceY = y;
		this.slotX = x;
		this.slotY = y;
	}
}
