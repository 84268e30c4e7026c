package graphics;

/**
 * How a paint draws a shape: filled, or its outline.
 */
public enum PaintStyle {
	FILL, STROKE
}
