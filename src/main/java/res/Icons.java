/*
 * Integer constants for icons, numbered 201 to 204, one apart.
 */
package res;

public class Icons {
	public static final int ICON_SWEEP = 201, ACTION_REFRESH = 202, ICON_CHECKED = 203, GLYPH_SEVEN = 204;
}
