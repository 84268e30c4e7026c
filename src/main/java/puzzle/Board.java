package puzzle;

import app.i18n.lang.LanguageProfile;
import board.Alphabet;
import board.Cell;
import board.CellType;
import board.Row;
import java.util.ArrayList;

/**
 * The letter grid, column-major: the cell at (x, y) is getRows()[x].cells[y]. It holds the word
 * slots, and for a jigsaw the slot layout and the locked pieces.
 */
public class Board {
	private final int width;
	private final int height;
	private final Alphabet alphabet;
	private final Row[] rows;
	private final ArrayList<WordSlot> words = new ArrayList<>();
	private final PuzzleSettings host;
	private short[] lockedPieces;
	private short[] slotLayout;

	/** A blank grid: every cell a letter cell without a letter, no word slots. */
	public Board(PuzzleSettings host, LanguageProfile lang, int width, int height, PuzzleType type, boolean restoring, boolean persistent) {
		this.host = host;
		this.width = width;
		this.height = height;
		this.alphabet = new Alphabet(lang);
		rows = new Row[width];
		for (int x = 0; x < width; x++) {
			rows[x] = new Row();
			rows[x].cells = new Cell[height];
			for (int y = 0; y < height; y++) {
				rows[x].cells[y] = new Cell(alphabet);
			}
		}
	}

	/**
	 * Makes the word slots anew from the cell types: every maximal run of two or more letter cells,
	 * the across runs first.
	 */
	public void makeWords() {
		words.clear();
		for (Row row : rows) {
			for (Cell cell : row.cells) {
				cell.setAcrossWord(null);
				cell.setDownWord(null);
			}
		}
		for (int across = 1; across >= 0; across--) {
			int lines = across == 1 ? height : width;
			int size = across == 1 ? width : height;
			for (int line = 0; line < lines; line++) {
				int start = 0;
				for (int i = 0; i <= size; i++) {
					if (i < size && cellAt(across, line, i).type == CellType.LETTER) {
						continue;
					}
					if (i - start >= 2) {
						WordSlot word = new WordSlot();
						word.index = words.size();
						word.length = i - start;
						word.cells = new Cell[word.length];
						for (int k = 0; k < word.length; k++) {
							word.cells[k] = cellAt(across, line, start + k);
							if (across == 1) {
								word.cells[k].setAcrossWord(word);
							} else {
								word.cells[k].setDownWord(word);
							}
						}
						words.add(word);
					}
					start = i + 1;
				}
			}
		}
	}

	private Cell cellAt(int across, int line, int i) {
		return across == 1 ? rows[i].cells[line] : rows[line].cells[i];
	}

	public Row[] getRows() {
		return rows;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ArrayList<WordSlot> getWords() {
		return words;
	}

	public Alphabet getAlphabet() {
		return alphabet;
	}

	public short[] getLockedPieces() {
		return lockedPieces;
	}

	public void setLockedPieces(short[] lockedPieces) {
		this.lockedPieces = lockedPieces;
	}

	public short[] getSlotLayout() {
		return slotLayout;
	}

	public void setSlotLayout(short[] slotLayout) {
		this.slotLayout = slotLayout;
	}

	/**
	 * Reads the letters and blocks of the current game's grid from the store of its host; the
	 * word slots are made when the grid is registered (BoardUtil.register).
	 */
	public void restore() {
		String cells = host.Prefs.getString(host.prefix() + "grid", "");
		for (int i = 0; i < cells.length(); i++) {
			Cell cell = rows[i / height].cells[i % height];
			cell.type = cells.charAt(i) == '#' ? CellType.BLOCK : CellType.LETTER;
			cell.setLetterCode(cell.type == CellType.LETTER ? alphabet.code(cells.charAt(i)) : 0);
		}
	}

	/** Puts the grid into a save slot: a slot above 0 stores its letters for the current game. */
	public void setSaveSlot(int slot) {
		if (slot <= 0)
			return;
		StringBuilder cells = new StringBuilder();
		for (Row row : rows)
			for (Cell cell : row.cells)
				cells.append(cell.type == CellType.BLOCK ? '#' : cell.getLetter());
		host.Prefs.putString(host.prefix() + "grid", cells.toString());
	}

	/** A grid ready for play shows no marks or highlights until the words are checked. */
	public void finishLoading() {
		for (Row row : rows)
			for (Cell cell : row.cells) {
				cell.setMarked(false);
				cell.setHighlighted(false);
			}
	}
}
