/*
 * Runs the jigsaw puzzle screen on top of the shared game screen base. It builds the board view,
 * the off-grid piece list (controls), the board layout and the sidebar, then wires each new board
 * into all of them through setBoard. Settings are read at build time in setupScreen and read again
 * on each onStart, so most view options are applied in two places and must be kept in step. Board
 * and menu events come back through the overridden hooks: redraw requests and some menu commands
 * re-measure the piece list, and refreshButtons rebuilds toolbar labels and enabled states from
 * the board's selection and placement. It also formats the game description, judges jigsaw
 * achievements and creates the tutorial.
 */
package app.board;

import java.util.ArrayList;

import widget.Button;

import common.Sequence;
import common.TextUtils;

import model.Achievement;
import model.Args;
import board.BoardGame;
import common.BoardListener;
import model.Record;
import model.Stats;

import ids.LanguageIds;
import app.i18n.lang.LanguageManager;
import platform.PlatformContext;

import game.BaseGameScreen;
import ui.game.BoardLayout;
import ui.game.DictionaryProvider;
import ui.game.ExtendedGameScreen;

import jigsaw.JigsawBoard;
import jigsaw.JigsawGameState;
import jigsaw.JigsawSettingsScreen;

import layout.Sidebar;

import puzzle.Puzzle;
import puzzle.PuzzleType;

import res.Icons;

import saves.SavedGame;

import text.GameTexts.TutorialText;

public class JigsawGame extends BaseGameScreen implements BoardListener
{
   /**
    * Off-grid piece list. It is created in setupScreen and stays null until then, which
    * requestRedraw checks for.
    */
   private JigsawControls controls;
   /**
    * Typed copy of the board the base class holds, assigned in setBoard. refreshButtons, onStart
    * and onDeactivate check it for null before use.
    */
   private JigsawBoard board;
   private GameBoardView boardView;
   /**
    * The four buttons are made in setupScreen from label ids, and refreshButtons sets whether each
    * is enabled.
    */
   private Button returnPieceButton;
   private Button resetButton;
   private Button returnAllButton;
   private Button definitionButton;
   private Sidebar sidebar;

   public JigsawGame(JigsawSettingsScreen settings)
   {
      super("Jigsaw", settings, true);
   }

   /**
    * The three lists are parallel: entry i of labels, icons and functions describes one menu item,
    * so every item must be added to all three in the same order. Base items come first, then
    * trash, definition and sweep.
    */
   @Override
   public void addMenuItems(ArrayList labels, ArrayList icons, ArrayList functions)
   {
      super.addMenuItems(labels, icons, functions);
      labels.add(Integer.valueOf(LanguageIds.TRASH_LABEL));
      icons.add("base/trash.png");
      functions.add(new TrashAction());
      labels.add(Integer.valueOf(LanguageIds.DEFINITION_LABEL));
      icons.add("word/definition.png");
      functions.add(new HintAction());
      labels.add(Integer.valueOf(Icons.ICON_SWEEP));
      icons.add("game/sweeping.png");
      functions.add(new SweepAction());
   }

   @Override
   protected void onMenuAction(int command)
   {
      super.onMenuAction(command);
      // After the base handling, these two commands also re-measure the piece list so that it
      // matches the board.
      if (command == TutorialText.MARK_FOUR || command == Icons.ACTION_REFRESH)
         controls.fillRemaining();
   }

   @Override
   public Sequence createTutorial()
   {
      return new JigsawTutorial(this);
   }

   @Override
   public BoardGame createBoard(Puzzle state)
   {
      // The casts need jigsaw types for the settings, state and view. Any other type throws
      // ClassCastException here.
      return new JigsawBoard((JigsawSettingsScreen) settings, (JigsawGameState) state, (ExtendedGameScreen) view, this);
   }

   @Override
   public void onSettingsChanged(Args params)
   {
      super.onSettingsChanged(params);
      JigsawSettingsScreen set = (JigsawSettingsScreen) settings;
      // Only the list's editable flag is applied again here. The other view options are applied
      // again in onStart.
      controls.setEditable(set.isOffGridPiecesListEnabled());
   }

   @Override
   public Puzzle createState()
   {
      return new JigsawGameState();
   }

