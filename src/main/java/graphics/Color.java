package graphics;

/**
 * A colour as alpha, red, green and blue in one int.
 */
public class Color {
	public final int argb;

	public Color(int argb) {
		this.argb = argb;
	}
}
