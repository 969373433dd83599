/*
 * Sets up the game screen: a GameView drawn by a TableRenderer inside a ControlPanel of command
 * buttons, with each button turned into actions on the shared Solitaire model and followed by a
 * redraw and a game-end check. The game is restored from a private file on create and written back
 * on each pause, after a version number. Deals run through the renderer's command queue, while
 * options chosen in the dialog wait in fields until the next deal.
 */
package app.game.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.cards.model.common.Config;
import app.cards.model.common.Size;
import app.cards.ui.widget.CommandListener;
import app.cards.ui.widget.CommandQueue;
import app.game.strings.LocalizedStrings;

import com.odesys.yukon.ads.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The launcher: builds the table and its ControlPanel, runs the panel's commands, and keeps the
 * game across restarts.
 */
public class SolitaireActivity extends Activity implements CommandListener {

	/** Button ids are ID_BASE plus the button's cell in the icon sheet. */
	public static final int ID_BASE = 100;
	/**
	 * EXIT equals ID_BASE and the rest follow in the order onCreate adds the buttons, so NEW_GAME
	 * + i names the i-th entry of words there.
	 */
	public static final int EXIT = 100;
	public static final int NEW_GAME = 101;
	public static final int RESTART = 102;
	public static final int UNDO = 103;
	public static final int REDO = 104;
	public static final int HINT = 105;
	public static final int AUTO_COLLECT = 106;
	public static final int OPTIONS = 107;
	public static final int STATISTICS = 108;
	public static final int SELECT_GAME = 109;
	/** The newest layout that Solitaire.restoreState reads. */
	private static final int SAVE_VERSION = 6;
	private static final String SAVE_FILE = "game.dat";

	LocalizedStrings strings;
	Solitaire solitaire;
	GameView view;
	TableRenderer renderer;
	ControlPanel panel;
	/**
	 * Rules chosen in the options dialog, 0 to 2 as its first three items, held until the next
	 * deal.
	 */
	private int rules;
	private boolean vegas;
	/**
	 * Starts false on each launch, unlike rules and vegas, which onCreate takes from the restored
	 * game.
	 */
	private boolean solvableOnly;
	/**
	 * The phase afterMove last saw, so the congratulations question is asked once on reaching
	 * STEP_GAME_END and not on every later command.
	 */
	private int shownPhase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		strings = LocalizedStrings.forLanguage(Locale.getDefault().getLanguage());
		solitaire = new Solitaire(getResources());

		final Bitmap icons = BitmapFactory.decodeResource(getResources(), R.drawable.icons);
		// The icon sheet is cut into 6 columns by 2 rows; e.g. a 384 by 128 sheet gives 64 by 64
		// cells.
		final Config config = new Config(getResources().getDisplayMetrics().density, icons,
			new Size(icons.getWidth() / 6, icons.getHeight() / 2));

		view = new GameView(this);
		// The renderer calls this after each tap, so taps and buttons share the same redraw and
		// game-end check.
		renderer = new TableRenderer(view, solitaire, config, strings, new Runnable() {
			public void run() {
				afterMove();
			}
		});
		view.setGameRenderer(renderer);

		panel = new ControlPanel(this, config, strings.gameTitle(), strings.androidAppName());
		panel.addPrimaryButton(this, strings.exit(), EXIT, ID_BASE, null);
		final String[] words = { strings.newGame(), strings.restartThisGame(), strings.undo(),
			strings.redo(), strings.hint(), strings.autoComplete(), strings.options(),
			strings.statisticsTitle(), strings.selectGame() };
		for (int i = 0; i < words.length; i++) {
			// Each word's button gets id NEW_GAME + i, so the order of words must match the
			// constants from NEW_GAME to SELECT_GAME.
			panel.addSecondaryButton(this, words[i], NEW_GAME + i, ID_BASE, null);
		}
		panel.setCommandListener(this);
		panel.setContent(view);
		setContentView(panel);

