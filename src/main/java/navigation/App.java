package navigation;

import host.ViewHost;

/**
 * The screens of the program: the main screen, the one shown, and a toast shown over it.
 */
public class App {
	public static App screens = new App();
	private static final int TOAST_MILLIS = 3000;
	private Screen mainScreen, currentScreen;
	private String toast;
	private long toastUntil;

	public Screen getMainScreen() {
		return mainScreen;
	}

	public Screen getCurrentScreen() {
		return currentScreen;
	}

	/** Shows a screen; the host sizes it to the window. The first one shown is the main screen. */
	public void showScreen(Screen screen) {
		if (mainScreen == null)
			mainScreen = screen;
		currentScreen = screen;
		ViewHost.instance.refresh();
	}

	public void showToast(String text) {
		toast = text;
		toastUntil = System.currentTimeMillis() + TOAST_MILLIS;
		ViewHost.instance.refresh();
	}

	/** The toast still shown, or null. */
	public String getToast() {
		return System.currentTimeMillis() < toastUntil ? toast : null;
	}

	public void updateMenu() {
		ViewHost.instance.updateMenu();
	}
}
