/*
 * Scripts the jigsaw tutorial as numbered steps over the live game screen. The constructor gives
 * out step ids in order. updateStep either queues pointer and piece animations for the
 * demonstration steps or shows text and sets up the board for the others. updateTutorialStep
 * rebuilds the board and then applies the placements that match the step it is given, so the board
 * state depends only on the step number. The nested move classes drag a piece along a path and, on
 * the final leg, commit a swap or a list drop. The off-grid list is forced editable for the
 * tutorial and restored in onSuspend.
 */
package app.board;

import ids.LanguageIds;
import platform.PlatformContext;

import java.util.ArrayList;

import ui.game.TutorialScreen;

import widget.Button;

import common.Sequence;
import common.TextUtils;

import board.BoardGame;

import graphics.Frame;

import jigsaw.JigsawBoard;
import jigsaw.JigsawPiece;
import jigsaw.JigsawSettingsScreen;

import geometry.Point;

import res.Icons;

import text.GameTexts.TutorialText;

import navigation.Screen;

public class JigsawTutorial extends TutorialScreen
{
   /**
    * Read again from the controls at the start of every updateStep. Game, controls and board view
    * are taken from the game screen once, in the constructor.
    */
   protected JigsawBoard board;
   protected JigsawGame game;
   protected JigsawControls controls;
   protected GameBoardView boardView;

   /**
    * Step ids. Their values come from the counter in the constructor, so range checks such as step
    * >= stepRotate follow that order, not the order of these fields.
    */
   protected int stepPlaceFirstDone;
   protected int stepPlaceFirst;
   protected int stepPlaceThird;
   protected int stepRotate;
   protected int stepSideView;
   protected int stepRotateDone;
   protected int stepSelectPiece;
   protected int stepMagnify;
   protected int stepFinalPiece;
   /**
    * Editable state of the off-grid list before the constructor forced it on. onSuspend puts it
    * back.
    */
   private boolean listWasShown;
   /**
    * Sideways or downward pull-out distance for detour drags, scaled from 80 by the platform
    * metrics.
    */
   private int pieceGap;
   protected int stepStart;
   protected int stepClosing;
   protected int stepPlaceSecondDone;
   protected int stepPlaceSecond;

   /**
    * One leg of a piece drag. While it runs, the piece's drag image follows the line from start to
    * end. Only a leg with firstLeg false changes the board when it finishes.
    */
   public class PieceMove extends Sequence.Move
   {
      JigsawPiece toPiece;
      JigsawPiece fromPiece;
      boolean firstLeg;

      public PieceMove(int start, int dur, Point src, Point dest, JigsawPiece piece, JigsawPiece target, boolean firstLeg)
      {
         super(start, dur, src, dest);
         fromPiece = piece;
         toPiece = target;
         this.firstLeg = firstLeg;
      }

      @Override
      public void finish()
      {
         // The first leg of a detour only moves the drag image, so each detour changes the board
         // once, on its last leg.
         if (firstLeg)
            return;
         board.clearDragPiece();
         // A target with stackIndex -1 is swapped on the board. Any other target is dropped through
         // the controls at the end point.
         if (toPiece.stackIndex == -1)
            board.swapPieces(fromPiece, toPiece, false);
         else
            controls.onPieceDropped(fromPiece, to.getX(), to.getY());
      }

      @Override
      public void animate(Frame f)
      {
         // Half a tile is taken off both axes so that the tile's centre, not its corner, sits on
         // the path. For example, a tile size of 64 gives an offset of 32.
         int gap = boardView.getTileSize() / 2;
         // The point is interpolated by the fraction (stepTime - startTime) * rate, so a fraction
         // of 0.5 places the piece midway between from and to.
         Point p = from.lerp(to, (stepTime - startTime) * rate);
         board.setDragState(fromPiece, p.getX() - gap, p.getY() - gap);
      }
   }

   /**
    * A pointer move that selects its piece on the board when it arrives.
    */
   class SelectFirstPiece extends Sequence.SelectMove
   {
      final JigsawPiece piece;

      SelectFirstPiece(int start, Point src, Point dest, boolean tap, JigsawPiece piece)
      {
         super(start, src, dest, tap);
         this.piece = piece;
      }

      @Override
      public void finish()
      {
         board.selectPiece(piece);
      }
   }

   /**
    * Behaves like SelectFirstPiece and selects its own piece when it arrives.
    */
   class SelectSecondPiece extends Sequence.SelectMove
   {
      final JigsawPiece piece;

