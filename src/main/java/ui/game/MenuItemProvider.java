/*
 * Supplies menu titles, labels and data sources keyed by language ids: the category entry reflects
 * the stored category preference, while other titles resolve through platform strings. Ids it does
 * not recognise get null labels, null data sources and no submenu or fallback.
 */
package ui.game;

import board.WordDatabase;

import data.DataSource;
import data.Storage;

import menu.Menu;
import menu.MenuProvider;

import navigation.App;
import navigation.BaseScreen;

import platform.PlatformContext;
import ids.LanguageIds;

import java.util.ArrayList;

public class MenuItemProvider implements MenuProvider{
	
	@Override
	public boolean isSupported(){
		return true;
	}

	@Override
	public Menu getFallback() {	
		return null;
	}

	@Override
	public String getTitle(int id) {
		// The stored preference defaults to "All"; "All" or "Random" show the database's first
		// category, or "N/A" when the list is null or empty.
		if (id == LanguageIds.category){
			String name = Storage.getInstance().getPreferences().getString("preferences.categoryName", "All");
			ArrayList list = ((BaseScreen)App.screens.getMainScreen()).getDatabase().getCategories();
			if (name.equals("All") || name.equals("Random")){
				if (list != null && list.size() > 0)
					return (String)list.get(0);
				else
					return "N/A";
			}
			return name;
		}
		return PlatformContext.instance.getString(id);
	}
	
	@Override
	public boolean isChecked(int id) {
		return false;
	}

	@Override
	public Menu getSubmenu(int id) {
		return null;
	}
	
	@Override
	public String getLabel(int id){
		// The category label is the same text as its title, and the other three ids map to fixed
		// strings.
		if (id == LanguageIds.category){
			return getTitle(id);
		}else if (id == LanguageIds.all){
			return "All";
		}else if (id == LanguageIds.random){
			return "Random";
		}else if (id == LanguageIds.notAvailable){
			return "N/A";
		}
        return null;
    }

	@Override
	public DataSource getDataSource(int id) {
		// Only the category list id has a data source, taken from the main screen's database.
		if (id == LanguageIds.categoryList){
			WordDatabase database = ((BaseScreen)App.screens.getMainScreen()).getDatabase();
			return database.getCategorySource();
		}
		return null;
	}

}
