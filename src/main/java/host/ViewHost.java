/*
 * Bridges Swing and the program's own screens. Mouse callbacks become pointer events for the
 * screen shown now. paintComponent resizes that screen when needed, paints it and draws any toast.
 * updateMenu and showSettings build Swing menus and dialogs from the game screen's entries, and
 * route each choice through changeSetting, which stores it, tells the screen and rebuilds the
 * menu. open wires up the language, platform, screens and dictionary in order, and main puts the
 * view in a frame that saves the game on close.
 */
package host;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import app.board.JigsawGame;
import app.i18n.lang.LanguageManager;
import app.i18n.lang.LanguageRegistry;
import game.BaseGameScreen;
import common.AppServerFlags;
import data.DataSource;
import data.Storage;
import ids.LanguageIds;
import model.Args;
import preferences.BooleanModel;
import preferences.GlobalPreferences;
import preferences.PreferenceCategory;
import preferences.PreferenceItem;
import preferences.SettingsStore;
import preferences.PreferenceScreen;
import puzzle.PuzzleSettings;
import text.GameTexts.TutorialText;
import ui.game.DictionaryProvider;
import ui.game.MenuItemProvider;
import util.LangCodeMapper;
import definitions.DefinitionView;
import dictionary.OnlineDictionary;
import graphics.Canvas;
import graphics.PointerEvent;
import jigsaw.JigsawSettingsScreen;
import navigation.App;
import navigation.Screen;
import platform.PlatformType;
import platform.PlatformContext;
import platform.DeviceMetrics;
import ui.game.ExtendedGameScreen;
import ui.game.GameListener;
import ui.game.TextReceiver;

/**
 * The desktop window's view: it paints the screen App.screens shows through a Canvas on Java2D,
 * turns mouse presses, drags and releases into pointer events, and shows toasts. It is the host
 * view of the game screen. main starts the program.
 */
public class ViewHost extends JComponent implements ExtendedGameScreen, DefinitionView {
	/**
	 * The constructor sets this, so it is the last ViewHost made; open and main reach the view
	 * through it.
	 */
	public static ViewHost instance;
	/**
	 * startX and startY hold the press point for the whole gesture; lastX and lastY hold the
	 * previous event's point, so each delta is the move since that event.
	 */
	private int startX, startY, lastX, lastY;
	private TextReceiver receiver;
	/**
	 * Set by onWordSelected; main reads it when it makes the frame.
	 */
	private String title;
	private Object dictionary;
	/**
	 * Set by open; updateMenu needs it to mark the language in use.
	 */
	private DictionaryProvider dictionaryProvider;

	public ViewHost() {
		instance = this;
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// A press resets both the start point and the last point, so the press carries a
				// delta of zero.
				startX = lastX = e.getX();
				startY = lastY = e.getY();
				dispatch(PointerEvent.PRESS, e);
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				dispatch(PointerEvent.HOLD, e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				dispatch(PointerEvent.RELEASE, e);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	private void dispatch(int action, MouseEvent e) {
		// Pressing at 100,50 and dragging to 110,55 gives a HOLD with start 100,50 and delta 10,5;
		// the next drag measures from 110,55.
		PointerEvent event = new PointerEvent(action, e.getX(), e.getY(), startX, startY, e.getX() - lastX, e.getY() - lastY);
		lastX = e.getX();
		lastY = e.getY();
		// The event goes to whatever screen is shown now, such as a WordDialog over the game, and
		// a repaint follows every event.
		App.screens.getCurrentScreen().handleEvent(event);
		repaint();
	}

	public void refresh() {
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Screen screen = App.screens.getCurrentScreen();
		// Screens get their size here, just before they are painted, and onResize runs only when
		// the component's size differs from the screen's width and height.
		if (screen.width != getWidth() || screen.height != getHeight())
			screen.onResize(getWidth(), getHeight());
		screen.paint(new Canvas((Graphics2D) g));
		String toast = App.screens.getToast();
		if (toast != null) {
			g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 16));
			// The toast box is the text width plus 24 wide, centred, 34 high and 90 above the
			// bottom. With a 1000-wide view and text 176 wide, w is 200, the box starts at x 400
			// and the text at 412.
			int w = g.getFontMetrics().stringWidth(toast) + 24;
			g.setColor(new java.awt.Color(0xD0303030, true));
			g.fillRoundRect((getWidth() - w) / 2, getHeight() - 90, w, 34, 16, 16);
			g.setColor(java.awt.Color.WHITE);
			g.drawString(toast, (getWidth() - w) / 2 + 12, getHeight() - 67);
		}
	}

