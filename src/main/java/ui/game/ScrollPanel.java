package ui.game;

import ui.Panel;
import ui.ScrollContainer;

/**
 * A panel that can have either horizontal or vertical scrolling. Needs to keep track of how much
 * space it needs for each orientation.
 */
public abstract class ScrollPanel extends ScrollContainer {
	/**
	 * A locked panel always ends up vertical, whatever setHorizontal is asked for.
	 */
	protected boolean locked, horizontal;
	protected int primaryOffset = 0, secondaryOffset = 0;	//current scroll offset when horizontal or vertical
	protected int primaryLength, secondaryLength;
	
	public ScrollPanel(Panel parent){
		super(parent, false);
	}
	
	@Override
	public int getPrimaryOffset(){
		// primaryOffset holds the horizontal offset and secondaryOffset the vertical one; this
		// returns the one for the current orientation.
		if (horizontal) return primaryOffset;
		else return secondaryOffset;
	}
	@Override
	public int getPrimaryLength(){
		if (horizontal) return primaryLength;
		else return secondaryLength;
	}
	public void setHorizontal(boolean horizontal) {
		if (locked) horizontal = false;
		this.horizontal = horizontal;
		this.setVertical(!horizontal);
	}
	
	public void setOffset(int offset) {
		if (horizontal) {
			primaryOffset = offset;
			// Clamps to 0..length-size. Content shorter than the panel never scrolls. Example:
			// length 500, width 300, offset 260 gives 200.
			if (primaryLength < width || offset < 0)
				primaryOffset = 0;
			else if (offset > primaryLength - width)
				primaryOffset = primaryLength - width;
		}else{
			secondaryOffset = offset;
			if (secondaryLength < height || offset < 0)
				secondaryOffset = 0;
			else if (offset > secondaryLength - height)
				secondaryOffset = secondaryLength - height;
		}
	}
}
