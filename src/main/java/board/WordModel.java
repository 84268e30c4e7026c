package board;

/**
 * A word loaded for a game view.
 */
public class WordModel {
}
