/*
 * Kinds of grid cell; a Cell starts as LETTER.
 */
package board;

public enum CellType {
	LETTER, BLOCK
}
