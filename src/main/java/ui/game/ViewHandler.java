package ui.game;

/**
 * Receives show, hide and update events for a view.
 */
public interface ViewHandler {

	public void onShow();
	public void onHide();
	/**
	 * The topic is an untyped Object; the refresh flag travels with it.
	 */
	public void onUpdate(Object maintopic, boolean refresh);
}