		final boolean restored = restore();
		// Read after restore, so a restored game keeps the rules and scoring it was dealt with.
		rules = solitaire.getDifficulty();
		vegas = solitaire.isVegas();
		// A fresh deal is made when nothing was read or the saved game was idle; otherwise the
		// saved game carries on.
		if (!restored || (solitaire.getPhase() == Solitaire.STEP_IDLE)) {
			deal(true, 0);
		}
		// Set after any deal, so a restored finished game does not ask the congratulations
		// question straight away.
		shownPhase = solitaire.getPhase();

	}

	private File saveFile() {

		return new File(getFilesDir(), SAVE_FILE);

	}

	/**
	 * Returns false when there is no file or reading fails; the leading int written by onPause is
	 * passed on so restoreState knows which layout follows.
	 */
	private boolean restore() {

		if (!saveFile().exists()) {
			return false;
		}

		try (DataInputStream in = new DataInputStream(new FileInputStream(saveFile()))) {

			solitaire.restoreState(in, in.readInt());
			solitaire.finishLoading();
			return true;

		} catch (IOException e) {

			// A failed read falls back to a new deal in onCreate instead of stopping the launch.
			Log.w("Solitaire", "saved game not read", e);
			return false;

		}

	}

	@Override
	protected void onPause() {

		super.onPause();
		// Stops the renderer's clock and the GL thread, then puts lifted cards back so the saved
		// state holds no half-made move.
		renderer.pause();
		view.onPause();
		putBack();

		// Overwrites the save on every pause; the version goes first because restore reads it
		// before the game state.
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(saveFile()))) {

			out.writeInt(SAVE_VERSION);
			solitaire.saveState(out);

		} catch (IOException e) {

			Log.w("Solitaire", "game not saved", e);

		}

	}

	@Override
	protected void onResume() {

		super.onResume();
		view.onResume();
		// onShow restarts the clock unless the game has ended.
		renderer.onShow();

	}

	@Override
	protected void onStop() {

		super.onStop();
		renderer.onHide();
		// Drops the card sheet bitmap while hidden; onSurfaceCreated builds it again.
		renderer.releaseResources();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			// Losing focus cancels any press or drag in progress, since its up event may never
			// arrive.
			renderer.onFocusLost();
		}

	}

	public void onCommand(int id, View button) {

		switch (id) {
		case EXIT:
			finish();
			break;
		case NEW_GAME:
			// Asks before abandoning only a game under way; idle or ended games are replaced at
			// once.
			if (inPlay()) {
				ask(strings.quitGameQuestion(), new Runnable() {
					public void run() {
						deal(true, 0);
					}
				});
			} else {
				deal(true, 0);
			}
			break;
		case RESTART:
			// Deals the same game number again without asking.
			deal(false, 0);
			break;
		case UNDO:
			undo();
			break;
		case REDO:
			redo();
			break;
		case HINT:
			hint();
			break;
		case AUTO_COLLECT:
			autoCollect();
			break;
		case OPTIONS:
			showOptions();
			break;
		case STATISTICS:
			showStatistics();
			break;
		case SELECT_GAME:
			selectGame();
			break;
		}

		// Every command, including those that only open a dialog, ends here, so the table is
		// redrawn and a just-won game is noticed.
		afterMove();

	}

	private boolean inPlay() {

		final int phase = solitaire.getPhase();
		// Under way means the draw, selected or flipped phase; idle and ended phases are not.
		return (phase == Solitaire.STEP_DRAW_CARDS) || (phase == Solitaire.STEP_CARD_SELECTED)
			|| (phase == Solitaire.STEP_CARD_FLIPPED);

	}

	/**
	 * Deals with the options chosen for the next game. An abandoned game is counted as lost under
	 * its own rules before they change.
	 */
	private void deal(final boolean newDeal, final int number) {

		// The model changes inside a queued command, so the deal takes its turn after anything
		// already queued in the renderer.
		renderer.startDeal(new CommandQueue.Command() {
			public void execute() {
				if (newDeal) {
					solitaire.clearGame();
				}
				// Options are set before newGame so the deal uses them, a restart of the same
				// number included.
				solitaire.setGameOptions(rules, vegas, solvableOnly);
				solitaire.newGame(newDeal, number);
			}
		});
		renderer.flushCommandQueue();
		afterMove();

	}

	/** Puts lifted cards back: clicking the lifted pile lifts deeper until it puts them all back. */
	private void putBack() {

		// Repeats until the phase leaves STEP_CARD_SELECTED.
		while (solitaire.getPhase() == Solitaire.STEP_CARD_SELECTED) {
			solitaire.clickPile(solitaire.getSelectedPile(), false);
		}

	}

	/** Lifts cards off the pile down to the given card. */
	private void lift(int pile, int card) {

		// The first click lifts from the pile; further clicks lift deeper while the stock's top is
		// not yet the wanted card, stopping early if the phase leaves card selection.
		solitaire.clickPile(pile, false);
		while ((solitaire.getPhase() == Solitaire.STEP_CARD_SELECTED) && (solitaire.getStock().top() != card)) {
			solitaire.clickPile(pile, false);
		}

	}

	private void undo() {

		putBack();
		final Move m = solitaire.currentMove();
		if (m != null) {
			// Lifts from the pile the move went to, with the true flag, and lays the cards back on
			// the pile they came from.
			solitaire.clickPile(m.toPile, true);
			solitaire.moveToPile(m.fromPile);
		}

	}

	private void redo() {

		putBack();
		// Returns the move to replay or null; it is replayed by lifting down to its card and
		// laying it on its target.
		final Move m = solitaire.redo();
		if (m != null) {
			lift(m.fromPile, m.cardIndex);
			solitaire.moveToPile(m.toPile);
		}

	}

	private void hint() {

		putBack();
		final MoveList moves = solitaire.computeAutoMoves();
		if (moves.size() == 0) {
			Toast.makeText(this, strings.noMoreMoves(), Toast.LENGTH_LONG).show();
			return;
		}
		final Move m = new Move(0, 0, 0);
		moves.get(0, m);
		// The first auto move is only lifted, leaving the player to place it.
		lift(m.fromPile, m.cardIndex);

	}

	private void autoCollect() {

		putBack();
		final Move m = new Move(0, 0, 0);
		boolean moved = true;
		// Passes over tableau piles 4 to 10 repeat until a whole pass makes no move, since one
		// move can open another; each pile moves at most once per pass.
		while (moved) {
			moved = false;
			for (int pile = 4; pile < 11; pile++) {
				final MoveList safe = solitaire.findSafeMoves(pile);
				if (safe.size() > 0) {
					safe.get(0, m);
					// Clicking lifts from the pile, and the cards are laid on the safe move's
					// target.
					solitaire.clickPile(pile, false);
					solitaire.moveToPile(m.toPile);
					moved = true;
				}
			}
		}

	}

	private void afterMove() {

		renderer.requestRedraw();
		final int phase = solitaire.getPhase();
		// Only the change into STEP_GAME_END asks; e.g. opening Statistics after a win leaves
		// shownPhase already at game end, so no second question.
		if ((phase == Solitaire.STEP_GAME_END) && (shownPhase != Solitaire.STEP_GAME_END)) {
			ask(strings.congratulations() + "\n" + strings.startNewGameQuestion(), new Runnable() {
				public void run() {
					deal(true, 0);
				}
			});
		}
		shownPhase = phase;

	}

	/**
	 * A yes/no dialog: yes runs the action, no just closes it.
	 */
	private void ask(String question, final Runnable yes) {

		new AlertDialog.Builder(this).setMessage(question)
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					yes.run();
				}
			})
			.setNegativeButton(android.R.string.no, null).show();

	}

	private boolean[] optionChecks() {

		final int mode = renderer.getMode();
		// Order matches the items in showOptions: three rules, scoring, solvable-only, then the
		// two modes.
		return new boolean[] { rules == 0, rules == 1, rules == 2, vegas, solvableOnly,
			mode == 0, mode == 1 };

	}

	/**
	 * Rules, scoring and solvable-only apply from the next deal; the mode at once, while a game
	 * is under way.
	 */
	private void showOptions() {

		final String[] items = { strings.classic(), strings.russianEasy(), strings.russianHard(),
			strings.scoreLabel(), strings.solutionOnly(), strings.simpleMode(),
			strings.automaticMode() };

		new AlertDialog.Builder(this).setTitle(strings.options())
			.setMultiChoiceItems(items, optionChecks(),
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which, boolean checked) {
						// Items 0 to 2 form one choice of rules and items 5 and 6 one choice of
						// mode, so every check is rebuilt from state after each click; e.g.
						// ticking item 1 unticks items 0 and 2.
						if (which < 3) {
							rules = which;
						} else if (which == 3) {
							vegas = checked;
						} else if (which == 4) {
							solvableOnly = checked;
						} else {
							// which - 5 gives mode 0 or 1, applied at once.
							renderer.setMode(which - 5);
						}
						final ListView list = ((AlertDialog)dialog).getListView();
						final boolean[] checks = optionChecks();
						for (int i = 0; i < checks.length; i++) {
							list.setItemChecked(i, checks[i]);
						}
						// Only the first five items wait for the next deal, so only they warn
						// during a game.
						if ((which < 5) && inPlay()) {
							Toast.makeText(SolitaireActivity.this, strings.changeNextGameNotice(),
								Toast.LENGTH_LONG).show();
						}
					}
				}).show();

	}

	private void showStatistics() {

		final long[] stats = solitaire.getStats(false);
		// Entries 0 and 1 are wins and defeats; the rate is a whole percent guarded for zero
		// games, e.g. 7 wins of 9 shows 77%.
		final long games = stats[0] + stats[1];
		String text = strings.winsPrefix(false) + stats[0] + "\n"
			+ strings.defeatsPrefix(false) + stats[1] + "\n"
			+ strings.ratePrefix(false) + ((games == 0) ? 0 : stats[0] * 100 / games) + "%\n"
			+ strings.currentPrefix(false) + stats[4];
		if (solitaire.isVegas()) {
			// Shown only when scoring: entry 5, and entry 9 divided by entry 10 with integer
			// division, or 0 when entry 10 is 0.
			text += "\n" + strings.bestResult() + ": " + stats[5] + "\n" + strings.averageResult()
				+ ": " + ((stats[10] == 0) ? 0 : stats[9] / stats[10]);
		}

		new AlertDialog.Builder(this).setTitle(strings.statisticsTitle()).setMessage(text)
			.setPositiveButton(strings.restart(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ask(strings.resetStatsQuestion(), new Runnable() {
						public void run() {
							solitaire.resetCurrentStats();
						}
					});
				}
			}).show();

	}

	private void selectGame() {

		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);

		new AlertDialog.Builder(this).setTitle(strings.selectGame()).setView(input)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					final int number;
					try {
						// Empty or non-numeric input, and numbers outside 1 to 1000000, close the
						// dialog without dealing.
						number = Integer.parseInt(input.getText().toString().trim());
					} catch (NumberFormatException e) {
						return;
					}
					if ((number < 1) || (number > 1000000)) {
						return;
					}
					final Runnable play = new Runnable() {
						public void run() {
							deal(true, number);
						}
					};
					// Numbers known solvable under the chosen rules deal at once; any other asks
					// first.
					if (solitaire.isKnownSolvable(number, rules)) {
						play.run();
					} else {
						ask(strings.unsolvableWarning(), play);
					}
				}
			}).show();

	}
}
