package platform;

/**
 * The platform the program runs on.
 */
public enum CaseMode {
	ANDROID, IOS, WEB, DESKTOP
}
