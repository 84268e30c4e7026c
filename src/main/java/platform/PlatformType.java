package platform;

/**
 * The platform the program runs on.
 */
public enum PlatformType {
	ANDROID, IOS, WEB, DESKTOP
}
