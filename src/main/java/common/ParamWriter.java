package common;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Writes the parameters of a server request as key=value pairs joined by '&'.
 */
public class ParamWriter {
	public static void appendInt(StringBuilder b, int key, int value, boolean encode) {
		appendString(b, key, Integer.toString(value), encode);
	}

	public static void appendString(StringBuilder b, int key, String value, boolean encode) {
		if (b.length() > 0)
			b.append('&');
		b.append(key).append('=').append(encode ? URLEncoder.encode(value, StandardCharsets.UTF_8) : value);
	}
}
