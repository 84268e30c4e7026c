package platform;

/**
 * The metrics of the device the program runs on: its size class and pixel density.
 */
public class DeviceMetrics {
	public enum ScreenSize {
		SMALL_PHONE, LARGE_PHONE, SMALL_TABLET, LARGE_TABLET
	}

	public ScreenSize screenSize;
	private final float density;
	private final int statusBarHeight;

	/** density is pixels per density-independent pixel. */
	public DeviceMetrics(ScreenSize screenSize, float density, int statusBarHeight) {
		this.screenSize = screenSize;
		this.density = density;
		this.statusBarHeight = statusBarHeight;
	}

	public int dpToPx(int dp) {
		return Math.round(dp * density);
	}

	/** A size given for the reference density, at this device's density. */
	public int scale(int size) {
		return dpToPx(size);
	}

	public boolean isTablet() {
		return screenSize == ScreenSize.SMALL_TABLET || screenSize == ScreenSize.LARGE_TABLET;
	}

	/** Phones of the small class show the settings summary on one line. */
	public boolean isCompact() {
		return screenSize == ScreenSize.SMALL_PHONE;
	}

	public int getStatusBarHeight() {
		return statusBarHeight;
	}
}
