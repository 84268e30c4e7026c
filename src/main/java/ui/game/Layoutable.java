/*
 * Implemented by anything that arranges itself within a given width and height.
 */
package ui.game;

public interface Layoutable {
	public void layout(int width, int height);
}
