package app.board;

import app.i18n.lang.LanguageManager;
import common.AppServerFlags;
import platform.PlatformContext;
import engine.ColorScheme;
import engine.Colors;
import board.Cell;
import board.CellType;
import jigsaw.JigsawBoard;
import jigsaw.JigsawGameState;
import jigsaw.JigsawPiece;
import ui.BaseBoardView;
import ui.Panel;
import geometry.Point;
import host.ViewHost;
import graphics.Canvas;
import graphics.Color;
import graphics.FontStyle;
import graphics.PaintStyle;
import graphics.Paint;
import graphics.PointerEvent;
import graphics.TextAlign;

import java.util.ArrayList;

/**
 * Board view (in pixels) that draws the jigsaw pieces with their letter cells and lets the user
 * select, drag and swap them.
 */
public class GameBoardView extends BaseBoardView {

	private JigsawBoard game;
	private JigsawControls controller;

	private boolean showLanguageHints;
	private boolean dragging;
	private boolean swapMode;

	private int gridWidth;
	private int gridHeight;
	private int cellWidth;
	private int cellHeight;
	private int padding;
	private int letterOffsetX;
	private int letterOffsetY;

	private int subgridSize;
	/**
	 * Pieces across and down: the grid size divided by subgridSize.
	 */
	private int cellsPerRow;
	private int cellsPerColumn;

	/**
	 * Side of one piece in pixels: its cells plus padding on both sides.
	 */
	private int cellPixelSize;
	private int dragOffsetX;
	private int dragOffsetY;

	private int boardLeft;
	private int boardTop;

	private Paint fillPaint;
	private Paint strokePaint;
	private Paint textPaint;

	/**
	 * Slot under the dragged piece's center. It is never the dragged piece itself or a
	 * program-given one.
	 */
	private JigsawPiece hoveredTile;

	public GameBoardView(Panel parent) {
		super(parent);
		Palette.blue = PlatformContext.instance.argb(255, 64, 64, 255);
		Palette.gray = PlatformContext.instance.argb(255, 0x80, 0x80, 0x80);
		Palette.shade = PlatformContext.instance.argb(96, 0, 0, 0);
		Palette.lightGreen = PlatformContext.instance.argb(255, 127, 255, 127);
		Palette.lightRed = PlatformContext.instance.argb(255, 255, 127, 127);

		Palette.darkRed = PlatformContext.instance.argb(255, 140, 4, 4);
		Palette.magenta = PlatformContext.instance.argb(255, 216, 9, 227);
		Palette.lightBlue = PlatformContext.instance.argb(255, 127, 127, 255);

		fillPaint = PlatformContext.instance.newPaint();
		fillPaint.setStyle(PaintStyle.FILL);

		// padding is also the border stroke width. drawTile insets the border by half of it, so
		// the stroke exactly fills the padding band.
		padding = PlatformContext.instance.getMetrics().dpToPx(4);

		strokePaint = PlatformContext.instance.newPaint();
		strokePaint.setStyle(PaintStyle.STROKE);

		strokePaint.setStrokeWidth(padding);

		textPaint = PlatformContext.instance.newPaint();
		textPaint.setStyle(PaintStyle.FILL);
		textPaint.setTextAlign(TextAlign.CENTER);
		textPaint.setVerticalAlign(TextAlign.CENTER);
		textPaint.setTypeface(FontStyle.NORMAL);
		setMoveThreshold(4);
	}

