/*
 * Holds seven fixed font sizes in ascending order.
 */
package preferences;

public class Defaults {
	public static final int[] FONT_SIZES = { 12, 15, 18, 21, 24, 28, 32 };
}
