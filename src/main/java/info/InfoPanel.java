package info;

import content.ContentView;
import graphics.Color;
import ui.Panel;

/**
 * The status bar: a line of text, such as the game's clock.
 */
public class InfoPanel extends ContentView {
	public InfoPanel(Panel parent) {
		super(parent);
		setBackground(new Color(0xFFE4E4EC));
	}

	public ContentView getContent() {
		return this;
	}

	/** Shows a time in seconds as minutes and seconds. */
	public void setTime(int seconds) {
		setText(String.format("%d:%02d", seconds / 60, seconds % 60));
		update();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		setTextSize(Math.max(10, height * 3 / 5));
	}
}
