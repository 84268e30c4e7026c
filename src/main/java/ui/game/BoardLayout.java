/*
 * Sizes and positions a board panel, a sidebar bar and a bottom panel, stacked vertically in
 * portrait and as a board column beside a side column in landscape. setSize must run before
 * setPosition, because positions are computed from the widths and heights it assigns. Nothing is
 * sized or painted until setBoardModel supplies a board, whose width-to-height ratio drives the
 * board panel's size. setHidden and the compact, ratio and ordering setters only store flags that
 * the next setSize or setPosition reads, and scheduleRelayout defers a slide animation to the next
 * setPosition.
 */
package ui.game;

import animation.SlideAnimation;

import board.BoardGame;

import graphics.Canvas;
import graphics.PointerEvent;

import info.InfoPanel;

import navigation.App;

import platform.PlatformType;
import platform.PlatformContext;
import platform.DeviceMetrics;

import sidebar.SideBar;

import ui.Panel;

/**
 * Lays out a main panel, a sidebar and a bottom panel: stacked in portrait, side by side otherwise.
 */
public class BoardLayout extends Panel {
	private Panel mainPanel;	//board content
	/**
	 * hidden suppresses the sidebar and frees its space; fillRemaining lets the landscape board
	 * take the full wideRatio share instead of being capped by its aspect ratio.
	 */
	private boolean hidden, fillRemaining;
	private SideBar sideBar;
	private Panel bottomPanel;
	private InfoPanel infoPanel;
	private int padding;
	private int verticalPadding;
	/**
	 * wideRatio caps the board's share of the width in landscape; narrowRatio caps the board's
	 * share of the height in portrait.
	 */
	private double wideRatio = 0.65, narrowRatio = 0.75;
	/**
	 * sidebarFirst puts the board on the left in landscape; bottomFirst puts the board above the
	 * bottom panel in portrait.
	 */
	private boolean sidebarFirst, bottomFirst;	
	private BoardGame boardModel;
	/**
	 * Only values above zero take effect; -1 means the size is computed from the ratios.
	 */
	private int fixedWidth = -1, fixedHeight = -1;	//Sometimes we want to manually define the width for the remaining space.
	private DeviceMetrics metrics;
	/**
	 * Set by scheduleRelayout and consumed once by the next setPosition.
	 */
	private boolean pendingRelayout;
	//Extra horizontal offset used on large phones under Android.
	private int largePhoneOffset;
	
	/**
	 * Both orderings default to true, so the board comes first in either orientation.
	 */
	public BoardLayout(Panel rootPanel, Panel mainPanel, SideBar sideBar, Panel bottomPanel, InfoPanel infoPanel){
		super(rootPanel);
		this.mainPanel = mainPanel;
		this.sideBar = sideBar;
		this.bottomPanel = bottomPanel;
		this.infoPanel = infoPanel;
		sidebarFirst = true;
		bottomFirst = true;
		metrics = PlatformContext.instance.getMetrics();
		largePhoneOffset = PlatformContext.instance.getPlatform() == PlatformType.ANDROID ? metrics.dpToPx(15) : 0;
	}
	
	//nothing is painted until a board model is set.
	@Override
	public void paint(Canvas e) {
		if (boardModel == null)
			return;
		super.paint(e);
		// An overlay sidebar is skipped here, and the board is painted last so it draws over the
		// other panels.
		if (sideBar.isVisible() && !sideBar.isOverlay())
			sideBar.paint(e);
		if (bottomPanel.isVisible())
			bottomPanel.paint(e);
		if (mainPanel.isVisible())
			mainPanel.paint(e);
	}
		

