package graphics;

/**
 * One tick of an animation.
 */
public class Frame {
	public final int time;

	public Frame(int time) {
		this.time = time;
	}
}
