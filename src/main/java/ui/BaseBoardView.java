package ui;

import graphics.PointerEvent;

/**
 * A panel that shows a board. Pointer moves shorter than the move threshold do not count as moves.
 */
public class BaseBoardView extends Panel {
	private int moveThreshold = 1;

	public BaseBoardView(Panel parent) {
		super(parent);
	}

	public void setMoveThreshold(int moveThreshold) {
		this.moveThreshold = moveThreshold;
	}

	public boolean hasMoved(PointerEvent event) {
		return Math.abs(event.getX() - event.getStartX()) >= moveThreshold || Math.abs(event.getY() - event.getStartY()) >= moveThreshold;
	}
}