	/**
	 * Draws one piece: its background, the letter cells it covers and its border.
	 */
	void drawTile(Canvas canvas, JigsawPiece tile, int l, int t, boolean mark) {
		// Unconfirmed cells turn red only when editable and the game language matches the current
		// UI language.
		boolean markUnconfirmed = showLanguageHints && game.getState().getLanguage().equals(LanguageManager.getCurrentLangCode());

		// sourceX of -1 means the piece shows no grid cells, so only its border is drawn.
		if (tile.sourceX != -1 && !mark) {
			fillPaint.setColor(Colors.primary);
			canvas.drawRect(l, t, cellPixelSize, cellPixelSize, fillPaint);
		}

		if (tile.sourceX != -1) {
			// Grid cells are indexed by column first, then row. The piece covers a subgridSize
			// square starting here.
			int posX = tile.sourceX * subgridSize;
			int posY = tile.sourceY * subgridSize;
			for (int blockRow = 0; blockRow < subgridSize; blockRow++) {
				for (int blockCol = 0; blockCol < subgridSize; blockCol++) {
					Cell cell = game.getGrid().getRows()[posX + blockCol].cells[posY + blockRow];
					boolean assigned = cell.isHighlighted();
					if (cell.type == CellType.LETTER) {
						if (mark) {
							fillPaint.setColor(Palette.cellFrame);
							// The frame reaches 1 pixel past the cell and the fill is inset 1
							// pixel, which leaves a 2-pixel frame line on each side.
							canvas.drawRect(l + blockCol * cellWidth + padding - 1, t + blockRow * cellHeight + padding - 1, cellWidth + 2, cellHeight + 2, fillPaint);
						}
						// Assigned cells stay blue even when unconfirmed.
						fillPaint.setColor(assigned ? Palette.lightBlue : !cell.isMarked() && markUnconfirmed ? Palette.lightRed : Palette.cellFill);
						canvas.drawRect(l + blockCol * cellWidth + padding + 1, t + blockRow * cellHeight + padding + 1, cellWidth - 2, cellHeight - 2, fillPaint);

						textPaint.setColor(tile.wrong ? Colors.error : Colors.primary);

						canvas.drawChar(cell.getLetter(), l + letterOffsetX + cellWidth * blockCol + padding, t + letterOffsetY + cellHeight * blockRow + padding, textPaint);
					}
				}
			}
		}

		int r = padding / 2;
		JigsawPiece currentSelection = game.getSelectedPiece();
		Color outlineColor;
		// Colour priority: program-given, then selected, then wrong, then hovered, then the plain
		// outline.
		outlineColor = tile.locked ? Colors.locked :
				tile == currentSelection ? (tile.wrong ? Palette.magenta : Colors.selection) :
						tile.wrong ? Colors.error : tile == hoveredTile ? Palette.darkRed : Colors.outline;

		strokePaint.setColor(outlineColor);

		canvas.drawRect(l + r, t + r, cellPixelSize - padding, cellPixelSize - padding, strokePaint);
	}

	@Override
	public void paint(Canvas canvas) {
		if (game == null)
			return;

		// When the scheme is not a solid background, the base background is skipped and mark is
		// set. Letter cells then get frames instead of the piece getting a fill.
		boolean isBlankBackground = AppServerFlags.colorScheme != ColorScheme.COLOR_SCHEME_SOLID_BACKGROUND;

		if (!isBlankBackground)
			super.paint(canvas);

		ArrayList list = game.getSlots();
		if (list == null)
			return;

		final JigsawPiece draggedPiece = game.getDragPiece();
		// The dragged piece is skipped here and drawn at its drag position below.
		for (JigsawPiece tile : (ArrayList<JigsawPiece>)list) {
			if (tile == draggedPiece)
				continue;

			int x = boardLeft + tile.slotX * cellPixelSize;
			int y = boardTop + tile.slotY * cellPixelSize;
			drawTile(canvas, tile, x, y, isBlankBackground);
		}

		// the dragged piece is drawn last, on top of the others
		if (draggedPiece != null) {
			int x = game.getDragX() + this.dragOffsetX;
			int y = game.getDragY() + this.dragOffsetY;
			drawTile(canvas, draggedPiece, x, y, isBlankBackground);
		}
	}

