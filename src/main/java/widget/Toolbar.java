package widget;

import java.util.ArrayList;

import graphics.Canvas;
import graphics.Color;
import graphics.Paint;
import graphics.PointerEvent;
import graphics.TextAlign;
import platform.PlatformContext;
import ui.Panel;

/**
 * The bar of buttons at the top of a game screen, in a row, with section captions between them.
 * Its first buttons are the command buttons, the ones the screen's commands are on.
 */
public class Toolbar extends Panel {
	private final ArrayList<Panel> items = new ArrayList<Panel>();
	private final ArrayList<Integer> sections = new ArrayList<Integer>();
	private final Paint caption = new Paint();
	private int textSize = 15, commandCount;

	public Toolbar(Panel parent) {
		super(parent);
		setBackground(new Color(0xFFD0D4E0));
		caption.setColor(new Color(0xFF606070));
		caption.setTextAlign(TextAlign.CENTER);
		caption.setVerticalAlign(TextAlign.CENTER);
	}

	/** Adds a button; those added with command set are the command buttons. */
	public Button add(Button button, boolean command) {
		items.add(button);
		sections.add(null);
		if (command)
			++commandCount;
		return button;
	}

	/** A caption before the buttons added after it. */
	public void addSection(int labelId) {
		items.add(null);
		sections.add(labelId);
	}

	public Button[] getCommandButtons() {
		Button[] result = new Button[commandCount];
		for (int i = 0, k = 0; k < commandCount; i++)
			if (items.get(i) != null)
				result[k++] = (Button) items.get(i);
		return result;
	}

	/** True when an enabled button has the command's label, or no button has it. */
	public boolean offers(int command) {
		boolean labelled = false;
		for (Panel item : items)
			if (item != null && ((Button) item).getLabel() == command) {
				if (((Button) item).isEnabled())
					return true;
				labelled = true;
			}
		return !labelled;
	}

	public void setTextSize(int size) {
		textSize = size;
		refresh();
	}

	/** Lays the items out again, with the texts of their labels. */
	public void refresh() {
		setSize(width, height);
		setPosition(left, top);
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		int slot = width / Math.max(1, items.size());
		caption.setTextSize(textSize * 3 / 4);
		for (Panel item : items)
			if (item != null) {
				item.setSize(slot - 4, height - 8);
				((Button) item).setTextSize(textSize);
			}
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		int slot = width / Math.max(1, items.size());
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) != null)
				items.get(i).setPosition(x + i * slot + 2, y + 4);
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		int slot = width / Math.max(1, items.size());
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) != null)
				items.get(i).paint(canvas);
			else
				canvas.drawText(PlatformContext.instance.getString(sections.get(i)), left + i * slot + slot / 2, top + height / 2, caption);
		}
	}

	@Override
	public void handleEvent(PointerEvent event) {
		for (Panel item : items)
			if (item != null && item.isInside(event.getStartX(), event.getStartY()))
				item.handleEvent(event);
	}
}
