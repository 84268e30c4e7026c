/*
 * Names three puzzle kinds: jigsaw, codeword and number puzzles.
 */
package puzzle;

public enum PuzzleType {
	JIGSAW, CODEWORD, NUMBER_PUZZLE
}
