/*
 * Integer ids of interface strings, 501 to 504; PuzzleSettings labels its grid size item with
 * GRID_SIZE.
 */
package ui;

public class UiStrings {
	public static final int WORD_DIFFICULTY = 501, GRID_SIZE = 502, CATEGORY = 503, WORD_FONT_SIZE = 504;
}
