package ui;

import graphics.Canvas;
import graphics.Color;
import graphics.Paint;
import graphics.PointerEvent;

/**
 * A rectangle of the screen that paints itself and takes pointer events. Its position and size
 * are in pixels of the window.
 */
public class Panel {
	protected final Panel parent;
	public int left, top, width, height;
	private boolean visible = true;
	private Color background;

	public Panel(Panel parent) {
		this.parent = parent;
	}

	/** Fills the panel with its background colour, if it has one. */
	public void paint(Canvas canvas) {
		if (background != null) {
			Paint paint = new Paint();
			paint.setColor(background);
			canvas.drawRect(left, top, width, height, paint);
		}
	}

	public void setPosition(int x, int y) {
		left = x;
		top = y;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void handleEvent(PointerEvent event) {
	}

	public boolean isInside(int x, int y) {
		return x >= left && x < left + width && y >= top && y < top + height;
	}

	public boolean contains(PointerEvent event) {
		return isInside(event.getX(), event.getY());
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
