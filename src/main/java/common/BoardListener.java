package common;

/**
 * What a board tells its game screen: redraw, and the answer to a word check it asked for.
 */
public interface BoardListener {
	void requestRedraw();

	void onChecked(boolean valid, Object token);
}
