package preferences;

import data.Storage;
import graphics.PaletteColor;

/**
 * A choice of named background colours; the name is what the preference stores.
 */
public class ColorPalette extends ChoiceModel {
	private static final PaletteColor[] colors = {
		new PaletteColor("white", 0xFFFFFFFF), new PaletteColor("cream", 0xFFF5EBD0),
		new PaletteColor("green", 0xFFB8D8B0), new PaletteColor("chestnut", 0xFFC89878),
		new PaletteColor("blue", 0xFFB8C8E8), new PaletteColor("pink", 0xFFF0C8D0)
	};

	public static ColorPalette create() {
		ColorPalette palette = new ColorPalette();
		for (PaletteColor color : colors)
			palette.add(color.name, color.name);
		return palette;
	}

	/** The colour stored under key; the first colour when none or an unknown name is stored. */
	public PaletteColor colorFor(String key) {
		String name = Storage.getInstance().getPreferences().getString(key, colors[0].name);
		for (PaletteColor color : colors)
			if (color.name.equals(name))
				return color;
		return colors[0];
	}
}
