package animation;

import javax.swing.Timer;

import content.ContentView;
import host.ViewHost;
import sidebar.SideBar;

/**
 * Slides a bar in over a number of steps, a given number of milliseconds apart, then slides the
 * second bar's content up to date.
 */
public class SlideAnimation {
	private final SideBar from, to;
	private final ContentView content;
	private final int delay, steps;
	private int step;

	public SlideAnimation(SideBar from, ContentView content, SideBar to, int delay, int steps) {
		this.from = from;
		this.content = content;
		this.to = to;
		this.delay = delay;
		this.steps = steps;
	}

	public void start() {
		from.setShown(0);
		Timer timer = new Timer(delay, null);
		timer.addActionListener(e -> {
			from.setShown(Math.min(1f, (float) ++step / steps));
			if (step >= steps) {
				timer.stop();
				to.setShown(1);
				content.update();
			}
			ViewHost.instance.refresh();
		});
		timer.start();
	}
}
