/*
 * The theme's colours, in static fields that are not final, so any code may read them or replace
 * them while the program runs.
 */
package engine;

import graphics.Color;

/**
 * The colours of the theme.
 */
public class Colors {
	public static Color primary = new Color(0xFF1E2240);
	public static Color error = new Color(0xFFD02020);
	public static Color locked = new Color(0xFF208040);
	public static Color selection = new Color(0xFFF0B000);
	public static Color outline = new Color(0xFF808090);
}
