/*
 * Builds the solvable-deal tables by playing deals through Solitaire's own move and undo calls.
 * generate walks each rule set and deal number. wins builds a fresh game for one deal and a fresh
 * SolvableTables, so the node count and seen positions never carry over between deals. solve tries
 * the moves from candidates in the order given, recursing after each and undoing it on failure.
 */
package app.game.view;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Makes res/raw/solv1..3: plays every STEP-th deal of each rule set with a simple strategy through
 * Solitaire's own calls, and sets the bit of each deal it wins (byte n / 8, bit n % 8).
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=app.game.view.SolvableTables
 */
@RunWith(RobolectricTestRunner.class)
public class SolvableTables
{
	/**
	 * Both limits can be set with system properties step and nodes, defaulting to 100 and 5000.
	 */
	static final int STEP = Integer.getInteger("step", 100);
	static final int NODE_LIMIT = Integer.getInteger("nodes", 5000);

	public static void main(String[] args)
	{
		Start.run(SolvableTables.class);
	}

	static boolean fitsFoundation(Solitaire s, int cardIndex)
	{
		Card card = s.getDeck().getCard(cardIndex);
		for (int f = 0; f < 4; f++)
		{
			Pile p = s.getPiles().getPile(f);
			// An ace fits an empty foundation; any other card needs a foundation topped by its
			// suit one rank lower. The && groups inside the false branch of ?:.
			if (p.size() == 0 ? card.rank == 1 : s.getDeck().getCard(p.top()).suit == card.suit
				&& s.getDeck().getCard(p.top()).rank + 1 == card.rank)
				return true;
		}
		return false;
	}

	/** The flip or safe move when there is one, else every move that computeAutoMoves finds, best first. */
	static List<Move> candidates(Solitaire s)
	{
		PileSet piles = s.getPiles();
		List<Move> result = new ArrayList<Move>();
		for (int pile = 4; pile < 11; pile++)
		{
			MoveList safe = s.findSafeMoves(pile);
			// An empty tableau pile over face-down cards yields a flip, written as a move from the
			// pile to itself naming the top face-down card.
			if (piles.getPile(pile).size() == 0 && piles.getPile(pile + 7).size() > 0)
				result.add(new Move(pile, pile, piles.getPile(pile + 7).top()));
			else if (safe.size() > 0)
			{
				Move m = new Move(0, 0, 0);
				safe.get(0, m);
				// The move findSafeMoves returns is given the pile's top card so solve can check
				// what it lifts.
				m.cardIndex = piles.getPile(pile).top();
				result.add(m);
			}
			// The first tableau pile that yields a flip or findSafeMoves move ends the search, so
			// only that one move is tried.
			if (result.size() > 0)
				return result;
		}
		MoveList moves = s.computeAutoMoves();
		int[] scores = new int[moves.size()];
		for (int i = 0; i < moves.size(); i++)
		{
			Move m = new Move(0, 0, 0);
			moves.get(i, m);
			Pile from = piles.getPile(m.fromPile);
			int depth = from.size() - 1;
			// Walks down from the top to find where the named card lies in its pile.
			while (from.get(depth) != m.cardIndex)
				depth--;
			// Scoring gives 4 for a foundation move, 3 for moving a pile's bottom card off
			// face-down cards, and 2 for uncovering a card that fits a foundation. A whole pile
			// moved onto an empty pile is dropped.
			if (m.toPile < 4)
				scores[i] = 4;
			else if (depth == 0 && piles.getPile(m.fromPile + 7).size() > 0)
				scores[i] = 3;
			else if (depth > 0 && fitsFoundation(s, from.get(depth - 1)))
				scores[i] = 2;
			else if (depth == 0 && piles.getPile(m.toPile).size() == 0)
				continue;
			int at = 0;
			while (at < result.size() && scores[at] >= scores[i])
				at++;
			System.arraycopy(scores, at, scores, at + 1, i - at);
			scores[at] = scores[i];
			result.add(at, m);
		}
		return result;
	}

	static long key(Solitaire s)
	{
		long key = 0;
		for (int i = 0; i < 18; i++)
		{
			Pile p = s.getPiles().getPile(i);
			for (int j = 0; j < p.size(); j++)
				key = key * 1000003 + p.get(j) + 1;
			key = key * 1000003;
		}
		return key;
	}

	private int nodes;
	private final Set<Long> seen = new HashSet<Long>();

	/** Depth-first search through Solitaire's own moves and undo, within the node limit. */
	boolean solve(Solitaire s, int depth)
	{
		if (s.getPhase() == 3)
			return true;
		// Search stops at the node limit, below depth 400, and at any position seen before in this
		// deal.
		if (++nodes > NODE_LIMIT || depth > 400 || !seen.add(key(s)))
			return false;
		for (Move m : candidates(s))
		{
			s.clickPile(m.fromPile, false);
			while (s.getPhase() == 2 && s.getStock().top() != m.cardIndex)
				s.clickPile(m.fromPile, false);
			s.moveToPile(m.toPile);
			if (solve(s, depth + 1))
				return true;
			Move last = s.currentMove();
			// Undo uses the same call pair as the tests: lift from the last move's target with the
			// flag true and move back to its source.
			s.clickPile(last.toPile, true);
			s.moveToPile(last.fromPile);
		}
		return false;
	}

	static boolean wins(int rules, int number)
	{
		Solitaire s = new Solitaire(null);
		s.setGameOptions(rules, false, false);
		s.newGame(true, number);
		// Vegas scoring and the solvable-only option are off, so the deal number alone sets the
		// cards.
		return new SolvableTables().solve(s, 0) && s.getPhase() == 3;
	}

	@Test
	public void generate() throws IOException
	{
		for (int rules = 0; rules < 3; rules++)
		{
			// 125000 bytes hold 1,000,000 bits, one per deal number below one million.
			byte[] bits = new byte[125000];
			int won = 0;
			for (int number = STEP; number <= 1000000; number += STEP)
				if (wins(rules, number))
				{
					// The modulo maps deal 1000000 to bit 0. Deal 300, for example, sets bit 4 of
					// byte 37.
					int n = number % 1000000;
					bits[n / 8] |= 1 << (n % 8);
					won++;
				}
			System.out.println("solv" + (rules + 1) + ": " + won + " deals won of " + 1000000 / STEP);
			// The path is relative to the working directory, so the run must start at the project
			// root.
			try (FileOutputStream out = new FileOutputStream("src/main/res/raw/solv" + (rules + 1)))
			{
				out.write(bits);
			}
		}
	}
}
