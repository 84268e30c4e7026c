package platform;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import graphics.Color;
import graphics.Paint;

/**
 * The platform context: which platform runs the program, its device metrics, the texts of the
 * string ids (strings.properties), and the colours and paints the views draw with.
 */
public class PlatformContext {
	public static PlatformContext instance;

	private final PlatformType platform;
	private final DeviceMetrics metrics;
	private final Properties strings = new Properties();

	public PlatformContext(PlatformType platform, DeviceMetrics metrics) {
		this.platform = platform;
		this.metrics = metrics;
		try (InputStream in = PlatformContext.class.getResourceAsStream("/strings.properties")) {
			strings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PlatformType getPlatform() {
		return platform;
	}

	public DeviceMetrics getMetrics() {
		return metrics;
	}

	/** The text of a string id; an id with no text gives an empty string. */
	public String getString(int id) {
		return strings.getProperty(Integer.toString(id), "");
	}

	/**
	 * The dictionary here answers from local data, so it is reachable unless the jigsaw.offline
	 * system property is set.
	 */
	public boolean isNetworkAvailable() {
		return !Boolean.getBoolean("jigsaw.offline");
	}

	public Color argb(int a, int r, int g, int b) {
		return new Color(a << 24 | r << 16 | g << 8 | b);
	}

	public Paint newPaint() {
		return new Paint();
	}
}
