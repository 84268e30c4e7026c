package views;

/**
 * The host side of a screen: what shows it on the device.
 */
public interface ScreenView {
}
