package common;

/**
 * Process-wide flags of the app and its server.
 */
public class AppServerFlags {
	/** True when the code runs inside the app server, which has no process-wide language. */
	public static boolean appServerMode;
}
