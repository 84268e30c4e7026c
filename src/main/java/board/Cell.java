/*
 * Holds one grid square: its kind, the word slots that cross it across and down, two flags, and
 * its letter as an alphabet code that getLetter turns into the upper-case char shown on the board.
 */
package board;

import puzzle.WordSlot;

public class Cell {
	/**
	 * New cells are letter cells until they are set to BLOCK.
	 */
	public CellType type = CellType.LETTER;
	private final Alphabet alphabet;
	private WordSlot acrossWord;
	private WordSlot downWord;
	private boolean marked;
	private boolean highlighted;
	private int letterCode;

	public Cell(Alphabet alphabet) {
		this.alphabet = alphabet;
	}

	public WordSlot getAcrossWord() {
		return acrossWord;
	}

	public void setAcrossWord(WordSlot word) {
		acrossWord = word;
	}

	public WordSlot getDownWord() {
		return downWord;
	}

	public void setDownWord(WordSlot word) {
		downWord = word;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	/** The letter's alphabet code; 0 = no letter. */
	public int getLetterCode() {
		return letterCode;
	}

	public void setLetterCode(int code) {
		letterCode = code;
	}

	/** The letter as the alphabet shows it (upper case), or 0 when there is none. */
	public char getLetter() {
		// Takes the first char of the display string, so a mapping that yields several chars keeps
		// only one; code 0 gives char 0.
		return letterCode == 0 ? 0 : alphabet.display(letterCode).charAt(0);
	}
}