      SelectSecondPiece(int start, Point src, Point dest, boolean tap, JigsawPiece piece)
      {
         super(start, src, dest, tap);
         this.piece = piece;
      }

      @Override
      public void finish()
      {
         board.selectPiece(piece);
      }
   }

   /**
    * The piece drag and the pointer move start at the same position and share one duration, so the
    * piece travels under the pointer. position then moves past both, so the next queued item
    * starts after they end.
    */
   private void queueMove(JigsawPiece p1, JigsawPiece p2, Point src, Point dest, boolean firstLeg)
   {
      Sequence.Move m = new Sequence.SelectMove(position, src, dest, false);
      sequence.add(new PieceMove(position, m.duration(), src, dest, p1, p2, firstLeg));
      sequence.add(m);
      position += m.duration();
   }

   /**
    * The pointer first goes to the source tile, then one final leg drags the piece to the target
    * tile centre. Its commit follows the target's stackIndex, as in PieceMove.finish. The end
    * point is returned so that calls can be chained.
    */
   private Point queueMoveToTarget(Point src, JigsawPiece src2, JigsawPiece dest)
   {
      Point p1 = boardView.getTileCenter(src2);
      Point p2 = boardView.getTileCenter(dest);
      movePointer(src, p1, true);
      queueMove(src2, dest, p1, p2, false);
      return p2;
   }

   /**
    * Like queueMoveToTarget, but the leg ends on the stack piece's centre in the list instead of
    * on a tile.
    */
   private Point queueMoveToList(Point src, JigsawPiece src2, JigsawPiece dest)
   {
      Point p1 = boardView.getTileCenter(src2);
      Point p2 = controls.getPieceCenter(dest);
      movePointer(src, p1, true);
      queueMove(src2, dest, p1, p2, false);
      return p2;
   }

   /**
    * Two legs: out from the pile by pieceGap (downward when the sidebar is on the right, leftward
    * otherwise), then onto the target tile. A non-null listPiece starts from that piece's pile
    * position instead of src2's.
    */
   private Point queueMoveWithDetour(Point src, JigsawPiece src2, JigsawPiece dest, JigsawPiece listPiece)
   {
      Point p2 = listPiece != null ? controls.getPieceCenter(listPiece) : controls.getPieceCenter(src2);
      // pull the piece out beside the pile first, then drag it onto its tile
      Point px = isSidebarRight() ? new Point(p2.getX(), p2.getY() + pieceGap) : new Point(p2.getX() - pieceGap, p2.getY());
      Point p3 = boardView.getTileCenter(dest);
      movePointer(src, p2, true);
      // firstLeg is true here, so only the second leg below changes the board.
      queueMove(src2, dest, p2, px, true);
      queueMove(src2, dest, px, p3, false);
      return p3;
   }

   public JigsawTutorial(Screen screen)
   {
      super("JigsawTutorial", screen);
      game = (JigsawGame)screen;
      controls = game.getControls();
      boardView = game.getBoardView();
      // Converted from 80 once for the current screen density.
      pieceGap = PlatformContext.instance.getMetrics().scale(80);
      // stepIntro is 0 and the rest follow from 1 to stepEnd at 17. For example, stepPlaceFirst is
      // 2, stepRotate is 7 and stepClosing is 16. The range checks in updateTutorialStep rely on
      // this order.
      int id = 0;
      stepIntro = 0;
      stepStart = ++id;
      stepPlaceFirst = ++id;
      stepPlaceFirstDone = ++id;
      stepPlaceSecond = ++id;
      stepPlaceSecondDone = ++id;
      stepPlaceThird = ++id;
      stepRotate = ++id;
      stepSideView = ++id;
      stepRotateDone = ++id;
      stepSelectPiece = ++id;
      stepMagnify = ++id;
      stepFinalPiece = ++id;
      stepFinalText = ++id;
      stepHint = ++id;
      stepSummary = ++id;
      stepClosing = ++id;
      stepEnd = ++id;
      // The earlier editable state is saved before the list is forced editable, so onSuspend can
      // restore it.
      listWasShown = controls.isEditable();
      controls.setEditable(true);
   }

