package sidebar;

import javax.swing.Timer;

import content.ContentView;
import graphics.Canvas;
import graphics.Color;
import host.ViewHost;
import ui.Panel;

/**
 * The legend bar beside the board: a line that describes the game. An overlay bar is drawn over
 * the panels instead of beside them. The bar can be slid in, its shown part growing to all of it.
 */
public class SideBar extends Panel {
	private final ContentView content;
	private final boolean overlay;
	private float shown = 1;

	public SideBar(Panel parent, boolean overlay) {
		super(parent);
		this.overlay = overlay;
		content = new ContentView(this);
		setBackground(new Color(0xFFF0EAD8));
	}

	public boolean isOverlay() {
		return overlay;
	}

	public int getBarHeight() {
		return height;
	}

	public void setText(String text) {
		content.setText(text);
	}

	/** The part of the bar shown, from 0 to 1. */
	public void setShown(float shown) {
		this.shown = shown;
	}

	public void repaintAfter(int millis) {
		Timer timer = new Timer(millis, e -> ViewHost.instance.refresh());
		timer.setRepeats(false);
		timer.start();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		content.setSize(width, height);
		content.setTextSize(Math.max(10, Math.min(height / 2, 18)));
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		content.setPosition(x, y);
	}

	@Override
	public void paint(Canvas canvas) {
		int full = width;
		width = Math.round(full * shown);
		super.paint(canvas);
		width = full;
		if (shown == 1)
			content.paint(canvas);
	}
}
