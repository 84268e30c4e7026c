/*
 * Game screen contract that adds word selection, word entry callbacks and a result listener.
 */
package ui.game;

public interface ExtendedGameScreen extends GameScreen{
	public void onWordSelected(String stateName, String query);
	public void onWordEntry(String word, String definition, int position, String state, Object jumpTab);
	public void setResultListener(GameListener listener);
}