	/**
	 * Builds the window's menu: the main screen's entries, the word category menu that
	 * MenuItemProvider describes, and the languages of the dictionary, the one in use marked.
	 */
	public void updateMenu() {
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
		BaseGameScreen screen = (BaseGameScreen) App.screens.getMainScreen();
		// With no frame there is no menu bar to set; main adds the view to its frame before it
		// calls this.
		if (frame == null)
			return;
		JMenuBar bar = new JMenuBar();
		JMenu game = new JMenu(PlatformContext.instance.getString(TutorialText.TITLE));
		ArrayList labels = new ArrayList(), icons = new ArrayList(), functions = new ArrayList();
		screen.addMenuItems(labels, icons, functions);
		// The three lists are parallel. Each item runs onCommand with its label rather than the
		// stored function, so the toolbar's offers check and afterInput apply to menu picks too.
		for (int i = 0; i < labels.size(); i++) {
			int label = (Integer) labels.get(i);
			JMenuItem item = new JMenuItem(PlatformContext.instance.getString(label));
			if (icons.get(i) != null)
				item.setIcon(new ImageIcon(ViewHost.class.getResource("/" + icons.get(i))));
			item.addActionListener(e -> screen.onCommand(label));
			game.add(item);
		}
		bar.add(game);
		MenuItemProvider provider = new MenuItemProvider();
		if (provider.isSupported()) {
			JMenu categories = new JMenu(provider.getTitle(LanguageIds.category));
			DataSource names = provider.getDataSource(LanguageIds.categoryList);
			// The category menu lists the labels for all and random first, then each category
			// name; picking one stores that text as preferences.categoryName.
			ArrayList<String> values = new ArrayList<String>(List.of(provider.getLabel(LanguageIds.all), provider.getLabel(LanguageIds.random)));
			for (int i = 0; i < names.size(); i++)
				values.add(names.get(i));
			for (String value : values) {
				JMenuItem item = new JMenuItem(value);
				item.addActionListener(e -> changeSetting(screen, "preferences.categoryName", value));
				categories.add(item);
			}
			bar.add(categories);
		}
		JMenu dictionaries = new JMenu(PlatformContext.instance.getString(LanguageIds.DICTIONARY));
		for (String code : LanguageRegistry.CODES) {
			// Every language code gets a check item, ticked where the provider matches its current
			// name against that code.
			JMenuItem item = new JCheckBoxMenuItem(LanguageManager.getInstance().findSpec(code).getDisplayName(), dictionaryProvider.matches(dictionaryProvider.getName(), code));
			item.addActionListener(e -> changeSetting(screen, GlobalPreferences.prefix() + "preferences.dictionary", code));
			dictionaries.add(item);
		}
		bar.add(dictionaries);
		// The whole bar is replaced each time, so after changeSetting the ticks follow the stored
		// dictionary.
		frame.setJMenuBar(bar);
		frame.revalidate();
	}

	/** Stores a setting and hands the change to the game screen. */
	public void changeSetting(BaseGameScreen screen, String key, String value) {
		SettingsStore store = Storage.getInstance().getPreferences();
		store.putString(key, value);
		store.flush();
		// endsWith also catches the key under the GlobalPreferences prefix that the dictionary
		// menu writes.
		if (key.endsWith("preferences.dictionary"))
			LangCodeMapper.getInstance().refresh();
		// The screen hears of the change only after the store is flushed, and the menu is rebuilt
		// last so it shows the new value.
		screen.onSettingsChanged(new Args(key));
		updateMenu();
	}