   /**
    * For level 3 on a 5x4 board with piece size 2 and 4 start pieces, this gives each label
    * followed by ":3  5x4  ...:2x2  ...:4". The solved prefix is added only when the state is not
    * empty.
    */
   @Override
   public String describeGame(BoardGame session)
   {
      StringBuilder b = new StringBuilder();
      if (!session.getState().isEmpty())
         b.append(PlatformContext.instance.getString(LanguageIds.SOLVED_PREFIX)).append("  ");
      b.append(PlatformContext.instance.getString(LanguageIds.LABEL_SCORE)).append(":").append(session.getLevel()).append("  ");
      b.append(session.getWidth()).append("x").append(session.getHeight()).append("  ");
      b.append(TextUtils.clean(PlatformContext.instance.getString(TutorialText.MARK_ONE))).append(":");
      int pieceSize = ((JigsawGameState) session.getState()).getPieceSize();
      b.append(pieceSize).append("x").append(pieceSize).append("  ");
      b.append(PlatformContext.instance.getString(LanguageIds.LABEL_HINTS)).append(":").append(((JigsawGameState) session.getState()).getNumOfStartPieces());
      return b.toString();
   }

   @Override
   public void onVisibility(boolean active, boolean created)
   {
      ((ExtendedGameScreen) view).onWordSelected(session.category, LanguageManager.getCurrentLangCode());
      // The view gets the session category and current language code first. Settings are reset
      // only when the screen becomes active, and the base call runs last in both cases.
      if (active)
         settings.resetAll();
      super.onVisibility(active, created);
   }

   @Override
   public PuzzleType getPuzzleType()
   {
      return PuzzleType.JIGSAW;
   }

   @Override
   public void onChecked(boolean valid, Object token)
   {
      // Passes the result straight to the board. This relies on setBoard having run, because board
      // is used without a null check.
      board.onWordChecked(valid, token);
   }

   @Override
   public void onStart()
   {
      // Text size is set before the base start runs. When settings are ready, the options from
      // setupScreen are applied again so that edits made on the settings screen take effect.
      setToolbarTextSize(21);
      super.onStart();
      if (settings.isReady())
      {
         JigsawSettingsScreen set = (JigsawSettingsScreen) settings;
         settings.setBusy(false);
         headerView.refresh();
         String dict = settings.getName();
         boardView.setStatusText(dict);
         boardView.setSwapMode(set.isSwapOnSecondSelectEnabled());
         boardView.setEditable(set.isCheckWordsEnabled());
         controls.setEditable(set.isOffGridPiecesListEnabled());
         controls.setSelectionName(dict);
         controls.setTextSize(set.getWordFontSize());
         controls.setBackground(set.getListBackgroundColor());
         // With the off-grid list turned off, pieces still waiting in the stack are moved onto the
         // board instead of staying off-grid.
         if (!set.isOffGridPiecesListEnabled() && board != null && board.getStackPieces().size() > 0)
            board.fillFromStack();
      }
      // Runs whether or not settings are ready, so the buttons always match the current board.
      refreshButtons();
   }

   @Override
   public boolean canAutoSolve()
   {
      return true;
   }

   /**
    * Controls, board view and layout receive the same board instance the base class now holds.
    */
   @Override
   public void setBoard(BoardGame board)
   {
      super.setBoard(board);
      this.board = (JigsawBoard) board;
      controls.setBoardModel(this.board);
      boardView.setGame(this.board);
      boardView.updateLayout();
      boardLayout.setBoardModel(this.board);
   }

   @Override
   public void onResize(int width, int height)
   {
      // A square view counts as vertical. For example, 1080x1920 and 800x800 give true, and
      // 1920x1080 gives false. The cache is refreshed before the base resize lays things out.
      boolean vertical = height >= width;
      controls.setSidebarFirst(vertical);
      refreshCache();
      super.onResize(width, height);
   }

   /** Whatever the board changed, the list is measured anew for the pieces it holds; the first game starts before there is a list. */
   @Override
   public void requestRedraw()
   {
      if (controls != null)
         controls.fillRemaining();
      super.requestRedraw();
   }

   public GameBoardView getBoardView()
   {
      return boardView;
   }

   public JigsawControls getControls()
   {
      return controls;
   }

