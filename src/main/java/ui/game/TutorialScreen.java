package ui.game;

import board.WordDatabase;

import common.Sequence;

import navigation.BaseScreen;
import navigation.Screen;

/**
 * A variation of springboard panel for use in a tutorial.
 */
public abstract class TutorialScreen extends Sequence {
	String tutorialKey;
	
	/**
	 * Loads the owner's "tutorial_" database for its name. onSuspend reloads the original by that
	 * name.
	 */
	public TutorialScreen(String tag, Screen owner){
		super(tag, owner);
		tutorialKey = ((BaseScreen)owner).getDatabase().getName();
		((WordDatabase)((BaseScreen)owner).getDatabase()).clearLists();
		{
			((BaseScreen)owner).getDatabase().load("tutorial_" + tutorialKey);
		}
	}
	
	@Override
	public void onSuspend(boolean shouldSuspend){
		((BaseScreen)screen).getDatabase().load(tutorialKey);
		super.onSuspend(shouldSuspend);
	}
}
