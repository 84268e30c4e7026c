package graphics;

/**
 * A colour of the palette, known by its name.
 */
public class PaletteColor extends Color {
	public final String name;

	public PaletteColor(String name, int argb) {
		super(argb);
		this.name = name;
	}
}
