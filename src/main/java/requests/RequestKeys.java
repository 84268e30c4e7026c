package requests;

/**
 * Keys of server request parameters, beside those of keys.GameKeys.Ints.
 */
public class RequestKeys {
	public static final int DIFFICULTY = 11, CASE_INFO = 12, WIDTH = 13, HEIGHT = 14, LANGUAGE = 15, CATEGORY = 16,
			DATABASE = 17;
}
