/*
 * Shows a word and its definition as a card over the owner screen. paint draws the owner first,
 * then a panel, the word as a heading and the content view. setContent or clear fill the card,
 * onResize lays out the content, and a release hands the screen back to the owner.
 */
package dialogs;

import content.ContentView;
import graphics.Canvas;
import graphics.Color;
import graphics.Paint;
import graphics.PointerEvent;
import graphics.TextAlign;
import navigation.App;
import navigation.Screen;
import ui.game.WordGameScreen;

/**
 * The dialog that shows a word and its definition over its owner screen; a tap closes it.
 */
public class WordDialog extends Screen {
	private WordGameScreen owner;
	private final ContentView content = new ContentView(this);
	private final Paint heading = new Paint();
	private String word = "";

	/**
	 * paint draws the owner first, so an owner has to be set before the first paint; create sets
	 * it.
	 */
	public static WordDialog create(WordGameScreen owner) {
		WordDialog dialog = new WordDialog();
		dialog.setOwner(owner);
		return dialog;
	}

	public void setOwner(WordGameScreen owner) {
		this.owner = owner;
	}

	public void clear() {
		word = "";
		content.setText("");
	}

	public void setContent(String word, String definition) {
		this.word = word;
		content.setText(definition);
	}

	public String getWord() {
		return word;
	}

	public String getDefinition() {
		return content.getText();
	}

	public void refresh() {
		content.update();
	}

	@Override
	public void onResize(int width, int height) {
		super.onResize(width, height);
		// The content keeps a 20-pixel margin on each side and starts at 70, below the heading; an
		// 800×600 screen gives content 760×500 at 20,70.
		content.setSize(width - 40, height - 100);
		content.setPosition(20, 70);
		content.setTextSize(18);
	}

	@Override
	public void paint(Canvas canvas) {
		owner.paint(canvas);
		Paint shade = new Paint();
		shade.setColor(new Color(0xF0FFFFFF));
		canvas.drawRect(10, 10, width - 20, height - 20, shade);
		heading.setTextSize(22);
		heading.setColor(new Color(0xFF1E2240));
		heading.setTextAlign(TextAlign.LEFT);
		// The vertical alignment stays LEFT, so drawText adds the font's ascent and 24 is the top
		// of the text.
		canvas.drawText(word, 20, 24, heading);
		content.paint(canvas);
	}

	@Override
	public void handleEvent(PointerEvent event) {
		// Only the release closes the dialog, so the press and any drags of the same tap do
		// nothing.
		if (event.isRelease())
			App.screens.showScreen(owner);
	}
}