   private void updateTutorialStep(int step)
   {
      // The list selection goes back to the first entry on every rebuild. The list is made
      // editable again, and the screen laid out again, for every step except closing, because the
      // closing branch turns editing off.
      controls.setSelectionIndex(0);
      if (!controls.isEditable() && step != stepClosing)
      {
         controls.setEditable(true);
         game.onResize(viewWidth, viewHeight);
      }

      // Redraw is off while the board is rebuilt and pieces are swapped, so the in-between layouts
      // are not drawn. It is turned back on at the end.
      board.setRedrawEnabled(false);
      board.buildBoard();
      board.clearDragPiece();
      ArrayList<JigsawPiece> plist = board.getPieces();
      ArrayList<JigsawPiece> slist = board.getSlots();

      if (step > stepPlaceFirst && step < stepPlaceFirstDone)
      {
         board.swapPieces(plist.get(1), slist.get(1), false);
         board.swapPieces(plist.get(2), slist.get(5), false);
         board.swapPieces(plist.get(4), slist.get(4), false);
      }
      else if (step >= stepPlaceFirstDone && step < stepPlaceSecondDone)
      {
         board.swapPieces(plist.get(1), slist.get(4), false);
         board.swapPieces(plist.get(2), slist.get(5), false);
         board.swapPieces(plist.get(4), slist.get(1), false);
      }
      else if (step >= stepPlaceSecondDone && step < stepRotate)
      {
         board.swapPieces(plist.get(1), slist.get(1), false);
         board.swapPieces(plist.get(2), slist.get(5), false);
         board.swapPieces(plist.get(4), slist.get(4), false);
      }
      else if (step >= stepRotate && step < stepFinalText)
      {
         plist.get(1).locked = false;
         plist.get(2).wrong = false;
         plist.get(4).locked = false;
         board.swapPieces(plist.get(1), slist.get(1), false);
         board.swapPieces(plist.get(2), slist.get(5), false);
         board.swapPieces(plist.get(4), slist.get(4), false);
         board.selectPiece(null);
      }
      else if (step == stepClosing)
      {
         // Closing turns editing off and fills every empty slot from the stack, then re-lays the
         // screen for that mode.
         controls.setEditable(false);
         board.fillFromStack();
         game.onResize(viewWidth, viewHeight);
      }
      board.setRedrawEnabled(true);
   }

   @Override
   public int getBottomOffset()
   {
      // Board view width plus height, minus the header height and a margin of 45 dp on tablets or
      // 30 dp elsewhere. For example, a 600x600 view with a 100 px header and a 30 dp margin at 2
      // px per dp gives 600 + 600 - 100 - 60 = 1040.
      int d = PlatformContext.instance.getMetrics().isTablet() ? 45 : 30;
      return boardView.getWidth() + boardView.getHeight() - getHeaderHeight() - PlatformContext.instance.getMetrics().dpToPx(d);
   }

