/*
 * Robolectric tests that drive SolitaireActivity through touches on its view, clicks on its
 * buttons and answers to its dialogs, then check the game, renderer, dialogs and toasts. Each test
 * instance builds and sets up a fresh activity, then deals game 7 with the current counters
 * cleared, so every test starts from the same table. The helpers turn a pile index into a down/up
 * touch inside that pile's rectangle and a button id into a click. Helpers that click also idle
 * the main looper, so posted work has run before the next assertion.
 */
package app.game.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import app.cards.model.common.Rect2;
import app.game.stubs.CountingGL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest
{
	/**
	 * Field initialisers run in order, so the activity is set up before its solitaire is read two
	 * fields below.
	 */
	private final ActivityController<SolitaireActivity> controller =
		Robolectric.buildActivity(SolitaireActivity.class).setup();
	private final SolitaireActivity activity = controller.get();
	private final Solitaire game = activity.solitaire;

	{
		// Dealing a fixed number and then resetting the current counters means assertions on
		// stats[1] count only what the test itself does.
		game.newGame(true, 7);
		game.resetCurrentStats();
	}

	private void touch(int action, int x, int y)
	{
		long now = SystemClock.uptimeMillis();
		// The event uses the same time for down time and event time, with meta state 0, and goes
		// through the view's own touch dispatch as a real touch would.
		activity.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void tap(int pile)
	{
		Rect2 r = activity.renderer.getPileRect(pile);
		// Offsetting 2 pixels from the rectangle's corner puts the point inside the pile, not on
		// its edge.
		touch(MotionEvent.ACTION_DOWN, r.x + 2, r.y + 2);
		touch(MotionEvent.ACTION_UP, r.x + 2, r.y + 2);
	}

	private void press(int id)
	{
		activity.findViewById(id).performClick();
		// The click may only post work; idling the main looper runs it, so dialogs and game
		// changes exist when the caller looks for them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void answer(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps tableau piles until one lifts a card; answers that pile. */
	private int liftAny()
	{
		// Starts at pile 4, the first tableau pile, and taps each following pile until the phase
		// is 2, the state in which a card is held.
		for (int pile = 4; game.getPhase() != 2; pile++)
			tap(pile);
		return game.getSelectedPile();
	}

	private Solitaire position(int[]... piles)
	{
		// Reuses SolitaireTest.place, which clears every pile and pushes the given cards bottom up
		// by pile index.
		return SolitaireTest.place(game, piles);
	}

	@Test
	public void startShowsTheDealtTableAndDrawsIt()
	{
		assertSame(activity.panel, ((android.view.ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(activity.view.isShown());
		assertEquals(1, game.getPhase());
		// layout lists the cards of all 18 piles, so 52 entries means the whole deck is on the
		// table.
		assertEquals(52, SolitaireTest.layout(game).size());

		// The draw-call count below is 52 + 4 + 1 = 57. The create, change, draw order follows the
		// GL surface lifecycle, so textures and viewport exist before the frame is drawn.
		CountingGL gl = new CountingGL();
		activity.renderer.onSurfaceCreated(gl.gl, null);
		activity.renderer.onSurfaceChanged(gl.gl, activity.view.getWidth(), activity.view.getHeight());
		activity.renderer.onDrawFrame(gl.gl);
		// 52 cards, 4 empty foundations and the status line
		assertEquals(57, gl.count("glDrawArrays"));
		assertEquals(2, gl.count("glTexImage2D"));
	}

	@Test
	public void touchLiftsThenMovesToAHintedPile()
	{
		int from = liftAny();
		// While a card is held, the top of the stock is its index, and the renderer must show that
		// very Card object from the deck.
		int card = game.getStock().top();
		assertSame(game.getDeck().getCard(card), activity.renderer.getSelectedCard());
		// The Move is only a holder that get(index, move) fills in.
		Move hint = new Move(0, 0, 0);
		game.getHints().get(0, hint);
		tap(hint.toPile);
		assertEquals(1, game.getPhase());
		assertEquals(Arrays.asList(from, hint.toPile, card),
			Arrays.asList(game.currentMove().fromPile, game.currentMove().toPile, game.currentMove().cardIndex));
	}

	@Test
	public void dragMovesTheCardToThePileUnderTheRelease()
	{
		// Finds the first tableau pile with any legal move from it, so the press lands on a card
		// that can leave.
		int from = 4;
		while (game.findMovesFrom(from).size() == 0)
			from++;
		Move hint = new Move(0, 0, 0);
		game.getHints().get(0, hint);
		Rect2 a = activity.renderer.getPileRect(from);
		Rect2 b = activity.renderer.getPileRect(hint.toPile);
		touch(MotionEvent.ACTION_DOWN, a.x + 2, a.y + 2);
		touch(MotionEvent.ACTION_MOVE, b.x + 2, b.y + 2);
		// Moving the pointer to another pile while it is down must switch the renderer into
		// dragging, not treat the gesture as a tap.
		assertTrue(activity.renderer.isDragging());
		touch(MotionEvent.ACTION_UP, b.x + 2, b.y + 2);
		assertEquals(hint.toPile, game.currentMove().toPile);
	}

	@Test
	public void rendererServices()
	{
		TableRenderer r = activity.renderer;
		// setZoom clamps to the range 0 to 1 and returns the value used, so 3 gives 1 and -1 gives
		// 0, and the smaller zoom narrows the piles.
		assertEquals(1f, r.setZoom(3), 0);
		int wide = r.getPileRect(4).width;
		assertEquals(0f, r.setZoom(-1), 0);
		assertTrue(r.getPileRect(4).width < wide);
		assertEquals(-1, r.hitTest(-5, -5, true));

		r.setMode(1);
		game.clearGame();
		r.setMode(0);
		assertEquals(1, r.getMode());

		// Each animation takes a callback. The queue holds them until flushCommandQueue, which
		// runs them in the order queued and leaves the renderer idle.
		final List<Integer> ran = new ArrayList<Integer>();
		r.animateCardTo(4, 0, false, () -> ran.add(1));
		r.animateSpin(() -> ran.add(2));
		assertTrue(r.isBusy());
		r.flushCommandQueue();
		assertEquals(Arrays.asList(1, 2), ran);
		assertFalse(r.isBusy());
		// 65 seconds are one minute and five seconds, each written with two digits.
		assertEquals("01:05", GameRenderer.formatTime(65, true));
	}

	@Test
	public void undoRedoRestartAndNewGame()
	{
		// Undo and redo must move between exactly these two layouts. Restart returns to the deal
		// without counting a loss, while a confirmed new game does count one.
		List<Integer> dealt = SolitaireTest.layout(game);
		int number = game.getDeck().getGameNumber();
		liftAny();
		Move hint = new Move(0, 0, 0);
		game.getHints().get(0, hint);
		tap(hint.toPile);
		List<Integer> moved = SolitaireTest.layout(game);
		press(SolitaireActivity.UNDO);
		assertEquals(dealt, SolitaireTest.layout(game));
		press(SolitaireActivity.REDO);
		assertEquals(moved, SolitaireTest.layout(game));
		press(SolitaireActivity.RESTART);
		assertEquals(dealt, SolitaireTest.layout(game));
		assertEquals(0, game.getStats(false)[1]);

		press(SolitaireActivity.NEW_GAME);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, game.getStats(false)[1]);
		assertNotEquals(number, game.getDeck().getGameNumber());
	}

	@Test
	public void hintAndAutoCollect()
	{
		Move first = new Move(0, 0, 0);
		// The first automatic move tells which card the HINT button should lift; restarting
		// afterwards drops the held card.
		game.computeAutoMoves().get(0, first);
		press(SolitaireActivity.HINT);
		assertEquals(2, game.getPhase());
		assertEquals(first.cardIndex, game.getStock().top());
		press(SolitaireActivity.RESTART);

		int[] none = {};
		// Foundations are empty, and piles 4, 5 and 6 hold the ace of hearts, the ace of clubs and
		// the three of spades. Auto-collect must send both aces to foundations 0 and 1 and leave
		// the three, which has no place yet.
		position(none, none, none, none, new int[] { SolitaireTest.card(1, 0) },
			new int[] { SolitaireTest.card(1, 1) }, new int[] { SolitaireTest.card(3, 3) });
		press(SolitaireActivity.AUTO_COLLECT);
		assertEquals(1, game.getPiles().getPile(0).size());
		assertEquals(1, game.getPiles().getPile(1).size());
		assertEquals(1, game.getPiles().getPile(6).size());
		// With pile 6 emptied, no card is left off the foundations, so a hint can only report that
		// no moves remain.
		game.getPiles().getPile(6).clear();
		press(SolitaireActivity.HINT);
		assertEquals(activity.strings.noMoreMoves(), ShadowToast.getTextOfLatestToast());
	}

	private void winByTouch()
	{
		// The king of hearts on pile 4 is the last card. Tapping it and then foundation 0, which
		// holds hearts up to the queen, wins the game.
		position(SolitaireTest.lastCardLeft());
		tap(4);
		tap(0);
	}

	@Test
	public void statisticsAfterAWinAndALossThenReset()
	{
		// The confirmed new game counts the starting deal as a loss, which gives the one loss
		// beside the one win in the statistics text.
		press(SolitaireActivity.NEW_GAME);
		answer(AlertDialog.BUTTON_POSITIVE);
		winByTouch();
		assertEquals(3, game.getPhase());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
			.startsWith(activity.strings.congratulations()));
		// Accepting the congratulations deals again, so the phase is back to 1.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, game.getPhase());
		press(SolitaireActivity.STATISTICS);
		String text = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(text, text.startsWith("Wins: 1\nLosses: 1\nRate: 50%\nCurrent: 1"));
		answer(AlertDialog.BUTTON_POSITIVE);
		// After the two positive answers, every one of the 11 current counters must be zero.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new long[11], game.getStats(false));
	}

	@Test
	public void optionsTakeEffectAtTheNextDeal()
	{
		// Option changes to rules and scoring are only announced with a toast and wait for the
		// next deal, while the renderer mode changes at once.
		press(SolitaireActivity.OPTIONS);
		ShadowAlertDialog options = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		options.clickOnItem(1);
		assertEquals(activity.strings.changeNextGameNotice(), ShadowToast.getTextOfLatestToast());
		options.clickOnItem(3);
		options.clickOnItem(4);
		options.clickOnItem(6);
		assertEquals(0, game.getDifficulty());
		assertEquals(1, activity.renderer.getMode());
		press(SolitaireActivity.NEW_GAME);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, game.getDifficulty());
		assertTrue(game.isVegas());
		// The new deal uses rule set 1 and must be a deal marked in that rule set's table.
		assertTrue(game.isKnownSolvable(game.getDeck().getGameNumber(), 1));

		int[] none = {};
		// Pile 4 holds the nine of hearts under the ace of clubs, and pile 5 holds the ten of
		// hearts. The first tap on pile 4 must move the ace to a foundation. The second tap must
		// put the nine on the ten, which rule set 1 allows for the same suit, as
		// tableauAndFoundationRules shows.
		position(none, none, none, none, new int[] { SolitaireTest.card(9, 0), SolitaireTest.card(1, 1) },
			new int[] { SolitaireTest.card(10, 0) });
		tap(4);
		assertEquals(125, game.getScore());
		tap(4);
		assertEquals(SolitaireTest.card(9, 0), game.getPiles().getPile(5).top());
	}

	@Test
	public void selectGameDealsThatNumberAfterAWarning()
	{
		int number = game.getDeck().getGameNumber();
		press(SolitaireActivity.SELECT_GAME);
		// Confirming without entering a number must keep the current deal.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(number, game.getDeck().getGameNumber());
		press(SolitaireActivity.SELECT_GAME);
		((EditText)shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("1234");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(activity.strings.unsolvableWarning(),
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1234, game.getDeck().getGameNumber());

		// Only every STEP-th deal is tried by SolvableTables, 100 by default, so the search walks
		// multiples of 100 to find a marked one that deals with no warning.
		int solvable = 100;
		while (!game.isKnownSolvable(solvable, 0))
			solvable += 100;
		press(SolitaireActivity.SELECT_GAME);
		((EditText)shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("" + solvable);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(solvable, game.getDeck().getGameNumber());
	}

	@Test
	public void gameKeptAcrossRestarts()
	{
		// the same deal again, the one under way counted as lost
		game.newGame(true, 7);
		liftAny();
		Move hint = new Move(0, 0, 0);
		game.getHints().get(0, hint);
		tap(hint.toPile);
		liftAny();
		Move last = game.currentMove();
		List<Integer> move = Arrays.asList(last.fromPile, last.toPile, last.cardIndex);
		// The layout is read after pause. The activity built after destroy must hold the same
		// cards and last move, still show the one loss counted by the deal above, and be back in
		// phase 1 although a card was held at the pause.
		controller.pause();
		List<Integer> cards = SolitaireTest.layout(game);
		controller.stop().destroy();
		Solitaire again = Robolectric.buildActivity(SolitaireActivity.class).setup().get().solitaire;
		assertEquals(cards, SolitaireTest.layout(again));
		last = again.currentMove();
		assertEquals(move, Arrays.asList(last.fromPile, last.toPile, last.cardIndex));
		assertEquals(1, again.getStats(false)[1]);
		assertEquals(1, again.getPhase());
	}
}
