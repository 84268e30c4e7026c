package common;

/**
 * The store a build is sold through.
 */
public enum Store {
	GOOGLE, NONE
}
