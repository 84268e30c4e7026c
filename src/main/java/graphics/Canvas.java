package graphics;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * The drawing surface, on Java2D.
 */
public class Canvas {
	private final Graphics2D g;
	private final AffineTransform base;
	private final Shape baseClip;

	public Canvas(Graphics2D g) {
		this.g = g;
		base = g.getTransform();
		baseClip = g.getClip();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	public void drawRect(int x, int y, int width, int height, Paint paint) {
		apply(paint);
		if (paint.style == PaintStyle.FILL)
			g.fillRect(x, y, width, height);
		else
			g.drawRect(x, y, width, height);
	}

	public void drawChar(char c, int x, int y, Paint paint) {
		drawText(String.valueOf(c), x, y, paint);
	}

	/** Draws text at x, y as the paint's alignments place it. */
	public void drawText(String text, int x, int y, Paint paint) {
		apply(paint);
		g.setFont(font(paint));
		FontMetrics m = g.getFontMetrics();
		int w = m.stringWidth(text);
		x -= paint.textAlign == TextAlign.CENTER ? w / 2 : paint.textAlign == TextAlign.RIGHT ? w : 0;
		y += paint.verticalAlign == TextAlign.CENTER ? (m.getAscent() - m.getDescent()) / 2 : m.getAscent();
		g.drawString(text, x, y);
	}

	/** Draws what follows at scale times its size, x, y staying in place; a scale of 1 undoes it. */
	public void scale(double scale, int x, int y) {
		g.setTransform(base);
		g.translate(x * (1 - scale), y * (1 - scale));
		g.scale(scale, scale);
	}

	/** Draws what follows only inside the area, placed at a scale of 1; an empty area lifts the bound. */
	public void clip(int x, int y, int width, int height) {
		g.setClip(baseClip);
		if (width > 0 && height > 0)
			g.clipRect(x, y, width, height);
	}

	/** The width of text as drawText would draw it. */
	public int measureText(String text, Paint paint) {
		return g.getFontMetrics(font(paint)).stringWidth(text);
	}

	private Font font(Paint paint) {
		return new Font(paint.text != null ? paint.text : Font.SANS_SERIF, paint.typeface == FontStyle.BOLD ? Font.BOLD : Font.PLAIN, paint.textSize);
	}

	private void apply(Paint paint) {
		g.setColor(new java.awt.Color(paint.color.argb, true));
		g.setStroke(new BasicStroke(paint.strokeWidth));
	}
}
