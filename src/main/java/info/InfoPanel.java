package info;

import content.ContentView;
import graphics.Canvas;
import graphics.Color;
import ui.Panel;

/**
 * The status bar: the game's clock and what the game reports, as a line of text.
 */
public class InfoPanel extends Panel {
	private final ContentView content;

	public InfoPanel(Panel parent) {
		super(parent);
		content = new ContentView(this);
		setBackground(new Color(0xFFE4E4EC));
	}

	public ContentView getContent() {
		return content;
	}

	/** Shows a time in seconds as minutes and seconds. */
	public void setTime(int seconds) {
		content.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
		content.update();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		content.setSize(width, height);
		content.setTextSize(Math.max(10, height * 3 / 5));
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		content.setPosition(x, y);
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		content.paint(canvas);
	}
}
