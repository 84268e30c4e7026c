package puzzle;

import java.util.Objects;

import persist.StateBuffer;

/**
 * The settings and state of one game.
 */
public abstract class Puzzle {
	private final PuzzleType type;
	private int width;
	private int height;
	private String category;
	private String language;
	/** The preset the game was made from, from 0; -1 for a custom game. */
	protected int difficulty;
	private int wordDifficulty;
	private String id;
	private boolean defaultMode, restored, finished;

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

	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public int getWordDifficulty() {
		return wordDifficulty;
	}

	public void setWordDifficulty(int wordDifficulty) {
		this.wordDifficulty = wordDifficulty;
	}

	/** The level the game is on: the name of the word database it was made from. */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** True for a game made from a preset. */
	public boolean isDefault() {
		return defaultMode;
	}

	public void setDefaultMode(boolean defaultMode) {
		this.defaultMode = defaultMode;
	}

	/** True for a game that continues a saved one. */
	public boolean isRestored() {
		return restored;
	}

	public void setRestored(boolean restored) {
		this.restored = restored;
	}

	/** A saved game brings the list of its locked pieces. */
	public boolean hasLockedList() {
		return restored;
	}

	/** True until the game is finished. */
	public boolean isEmpty() {
		return !finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	/** The case text a level may carry for the server; a local level has none. */
	public String getCaseInfo() {
		return null;
	}

	public abstract String getTypeCode();

	/** Two states are equal when they are of one class and make the same game. */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || obj.getClass() != getClass())
			return false;
		Puzzle other = (Puzzle) obj;
		return width == other.width && height == other.height && difficulty == other.difficulty
				&& wordDifficulty == other.wordDifficulty && Objects.equals(category, other.category)
				&& Objects.equals(language, other.language);
	}

	@Override
	public int hashCode() {
		return Objects.hash(width, height, difficulty, wordDifficulty, category, language);
	}

	/** Writes the fields of this class; a subclass writes its own after them, difficulty included. */
	public void write(StateBuffer output) {
		output.writeInt(width);
		output.writeInt(height);
		output.writeInt(wordDifficulty);
		output.writeString(category);
		output.writeString(language);
		output.writeString(id);
		output.writeBoolean(defaultMode);
		output.writeBoolean(finished);
	}

	public void read(StateBuffer input) {
		width = input.readInt();
		height = input.readInt();
		wordDifficulty = input.readInt();
		category = input.readString();
		language = input.readString();
		id = input.readString();
		defaultMode = input.readBoolean();
		finished = input.readBoolean();
	}
}
