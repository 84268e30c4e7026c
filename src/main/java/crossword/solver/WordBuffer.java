package crossword.solver;

/**
 * A view on one word inside a shared array that holds the words of one length back to back.
 */
public class WordBuffer {
	public byte[] data;
	public int offset;
	public int length;
	/** The word index, -1 = empty. */
	public int index = -1;
}
