package board;

/**
 * One column of the grid, despite the name: a board's cell at (x, y) is getRows()[x].cells[y].
 */
public class Row {
	public Cell[] cells;
}