	@Override
	public void setPosition(int pleft, int ptop) {
		super.setPosition(pleft, ptop);

		if (game == null)
			return;

		// Equals (width - cellsPerRow * cellPixelSize) / 2, which centers the board. Cell sizes
		// must already be set by setSize.
		boardLeft = pleft + (width - cellWidth * gridWidth - (cellsPerRow * 2 * padding)) / 2;
		boardTop = ptop + (height - cellHeight * gridHeight - (cellsPerColumn * 2 * padding)) / 2;
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		if (game == null) {
			return;
		}

		// gridWidth and gridHeight stay 0 until updateLayout, and this check keeps them out of the
		// divisions. subgridSize must be positive.
		if (gridWidth == 0 || gridHeight == 0)
			return;

		subgridSize = ((JigsawGameState)game.getState()).getPieceSize();
		cellsPerRow = gridWidth / subgridSize;
		cellsPerColumn = gridHeight / subgridSize;

		// Example: width 400, gridWidth 8, subgridSize 4 and padding 8 give cellsPerRow 2, cellWidth
		// (400 - 32) / 8 = 46 and cellPixelSize 46 * 4 + 16 = 200.
		cellWidth = (width - (cellsPerRow * 2 * padding)) / gridWidth;
		cellHeight = (height - (cellsPerColumn * 2 * padding)) / gridHeight;

		// square cells
		cellHeight = Math.min(cellWidth, cellHeight);
		cellWidth = cellHeight;

		cellPixelSize = cellWidth * subgridSize + padding * 2;
		textPaint.setTextSize((int)(cellWidth * 0.75f));
		letterOffsetX = cellWidth / 2;
		letterOffsetY = cellHeight / 2;
	}

	/**
	 * Handles touches on the board.
	 *
	 * A press (or a hold while no movable piece is selected) selects the piece under the finger or,
	 * in swap mode, swaps it with the selected one.
	 * A hold drags the selected piece and tracks the slot under its center.
	 * A release drops the piece on that slot or hands it to the controller.
	 */
	@Override
	public void handleEvent(PointerEvent event) {
		// cellPixelSize is 0 until sized, and the divisions below need it non-zero.
		if (game == null || cellPixelSize == 0) {
			return;
		}

		if (
				event.isPress() ||
						event.isHold() && !swapMode && (game.getSelectedPiece() == null || game.getSelectedPiece().locked)

		) {

			// Both the current point and the starting point must be inside the view.
			if (isInside(event.getX(), event.getY()) &&
					isInside(event.getStartX(), event.getStartY())) {

				// Division truncates toward zero, so points just left of or above the board still
				// give col or row 0. The bounds check below rejects them.
				int col = (event.getX() - boardLeft) / cellPixelSize;
				int row = (event.getY() - boardTop) / cellPixelSize;

				// Slots run in rows of cellsPerRow pieces. For example, with 2 across, row 1, col
				// 0 is slot 2.
				int rid = row * cellsPerRow + col;

				if (event.getX() < this.boardLeft ||
						event.getX() >= this.boardLeft + cellsPerRow * cellPixelSize ||
						event.getY() < this.boardTop ||
						event.getY() >= this.boardTop + cellsPerColumn * cellPixelSize
				) {
					game.selectPiece(null);
					game.clearWordSelection();
					ViewHost.instance.refresh();
					return;
				}

				if (rid >= 0 && rid < game.getSlots().size()) {
					final JigsawPiece nextPiece = (JigsawPiece) game.getSlots().get(rid);

					if (
							swapMode &&
									nextPiece != null &&
									game.getSelectedPiece() != null &&
									game.getSelectedPiece() != nextPiece &&
									!nextPiece.locked &&
									!game.getSelectedPiece().locked) {
						game.setRedrawEnabled(false);
						game.swapPieces(game.getSelectedPiece(), nextPiece, true);
						game.selectPiece(null);
						game.clearWordSelection();
						game.setRedrawEnabled(true);
					} else {
						game.selectPiece(nextPiece);
						this.dragging = true;
						// Touch position inside the piece's cells, without the padding, used to
						// pick the word.
						int offsetX = (event.getX() - boardLeft) % cellPixelSize - padding;
						int offsetY = (event.getY() - boardTop) % cellPixelSize - padding;
						game.selectWordAt(nextPiece, offsetX, offsetY, cellWidth, cellHeight);
					}
				}
				ViewHost.instance.refresh();
			}
		}

		JigsawPiece liftedPiece = game.getDragPiece();
		JigsawPiece currentPiece = game.getSelectedPiece();
		// A drag starts only for a movable selected piece once the pointer has moved, and it
		// continues while a piece is lifted.
		if (event.isHold() && (dragging && currentPiece != null && !currentPiece.locked && hasMoved(event) || liftedPiece != null )) {
			if (liftedPiece == null) {
				// start dragging the selected piece from its slot
				int x = boardLeft + currentPiece.slotX * cellPixelSize;
				int y = boardTop + currentPiece.slotY * cellPixelSize;
				game.setDragState(currentPiece, x, y);

				this.dragOffsetX = this.dragOffsetY = 0;

				liftedPiece = currentPiece;
			}

			dragOffsetX += event.getDeltaX();
			dragOffsetY += event.getDeltaY();

			final int dragCenterX = game.getDragX() + dragOffsetX + cellPixelSize / 2;
			final int dragCenterY = game.getDragY() + dragOffsetY + cellPixelSize / 2;

			if (dragCenterX < boardLeft ||
					dragCenterX >= boardLeft + cellsPerRow * cellPixelSize ||
					dragCenterY < boardTop ||
					dragCenterY >= boardTop + cellsPerColumn * cellPixelSize
			) {
				hoveredTile = null;
			} else {
				int col = (dragCenterX - boardLeft) / cellPixelSize;
				int row = (dragCenterY - boardTop) / cellPixelSize;
				int rid = row * cellsPerRow + col;
				if (rid >= 0 && rid < game.getSlots().size()) {
					hoveredTile = (JigsawPiece) game.getSlots().get(rid);
					if (hoveredTile == currentPiece || hoveredTile.locked)
						hoveredTile = null;
				}
			}
			ViewHost.instance.refresh();
		}

		if (event.isRelease())
		{
			if (liftedPiece != null) {
				if (hoveredTile != null) {
					// Read before the swap. The controller hears of the move only for a piece with
					// stackIndex 0 or more.
					boolean wasListed = liftedPiece.stackIndex >= 0;
					game.swapPieces(liftedPiece, hoveredTile, true);
					if (wasListed) {
						controller.onPieceMoved();
					}
				} else {
					// The drop point is the center of the dragged piece.
					int x1 = game.getDragX() + this.dragOffsetX + cellPixelSize / 2;
					int y1 = game.getDragY() + this.dragOffsetY + cellPixelSize / 2;
					controller.onPieceDropped(liftedPiece, x1, y1);
				}

				game.clearDragPiece();
				this.dragOffsetY = this.dragOffsetX = 0;

				// In swap mode the selection is cleared when another piece was lifted or a swap
				// happened.
				if (swapMode && (liftedPiece != currentPiece || (currentPiece != null && hoveredTile != null))) {
					game.selectPiece(null);
				}

				hoveredTile = null;
			}
			// Reset on every release, even when nothing was lifted.
			dragging = false;

			ViewHost.instance.refresh();
		}
	}