	/**
	 * Places the child panels from the sizes left by setSize, so mainPanel.width and height must
	 * already be current.
	 */
	@Override
	public void setPosition(int originX, int originY) {
		super.setPosition(originX, originY);
		// In portrait the visible sidebar bar sits at the top, so the board and bottom panel start
		// below its height.
		int extraBottomPadding = sideBar.isVisible() ? sideBar.getBarHeight() : 0;
		if (App.screens.getMainScreen().isPortrait()) {
			if (sideBar.isVisible())
				sideBar.setPosition(originX, originY);
			if (bottomFirst) {
				mainPanel.setPosition(originX + padding, originY + verticalPadding + extraBottomPadding);
				bottomPanel.setPosition(originX, originY + verticalPadding + extraBottomPadding + mainPanel.height);
			}else {
				bottomPanel.setPosition(originX, originY + extraBottomPadding);
				mainPanel.setPosition(originX + padding, originY + verticalPadding + extraBottomPadding + bottomPanel.height);
			}
		}else{
			// Horizontal room of the board column, including padding on both sides, for example
			// 1080 + 2 * 10 = 1100.
			int boardSpace = mainPanel.width + padding * 2;
			if (sidebarFirst){
				if (sideBar.isVisible())
					sideBar.setPosition(originX + boardSpace, originY);
				// On large phones the board and bottom panel are shifted right by largePhoneOffset
				// after the sidebar is placed, so the sidebar keeps its position.
				if (metrics.screenSize == DeviceMetrics.ScreenSize.LARGE_PHONE)
					originX += largePhoneOffset;
				mainPanel.setPosition(originX + padding, originY + verticalPadding);	//board starts on the left
				bottomPanel.setPosition(originX + boardSpace, originY + extraBottomPadding);
			}else {
				if (sideBar.isVisible())
					sideBar.setPosition(originX, originY);
				bottomPanel.setPosition(originX, originY + extraBottomPadding);
				mainPanel.setPosition(originX + bottomPanel.width + padding, originY + verticalPadding);	//board starts on the right
			}
		}
		// The flag is cleared before the animation starts, so each scheduleRelayout triggers at
		// most one slide.
		if (pendingRelayout) {
			pendingRelayout = false;
			new SlideAnimation(sideBar, infoPanel.getContent(), sideBar, 50, 10).start();
		}
	}

	/**
	 * Splits the space between the panels using the board ratio; with no board model only the base
	 * size is set.
	 */
	@Override
	public void setSize(int maxWidth, int maxHeight) {
		super.setSize(maxWidth, maxHeight);
		if (boardModel == null)
			return;
		// For example, an 8 by 8 board gives 1.0 and a 10 by 8 board gives 1.25.
		double mainRatio = (double)boardModel.getWidth() / boardModel.getHeight();	//width to height ratio of the board
		boolean hasInfoPanel = infoPanel.isVisible();
		int sidebarHeight = metrics.scale(metrics.isTablet() ? 
				(metrics.screenSize == DeviceMetrics.ScreenSize.LARGE_TABLET ? 80 : 70) : (50));
		if (App.screens.getMainScreen().isPortrait()){
			int bottomPanelHeight;
			int mainPanelHeight;
			if (sideBar.isVisible()) {
				sideBar.setSize(maxWidth, sidebarHeight);
			}
			// Board height in portrait when it fills the width, for example (1080 - 0) / 1.0 =
			// 1080.
			mainPanelHeight = (int)((maxWidth - padding * 2) / mainRatio);
			int availableHeight = maxHeight;
			// Without an info panel the status bar height is taken off the room used by the two
			// fixed-height cases.
			if (hasInfoPanel == false){
				availableHeight -= metrics.getStatusBarHeight();
			}
			if (!bottomPanel.isVisible()) {
				bottomPanelHeight = -1;
				mainPanelHeight = availableHeight - (hidden ? 0 : sidebarHeight);
			}else if (fixedHeight > 0){
				bottomPanelHeight = fixedHeight;
				mainPanelHeight = availableHeight - bottomPanelHeight - (hidden ? 0 : sidebarHeight);
			}else {
				// The board is capped at narrowRatio of the height: with maxHeight 1920, min(1080,
				// 1440) keeps 1080.
				mainPanelHeight = Math.min(mainPanelHeight + verticalPadding * 2, (int)(maxHeight * narrowRatio));
				bottomPanelHeight = -1;
			}
			sideBar.setVisible(isSidebarVisible());
			if (!infoPanel.isVisible())
				infoPanel.setVisible(true);
			mainPanel.setSize(maxWidth - padding * 2, mainPanelHeight - 2 * verticalPadding);
			// A bottom height of -1 means it takes the remainder, for example 1920 - 1080 -
			// sidebarHeight.
			bottomPanel.setSize(maxWidth, bottomPanelHeight == -1 ? 
					(maxHeight - mainPanelHeight - (sideBar.isVisible() ? sidebarHeight : 0)) : bottomPanelHeight);        		        		        		
		}else {
			int mainPanelHeight = maxHeight - verticalPadding * 2;
			int bottomPanelWidth, mainPanelWidth;
			int sidebarWidth = 0;
			// When the bottom panel is invisible and the sidebar is hidden, the board takes the
			// whole width.
			if (!bottomPanel.isVisible() && hidden){
				mainPanelWidth = maxWidth - padding * 2;
				sidebarWidth = 0;
			}else if (fixedWidth > 0){
				sidebarWidth = Math.max(fixedWidth, maxWidth / 5);
				mainPanelWidth = maxWidth - sidebarWidth - padding * 2;	
			}else{
				// For example, 1920 * 0.65 = 1248, then capped by the aspect ratio to 1080 * 1.0 =
				// 1080, which leaves 840 for the side column when padding is 0.
				mainPanelWidth = (int)(maxWidth * wideRatio);
				if (!fillRemaining)
					mainPanelWidth = Math.min((int)(mainPanelHeight * mainRatio), mainPanelWidth);
				sidebarWidth = maxWidth - mainPanelWidth - padding * 2; 
				// A larger getExtraWidth widens the side column at the board's expense.
				int extraWidth = getExtraWidth();
				if (extraWidth > sidebarWidth) {
					sidebarWidth = extraWidth;
					mainPanelWidth = maxWidth - sidebarWidth - padding * 2;
				}
			}
			if (metrics.screenSize == DeviceMetrics.ScreenSize.LARGE_PHONE)
				sidebarWidth -= largePhoneOffset;
			sideBar.setVisible(isSidebarVisible());
			if (sideBar.isVisible()) {
				bottomPanelWidth = maxWidth - mainPanelWidth - padding * 2;
				int bottomPanelHeight = maxHeight;
				int maxSidebarHeight = metrics.scale(metrics.isTablet() ? 
						(metrics.screenSize == DeviceMetrics.ScreenSize.LARGE_TABLET ? 80 : 70) : 50);
				// The bar is at most a quarter of the side column's width, for example min(840 /
				// 4, scaled 50) on phones.
				int sidebarActualHeight = Math.min(bottomPanelWidth / 4, maxSidebarHeight);
				sideBar.setSize(bottomPanelWidth, sidebarActualHeight);
				bottomPanelHeight = bottomPanelHeight - sidebarActualHeight;
				
				mainPanel.setSize(mainPanelWidth, mainPanelHeight);
				// The bottom panel takes the column height left under the bar.
				bottomPanel.setSize(sidebarWidth, bottomPanelHeight);
			}else {
				mainPanel.setSize(mainPanelWidth, maxHeight - verticalPadding * 2);
				bottomPanel.setSize(sidebarWidth, maxHeight);
			}
			infoPanel.setVisible(true);
		}
	}
	
