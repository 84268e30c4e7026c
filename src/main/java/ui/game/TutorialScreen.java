/*
 * Runs a tutorial on the owner screen's database: construction records the database name, clears
 * its lists and loads the "tutorial_" data, and suspending reloads the recorded name.
 */
package ui.game;

import common.Sequence;

import navigation.BaseScreen;
import navigation.Screen;

/**
 * A sequence that plays a tutorial on a screen's tutorial database.
 */
public abstract class TutorialScreen extends Sequence {
	String databaseName;
	
	public TutorialScreen(String tag, Screen owner){
		super(tag, owner);
		databaseName = ((BaseScreen)owner).getDatabase().getName();
		((BaseScreen)owner).getDatabase().clearLists();
		{
			((BaseScreen)owner).getDatabase().load("tutorial_" + databaseName);
		}
	}
	
	/**
	 * The real database is reloaded before super.onSuspend, whatever shouldSuspend is.
	 */
	@Override
	public void onSuspend(boolean shouldSuspend){
		((BaseScreen)screen).getDatabase().load(databaseName);
		super.onSuspend(shouldSuspend);
	}
}
