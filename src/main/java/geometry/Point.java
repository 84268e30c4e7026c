package geometry;

public class Point {
	private final int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** The point the fraction t of the way to another. */
	public Point lerp(Point to, float t) {
		return new Point(Math.round(x + (to.x - x) * t), Math.round(y + (to.y - y) * t));
	}
}