	/**
	 * The board sees every event first; the bottom panel gets it only if it is not yet consumed,
	 * and the sidebar gets it whenever it contains the pointer.
	 */
	@Override
	public void handleEvent(PointerEvent e) {
		mainPanel.handleEvent(e);
		if (bottomPanel.isVisible() && !e.isConsumed())
			bottomPanel.handleEvent(e);
		if (sideBar.isVisible() && sideBar.contains(e))
			sideBar.handleEvent(e);
	}
	
	/**
	 * The relayout itself waits for the next setPosition; the sidebar repaint request prompts it.
	 */
	public void scheduleRelayout() {
		pendingRelayout = true;
		sideBar.repaintAfter(100);
	}
	
	public Panel getMainPanel() {
		return mainPanel;
	}
	
	/**
	 * Base layout needs no extra side width; setSize uses any larger value returned here as the
	 * side column's minimum width.
	 */
	public int getExtraWidth() {
		return 0;
	}

	public boolean isSidebarVisible(){
		return !hidden;
	}

	public void setBoardModel(BoardGame boardModel) {
		this.boardModel = boardModel;
	}
	
	public void setWideRatio(double ratio) {
		this.wideRatio = ratio;
	}

	/**
	 * A compact layout gives the board all the width the ratio allows in landscape, whatever its
	 * shape.
	 */
	public void setCompact(boolean compact) {
		this.fillRemaining = compact;
	}
	
	public void setSidebarFirst(boolean sidebarFirst) {
		this.sidebarFirst = sidebarFirst;
	}
	
	public void setBottomFirst(boolean bottomFirst) {
		this.bottomFirst = bottomFirst;
	}
	
	/**
	 * Applies visibility and the info panel's collapsed state at once; the freed space is only
	 * reclaimed on the next setSize.
	 */
	public void setHidden(boolean hidden){
		this.hidden = hidden;
		sideBar.setVisible(!hidden);
		infoPanel.getContent().setCollapsed(hidden);
		infoPanel.getContent().update();
	}
}
