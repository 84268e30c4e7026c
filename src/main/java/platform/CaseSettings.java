package platform;

/**
 * The platform context: which platform runs the program.
 */
public class CaseSettings {
	public static CaseSettings instance;

	private final CaseMode platform;

	public CaseSettings(CaseMode platform) {
		this.platform = platform;
	}

	public CaseMode getPlatform() {
		return platform;
	}
}
