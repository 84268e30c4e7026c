/*
 * Integer ids of message strings, numbered 401 to 403, one apart.
 */
package strings;

public class StringIds {
	public static final int noConnection = 401, definitionNotFound = 402, dictionaryLoaded = 403;
}
