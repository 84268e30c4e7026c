/*
 * Draws a panel with a face colour and the centred text that the platform gives for the label id,
 * shrinking the text until it fits the width. A release inside an enabled button passes the label
 * id to the command.
 */
package widget;

import java.util.function.IntConsumer;

import geometry.Point;
import graphics.Canvas;
import graphics.Color;
import graphics.Paint;
import graphics.PointerEvent;
import graphics.TextAlign;
import platform.PlatformContext;
import ui.Panel;

/**
 * A button showing the text of its label id; a tap runs its command, which is the label id.
 */
public class Button extends Panel {
	private static final Color face = new Color(0xFFE8E8F0), disabledText = new Color(0xFFA0A0A0), text = new Color(0xFF202040);
	private int label;
	private boolean enabled = true;
	private final IntConsumer command;
	private final Paint paint = new Paint();
	private int textSize = 15;

	public Button(Panel parent, int label, IntConsumer command) {
		super(parent);
		this.label = label;
		this.command = command;
		setBackground(face);
		paint.setTextAlign(TextAlign.CENTER);
		paint.setVerticalAlign(TextAlign.CENTER);
	}

	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
		this.label = label;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	/** The centre of the button. */
	public Point getPoint() {
		return new Point(left + width / 2, top + height / 2);
	}

	@Override
	public void paint(Canvas canvas) {
		super.paint(canvas);
		paint.setColor(enabled ? text : disabledText);
		// The local label is the looked-up text and hides the field, so this.label is the id.
		String label = PlatformContext.instance.getString(this.label);
		// the text shrinks until it fits the button
		paint.setTextSize(textSize);
		// Steps down one size at a time and stops at 8 even if the text still overflows, leaving 3
		// pixels of margin on each side.
		while (paint.getTextSize() > 8 && canvas.measureText(label, paint) > width - 6)
			paint.setTextSize(paint.getTextSize() - 1);
		canvas.drawText(label, left + width / 2, top + height / 2, paint);
	}

	@Override
	public void handleEvent(PointerEvent event) {
		// Acts only on a release, passing the label as it stands then, so setLabel changes the
		// command too.
		if (event.isRelease() && enabled && contains(event)) {
			event.consume();
			command.accept(label);
		}
	}
}
