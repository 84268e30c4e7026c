package graphics;

/**
 * One step of a pointer gesture: the press, each hold (a move while pressed) or the release, with
 * where the gesture started and how far this step moved.
 */
public class PointerEvent {
	public static final int PRESS = 0, HOLD = 1, RELEASE = 2;
	private final int action, x, y, startX, startY, deltaX, deltaY;
	private boolean consumed;

	public PointerEvent(int action, int x, int y, int startX, int startY, int deltaX, int deltaY) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.startX = startX;
		this.startY = startY;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}

	public boolean isPress() { return action == PRESS; }
	public boolean isHold() { return action == HOLD; }
	public boolean isRelease() { return action == RELEASE; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getStartX() { return startX; }
	public int getStartY() { return startY; }
	public int getDeltaX() { return deltaX; }
	public int getDeltaY() { return deltaY; }
	public boolean isConsumed() { return consumed; }
	public void consume() { consumed = true; }
}
