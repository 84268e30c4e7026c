/*
 * Receives text results, such as a looked-up definition.
 */
package ui.game;

public interface TextReceiver {
	public void setText(String text);
}
