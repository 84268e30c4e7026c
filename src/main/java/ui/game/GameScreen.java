/*
 * Screen view contract that shows word messages and routes incoming text to a receiver.
 */
package ui.game;

import views.ScreenView;

public interface GameScreen extends ScreenView {
	public void showMessage(String title, String message, boolean wordEntry, String finalState, String letterState, String dictionary);
	public void setTextReceiver(TextReceiver receiver);
}
