/*
 * Holds the settings of one jigsaw game on top of the shared Puzzle state: piece size, how many
 * pieces start placed, and the screen size the game was made for. write and read extend the base
 * serialization with three ints and a fixed trailing block, and the two must keep the same order
 * so a written state reads back field for field.
 */
package jigsaw;

import persist.StateBuffer;

import platform.DeviceMetrics;

import puzzle.Puzzle;
import puzzle.PuzzleType;

public class JigsawGameState extends Puzzle {

	private int jigsawPieceSize;
	private int numOfStartPieces;
	private DeviceMetrics.ScreenSize screenSize;

	public JigsawGameState() {
		super(PuzzleType.JIGSAW);
	}

	public int getPieceSize() {
		return this.jigsawPieceSize;
	}

	public int getNumOfStartPieces() {
		return this.numOfStartPieces;
	}

	public DeviceMetrics.ScreenSize getScreenSize() {
		return this.screenSize;
	}

	public void setJigsawPieceSize(final int jigsawPieceSize) {
		this.jigsawPieceSize = jigsawPieceSize;
	}

	public void setNumOfStartPieces(final int numOfStartPieces) {
		this.numOfStartPieces = numOfStartPieces;
	}

	public void setScreenSize(final DeviceMetrics.ScreenSize screenSize) {
		this.screenSize = screenSize;
	}

	@Override
	public String getTypeCode() {
		return "JS";
	}

	/**
	 * Besides the base comparison, only the start-piece count and the piece size decide equality;
	 * screenSize is not compared.
	 */
	@Override
	public boolean equals(final Object obj) {
		if(!super.equals(obj)) {
            return false;
        }
		final JigsawGameState other = (JigsawGameState)obj;
		if(this.numOfStartPieces != other.numOfStartPieces) {
            return false;
        }
		return this.jigsawPieceSize == other.jigsawPieceSize;
	}

	@Override
	public void write(final StateBuffer output) {
		// The base fields go first, and read consumes them in the same order before the jigsaw
		// ints.
		super.write(output);
		output.writeInt(this.jigsawPieceSize);
		output.writeInt(this.numOfStartPieces);
		output.writeInt(this.difficulty);
		// unused trailing fields
		output.writeString(null);
		output.writeInt(0);
		output.writeInt(0);
	}

	@Override
	public void read(final StateBuffer input) {
		super.read(input);
		this.jigsawPieceSize = input.readInt();
		this.numOfStartPieces = input.readInt();
		this.difficulty = input.readInt();
		// skip unused trailing fields
		input.readString();
		input.readInt();
		input.readInt();
	}
}
