/*
 * Reports a change in the text input and overlay state of a game screen.
 */
package ui.game;

public interface StateListener {
	public void onStateChanged(boolean autoClickVisible, boolean autoClickDisabled);
}
