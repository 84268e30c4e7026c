package navigation;

import ui.Panel;
import widget.Toolbar;

/**
 * A panel that fills the window; App.screens shows one at a time.
 */
public class Screen extends Panel {
	public Screen() {
		super(null);
	}

	public boolean isPortrait() {
		return height >= width;
	}

	/** The toolbar whose buttons the screen's commands are on; null when it has none. */
	public Toolbar getToolbar() {
		return null;
	}

	/** The window was resized. */
	public void onResize(int width, int height) {
		setSize(width, height);
		setPosition(0, 0);
	}
}
