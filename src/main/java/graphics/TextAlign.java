/*
 * Alignments for drawText: LEFT, CENTER or RIGHT horizontally; vertically, CENTER centres the text
 * and any other value puts its top at y.
 */
package graphics;

public enum TextAlign {
	LEFT, CENTER, RIGHT
}
