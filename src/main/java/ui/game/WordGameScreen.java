/*
 * Base screen for word games that looks up words and shows their definitions in a shared
 * WordDialog. searchWord checks the network and opens the dialog, then showWord builds a heading
 * and asks the view for the definition. The view's answer returns through setText, because attach
 * registers this screen as the view's text receiver. pendingWord carries the heading from showWord
 * to setText, and a dictionary still to be loaded stops showWord early.
 */
package ui.game;

import common.AppServerFlags;
import util.LangCodeMapper;
import core.LanguageListener;

import definitions.DefinitionView;

import dialogs.WordDialog;

import app.i18n.lang.LanguageManager;
import app.i18n.lang.LanguageProfile;

import loaders.DictionaryLoader;

import navigation.App;
import navigation.BaseScreen;

import platform.PlatformContext;

import settings.GameSettings;

import strings.StringIds;

import text.WordText;

/**
 * A super class for screens that are interactive. They support looking up words.
 */
public abstract class WordGameScreen extends BaseScreen implements TextReceiver, LanguageListener, StateListener {
	/**
	 * Created once by getWordDialog and reused; setText expects it to exist already.
	 */
	private WordDialog inputDialog;
	protected GameScreen view;
	protected DictionaryProvider dictionaryProvider;
	/**
	 * Set to 2 when showWord starts a dictionary load instead of showing a word.
	 */
	protected int state = 0;
	protected GameSettings settings;
	/**
	 * Heading that showWord stores for setText to put above the result.
	 */
	private String pendingWord;
	
	public WordGameScreen(String tag, GameSettings settings, boolean usesDictionary) {
		super(tag, settings, usesDictionary);
		this.settings = settings;
	}
	
	@Override
    public void onStateChanged(boolean isTextInputEnabled, boolean isOverlay) {
        App.screens.updateMenu();
    }
	
	public void showWord(String text, boolean editable, String dictionary, String title) {		//show a dialog with the definition of a word.
		//Show a dialog with a word and definition, language, etc.
		WordDialog dialog = getWordDialog();
		// If the view has no dictionary yet and the game uses one, a load starts and the word is
		// not shown in this call.
		if (((DefinitionView)view).getDictionary() == null) {
			if (game.usesDictionary()) {
				((DictionaryLoader)dictionaryProvider).loadDictionary(this, (DefinitionView)view);
				state = 2;
				return;
			}
		}
		// When this screen is in front, the dialog is cleared, refreshed and shown.
		if (App.screens.getCurrentScreen() == this) {
			dialog.clear();
            dialog.refresh();
            App.screens.showScreen(dialog);
		}
        // The rest runs only while the dialog is current; a null text then closes it by returning
        // to this screen.
        if (App.screens.getCurrentScreen() == dialog) {
        	if (text == null){
    			App.screens.showScreen(this);
    			return;		
    		}
        	// dictionary must not be null here; a dictionary other than the primary language adds
        	// its title to the heading.
        	boolean dictionaryChanged = !dictionary.equals(AppServerFlags.primaryLanguage);
        	LanguageProfile langSpec = LanguageManager.getInstance().findSpec(dictionary);
        	if (title == null) 
        		title = langSpec.getDisplayName();
    		//capitalize title in primary language
    		title = LanguageManager.getInstance().findSpec(AppServerFlags.primaryLanguage).toUpperChar(title.charAt(0)) + title.substring(1);
        	// For example, text "cat" with a foreign dictionary titled "spanish" gives "cat
        	// (Spanish)".
        	pendingWord = text + (dictionaryChanged ? " (" + title + ")" : "");
        	view.showMessage(game.title, text, editable, AppServerFlags.primaryLanguage, title, dictionary);
        };
	}
	
	//Lazy-initialized; an existing dialog is handed this screen again.
	public WordDialog getWordDialog(){
		if (inputDialog == null){
			inputDialog = WordDialog.create(this);
		}else
			inputDialog.setOwner(this);
		return inputDialog;
	}
	
	/**
	 * Returns false only when the settings forbid switching; choosing the current language returns
	 * to the main screen instead of reloading.
	 */
	@Override
	public boolean switchDictionary(String dictionary){
		if (!settings.allowsDictionarySwitch()) {
			return false;	//dictionary switching not allowed
		}
		if (LanguageManager.getCurrentLangCode().equals(dictionary)){
			App.screens.showScreen(App.screens.getMainScreen());
		}else{
			System.out.println("Switching dictionary to " + dictionary);
			dictionaryProvider.setDictionary(dictionary);
		}
		return true;
	}
	
	/**
	 * Connects the view and dictionary provider; settings are restored only on request, and the
	 * language listener is added only in the default server mode.
	 */
	public void attach(GameScreen view, DictionaryProvider dictionaryProvider, int titleId, boolean restoreSavedSettings) {
		super.setView(view, titleId);
		this.view = view;
		this.dictionaryProvider = dictionaryProvider;
		view.setTextReceiver(this);
		if (restoreSavedSettings){
			settings.restore(getSaveKey(null), dictionaryProvider);
			if (AppServerFlags.getMode() == AppServerFlags.getDefaultMode())
				LangCodeMapper.getInstance().addListener(this);
		}
	}
	
	/**
	 * Stops on two null inputs or no network (with a toast); a null text falls back to language,
	 * and the word is editable only when language is null.
	 */
	protected void searchWord(String text, String language, String dictionary, String sLang) {
		if (text == null && language == null)
			return;
		if (!PlatformContext.instance.isNetworkAvailable()) {
			App.screens.showToast(PlatformContext.instance.getString(StringIds.noConnection));
			return;
		}
		WordDialog dialog = getWordDialog();
		dialog.clear();
        dialog.refresh();
        App.screens.showScreen(dialog);
        
        if (text == null)
        	text = language;
        text = WordText.normalize(text);
        showWord(text, language == null, dictionary, sLang);
	}
	
	/**
	 * A null result returns to this screen with a "definition not found" toast; otherwise the
	 * dialog shows pendingWord above the result.
	 */
	@Override
	public void setText(String result) {
		if (result == null) {
			App.screens.showScreen(this);
			App.screens.showToast(PlatformContext.instance.getString(StringIds.definitionNotFound));
			return;
		}
		inputDialog.setContent(pendingWord, result);
        inputDialog.refresh();
	}
}
