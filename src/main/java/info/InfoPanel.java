package info;

import content.ContentView;
import data.Storage;
import graphics.Color;
import preferences.GlobalPreferences;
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

	/** Shows a time in seconds as minutes and seconds, or nothing while the player hides the clock. */
	public void setTime(int seconds) {
		boolean hidden = Storage.getInstance().getPreferences().getBoolean(GlobalPreferences.prefix() + "preferences.hideClock", false);
		setText(hidden ? "" : String.format("%d:%02d", seconds / 60, seconds % 60));
		update();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		setTextSize(Math.max(10, height * 3 / 5));
	}
}