   /**
    * Order matters here. Controls exist before the board view hands dropped pieces to them, and the
    * board layout takes the panel, legend, controls and status bar built before it. The MARK_FOUR
    * section goes before the sidebar for an empty session and after the layout otherwise.
    */
   public void setupScreen(ExtendedGameScreen screen, DictionaryProvider provider)
   {
      super.initScreen(screen, provider, TutorialText.TITLE);
      JigsawSettingsScreen settings = (JigsawSettingsScreen) this.settings;
      returnPieceButton = addButton(LanguageIds.TRASH_LABEL);
      resetButton = addButton(LanguageIds.RESET_LABEL);
      returnAllButton = addButton(Icons.ICON_SWEEP);
      definitionButton = addButton(LanguageIds.DEFINITION_LABEL);
      String dict = this.settings.getName();

      if (session.isEmpty())
         addSection(TutorialText.MARK_FOUR);
      sidebar = new Sidebar(this, false);
      layoutPanel.add(sidebar, 100, 1);
      mainLayout.add(statusBar, getStatusStripHeight(), 2);
      boardView = new GameBoardView(this);
      boardView.setStatusText(dict);
      boardView.setSwapMode(settings.isSwapOnSecondSelectEnabled());
      boardView.setEditable(settings.isCheckWordsEnabled());
      controls = new JigsawControls(this);
      controls.setSelectionName(dict);
      controls.setTextSize(settings.getWordFontSize());
      controls.setBackground(settings.getListBackgroundColor());
      controls.setEditable(settings.isOffGridPiecesListEnabled());
      boardView.setPieceList(controls);
      legend = createLegend(settings.getLegendMode(), true, false);
      boardLayout = new BoardLayout(this, boardView, legend, controls, statusBar);
      boardLayout.setCompact(false);
      boardLayout.setSidebarFirst(true);
      boardLayout.setHidden(legendHidden);
      boardLayout.setWideRatio(0.70);
      mainLayout.add(boardLayout, 100, 1);
      sidebar.add(boardLayout, 100, 1);

      if (!session.isEmpty())
         addSection(TutorialText.MARK_FOUR);
      // setBoard uses controls, boardView and boardLayout without null checks, so all three are
      // built before the board is set up.
      initBoard();
      updateSidebarLayout();
      initPanels();
   }

   @Override
   public void onDeactivate(boolean terminate)
   {
      SavedGame state = getCurrentGame();
      // A game with no status and an empty session is dispatched, not paused. The timer keeps
      // running and the base deactivation never runs. resultCode becomes 1 only when no dialog is
      // open.
      if (state.getStatus() == null && session.isEmpty())
      {
         dispatcher.dispatch(this, state);
         if (dialog == null)
            resultCode = 1;
         return;
      }
      if (board != null)
         board.stopTimer();
      super.onDeactivate(terminate);
      controls.fillRemaining();
      boardView.reset();
      if (board != null)
      {
         statusBar.setTime(board.getTimeRemainder());
      }
      refreshButtons();
   }

