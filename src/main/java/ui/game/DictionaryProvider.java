/*
 * Contract for a dictionary source: it matches elements by language, builds content views, and
 * switches language.
 */
package ui.game;

import content.ContentView;

import ui.Panel;

public interface DictionaryProvider {
	public String getName();
	public boolean matches(Object selectedLanguage, Object elementData);
	public ContentView createView(Panel panel, Object data);
	public void setDictionary(String language);
}
