package menu;

import data.DataSource;

/**
 * Describes the entries of a menu by id: titles, labels, check marks, submenus and the data
 * source of a list entry.
 */
public interface MenuProvider {
	boolean isSupported();

	Menu getFallback();

	String getTitle(int id);

	boolean isChecked(int id);

	Menu getSubmenu(int id);

	String getLabel(int id);

	DataSource getDataSource(int id);
}
