/*
 * Names the colour scheme id 0 as the one with a solid background.
 */
package engine;

public class ColorScheme {
	public static final int COLOR_SCHEME_SOLID_BACKGROUND = 0;
}