	/**
	 * get center of the tile from its placed position
	 * @param tile
	 * @return
	 */
	public Point getTileCenter(JigsawPiece tile) {

		// Uses the slot position, not the drag position.
		int px = boardLeft + tile.slotX * cellPixelSize;
		int py = boardTop + tile.slotY * cellPixelSize;

		return new Point(px + cellPixelSize / 2, py + cellPixelSize / 2);
	}

	public int getTileSize() {
		return cellPixelSize;
	}

	public void setStatusText(String text) {
		textPaint.setText(text);
	}

	public final void setGame(JigsawBoard game) {
		this.game = game;
	}

	public void setPieceList(JigsawControls controller) {
		this.controller = controller;
	}

	public void setEditable(boolean editable) {
		showLanguageHints = editable;
	}

	public void setSwapMode(boolean swapMode) {
		this.swapMode = swapMode;
	}

	/**
	 * Drops a drag or hover in progress.
	 */
	public void reset() {
		dragging = false;
		hoveredTile = null;
		dragOffsetX = dragOffsetY = 0;
	}

	/**
	 * Needs setGame first. Sizes are computed before layout because setPosition uses cellWidth.
	 */
	public void updateLayout() {
		gridHeight = game.getGrid().getHeight();
		gridWidth = game.getGrid().getWidth();
		setSize(width, height);
		setPosition(left, top);
		ViewHost.instance.refresh();
	}
}
