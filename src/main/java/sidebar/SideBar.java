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
public class SideBar extends ContentView {
	private final boolean overlay;
	private float shown = 1;

	public SideBar(Panel parent, boolean overlay) {
		super(parent);
		this.overlay = overlay;
		setBackground(new Color(0xFFF0EAD8));
	}

	public boolean isOverlay() {
		return overlay;
	}

	public int getBarHeight() {
		return height;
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
		setTextSize(Math.max(10, Math.min(height / 2, 18)));
	}

	/** Only the shown part of a sliding bar is drawn, and its text once it is all shown. */
	@Override
	public void paint(Canvas canvas) {
		if (shown == 1) {
			super.paint(canvas);
			return;
		}
		int full = width;
		width = Math.round(full * shown);
		super.paint(canvas);
		width = full;
	}
}
