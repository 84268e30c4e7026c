/*
 * Integer ids of tutorial texts, kept in the nested TutorialText class.
 */
package text;

public class GameTexts {
	public static class TutorialText {
		/**
		 * The ids run one apart, from 301 to 315, in the order declared.
		 */
		public static final int TITLE = 301, MARK_ONE = 302, MARK_TWO = 303, MARK_FOUR = 304, INTRO_GOAL = 305,
				INTRO_PIECES = 306, INTRO_FINISH = 307, PLACE_FIRST = 308, PLACE_FIRST_DONE = 309,
				PLACE_SECOND = 310, PLACE_THIRD = 311, ROTATE = 312, SIDE_VIEW = 313, FINAL_PIECE = 314,
				FINAL_NOTE = 315;
	}
}
