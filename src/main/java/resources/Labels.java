/*
 * Integer constants for labels, numbered 601 to 606, in the nested Ids class.
 */
package resources;

public class Labels {
	public static class Ids {
		public static final int PIECE_SIZE_ITEM = 601, START_PIECES_ITEM = 602, PIECE_SIZE = 603, CHECK_WORDS = 604,
				OFF_GRID_LIST = 605, SWAP_ON_SECOND_SELECT = 606;
	}
}
