package ui;

import graphics.Canvas;
import graphics.Paint;

/**
 * A panel whose content is longer than the panel along one axis and scrolls along it. Subclasses
 * give the offset and length of the content; the panel draws where the view stands in it.
 */
public class ScrollContainer extends Panel {
	private boolean vertical;

	public ScrollContainer(Panel parent, boolean vertical) {
		super(parent);
		this.vertical = vertical;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public int getPrimaryOffset() {
		return 0;
	}

	public int getPrimaryLength() {
		return 0;
	}

	/** Paints the background, then a thin bar along the edge that shows the visible part. */
	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		int size = vertical ? height : width;
		int length = getPrimaryLength();
		if (length <= size)
			return;
		Paint bar = new Paint();
		bar.setColor(new graphics.Color(0x60000000));
		int start = size * getPrimaryOffset() / length, extent = size * size / length;
		if (vertical)
			canvas.drawRect(left + width - 4, top + start, 4, extent, bar);
		else
			canvas.drawRect(left + start, top + height - 4, extent, 4, bar);
	}
}