   @Override
   public void updateStep()
   {
      // The board is read from the controls on every update rather than kept from the constructor.
      board = controls.getBoard();
      if (currentStep == stepIntro)
      {
         JigsawSettingsScreen settings = (JigsawSettingsScreen)game.getSettings();
         // The intro step puts the list back to the default font size, whatever size the player
         // has chosen.
         controls.setTextSize(settings.getDefaultWordFontSize());
      }
      if (currentStep == stepPlaceFirst)
      {
         // Demonstration steps queue their animation only when stepTime is 0, on the first update
         // of the step, so it is not queued again on later updates. Each chain starts with the
         // pointer at the centre of the screen.
         if (stepTime == 0)
         {
            ArrayList<JigsawPiece> plist = board.getPieces();
            ArrayList<JigsawPiece> slist = board.getSlots();
            // Pieces 1, 4 and 2 are dragged from the list to slots 4, 1 and 5. updateTutorialStep
            // applies this same placement from stepPlaceFirstDone on.
            JigsawPiece firstPiece = plist.get(1);
            JigsawPiece firstSlot = slist.get(4);
            JigsawPiece secondPiece = plist.get(4);
            JigsawPiece secondSlot = slist.get(1);
            JigsawPiece thirdPiece = plist.get(2);
            JigsawPiece thirdSlot = slist.get(5);
            Point p1 = new Point(screen.getWidth() / 2, screen.getHeight() / 2);
            p1 = queueMoveWithDetour(p1, firstPiece, firstSlot, null);
            p1 = queueMoveWithDetour(p1, secondPiece, secondSlot, null);
            p1 = queueMoveWithDetour(p1, thirdPiece, thirdSlot, null);
            pause(p1, 5, false);
         }
      }
      else if (currentStep == stepPlaceSecond)
      {
         if (stepTime == 0)
         {
            // Two swaps on the board: the piece in slot 5 moves to slot 2, then the piece in slot
            // 4 moves to slot 1, with a pause after each.
            ArrayList<JigsawPiece> slist = board.getSlots();
            JigsawPiece firstFrom = slist.get(5);
            JigsawPiece firstTo = slist.get(2);
            JigsawPiece secondFrom = slist.get(4);
            JigsawPiece secondTo = slist.get(1);
            Point p1 = new Point(screen.getWidth() / 2, screen.getHeight() / 2);
            p1 = queueMoveToTarget(p1, firstFrom, firstTo);
            pause(p1, 5, false);
            p1 = queueMoveToTarget(p1, secondFrom, secondTo);
            pause(p1, 5, false);
         }
      }
      else if (currentStep == stepSideView)
      {
         if (stepTime == 0)
         {
            // The pointer goes to toolbar command button 2 and rests there without pressing it.
            Button button = screen.getToolbar().getCommandButtons()[2];
            Point p1 = new Point(screen.getWidth() / 2, screen.getHeight() / 2);
            moveTo(p1, button);
            pause(button.getPoint(), 5, false);
         }
      }
      else if (currentStep == stepSelectPiece)
      {
         if (stepTime == 0)
         {
            // Selects the piece in slot 5 and points at toolbar button 1, then does the same for
            // the piece in slot 4. Each move starts where the last one ended.
            ArrayList<JigsawPiece> slist = board.getSlots();
            JigsawPiece firstSlot = slist.get(5);
            JigsawPiece secondSlot = slist.get(4);
            Button button = screen.getToolbar().getCommandButtons()[1];
            Point p1 = new Point(screen.getWidth() / 2, screen.getHeight() / 2);
            Point p2 = boardView.getTileCenter(firstSlot);
            Sequence.Move move = new SelectFirstPiece(position, p1, p2, false, firstSlot);
            position += move.duration();
            sequence.add(move);
            pause(p2, 5, true);
            moveTo(p2, button);
            pause(button.getPoint(), 5, false);
            p2 = boardView.getTileCenter(secondSlot);
            move = new SelectSecondPiece(position, button.getPoint(), p2, false, secondSlot);
            position += move.duration();
            sequence.add(move);
            pause(p2, 5, true);
            moveTo(p2, button);
            pause(button.getPoint(), 5, false);
         }
      }
      else if (currentStep == stepFinalPiece)
      {
         if (stepTime == 0)
         {
            Button button = screen.getToolbar().getCommandButtons()[0];
            Point p1 = new Point(screen.getWidth() / 2, screen.getHeight() / 2);
            // The pending index is set before the pointer moves to toolbar button 0.
            board.setPendingIndex(6);
            moveTo(p1, button);
            pause(button.getPoint(), 5, false);
         }
      }
      else if (currentStep == stepPlaceThird)
      {
         if (stepTime == 0)
         {
            // Drags the piece in slot 5 onto stack piece 1 in the list, so the final leg commits
            // through the target's stackIndex check.
            ArrayList<JigsawPiece> keeperList = board.getStackPieces();
            JigsawPiece slot = (JigsawPiece)board.getSlots().get(5);
            JigsawPiece stackPiece = keeperList.get(1);
            Point p1 = new Point(screen.getWidth() / 2, screen.getHeight() / 2);
            Point target = queueMoveToList(p1, slot, stackPiece);
            pause(target, 5, false);
         }
      }
      else if (currentStep <= getStepCount())
      {
         // Text steps show their text and set up the board. Of these, only the six steps listed
         // below accept input. Animated steps leave inputEnabled as it was last set.
         String text = getStepText(currentStep);
         showStepText(text);
         updateTutorialStep(currentStep);
         if (currentStep == stepStart || currentStep == stepPlaceFirstDone || currentStep == stepPlaceSecondDone
               || currentStep == stepRotate || currentStep == stepMagnify || currentStep == stepRotateDone)
            inputEnabled = true;
         else
            inputEnabled = false;
      }
      // Every path ends in the base update, including the animated steps.
      super.updateStep();
   }

   @Override
   public void onStepBegin(int step)
   {
      super.onStepBegin(step);
      // The board is set up for the step that is starting.
      updateTutorialStep(step);
   }

   @Override
   public void onStepEnd(int step)
   {
      super.onStepEnd(step);
      // The board is set up for the following step as soon as this one ends, so the next step
      // already shows its layout when it begins.
      updateTutorialStep(step + 1);
   }

