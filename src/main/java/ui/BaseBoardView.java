package ui;

import graphics.PointerEvent;

/**
 * A panel that shows a board. Pointer moves shorter than the grid size do not count as moves.
 */
public class BaseBoardView extends Panel {
	private int gridSize = 1;

	public BaseBoardView(Panel parent) {
		super(parent);
	}

	public void setGridSize(int gridSize) {
		this.gridSize = gridSize;
	}

	public boolean hasMoved(PointerEvent event) {
		return Math.abs(event.getX() - event.getStartX()) >= gridSize || Math.abs(event.getY() - event.getStartY()) >= gridSize;
	}
}
