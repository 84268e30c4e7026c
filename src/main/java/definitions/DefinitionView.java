package definitions;

/**
 * A view that shows definitions from a dictionary it holds once one is loaded.
 */
public interface DefinitionView {
	/** The loaded dictionary, or null. */
	Object getDictionary();

	void setDictionary(Object dictionary);
}