   public String getStepText(int step)
   {
      // Each text comes from the string resources, has the given digit strings replaced with
      // marks, and is then cleaned. Steps without their own text fall back to "Section N Text";
      // for example, stepSideView (8) gives "Section 8 Text".
      String text;
      if (step == stepIntro)
      {
         String t1 = PlatformContext.instance.getString(TutorialText.INTRO_GOAL);
         t1 = TextUtils.replaceDigits(t1, "234", TutorialText.MARK_TWO, false);
         String t2 = PlatformContext.instance.getString(TutorialText.INTRO_PIECES);
         t2 = TextUtils.replaceDigits(t2, "789", Icons.GLYPH_SEVEN, false);
         t2 = TextUtils.replaceDigits(t2, "234", TutorialText.MARK_TWO, false);
         String t3 = PlatformContext.instance.getString(TutorialText.INTRO_FINISH);
         text = TextUtils.clean(t1) + ". " + TextUtils.clean(t2) + ". " + TextUtils.clean(t3);
      }
      else if (step == stepStart)
      {
         text = PlatformContext.instance.getString(TutorialText.PLACE_FIRST);
         text = TextUtils.replaceDigits(text, "789", Icons.GLYPH_SEVEN, false);
         text = TextUtils.replaceDigits(text, "123", TutorialText.MARK_ONE, false);
         text = TextUtils.replaceDigits(text, "234", TutorialText.MARK_TWO, false);
         text = TextUtils.clean(text);
      }
      else if (step == stepPlaceFirstDone)
      {
         text = PlatformContext.instance.getString(TutorialText.PLACE_FIRST_DONE);
         text = TextUtils.replaceDigits(text, "789", Icons.GLYPH_SEVEN, false);
         text = TextUtils.replaceDigits(text, "123", TutorialText.MARK_ONE, false);
         text = TextUtils.replaceDigits(text, "234", TutorialText.MARK_TWO, false);
         text = TextUtils.clean(text);
      }
      else if (step == stepPlaceSecondDone)
      {
         text = PlatformContext.instance.getString(TutorialText.PLACE_SECOND);
         text = TextUtils.replaceDigits(text, "123", TutorialText.MARK_ONE, false);
         text = TextUtils.clean(text);
      }
      else if (step == stepMagnify)
      {
         text = PlatformContext.instance.getString(TutorialText.PLACE_THIRD);
         text = TextUtils.replaceDigits(text, "123", TutorialText.MARK_ONE, false);
         text = TextUtils.replaceDigits(text, "456", TutorialText.MARK_FOUR, true);
         text = TextUtils.clean(text);
      }
      else if (step == stepRotate)
      {
         text = PlatformContext.instance.getString(TutorialText.ROTATE);
         text = TextUtils.replaceDigits(text, "456", Icons.ICON_CHECKED, true);
         text = TextUtils.replaceDigits(text, "234", TutorialText.MARK_TWO, false);
         text = TextUtils.clean(text);
      }
      else if (step == stepRotateDone)
      {
         // The side-view text goes through replaceWithIndicator instead of getString. It then gets
         // two digit replacements and is joined to the final-piece text with ". ".
         String t1 = TextUtils.replaceWithIndicator(TutorialText.SIDE_VIEW,
               "456", LanguageIds.MARK_SIX, true);
         t1 = TextUtils.replaceDigits(t1, "567", LanguageIds.MARK_SEVEN, false);
         t1 = TextUtils.replaceDigits(t1, "123", TutorialText.MARK_ONE, false);
         String t2 = PlatformContext.instance.getString(TutorialText.FINAL_PIECE);
         t2 = TextUtils.replaceDigits(t2, "123", TutorialText.MARK_ONE, false);
         text = TextUtils.clean(t1) + ". " + TextUtils.clean(t2);
      }
      else if (step == stepClosing)
      {
         text = PlatformContext.instance.getString(TutorialText.FINAL_NOTE);
         text = TextUtils.replaceDigits(text, "234", TutorialText.MARK_TWO, false);
         text = TextUtils.replaceDigits(text, "789", Icons.GLYPH_SEVEN, false);
         text = TextUtils.clean(text);
      }
      else if (step == stepFinalText)
         text = PlatformContext.instance.getString(LanguageIds.TUTORIAL_FINISH);
      else if (step == stepHint)
         text = getHintText();
      else if (step == stepSummary)
         text = getSummaryText();
      else
         text = "Section " + step + " Text";
      return text;
   }

   @Override
   public void onSuspend(boolean flag)
   {
      // The list goes back to the editable state it had before the tutorial, before the base
      // suspend runs.
      controls.setEditable(listWasShown);
      super.onSuspend(flag);
   }

   @Override
   public BoardGame getBoard()
   {
      // The board last read in updateStep, or null until updateStep first runs.
      return board;
   }

}
