package app.board;

import java.util.ArrayList;

import geometry.Point;
import graphics.Canvas;
import graphics.Color;
import graphics.Paint;
import graphics.PointerEvent;
import host.ViewHost;
import jigsaw.JigsawBoard;
import jigsaw.JigsawPiece;
import platform.PlatformContext;
import resources.Labels;
import ui.Panel;
import ui.game.ScrollPanel;

/**
 * The off-grid pieces list: the board's stacked pieces in list order, beside or below the board,
 * drawn as the board draws them. A piece is dragged out by a move across the list, and the list
 * scrolls by a move along it; the board view carries a lifted piece and hands back a piece
 * dropped off the board.
 */
public class JigsawControls extends ScrollPanel {
	private final GameBoardView boardView;
	private final Paint caption = new Paint();
	private JigsawBoard board;
	private JigsawPiece pressed;

	public JigsawControls(Panel parent) {
		super(parent);
		boardView = ((JigsawGame) parent).getBoardView();
		caption.setColor(new Color(0xFF505060));
	}

	public void setBoardModel(JigsawBoard board) {
		this.board = board;
		fillRemaining();
	}

	public JigsawBoard getBoard() {
		return board;
	}

	/** The list is shown while it can be edited. */
	public void setEditable(boolean editable) {
		setVisible(editable);
	}

	public boolean isEditable() {
		return isVisible();
	}

	/** The font of the list's title. */
	public void setSelectionName(String name) {
		caption.setText(name);
	}

	/** The size of the list's title. */
	public void setTextSize(int size) {
		caption.setTextSize(size);
	}

	/** Below the board in portrait, the list runs across; beside it, down. */
	public void setSidebarFirst(boolean portrait) {
		setHorizontal(portrait);
	}

	/** Measures the list anew for the pieces it holds now. */
	public void fillRemaining() {
		int length = board == null ? 0 : board.getStackPieces().size() * tileSize() + captionSize();
		primaryLength = secondaryLength = length;
		setOffset(getPrimaryOffset());
		ViewHost.instance.refresh();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		fillRemaining();
	}

	public void onPieceMoved() {
		fillRemaining();
	}

	/** A piece dropped at x, y: in the list it goes before the piece there, or to the end. */
	public void onPieceDropped(JigsawPiece piece, int x, int y) {
		// an empty slot's placeholder (id -1) stays on the board
		if (piece.id == -1 || !isVisible() || !isInside(x, y))
			return;
		JigsawPiece target = pieceAt(x, y);
		board.movePiece(piece, target == piece ? null : target, true);
	}

	public Point getPieceCenter(JigsawPiece piece) {
		int tile = tileSize();
		return new Point(tileLeft(piece.stackIndex) + tile / 2, tileTop(piece.stackIndex) + tile / 2);
	}

	public void setSelectionIndex(int index) {
		setOffset(index * tileSize());
	}

	/** The side of a piece in the list: the board's, or in portrait what the strip holds under its title. */
	private int tileSize() {
		return horizontal ? Math.min(boardView.getTileSize(), height - captionSize()) : boardView.getTileSize();
	}

	private int captionSize() {
		return caption.getTextSize() * 3 / 2;
	}

	private int tileLeft(int index) {
		return horizontal ? left + captionSize() + index * tileSize() - getPrimaryOffset() : left + (width - tileSize()) / 2;
	}

	private int tileTop(int index) {
		return horizontal ? top + (height + captionSize() - tileSize()) / 2 : top + captionSize() + index * tileSize() - getPrimaryOffset();
	}

	private JigsawPiece pieceAt(int x, int y) {
		ArrayList<JigsawPiece> stack = board.getStackPieces();
		int tile = tileSize();
		for (JigsawPiece piece : stack) {
			int l = tileLeft(piece.stackIndex), t = tileTop(piece.stackIndex);
			if (x >= l && x < l + tile && y >= t && y < t + tile)
				return piece;
		}
		return null;
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		if (board == null)
			return;
		canvas.drawText(PlatformContext.instance.getString(Labels.Ids.OFF_GRID_LIST), left + 4, top + 2, caption);
		// pieces scrolled partly out of view are cut at the caption and at the list's far end
		int along = horizontal ? captionSize() : 0;
		canvas.clip(left + along, top + captionSize(), width - along, height - captionSize());
		for (JigsawPiece piece : (ArrayList<JigsawPiece>) board.getStackPieces()) {
			int l = tileLeft(piece.stackIndex), t = tileTop(piece.stackIndex);
			if (piece != board.getDragPiece()) {
				canvas.scale((double) tileSize() / boardView.getTileSize(), l, t);
				boardView.drawTile(canvas, piece, l, t, false);
			}
		}
		canvas.scale(1, 0, 0);
		canvas.clip(0, 0, 0, 0);
	}

	/**
	 * A press picks the piece under the pointer. Moving across the list lifts it, and the board
	 * view carries it from then on; moving along the list scrolls.
	 */
	@Override
	public void handleEvent(PointerEvent event) {
		if (board == null || !isInside(event.getStartX(), event.getStartY()))
			return;
		if (event.isPress()) {
			pressed = pieceAt(event.getX(), event.getY());
		} else if (event.isHold() && board.getDragPiece() == null) {
			int along = horizontal ? event.getX() - event.getStartX() : event.getY() - event.getStartY();
			int across = horizontal ? event.getY() - event.getStartY() : event.getX() - event.getStartX();
			if (pressed != null && Math.abs(across) > Math.abs(along)) {
				// lifted at the board's size where the pointer has taken it so far, held at the same
				// place in it; the board view moves it on from there
				int tile = boardView.getTileSize(), size = tileSize();
				board.setDragState(pressed, event.getX() - (event.getStartX() - tileLeft(pressed.stackIndex)) * tile / size,
						event.getY() - (event.getStartY() - tileTop(pressed.stackIndex)) * tile / size);
			} else {
				setOffset(getPrimaryOffset() - (horizontal ? event.getDeltaX() : event.getDeltaY()));
				pressed = null;
			}
			ViewHost.instance.refresh();
		} else if (event.isRelease()) {
			pressed = null;
		}
		event.consume();
	}
}
