/*
 * Holds a text and paints it in the panel's bounds with a greedy word wrap: paragraphs split at
 * newlines and words at single spaces, each line taking words while they fit within the width less
 * 12 pixels; painting stops once another line would not fit below.
 */
package content;

import graphics.Canvas;
import graphics.Color;
import graphics.Paint;
import host.ViewHost;
import ui.Panel;

/**
 * A panel of text, wrapped to its width. Collapsed, it shows the first line only.
 */
public class ContentView extends Panel {
	private final Paint paint = new Paint();
	private String text = "";
	private boolean collapsed;

	public ContentView(Panel parent) {
		super(parent);
		paint.setColor(new Color(0xFF202020));
		paint.setTextSize(15);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	/** Shows the current text. */
	public void update() {
		ViewHost.instance.refresh();
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		// Line spacing is a quarter more than the text size: size 15 gives 15*5/4 = 18.
		int y = top + 4, lineHeight = paint.getTextSize() * 5 / 4;
		for (String paragraph : text.split("\n")) {
			String line = "";
			for (String word : paragraph.split(" ")) {
				// A word is never split: one wider than the panel is taken alone onto an empty
				// line.
				if (!line.isEmpty() && canvas.measureText(line + " " + word, paint) > width - 12) {
					canvas.drawText(line, left + 6, y, paint);
					line = "";
					y += lineHeight;
					if (collapsed || y + lineHeight > top + height)
						return;
				}
				line = line.isEmpty() ? word : line + " " + word;
			}
			canvas.drawText(line, left + 6, y, paint);
			y += lineHeight;
			if (collapsed || y + lineHeight > top + height)
				return;
		}
	}
}
