package common;

import java.util.ArrayList;

import javax.swing.Timer;

import board.BoardGame;
import geometry.Point;
import graphics.Canvas;
import graphics.Color;
import graphics.Frame;
import graphics.PaintStyle;
import graphics.Paint;
import graphics.PointerEvent;
import host.ViewHost;
import ids.LanguageIds;
import navigation.Screen;
import platform.PlatformContext;
import widget.Button;

/**
 * A scripted walkthrough over a screen. Step by step, a timer ticks: a step either plays the moves
 * queued for it (a pointer that moves, pauses and taps, pieces dragged along) and then goes on, or
 * shows its text and waits for a tap on the text. Ticks count from the start of the step.
 */
public abstract class Sequence {
	private static final int TICK_MILLIS = 40, POINTER_SPEED = 24;

	/** A leg of the animation from one point to another, from a start tick over a duration. */
	public static class Move {
		public final Point from, to;
		protected final int startTime;
		protected final float rate;
		private final int duration;

		public Move(int start, int duration, Point from, Point to) {
			this.startTime = start;
			this.duration = Math.max(1, duration);
			this.from = from;
			this.to = to;
			this.rate = 1f / this.duration;
		}

		public int duration() {
			return duration;
		}

		/** Each tick while the move runs. */
		public void animate(Frame frame) {
		}

		/** When the move has run its duration. */
		public void finish() {
		}
	}

	/**
	 * The pointer moving, at its own speed, from one point to another; with tap it is pressed
	 * while it rests on a point (a pause).
	 */
	public static class SelectMove extends Move {
		final boolean tap;

		public SelectMove(int start, Point from, Point to, boolean tap) {
			super(start, (int) Math.hypot(to.getX() - from.getX(), to.getY() - from.getY()) / POINTER_SPEED, from, to);
			this.tap = tap;
		}
	}

	protected final Screen screen;
	protected final ArrayList<Move> sequence = new ArrayList<Move>();
	/** The tick at which the next queued move starts. */
	protected int position;
	protected int currentStep, stepTime;
	protected int viewWidth, viewHeight;
	protected int stepIntro, stepFinalText, stepHint, stepSummary, stepEnd;
	/** Whether the player may play on the screen during the step. */
	protected boolean inputEnabled;
	private final Timer timer = new Timer(TICK_MILLIS, e -> tick());
	private final Paint paint = new Paint();
	private String text;
	private Point pointer;
	private boolean pressed, finished;
	private int textTop;

	public Sequence(String tag, Screen owner) {
		screen = owner;
		paint.setTextSize(16);
	}

	public abstract BoardGame getBoard();

	/** Where the step text is shown, from the top of the screen. */
	public abstract int getBottomOffset();

	/** Starts the timer; the first step begins at its first tick, those after it in nextStep. */
	public void start() {
		viewWidth = screen.width;
		viewHeight = screen.height;
		currentStep = stepIntro;
		timer.start();
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * One tick of the timer. A step is updated at its first tick and then while it has moves
	 * queued: a text step is not updated again while it waits for its tap.
	 */
	void tick() {
		if (stepTime == 0 || !sequence.isEmpty())
			updateStep();
		ViewHost.instance.refresh();
	}

	/**
	 * Plays the moves due at this tick; when the queued moves are done, goes to the next step. The
	 * pointer is pressed while it taps, and while a move of another kind (a dragged piece) runs.
	 */
	public void updateStep() {
		Frame frame = new Frame(stepTime);
		pressed = false;
		for (Move move : sequence) {
			if (stepTime >= move.startTime && stepTime < move.startTime + move.duration()) {
				move.animate(frame);
				if (move instanceof SelectMove) {
					pointer = move.from.lerp(move.to, (stepTime - move.startTime) * move.rate);
					pressed |= ((SelectMove) move).tap && move.from.getX() == move.to.getX() && move.from.getY() == move.to.getY();
				} else {
					pressed = true;
				}
			} else if (stepTime == move.startTime + move.duration()) {
				move.finish();
				if (move instanceof SelectMove)
					pointer = move.to;
			}
		}
		++stepTime;
		if (!sequence.isEmpty() && stepTime > position)
			nextStep();
	}

	private void nextStep() {
		onStepEnd(currentStep);
		if (++currentStep >= getStepCount()) {
			onSuspend(true);
			return;
		}
		onStepBegin(currentStep);
	}

	/** A step begins with nothing queued, no text and no input: its first tick sets them. */
	public void onStepBegin(int step) {
		sequence.clear();
		position = 0;
		stepTime = 0;
		pointer = null;
		text = null;
		inputEnabled = false;
	}

	public void onStepEnd(int step) {
	}

	/** Ends the walkthrough. */
	public void onSuspend(boolean shouldSuspend) {
		timer.stop();
		finished = true;
	}

	public int getStepCount() {
		return stepEnd;
	}

	public void showStepText(String text) {
		this.text = text;
	}

	public String getHintText() {
		return PlatformContext.instance.getString(LanguageIds.TUTORIAL_HINT);
	}

	public String getSummaryText() {
		return PlatformContext.instance.getString(LanguageIds.TUTORIAL_SUMMARY);
	}

	/** Queues the pointer moving from one point to another. */
	protected void movePointer(Point from, Point to, boolean tap) {
		SelectMove move = new SelectMove(position, from, to, tap);
		sequence.add(move);
		position += move.duration();
	}

	/** Queues the pointer resting at a point for some ticks. */
	protected void pause(Point at, int ticks, boolean tap) {
		sequence.add(new SelectMove(position, at, at, tap) {
			@Override
			public int duration() {
				return ticks;
			}
		});
		position += ticks;
	}

	/** Queues the pointer moving to a button and pressing it. */
	protected void moveTo(Point from, Button button) {
		Point at = button.getPoint();
		SelectMove move = new SelectMove(position, from, at, false) {
			@Override
			public void finish() {
				button.handleEvent(new PointerEvent(PointerEvent.RELEASE, at.getX(), at.getY(), at.getX(), at.getY(), 0, 0));
			}
		};
		sequence.add(move);
		position += move.duration();
	}

	protected boolean isSidebarRight() {
		return !screen.isPortrait();
	}

	protected int getHeaderHeight() {
		return screen.getToolbar().height;
	}

	/** The player may play while the step allows it; a tap on the text goes to the next step. */
	public boolean acceptsInput(PointerEvent event) {
		if (text != null && event.getStartY() >= textTop) {
			if (event.isRelease())
				nextStep();
			return false;
		}
		return inputEnabled;
	}

	/** Draws the step text and the pointer over the screen. */
	public void paint(Canvas canvas) {
		if (text != null) {
			textTop = Math.max(screen.height / 2, Math.min(getBottomOffset(), screen.height - 90));
			paint.setColor(new Color(0xE8FFFFE0));
			canvas.drawRect(8, textTop, screen.width - 16, screen.height - textTop - 8, paint);
			paint.setColor(new Color(0xFF202020));
			content.ContentView view = new content.ContentView(null);
			view.setText(text + "  \u25b6");
			view.setSize(screen.width - 24, screen.height - textTop - 16);
			view.setPosition(12, textTop + 4);
			view.paint(canvas);
		}
		if (pointer != null) {
			paint.setColor(new Color(pressed ? 0xC0E04040 : 0xC0303030));
			paint.setStyle(PaintStyle.FILL);
			canvas.drawRect(pointer.getX() - 6, pointer.getY() - 6, 12, 12, paint);
		}
	}
}
