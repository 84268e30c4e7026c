package layout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import graphics.Canvas;
import graphics.PointerEvent;
import ui.Panel;

/**
 * A container that lays its panels out in a row or a column. A panel is added with a size and a
 * mode: mode 2 gives it the size in pixels, mode 1 a share of the rest weighted by the size. A
 * panel added to a second container leaves the first one.
 */
public class Sidebar extends Panel {
	private static final WeakHashMap<Panel, Sidebar> owners = new WeakHashMap<Panel, Sidebar>();
	private final boolean horizontal;
	private final ArrayList<Panel> panels = new ArrayList<Panel>();
	private final ArrayList<int[]> sizes = new ArrayList<int[]>();

	public Sidebar(Panel parent, boolean horizontal) {
		super(parent);
		this.horizontal = horizontal;
	}

	public void add(Panel panel, int size, int mode) {
		Sidebar previous = owners.put(panel, this);
		if (previous != null) {
			int i = previous.panels.indexOf(panel);
			previous.panels.remove(i);
			previous.sizes.remove(i);
		}
		panels.add(panel);
		sizes.add(new int[] { size, mode });
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		int free = horizontal ? width : height, weights = 0;
		for (int i = 0; i < panels.size(); i++)
			if (panels.get(i).isVisible()) {
				if (sizes.get(i)[1] == 2)
					free -= sizes.get(i)[0];
				else
					weights += sizes.get(i)[0];
			}
		for (int i = 0; i < panels.size(); i++) {
			int[] s = sizes.get(i);
			int length = !panels.get(i).isVisible() ? 0 : s[1] == 2 ? s[0] : Math.max(0, free) * s[0] / Math.max(1, weights);
			panels.get(i).setSize(horizontal ? length : width, horizontal ? height : length);
		}
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		for (Panel panel : panels) {
			panel.setPosition(x, y);
			if (panel.isVisible()) {
				if (horizontal)
					x += panel.width;
				else
					y += panel.height;
			}
		}
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		for (Panel panel : panels)
			if (panel.isVisible())
				panel.paint(canvas);
	}

	/** The event goes to the panel where its gesture started. */
	@Override
	public void handleEvent(PointerEvent event) {
		for (Panel panel : panels)
			if (panel.isVisible() && panel.isInside(event.getStartX(), event.getStartY()))
				panel.handleEvent(event);
	}
}