	/**
	 * Opens the settings of a game screen: a choice for each preference of its option screens, and
	 * the description of the next game. Closing it applies them to the game.
	 */
	public void showSettings(BaseGameScreen screen) {
		ArrayList screens = new ArrayList();
		screen.addOptions(screens);
		// Two columns: a category row is its bold title and an empty cell; an item row is its
		// label and its control.
		JPanel items = new JPanel(new GridLayout(0, 2, 8, 4));
		for (Object page : screens)
			for (PreferenceCategory category : ((PreferenceScreen) page).categories) {
				items.add(new JLabel("<html><b>" + PlatformContext.instance.getString(category.labelId) + "</b></html>"));
				items.add(new JLabel());
				for (PreferenceItem item : category.items) {
					items.add(new JLabel(PlatformContext.instance.getString(item.labelId)));
					// A missing value reads as "false"; a combo box whose values lack it shows
					// entry 0, because indexOf gives −1 and max lifts it to 0.
					String value = Storage.getInstance().getPreferences().getString(item.key, "false");
					if (item.model instanceof BooleanModel) {
						JCheckBox box = new JCheckBox("", Boolean.parseBoolean(value));
						box.addActionListener(e -> changeSetting(screen, item.key, Boolean.toString(box.isSelected())));
						items.add(box);
					} else {
						JComboBox<String> choice = new JComboBox<String>(item.model.getLabels().toArray(new String[0]));
						choice.setSelectedIndex(Math.max(0, item.model.getValues().indexOf(value)));
						// The labels and values are parallel lists; every change is stored at once
						// through changeSetting, not when the dialog closes.
						choice.addActionListener(e -> changeSetting(screen, item.key, item.model.getValues().get(choice.getSelectedIndex())));
						items.add(choice);
					}
				}
			}
		// The dialog is modal, so setVisible blocks until it closes, and the two calls after it
		// run only then.
		JDialog dialog = new JDialog((JFrame) SwingUtilities.getWindowAncestor(this), PlatformContext.instance.getString(LanguageIds.SETTINGS), true);
		dialog.add(new JScrollPane(items));
		// The description is read once, when the dialog opens.
		dialog.add(new JTextArea(((PuzzleSettings) screen.getSettings()).describe()), BorderLayout.SOUTH);
		dialog.setSize(560, 640);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		// The screen's onVisibility restarts the session timer and the clock after the dialog.
		screen.onVisibility(true, false);
		screen.onStart();
	}

	// the host view of the game screen
	/** The window's title names the game's word category and language. */
	@Override
	public void onWordSelected(String category, String language) {
		// For category null and language en the title reads: the game title, an en dash, the label
		// for all, and "(en)".
		title = PlatformContext.instance.getString(TutorialText.TITLE) + " \u2013 " + (category == null ? PlatformContext.instance.getString(LanguageIds.all) : category) + " (" + language + ")";
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
		if (frame != null)
			frame.setTitle(title);
	}

	/** The desktop enters no words and reports no results: nothing calls these. */
	@Override
	public void onWordEntry(String word, String definition, int position, String state, Object jumpTab) {
	}

	@Override
	public void setResultListener(GameListener listener) {
	}

	/** Looks the word up in the dictionary and hands the definition, or null, to the receiver. */
	@Override
	public void showMessage(String title, String message, boolean wordEntry, String primaryLanguage, String languageTitle, String dictionary) {
		// Only message is used, as the word to look up. receiver must be set, and dictionary must
		// hold an OnlineDictionary.
		receiver.setText(((OnlineDictionary) this.dictionary).define(message));
	}

	@Override
	public Object getDictionary() {
		return dictionary;
	}

	@Override
	public void setDictionary(Object dictionary) {
		this.dictionary = dictionary;
	}

	@Override
	public void setTextReceiver(TextReceiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * Makes the program: the language, the desktop platform, the settings and the jigsaw screen
	 * with its game, shown in this view.
	 */
	public static JigsawGame open(String language) {
		// The language is set first so that AppServerFlags gets the resolved code.
		LanguageManager.getInstance().setLangCode(language);
		AppServerFlags.primaryLanguage = LanguageManager.getCurrentLangCode();
		PlatformContext.instance = new PlatformContext(PlatformType.DESKTOP,
				new DeviceMetrics(DeviceMetrics.ScreenSize.LARGE_TABLET, 1f, 0));
		// The constructor stores the view in instance, which the rest of open uses.
		new ViewHost();
		App.screens = new App();
		JigsawGame game = new JigsawGame(new JigsawSettingsScreen(""));
		App.screens.showScreen(game);
		// The same OnlineDictionary is kept as the menu's provider and handed to the game.
		game.setupScreen(instance, instance.dictionaryProvider = new OnlineDictionary());
		game.onVisibility(true, true);
		game.onStart();
		return game;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			// The first argument picks the language, "en" when there is none.
			JigsawGame game = open(args.length > 0 ? args[0] : "en");
			JFrame frame = new JFrame(instance.title);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// Swing runs window listeners before EXIT_ON_CLOSE exits, so onDeactivate gets to save
			// the game.
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					game.onDeactivate(true);
				}
			});
			frame.add(instance);
			// The frame is 1000×760, cut down to the screen's size where the screen is smaller.
			frame.setSize(Math.min(1000, Toolkit.getDefaultToolkit().getScreenSize().width), Math.min(760, Toolkit.getDefaultToolkit().getScreenSize().height));
			// This comes after frame.add, so updateMenu can find the frame through
			// getWindowAncestor.
			instance.updateMenu();
			frame.setVisible(true);
		});
	}
}
