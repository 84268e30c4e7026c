/*
 * Callbacks for selection, index changes, refreshes, and for loaded words and word lists.
 */
package ui.game;

import board.WordModel;

import java.util.ArrayList;

public interface GameListener {
	public void onSelected(boolean isCurrentItem, Object object);
	public void onIndexChanged(int index);
	public void onRefresh();
	public void onWordLoaded(WordModel model);
	public void onListLoaded(ArrayList models);
}
