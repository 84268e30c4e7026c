/*
 * Integer division drops partial pieces, so a 10x9 grid with size 3 gives 9.
 */
package jigsaw;

public abstract class PieceCounter {

	public static int countPieces(final JigsawGameState state) {
		final int n = state.getPieceSize();
		return (state.getWidth()/n)*(state.getHeight()/n);
	}
}