   @Override
   protected boolean checkAchievement(Achievement achievement, BoardGame board)
   {
      String id = achievement.id;
      int level = board.getLevel();
      // The index is read from the third character on, so an id such as "ac12" gives 12. A shorter
      // id or a non-numeric tail throws. Indexes 1 to 8 replace the score with 10000, while 9 to
      // 16 add to the existing score.
      int index = Integer.parseInt(id.substring(2));
      JigsawGameState state = (JigsawGameState) board.getState();
      int pieceSize = state.getPieceSize();
      if (index == 1)
      {
         achievement.score = 10000;
         return true;
      }
      // Limits are written as minutes times 60, and each applies to a pair of levels: 2 for levels
      // 1 and 2, 5 for 3 and 4, and 12 for 5 and 6. For example, level 4 with elapsed 280 passes
      // index 3 (280 <= 300) and index 11, but not index 2.
      if (index == 2 && (level == 1 || level == 2) && board.getElapsed() <= 2 * 60)
      {
         achievement.score = 10000;
         return true;
      }
      if (index == 3 && (level == 3 || level == 4) && board.getElapsed() <= 5 * 60)
      {
         achievement.score = 10000;
         return true;
      }
      if (index == 4 && (level == 5 || level == 6) && board.getElapsed() <= 12 * 60)
      {
         achievement.score = 10000;
         return true;
      }
      // Indexes 5 to 8 need level 3 or above and piece sizes 1 to 4 respectively.
      if (index == 5 && level >= 3 && pieceSize == 1)
      {
         achievement.score = 10000;
         return true;
      }
      if (index == 6 && level >= 3 && pieceSize == 2)
      {
         achievement.score = 10000;
         return true;
      }
      if (index == 7 && level >= 3 && pieceSize == 3)
      {
         achievement.score = 10000;
         return true;
      }
      if (index == 8 && level >= 3 && pieceSize == 4)
      {
         achievement.score = 10000;
         return true;
      }
      if (index == 9 && level >= 3 && board.getElapsed() <= 5 * 60)
      {
         achievement.score += 1000;
         return true;
      }
      if (index == 10 && (level == 1 || level == 2) && board.getElapsed() <= 2 * 60)
      {
         achievement.score += 2000;
         return true;
      }
      if (index == 11 && (level == 3 || level == 4) && board.getElapsed() <= 5 * 60)
      {
         achievement.score += 2000;
         return true;
      }
      if (index == 12 && (level == 5 || level == 6) && board.getElapsed() <= 12 * 60)
      {
         achievement.score += 2000;
         return true;
      }
      if (index == 13 && (level == 3 || level == 4) && board.getElapsed() <= 5 * 60)
      {
         achievement.score += 500;
         return true;
      }

      // Indexes 14 to 16 read the stored stats for levels 1, 3 and 5, not this game. They need at
      // least 10 recorded games and a recorded time strictly under the limit. For example, level 3
      // with count 12 passes at time 299 and fails at time 300. A matching index with the wrong
      // level returns false.
      Record record;
      int time;
      if (index == 14 && level == 1)
      {
         record = Stats.instance().get(1);
         time = record.time();
         if (record.count() >= 10 && time < 2 * 60)
         {
            achievement.score += 10000;
            return true;
         }
      }
      else if (index == 15 && level == 3)
      {
         record = Stats.instance().get(3);
         time = record.time();
         if (record.count() >= 10 && time < 5 * 60)
         {
            achievement.score += 10000;
            return true;
         }
      }
      else if (index == 16 && level == 5)
      {
         record = Stats.instance().get(5);
         time = record.time();
         if (record.count() >= 10 && time < 12 * 60)
         {
            achievement.score += 10000;
            return true;
         }
      }
      return false;
   }

   @Override
   public void refreshButtons()
   {
      // Nothing changes until a board with a grid exists.
      if (board == null || board.getGrid() == null)
         return;
      refreshLabels();
      boolean listEnabled = ((JigsawSettingsScreen) settings).isOffGridPiecesListEnabled();
      // buttons[0] shows RESET_LABEL once the board is finished. The resetButton check below
      // compares against that label.
      buttons[0].setLabel(board.isFinished() ? LanguageIds.RESET_LABEL : TutorialText.MARK_FOUR);
      // A selected unplaced piece takes priority over merely having unplaced pieces. With neither,
      // the label becomes ICON_UNKNOWN.
      if (board.hasSelectedUnplaced())
         buttons[1].setLabel(LanguageIds.MARK_SIX);
      else if (board.hasUnplacedPiece())
         buttons[1].setLabel(LanguageIds.DEFINITION_LABEL);
      else
         buttons[1].setLabel(LanguageIds.ICON_UNKNOWN);
      // "Only flagged pieces left" wins. The refresh label appears only when the off-grid list is
      // on and the stack still holds pieces.
      if (board.hasOnlyFlaggedLeft())
         buttons[2].setLabel(Icons.ICON_CHECKED);
      else if (listEnabled && !board.getStackPieces().isEmpty())
         buttons[2].setLabel(Icons.ACTION_REFRESH);
      else
         buttons[2].setLabel(LanguageIds.ICON_NONE);
      // Enabled unless buttons[0] was just given RESET_LABEL, so it is off exactly when the board
      // is finished.
      resetButton.setEnabled(buttons[0].getLabel() != LanguageIds.RESET_LABEL);
      returnPieceButton.setEnabled(listEnabled && board.hasSelectedPiece());
      // True only when there is an unplaced piece and an unplaced piece is selected. The same
      // value also feeds the returnAllButton check.
      boolean canCheck = board.hasUnplacedPiece() && board.hasSelectedUnplaced();
      definitionButton.setEnabled(canCheck);
      // Needs the off-grid list and movable pieces. On phones it is also off while there are
      // unplaced pieces and a selection. Tablets ignore that condition.
      returnAllButton.setEnabled(listEnabled && board.hasMovablePieces()
            && (!canCheck || PlatformContext.instance.getMetrics().isTablet()));
      updateIndicators();
   }

   @Override
   public void addOptions(ArrayList screens)
   {
      // Every settings screen is added to the given list through the settings object.
      settings.addAll(screens);
   }
}
