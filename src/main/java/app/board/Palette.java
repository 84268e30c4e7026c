package app.board;

import graphics.Color;

/**
 * The colours of the board; GameBoardView sets most of them when it is made.
 */
public class Palette {
	public static Color blue, gray, shade, lightGreen, lightRed, darkRed, magenta, lightBlue;
	public static Color cellFrame = new Color(0xFF1E2240);
	public static Color cellFill = new Color(0xFFFAFAF4);
}
