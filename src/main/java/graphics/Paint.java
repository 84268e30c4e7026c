package graphics;

/**
 * How the canvas draws: colour, fill or outline, stroke width and text settings.
 */
public class Paint {
	Color color = new Color(0xFF000000);
	PaintStyle style = PaintStyle.FILL;
	int strokeWidth = 1;
	TextAlign textAlign = TextAlign.LEFT;
	TextAlign verticalAlign = TextAlign.LEFT;
	FontStyle typeface = FontStyle.NORMAL;
	int textSize = 12;
	String text;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setStyle(PaintStyle style) {
		this.style = style;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public void setTextAlign(TextAlign textAlign) {
		this.textAlign = textAlign;
	}

	public void setVerticalAlign(TextAlign verticalAlign) {
		this.verticalAlign = verticalAlign;
	}

	public void setTypeface(FontStyle typeface) {
		this.typeface = typeface;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/** A text kept with the paint, such as a font family name. */
	public void setText(String text) {
		this.text = text;
	}
}
