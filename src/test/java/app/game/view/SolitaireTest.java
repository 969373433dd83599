/*
 * Unit tests of Solitaire's rules, moves, undo and redo, scoring, statistics and saved state, run
 * without resources except where solvable tables are read. Static helpers build positions from
 * card numbers, list every card by pile, and save or restore state through byte streams.
 * ActivityTest and SolvableTables reuse these helpers. Pile indices follow the tests: 0 to 3
 * foundations, 4 to 10 tableau, and pile + 7 the face-down stack under tableau pile.
 */
package app.game.view;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SolitaireTest
{
	/** Suits: 0 hearts, 1 clubs, 2 diamonds, 3 spades; colours 0 red, 1 black. */
	static int card(int rank, int suit)
	{
		// Ranks run 1 to 13, so cards are numbered 0 to 51, with each suit in a block of 13;
		// card(9, 0) is 8 and card(10, 1) is 22.
		return suit * 13 + rank - 1;
	}

	static Solitaire game(int rules, boolean vegas)
	{
		// Null resources are enough here because these games never ask for a solvable deal.
		Solitaire s = new Solitaire(null);
		s.setGameOptions(rules, vegas, false);
		s.newGame(true, 7);
		return s;
	}

	/** A game whose piles, by index, hold the given cards from the bottom up. */
	static Solitaire position(int rules, boolean vegas, int[]... piles)
	{
		return place(game(rules, vegas), piles);
	}

	static Solitaire place(Solitaire s, int[]... piles)
	{
		// Every pile is emptied first, so piles not given stay empty and a position need not list
		// all 18.
		s.getPiles().clear();
		for (int i = 0; i < piles.length; i++)
			for (int c : piles[i])
				s.getPiles().getPile(i).push(c);
		return s;
	}

	static List<Integer> targets(MoveList moves)
	{
		List<Integer> result = new ArrayList<Integer>();
		Move m = new Move(0, 0, 0);
		for (int i = 0; i < moves.size(); i++)
		{
			moves.get(i, m);
			result.add(m.toPile);
		}
		return result;
	}

	static List<Integer> layout(Solitaire s)
	{
		List<Integer> cards = new ArrayList<Integer>();
		// Piles are read in index order, bottom up, so equal lists mean the same cards in the same
		// places.
		for (int i = 0; i < 18; i++)
			for (int j = 0; j < s.getPiles().getPile(i).size(); j++)
				cards.add(s.getPiles().getPile(i).get(j));
		return cards;
	}

	static byte[] save(Solitaire s) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		s.saveState(new DataOutputStream(bytes));
		return bytes.toByteArray();
	}

	static Solitaire restore(byte[] bytes, int version) throws IOException
	{
		Solitaire s = new Solitaire(null);
		// The version number tells restoreState which format to read; finishLoading must follow
		// before the game is used.
		s.restoreState(new DataInputStream(new ByteArrayInputStream(bytes)), version);
		s.finishLoading();
		return s;
	}

	@Test
	public void dealRestartAndNewDeal()
	{
		Solitaire s = game(0, false);
		for (int i = 4; i < 11; i++)
		{
			// Pile 4 gets one face-up card and the others five, over 0 to 6 face-down cards. That
			// makes 1 + 6 × 5 = 31 face up plus 21 face down, 52 in all.
			assertEquals(i == 4 ? 1 : 5, s.getPiles().getPile(i).size());
			assertEquals(i - 4, s.getPiles().getPile(i + 7).size());
		}
		List<Integer> cards = layout(s);
		assertEquals(52, new HashSet<Integer>(cards).size());
		assertEquals(cards, layout(game(0, false)));
		// Redealing the same layout does not count a loss, while a new number does.
		s.newGame(false, 0);
		assertEquals(cards, layout(s));
		assertEquals(0, s.getStats(false)[1]);
		s.newGame(true, 8);
		assertNotEquals(cards, layout(s));
		assertEquals(1, s.getStats(false)[1]);
		assertEquals(-1, s.getStats(false)[4]);
	}

	@Test
	public void tableauAndFoundationRules()
	{
		int[][] table = { {}, {}, {}, {}, { card(9, 0) }, { card(10, 1) }, { card(10, 0) }, { card(8, 0) } };
		// The nine of hearts has three candidates: the ten of clubs on pile 5, the ten of hearts
		// on pile 6 and the eight of hearts on pile 7. Rule set 0 takes only the ten of the other
		// colour, rule set 1 both hearts piles, and rule set 2 only the ten of its suit.
		assertEquals(Arrays.asList(5), targets(position(0, false, table).findMovesFrom(4)));
		assertEquals(Arrays.asList(6, 7), targets(position(1, false, table).findMovesFrom(4)));
		assertEquals(Arrays.asList(6), targets(position(2, false, table).findMovesFrom(4)));

		Solitaire s = position(0, false, new int[] { card(1, 0) }, new int[0], new int[0], new int[0],
			new int[] { card(2, 0) }, new int[] { card(2, 1) });
		// The two of hearts goes on the ace of hearts on foundation 0, while the two of clubs has
		// no ace to follow.
		assertEquals(Arrays.asList(0), targets(s.findMovesFrom(4)));
		assertEquals(Arrays.asList(), targets(s.findMovesFrom(5)));

		// a king goes only onto an empty pile whose face-down stack is empty too
		int[][] kings = new int[13][0];
		kings[4] = new int[] { card(13, 0) };
		// Pile 12 is the face-down stack of pile 5, so pile 5 is left out of the king's targets
		// while the empty piles 6 to 10 are in.
		kings[12] = new int[] { card(5, 1) };
		assertEquals(Arrays.asList(6, 7, 8, 9, 10), targets(position(0, false, kings).findMovesFrom(4)));
	}

	@Test
	public void moveFlipUndoAndRedo()
	{
		int nine = card(9, 0), ten = card(10, 1), queen = card(12, 2);
		int[][] table = new int[12][0];
		table[4] = new int[] { nine };
		table[5] = new int[] { ten };
		table[11] = new int[] { queen };
		Solitaire s = position(0, false, table);
		Pile four = s.getPiles().getPile(4);
		// Clicking a pile lifts its top card into the stock and sets phase 2; moveToPile then
		// places it and records the move.
		s.clickPile(4, false);
		assertEquals(2, s.getPhase());
		assertEquals(nine, s.getStock().top());
		s.moveToPile(5);
		assertEquals(nine, s.getPiles().getPile(5).top());
		Move m = s.currentMove();
		assertEquals(Arrays.asList(4, 5, nine), Arrays.asList(m.fromPile, m.toPile, m.cardIndex));

		// Pile 4 is now empty over the queen on pile 11, its face-down stack, so the click gives
		// phase 5 instead of lifting a card.
		s.clickPile(4, false);
		assertEquals(5, s.getPhase());
		// a click on another pile still turns the card up where it lay
		s.moveToPile(5);
		assertEquals(queen, four.top());
		assertEquals(nine, s.getPiles().getPile(5).top());
		assertEquals(0, s.getPiles().getPile(11).size());
		assertEquals(4, s.currentMove().toPile);

		// Undo is done by lifting from the last move's target with the second flag true and moving
		// back to its source. Two rounds undo the flip and then the move, after which there is no
		// current move.
		for (int i = 0; i < 2; i++)
		{
			m = s.currentMove();
			s.clickPile(m.toPile, true);
			s.moveToPile(m.fromPile);
		}
		assertEquals(Arrays.asList(nine), Arrays.asList(four.top()));
		assertEquals(queen, s.getPiles().getPile(11).top());
		assertNull(s.currentMove());

		// redo returns the move to replay through the usual click and move, and replaying must not
		// add history beyond the two moves.
		m = s.redo();
		s.clickPile(m.fromPile, false);
		s.moveToPile(m.toPile);
		m = s.redo();
		s.clickPile(m.fromPile, false);
		s.moveToPile(m.toPile);
		assertEquals(queen, four.top());
		assertNull(s.redo());
		assertEquals(2, s.getHistory().size());

		// a pile that takes nothing sends the lifted cards back, checking moves from their own pile
		table = new int[9][0];
		// Pile 4 holds the nine of hearts under the five of clubs, and pile 7 holds the nine of
		// spades, which cannot take the lifted card.
		table[4] = new int[] { nine, card(5, 1) };
		table[5] = new int[] { ten };
		table[7] = new int[] { card(9, 3) };
		table[8] = new int[] { card(10, 2) };
		s = position(0, false, table);
		s.clickPile(4, false);
		s.moveToPile(7);
		assertEquals(1, s.getPhase());
		assertEquals(2, s.getPiles().getPile(4).size());
	}

	/** Every card on the foundations but the king of hearts, which is on pile 4. */
	static int[][] lastCardLeft()
	{
		int[][] table = new int[5][];
		for (int suit = 0; suit < 4; suit++)
		{
			// Hearts, suit 0, stop at the queen, leaving its king on pile 4: 12 + 3 × 13 + 1 = 52
			// cards.
			table[suit] = new int[suit == 0 ? 12 : 13];
			for (int r = 0; r < table[suit].length; r++)
				table[suit][r] = card(r + 1, suit);
		}
		table[4] = new int[] { card(13, 0) };
		return table;
	}

	@Test
	public void lastCardUpWinsAndScores()
	{
		Solitaire s = position(0, true, lastCardLeft());
		s.clickPile(4, false);
		s.moveToPile(0);
		assertEquals(3, s.getPhase());
		assertEquals(250, s.getScore());
		long[] stats = s.getStats(false);
		assertEquals(Arrays.asList(1L, 0L, 1L, 1L, 250L, 250L, 1L),
			Arrays.asList(stats[0], stats[1], stats[2], stats[4], stats[5], stats[9], stats[10]));
	}

	@Test
	public void hintsSafeMovesAndAvailableMoves()
	{
		int nine = card(9, 0);
		int[][] table = { { card(1, 0) }, {}, {}, {}, { card(13, 3) }, { card(2, 1), nine }, { card(10, 1) } };
		Solitaire s = position(0, false, table);
		// The only automatic move is the nine of hearts from pile 5 onto the ten of clubs on pile
		// 6. Computing it must leave piles and stock as they were.
		MoveList auto = s.computeAutoMoves();
		Move m = new Move(0, 0, 0);
		assertEquals(1, auto.size());
		auto.get(0, m);
		assertEquals(Arrays.asList(5, 6, nine), Arrays.asList(m.fromPile, m.toPile, m.cardIndex));
		assertEquals(2, s.getPiles().getPile(5).size());
		assertEquals(0, s.getStock().size());
		assertTrue(s.hasMoveAvailable(5, nine));
		assertFalse(s.hasMoveAvailable(5, card(2, 1)));

		// Foundations hold the ace of hearts, clubs and diamonds and the spades up to the two;
		// pile 4 has the two of hearts, pile 5 the three of spades. findSafeMoves returns the two
		// of hearts' move to foundation 0 but none for the three, even though findMovesFrom offers
		// the three foundation 3.
		int[][] foundations = { { card(1, 0) }, { card(1, 1) }, { card(1, 2) }, { card(1, 3), card(2, 3) },
			{ card(2, 0) }, { card(3, 3) } };
		s = position(0, false, foundations);
		assertEquals(Arrays.asList(0), targets(s.findSafeMoves(4)));
		assertEquals(Arrays.asList(), targets(s.findSafeMoves(5)));
		assertEquals(Arrays.asList(3), targets(s.findMovesFrom(5)));
	}

	@Test
	public void saveAndRestore() throws IOException
	{
		Solitaire s = game(1, true);
		MoveList auto = s.computeAutoMoves();
		Move m = new Move(0, 0, 0);
		auto.get(0, m);
		s.clickPile(m.fromPile, false);
		// Each click on the same pile changes which card is held, so clicking repeats until the
		// held card is the one the move names.
		while (s.getStock().top() != m.cardIndex)
			s.clickPile(m.fromPile, false);
		s.moveToPile(m.toPile);
		byte[] bytes = save(s);
		// The restored game must keep the move's card as its current move and return to phase 1.
		Solitaire r = restore(bytes, 6);
		assertEquals(layout(s), layout(r));
		assertEquals(1, r.getPhase());
		assertEquals(m.cardIndex, r.currentMove().cardIndex);
		assertEquals(Arrays.asList(1, true, s.getScore()), Arrays.asList(r.getDifficulty(), r.isVegas(), r.getScore()));

		// version 5 has no seeded flag, after piles, deck, rules and scoring
		int flag = 4 + 4 + 4 + 1;
		for (int i = 0; i < 18; i++)
			flag += 4 + 4 * s.getPiles().getPile(i).size();
		byte[] old = new byte[bytes.length - 1];
		System.arraycopy(bytes, 0, old, 0, flag);
		System.arraycopy(bytes, flag + 1, old, flag, old.length - flag);
		assertEquals(layout(s), layout(restore(old, 5)));

		// A cleared game saves as phase 0, and both copies must deal the same cards on redeal.
		s.clearGame();
		r = restore(save(s), 6);
		assertEquals(0, r.getPhase());
		assertArrayEquals(s.getStats(true), r.getStats(true));
		r.newGame(false, 0);
		s.newGame(false, 0);
		assertEquals(layout(s), layout(r));
	}

	@Test
	public void versionOneStatisticsAreInts() throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The stream is a leading int, 42 statistics ints with values 0 to 41, then difficulty 2,
		// Vegas true and score 30.
		out.writeInt(0);
		for (int i = 0; i < 42; i++)
			out.writeInt(i);
		out.writeInt(2);
		out.writeBoolean(true);
		out.writeInt(30);
		Solitaire r = restore(bytes.toByteArray(), 1);
		// The assertions read the 42 ints as six blocks of seven. The Vegas block for rule set 0
		// starts at 7, the last block ends at 41, and the eighth entry, which version 1 lacks, is
		// 0.
		assertEquals(7, r.getStatsFor(0, true)[0]);
		assertEquals(0, r.getStatsFor(0, true)[7]);
		assertEquals(41, r.getStatsFor(2, true)[6]);
		assertEquals(Arrays.asList(2, true, 30), Arrays.asList(r.getDifficulty(), r.isVegas(), r.getScore()));
	}

	@Test
	public void statisticsStreamResetAndRedeals() throws IOException
	{
		Solitaire s = game(2, true);
		s.newGame(true, 9);
		// The loss is counted only under the rule set and scoring in use, here rule set 2 with
		// Vegas.
		assertEquals(1, s.getStatsFor(2, true)[1]);
		assertEquals(0, s.getStatsFor(2, false)[1]);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		s.writeStats(new DataOutputStream(bytes));
		Solitaire other = new Solitaire(null);
		other.readStats(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertArrayEquals(s.getStats(true), other.getStats(true));
		try
		{
			// A stream of 64 zero bytes must be rejected with an IOException, and the statistics
			// read before it must stay as they were.
			other.readStats(new DataInputStream(new ByteArrayInputStream(new byte[64])));
			fail();
		}
		catch (IOException expected)
		{
		}
		assertArrayEquals(s.getStats(true), other.getStats(true));

		assertEquals(1, s.addRedeal());
		assertEquals(-1, s.getScore());
		s.resetCurrentStats();
		assertEquals(0, s.getStats(false)[1]);
	}

	@Test
	public void solvableOnlyDealsAKnownSolvableGame()
	{
		// Real application resources are needed here because the solvable tables are read from
		// them.
		Solitaire s = new Solitaire(RuntimeEnvironment.getApplication().getResources());
		for (int rules = 0; rules < 3; rules++)
		{
			s.setGameOptions(rules, false, true);
			s.newGame(true, 0);
			assertTrue(s.isKnownSolvable(s.getDeck().getGameNumber(), rules));
		}
		assertFalse(s.isKnownSolvable(1, 0));
	}
}
