/*
 * The font weights a Paint can ask for; Canvas draws BOLD as bold and anything else as plain.
 */
package graphics;

public enum FontStyle {
	NORMAL, BOLD
}
