package puzzle;

/**
 * The settings and state of one game.
 */
public abstract class Puzzle {
	private final PuzzleType type;
	private int width;
	private int height;
	private String category;
	private String language;

	public Puzzle(PuzzleType type) {
		this.type = type;
	}

	public PuzzleType getType() {
		return type;
	}

	/** Words that must be in the grid; null = none. */
	public String[] getFixedWords() {
		return null;
	}

	public boolean isLocked() {
		return false;
	}

	public int getStartIndex() {
		return 0;
	}

	/** A preset grid whose letters the solver keeps; null = none (a jigsaw has none). */
	public Board getGrid() {
		return null;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** The word category; null = all words. */
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
