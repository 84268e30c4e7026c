package board;

import data.DataSource;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The word list of a language, read from the resource words/NAME.txt (see words/en.txt for the
 * format). A word's index is (length - 1) * 100000 + its rank among the words of that length, in
 * file order.
 */
public class WordDatabase {
	private String name;
	private final ArrayList<String> categories = new ArrayList<>();
	private final HashMap<Integer, ArrayList<String>> words = new HashMap<>();
	private final HashMap<String, String> categoryOf = new HashMap<>();

	/** Loads the named list (e.g. "en") in place of the current one. */
	public void load(String name) {
		clearLists();
		this.name = name;
		InputStream in = WordDatabase.class.getResourceAsStream("/words/" + name + ".txt");
		if (in == null) {
			throw new IllegalArgumentException("No word list " + name);
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String category = null;
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("=")) {
					category = line.substring(1).trim();
					categories.add(category);
				} else if (!categoryOf.containsKey(line)) {
					categoryOf.put(line, category);
					words.computeIfAbsent(line.length(), k -> new ArrayList<>()).add(line);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getCategories() {
		return categories;
	}

	public DataSource getCategorySource() {
		return new DataSource(categories);
	}

	public void clearLists() {
		categories.clear();
		words.clear();
		categoryOf.clear();
	}

	/**
	 * The words of one length back to back as alphabet codes, word r at r * length. A letter the
	 * alphabet lacks gives code 0, and so does every letter of a word outside the category (null =
	 * all words).
	 */
	public byte[] getLetters(int length, Alphabet alphabet, String category) {
		ArrayList<String> list = words.getOrDefault(length, new ArrayList<>());
		byte[] letters = new byte[list.size() * length];
		for (int i = 0; i < letters.length; i++) {
			String word = list.get(i / length);
			if (category == null || category.equals(categoryOf.get(word))) {
				letters[i] = (byte) alphabet.code(word.charAt(i % length));
			}
		}
		return letters;
	}

	public boolean contains(String word) {
		return categoryOf.containsKey(word);
	}

	public boolean isInCategory(int wordIndex, String category) {
		String word = words.get(wordIndex / 100000 + 1).get(wordIndex % 100000);
		return category.equals(categoryOf.get(word));
	}
}
