/*
 * Runs a single-deck patience game over a PileSet, where piles 0-3 are foundations, 4-10 are
 * tableau piles and 11-17 are reserve piles paired with tableau pile 4+k. A click first lifts
 * cards from a pile onto the working stock pile until findMovesFrom reports a target. A second
 * click then either completes the move, undoes the last move, or cycles the selection. The phase
 * field gates every entry point. The history vector with its cursor drives undo, redo and replay.
 * Per-mode statistics live in one flat long array, and saveState and restoreState must read and
 * write fields in the same order.
 */
package app.game.view;

import android.content.res.Resources;
import android.util.Log;

import com.odesys.yukon.ads.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public class Solitaire {
	
	static final int STEP_IDLE = 0;
	static final int STEP_DRAW_CARDS = 1;
	static final int STEP_CARD_SELECTED = 2;
	static final int STEP_GAME_END = 3;
	static final int STEP_SUSPENDED = 4;
	static final int STEP_CARD_FLIPPED = 5;
	private static final int MAX_UNDO = 500;
	
	/**
	 * 66 longs: 3 difficulties × 2 scoring modes × 11 slots; a mode's group starts at
	 * difficulty*22 + (vegas?11:0), so difficulty 1 with vegas uses slots 33-43.
	 */
	private long[] stats;
	private final MoveList autoMoves;
	private final PileSet piles;
	/**
	 * Holds cards lifted off a pile during a selection; cards are pushed in lifting order, so its
	 * top is the deepest lifted card, the one a move is keyed on.
	 */
	private final Pile stock;
	private int phase;
	/**
	 * Index in history of the last applied move, or -1 when none; entries after it are moves that
	 * can be redone.
	 */
	private int cursor;
	private final Vector<Move> history;
	private final Deck deck;
	/**
	 * Sized 11 because findMovesFrom adds at most one hint per target: 7 tableau piles plus 4
	 * foundations.
	 */
	private final MoveList hints;
	private Random random;
	private int difficulty;
	private boolean vegas;
	private boolean seededDeals;
	private int redeals;
	private int selectedPile;
	private int score;
	private boolean statsDisabled;
	
	// Bit tables used for determining solvable seed numbers
	private byte solvableBits1[] = new byte[125000];
	private byte solvableBits2[] = new byte[125000];
	private byte solvableBits3[] = new byte[125000];
	
	/**
	 * The tables are loaded before the first deal. clearGame at the end leaves phase STEP_IDLE
	 * with cards already placed on the reserve piles.
	 */
	public Solitaire(Resources rsrc) {
	
		loadSolvables(rsrc);
		
		random = new Random(System.currentTimeMillis());
		
		piles = new PileSet();
		stock = new Pile(0, 52);
		
		deck = new Deck();
		
		hints = new MoveList(11);
		autoMoves = new MoveList(20);
		history = new Vector<Move>(300);
		stats = new long[66];
		
		difficulty = 0;
		vegas = false;
		seededDeals = false;
		score = 0;
		statsDisabled = false;
		
		clearGame();
	
	}
	
	/**
	 * Vegas scoring only. A flip earns 250 and a move onto a foundation earns 125; when reverse is
	 * set, the caller passes the move's target as fromPile, so an undone foundation move costs 125
	 * + 50.
	 */
	private void adjustScore(int fromPile, int toPile, boolean reverse) {
	
		if (!vegas) {
			return;
		}
		
		if (reverse) {
		
			if (fromPile == toPile) {			
			
				score -= 50*5;
				
			} else if (fromPile == toPile) {
			
			} else {
			
				// Undoing a move onto a foundation
				if (fromPile < 4) {
				
					score -= 125;
				
				}
				
				score -= 50;
			
			}
			
		} else {
		
			if (fromPile == toPile) {
			
				score += 50*5;
			
			} else if (toPile < 4) {
			
				score += 125;
			
			}
		
		}
	
	}
	
	/**
	 * Each readFully needs a full 125000 bytes from its raw resource; a failure stops the
	 * remaining loads without being reported.
	 */
	private void loadSolvables(Resources rsrc) {
	
		if (rsrc == null) {
			return;
		}
		
		try {
			
			DataInputStream in = new DataInputStream(rsrc.openRawResource(R.raw.solv1));
			in.readFully(solvableBits1);
			in.close();
			in = new DataInputStream(rsrc.openRawResource(R.raw.solv2));
			in.readFully(solvableBits2);
			in.close();
			in = new DataInputStream(rsrc.openRawResource(R.raw.solv3));
			in.readFully(solvableBits3);
			in.close();
			
		} catch (Exception e) {
		
		}
	
	}
	
	/**
	 * Keeps history as a linear undo/redo list. Re-applying the move just after cursor only
	 * advances the cursor, so redo keeps later entries. Any other move discards everything after
	 * cursor before appending.
	 */
	private void recordMove(Move theMove) {
	
		final Move tempMove;
		
		if (cursor < (history.size() - 1)) {
		
			tempMove = history.elementAt(cursor+1);
			
			// Moves match on both piles and either the same card or both card indexes negative.
			if ((tempMove.fromPile == theMove.fromPile) && 
				(tempMove.toPile == theMove.toPile) &&
				((tempMove.cardIndex == theMove.cardIndex) ||
				(tempMove.cardIndex < 0) && (theMove.cardIndex < 0))) {
				
				cursor++;
				
				return;
			
			} else {
			
				// Delete future moves
				history.setSize(cursor + 1);
				
				history.addElement(new Move(theMove.fromPile, theMove.toPile, theMove.cardIndex));
				
				cursor++;
			
				return;
			
			}
			
		} else {

			// Caps history at 500 entries. Dropping the oldest also drops a following flip (from
			// == to on a type 1 pile), and cursor is lowered once per removal so it still points
			// at the same move.
			if (history.size() >= MAX_UNDO) {
			
				// Too many moves in the history, so eliminate the oldest one
				history.removeElementAt(0);
				cursor--;
				
				tempMove = history.elementAt(0);
				
				if ((tempMove.fromPile == tempMove.toPile) && 
					(piles.getPile(tempMove.fromPile).getType() == 1)) {
				
					// This was a flip move as well, so it must go.
					history.removeElementAt(0);
					cursor--;
					
				}
				
			}
			
			history.addElement(new Move(theMove.fromPile, theMove.toPile, theMove.cardIndex));
			cursor++;
		
		}

	}
	
	/**
	 * Tableau rules (base true) depend on difficulty. 0 needs opposite colours with the moving
	 * card one rank lower. 1 needs the same suit and a rank one above or below. 2 needs the same
	 * suit and one rank lower. Any other difficulty rejects every move.
	 */
	private boolean canMove(int fromCard, int toCard, boolean base) {
	
		final Card fromCrd = deck.getCard(fromCard);
		final Card toCrd = deck.getCard(toCard);
		
		if (base) {
			
			// Tableau
			if (difficulty == 0) {
		
				// A 7 of colour 0 onto an 8 of colour 1 passes here, since 7 + 1 == 8.
				if (fromCrd.color != toCrd.color) {
					
					if (fromCrd.rank + 1 == toCrd.rank) {
						
						return true;
						
					}
					
				}
				
			} else if (difficulty == 1) {
			
				if (fromCrd.suit == toCrd.suit) {
				
					if ((fromCrd.rank + 1 == toCrd.rank) || (fromCrd.rank - 1 == toCrd.rank)) {
						return true;
					}
					
				}
				
			} else if ((difficulty == 2) && 
				(fromCrd.suit == toCrd.suit)) {
			
				if (fromCrd.rank + 1 == toCrd.rank) {
				
					return true;
				
				}
				
			}
			
		} else {
		
			// Foundations take the same suit one rank higher: a 4 of hearts onto a 3 of hearts
			// gives 4 - 1 == 3.
			if (fromCrd.suit == toCrd.suit) {
				
				if (fromCrd.rank - 1 == toCrd.rank) {
					
					return true;
					
				}
				
			}
			
		}

		return false;
		
	}
	
	/**
	 * Pops howMany cards from the deck onto one pile, so deal order follows the deck's order.
	 */
	private void dealCards(int pile, int howMany) {
	
		int i;
		
		final Pile p = piles.getPile(pile);
		
		for (i = 0; i < howMany; i++) {

			p.push(deck.nextCard());
		
		}
	
	}	
	
	public MoveList getHints() {
		
		return hints;
		
	}

	/**
	 * Rebuilds the shared hints list for the card now on top of currentPile and returns that same
	 * list, so callers see it change on every call. The single Move is reused because add is given
	 * the object each time.
	 */
	public MoveList findMovesFrom(int currentPile) {
	
		int toPile;
		int card;
		
		hints.clear();
		
		if ((phase != STEP_DRAW_CARDS) &&
			(phase != STEP_CARD_SELECTED)) {
			return hints;
		}

		if (piles.getPile(currentPile).size() == 0) {
		
				return hints;
				
		} 
			
		card = piles.getPile(currentPile).top();
		
		final Move newMove = new Move(0,0,card);
			
		// Tableau piles
		for (toPile = 4; toPile < 11; toPile++) {
		
			if (toPile == currentPile) {
				continue;
			}
			
			final Pile p = piles.getPile(toPile);
			
			if (p.size() == 0) {
			
				// An empty tableau pile takes only a king, and only when its paired reserve pile
				// 11+k is also empty.
				if ((piles.getPile((toPile - 4) + 11).size() == 0) &&
					(deck.getCard(card).rank == 13)) {
				
					newMove.fromPile = currentPile;
					newMove.toPile = toPile;
					hints.add(newMove);
					
				}

			} else if (canMove(card,piles.getPile(toPile).top(),true)) {
			
				newMove.fromPile = currentPile;
				newMove.toPile = toPile;
				hints.add(newMove);

			}
			
		}
		
		// Foundations
		for (toPile = 0; toPile < 4; toPile++) {
		
			final Pile p = piles.getPile(toPile);
			
			if (p.size() == 0) {
				
				// Foundation moves need an empty stock, so only a single unlifted top card can go
				// up; an empty foundation takes only an ace.
				if ((stock.size() == 0) &&
					(deck.getCard(card).rank == 1)) {
					
					newMove.fromPile = currentPile;
					newMove.toPile = toPile;
					hints.add(newMove);
								
				}
				
			} else if ((stock.size() == 0) &&
					(canMove(card,piles.getPile(toPile).top(),false))) {
				
				newMove.fromPile = currentPile;
				newMove.toPile = toPile;
				hints.add(newMove);
				
			}
				
		}
	
		return hints;
		
	}

	/**
	 * Without dbl, lifts cards from the clicked pile onto stock one at a time until some depth has
	 * a move, then enters STEP_CARD_SELECTED. If no depth works, all cards go back and the phase
	 * returns to STEP_DRAW_CARDS.
	 */
	public void clickPile(int currentPile, boolean dbl) {
		
		int drawn;
		int moveFound;
		Move aMove;
		
		if ((phase != STEP_DRAW_CARDS) &&
			(phase != STEP_CARD_SELECTED) &&
			(phase != STEP_CARD_FLIPPED)) {
		
				return;	
		
		}
		
		final Pile p = piles.getPile(currentPile);
		
		if (dbl) {
			
			// Replays the move at cursor: cursor must be at least 0 and the recorded card must be
			// in this pile, because cards are popped until it turns up.
			aMove = history.elementAt(cursor);
			
			if (aMove.cardIndex >= 0) {
			
				drawn = -1;
				
				while (drawn != aMove.cardIndex) {
				
					drawn = p.pop();
					stock.push(drawn);

				}
				
			}
			
			hints.clear();
			selectedPile = currentPile;
			
			// A move whose source and target are equal is a flip, so the replay goes through the
			// flip branch of moveToPile.
			if (aMove.fromPile == aMove.toPile) {
			
				phase = STEP_CARD_FLIPPED;
				
			} else {
			
				phase = STEP_CARD_SELECTED;
				
			}
			
			return;
			
		}
		
		// Type 1 piles have a paired reserve pile, used when the pile and stock are both empty.
		if (p.getType() == 1) {
			
			if ((p.size() != 0) || (stock.size() != 0)) {
				
				// Lift cards until one of them can be moved
				
				moveFound = 0;
				
				while ((p.size() > 0) && (moveFound == 0)) {
				
					if (findMovesFrom(currentPile).size() > 0) {
			
						moveFound = 1;
			
					}
		
					// The pop runs even on the pass that finds a move, so the movable card ends on
					// top of stock. For example, lifting from a pile whose second card can move
					// leaves two cards on stock.
					drawn = p.pop();
					stock.push(drawn);			
					
				}
				
				if (moveFound != 0) {
					
					selectedPile = currentPile;
					
					phase = STEP_CARD_SELECTED;
					
				} else {
					
					// Couldn't move anything from this pile
					while (stock.size() > 0) {
							
						// Pushing stock back pops it in reverse, so the pile regains its original
						// order.
						p.push(stock.pop());
						
					}

					phase = STEP_DRAW_CARDS;
					
				}

			} else {
				
				// With nothing to lift, the top reserve card is staged on stock as a flip hint
				// from the pile to itself; moveToPile completes it.
				final Pile flipStack = piles.getPile(currentPile - 4 + 11);
				
				if (flipStack.size() != 0) {
					
					drawn = flipStack.pop();
					
					stock.push(drawn);
								
					hints.clear();
					hints.add(new Move(currentPile,currentPile,drawn));
					selectedPile = currentPile;
					
					phase = STEP_CARD_FLIPPED;
					
				}
				
			}
			
		} else {
			
			if ((p.size() == 0) && (stock.size() == 0)) {
				
				return;
				
			}
			
			moveFound = 0;
			
			while ((p.size() > 0) && (moveFound == 0)) {
				
				if (findMovesFrom(currentPile).size() > 0) {
			
					moveFound = 1;
				
				}
			
				drawn = p.pop();
				stock.push(drawn);
				
			}
			
			if (moveFound == 0) {
				
				while (stock.size() > 0) {
					
					p.push(stock.pop());
					
				}

				phase = STEP_DRAW_CARDS;
				
			} else {
				
				selectedPile = currentPile;
				phase = STEP_CARD_SELECTED;
				
			}
			
		}

	}
	
	/**
	 * Changing difficulty or the vegas flag zeroes the score; switching only seeded deals keeps
	 * it.
	 */
	public void setGameOptions(int diff, boolean vgas, boolean seeded) {
	
		// Reset score if switching difficulty or scoring mode
		if ((diff != difficulty) || (vgas != vegas)) {
			score = 0;
		}
		
		difficulty = diff;
		vegas = vgas;
		seededDeals = seeded;
	
	}
	
	/**
	 * Reads into a temporary array first, so a stream that ends early leaves stats untouched.
	 */
	public void readStats(DataInputStream in) throws IOException {
	
		long[] readStats = new long[stats.length];
		int i;
		
		for (i = 0; i < readStats.length; i++) {
			readStats[i] = in.readLong();
		}
		
		System.arraycopy(readStats, 0, stats, 0, stats.length);
	
	}
	
	/**
	 * Must mirror saveState field for field. Version gates older layouts: redeals and deck appear
	 * from version 2 in the idle layout, and seededDeals from version 6.
	 */
	public void restoreState(DataInputStream in, int version) throws IOException {

		Move tempMove;
		
		int savedPhase = in.readInt();
		
		// Idle and ended games carry no piles or history, so only settings, stats and the deck are
		// read.
		if ((savedPhase == STEP_IDLE) || (savedPhase == STEP_GAME_END)) {
			
			// No game in progress, so there are no piles to restore

			readStatsTable(in, version);	
			
			difficulty = in.readInt();
			vegas = in.readBoolean();
			score = in.readInt();
			
			if (version >= 2) {
			
				redeals = in.readInt();
				
			}
			
			if (version >= 2) {
			
				deck.read(in);
				
			}
			
			phase = STEP_IDLE;
			
			return;
			
		}
		
		// New entries are appended to history as they are read.
		piles.read(in);
		
		deck.read(in);

		difficulty = in.readInt();
		vegas = in.readBoolean();
		
		// Seeded games was added in version 6
		seededDeals = false;
		if (version >= 6) {
			seededDeals = in.readBoolean();
		}
		
		score = in.readInt();
		redeals = in.readInt();
		
		readStatsTable(in, version);	

		cursor = in.readInt();
		
		int historySize = in.readInt();
		for (int i = 0; i < historySize; i++) {
    		
			tempMove = new Move(0, 0, 0);
			tempMove.readFrom(in);
			
			history.addElement(tempMove);
			
		}

		// STEP_SUSPENDED blocks clicks and moves until finishLoading switches the phase to
		// STEP_DRAW_CARDS.
		phase = STEP_SUSPENDED;

		Log.i("GameNumber", String.valueOf(deck.getGameNumber()));
		
	}
	
	public void writeStats(DataOutputStream out) throws IOException {
	
		for (int i = 0; i < stats.length; i++) {
			out.writeLong(stats[i]);
		}
	
	}
	
	/**
	 * A new deal (retryDeal false) records the best score and sets the phase to idle first, so
	 * clearGame does not count it as abandoned. With retryDeal the phase stays as it was, so an
	 * unfinished game is counted as abandoned.
	 */
	public void newGame(boolean retryDeal, int seed) {	
       
		if (!retryDeal) {
		   
			if ((phase != STEP_IDLE) && (phase != STEP_GAME_END) && (!statsDisabled)) {
			   
				int gamePos = difficulty * 22 + (vegas ? 1 : 0) * 11;
			   
				if (stats[gamePos + 5] < score) {
				   stats[gamePos + 5] = score;
				}
		    }

			phase = STEP_IDLE;
			
		}
		
		clearGame();
		
		piles.clear();
		
		phase = STEP_DRAW_CARDS;
		
		// Starts at a random seed and walks forward, wrapping from 999999 to 0, until the table
		// for the current difficulty has that seed's bit set.
		if (seededDeals && retryDeal && seed == 0) {
			
			int found = 0;
			seed = random.nextInt(1000000);
			
			while (found == 0) {
				
				// Seed 13 checks byte 1, bit 5.
				int byteIndex = seed / 8;
				int bitIndex = seed % 8;
				
				if (difficulty == 0) {
					found |= (((solvableBits1[byteIndex] & (1<<bitIndex)) == 0) ? 0 : 1);
				} else if (difficulty == 1) {
					found |= (((solvableBits2[byteIndex] & (1<<bitIndex)) == 0) ? 0 : 1);
				} else if (difficulty == 2) {
					found |= (((solvableBits3[byteIndex] & (1<<bitIndex)) == 0) ? 0 : 1);
				}
				
				if (found == 0) {
					
					if (seed == 999999) {
						seed = 0;
					} else {
						seed++;
					}
					
				}
				
				
			}
			
			// Seed 0 is passed on as 1000000; isKnownSolvable maps 1000000 back to bit 0.
			if (seed == 0) {
				seed = 1000000;
			}
			
		}
		
		deck.shuffle(retryDeal, seed);
		
		// Deals 1 card to pile 4 and 5 each to piles 5-10 (31 cards), then 0-6 cards to reserve
		// piles 11-17 (21 cards), 52 in all.
		dealCards(4,1);
		dealCards(4 + 1,5);
		dealCards(4 + 2,5);
		dealCards(4 + 3,5);
		dealCards(4 + 4,5);
		dealCards(4 + 5,5);
		dealCards(4 + 6,5);
		dealCards(11,0);
		dealCards(11 + 1,1);
		dealCards(11 + 2,2);
		dealCards(11 + 3,3);
		dealCards(11 + 4,4);
		dealCards(11 + 5,5);
		dealCards(11 + 6,6);
		
		redeals = 0;
		score = 0;
		if (retryDeal) {
			statsDisabled = false;
		}

		Log.i("GameNumber", String.valueOf(deck.getGameNumber()));
		
	}
	
	/**
	 * Rules 0-2 pick a table; any other value yields false.
	 */
	public boolean isKnownSolvable(int gameNumber, int rules) {
	
		int result = 0;
		
		if (gameNumber == 1000000) {
			gameNumber = 0;
		}
		
		int byteIndex = gameNumber / 8;
		int bitIndex = gameNumber % 8;
		
		if (rules == 0) {
			result |= (((solvableBits1[byteIndex] & (1<<bitIndex)) == 0) ? 0 : 1);
		} else if (rules == 1) {
			result |= (((solvableBits2[byteIndex] & (1<<bitIndex)) == 0) ? 0 : 1);
		} else if (rules == 2) {
			result |= (((solvableBits3[byteIndex] & (1<<bitIndex)) == 0) ? 0 : 1);
		}
		
		return result == 0 ? false : true;
		
	}
	
	/**
	 * The full form returns the live array itself; the short form copies the 11 slots of the
	 * current mode.
	 */
	public long[] getStats(boolean fullStats) {
	
		if (fullStats) {
		
			return stats;
			
		}
		
		int gamePos = difficulty * 22 + (vegas ? 1 : 0) * 11;
		
		final long[] shortStats = new long[11];
		
		System.arraycopy(stats, gamePos, shortStats, 0, shortStats.length);
		
		return shortStats;
		
	}
	
	public PileSet getPiles() {
		
		return piles;
		
	}
	
	/**
	 * Returns foundation moves thought safe, in a fresh list, only in STEP_DRAW_CARDS. For
	 * difficulties other than 0, releaseCard stays 13, so every legal foundation move passes.
	 */
	public MoveList findSafeMoves(int currentPile) {
		
		int toPile;
		
		final MoveList mList = new MoveList(4);
		
		if (phase != STEP_DRAW_CARDS) {
			
			return mList;
			
		}
		
		if (piles.getPile(currentPile).size() == 0) {
			
			return mList;
			
		}
		
		final Move theMove = new Move(0,0,0);
		
		int card = piles.getPile(currentPile).top();		
		
		// releaseCard becomes the lowest foundation top rank, or 0 while any foundation is empty.
		int releaseCard = 13;
		int color1Foundations = 0;
		int color0Foundations = 0;
		int color1Lowest = 13;
		int color0Lowest = 13;
		
		if (difficulty == 0) {
			
			for (int i = 0; i < 4; i++) {
				
				final Pile p = piles.getPile(i);
				
				if (p.size() > 0) {
					
					final Card foundationCard = deck.getCard(p.top());
					
					if (releaseCard > foundationCard.rank) {
						releaseCard = foundationCard.rank;
					}
					
					if (foundationCard.color == 1) {
						
						color1Foundations++;
						if (color1Lowest > foundationCard.rank) {
							color1Lowest = foundationCard.rank;
						}
						
					} else {
						
						color0Foundations++;
						if (color0Lowest > foundationCard.rank) {
							color0Lowest = foundationCard.rank;
						}
						
					}
					
				} else {
					
					releaseCard = 0;
					
				}
				
			}
			
		}
		
		for (toPile = 0; toPile < 4; toPile++) {
			
			if (piles.getPile(toPile).size() == 0) {
				
				if (deck.getCard(card).rank == 1) {
					
					theMove.fromPile = currentPile;
					theMove.toPile = toPile;
					mList.add(theMove);
					
				}
				
				continue;
				
			}
			
			// A card may go up if its rank is at most releaseCard + 1, or if both opposite-colour
			// foundations are started and it is at most one above their lower top. For example,
			// colour-0 tops 3 and 5 let a colour-1 card up to rank 4 go.
			if (!((deck.getCard(card).rank <= releaseCard + 1) || 
				(color0Foundations == 2 && deck.getCard(card).color == 1 && deck.getCard(card).rank <= color0Lowest + 1) ||
				(color1Foundations == 2 && deck.getCard(card).color == 0 && deck.getCard(card).rank <= color1Lowest + 1))) {
				continue;
			}
			
			if (canMove(card, piles.getPile(toPile).top(),false)) {
				
				theMove.fromPile = currentPile;
				theMove.toPile = toPile;
				mList.add(theMove);
								
			}
			
		}
		
		return mList;
		
	}
	
	/**
	 * From version 2 all 66 longs are stored. Earlier versions stored 6 groups of 7 ints, which
	 * fill slots 0-6 of each 11-slot group and leave slots 7-10 as they were.
	 */
	public void readStatsTable(DataInputStream in, int version) throws IOException {
		
		if (version >= 2) {
			
			for (int i = 0; i < stats.length; i++) {
				stats[i] = in.readLong();
			}
			
			return;
			
		}
		
		// Older versions stored fewer values, as ints
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) {
				stats[i * 11 + j] = in.readInt();
			}
		}
		
	}
	
	/**
	 * Layout: phase, then either the idle block or piles, deck, settings, score, redeals, stats,
	 * cursor and history.
	 */
	public void saveState(DataOutputStream out) throws IOException {
	
		out.writeInt(phase);

		if ((phase == STEP_IDLE) || (phase == STEP_GAME_END)) {
			
			writeStatsTable(out);

			out.writeInt(difficulty);		
			out.writeBoolean(vegas);
			out.writeInt(score);
			out.writeInt(redeals);
			
			deck.write(out);
			
			return;
			
		}
		
		piles.write(out);

		deck.write(out);

		out.writeInt(difficulty);		
		out.writeBoolean(vegas);
		out.writeBoolean(seededDeals);
		out.writeInt(score);
		out.writeInt(redeals);
		
		writeStatsTable(out);
		
		out.writeInt(cursor);
		
		int historySize = history.size();
		out.writeInt(historySize);
		for (int i = 0; i < historySize; i++) {
    		
			history.elementAt(i).writeTo(out);
			
		}

	}

	/**
	 * Tests whether selCard could go onto any other tableau pile. An empty pile takes a king
	 * unless that pile is itself the selected source. Otherwise the pile takes selCard or, failing
	 * that, the card at index 0 of stock.
	 */
	public boolean hasMoveAvailable(int fromPile, int selCard) {

		for (int i = 4; i < 11; i++) {
			
			if ((i != fromPile)) {
			
				final Pile p = piles.getPile(i);
				
				if (p.size() == 0) {
					
					if (piles.getPile((i - 4) + 11).size() == 0 &&
						(deck.getCard(selCard).rank == 13)) {
						if ((fromPile == selectedPile) && (i == selectedPile)) {
			
						} else {
						
							return true;
							
						}
										
					}
				
				} else {
					
					if (canMove(selCard, piles.getPile(i).top(), true)) {
						
						return true;
						
					} else if (getStock().size() > 0) { 
						
						// Check the bottom card of the cards being moved
						if (canMove(selCard, getStock().get(0), true)) {
							
							return true;
							
						}
							
					}
					
				}
				
			}
			
		}
		
		return false;
		
	}

	/**
	 * The parameters shadow the fields, so this reads any mode's group without changing the
	 * current one.
	 */
	public long[] getStatsFor(int difficulty, boolean vegas) {
		
		int gamePos;
		
		final long[] shortStats = new long[11];
		
		gamePos = difficulty * 22 + (vegas ? 1 : 0) * 11;
		
		System.arraycopy(stats, gamePos, shortStats, 0, shortStats.length);
		
		return shortStats;
		
	}

	public int getDifficulty() {
		
		return difficulty;
		
	}

	/**
	 * In STEP_CARD_SELECTED, clicking a hinted target applies the move. Clicking the source of the
	 * current move undoes it. Clicking anywhere else returns lifted cards one by one until a
	 * shallower card has a move.
	 */
	public void moveToPile(int currentPile) {
		
		int drawn;
		int total;
		
		if ((phase != STEP_CARD_SELECTED) &&
			(phase != STEP_CARD_FLIPPED)) {
		
				return;	
		
		}

		final Pile p = piles.getPile(currentPile);
		final Move currentMove = new Move(0,0,0);
		
		// Flip card in place
		if ((phase == STEP_CARD_FLIPPED) &&
			(hints.size() > 0)) {
				
			// The flip card staged by clickPile is on stock and goes onto the selected tableau
			// pile.
			drawn = stock.pop();
			piles.getPile(selectedPile).push(drawn);
			
			adjustScore(selectedPile, selectedPile, false);
				
			currentMove.fromPile = selectedPile;
			currentMove.toPile = selectedPile;
			currentMove.cardIndex = drawn;
				
			recordMove(currentMove);
				
			phase = STEP_DRAW_CARDS;
							
		} else {

			final int hintSize = hints.size();
			
			for (int i = 0; i < hintSize; i++) {
			
				hints.get(i, currentMove);
			
				// Only the hint whose target is the clicked pile is applied; the others are
				// ignored.
				if (currentMove.toPile != currentPile) continue;
				
				// The card on top of stock is the deepest lifted card, which keys the move for
				// replay in clickPile.
				currentMove.cardIndex = stock.top();
			
				recordMove(currentMove);
				
				adjustScore(currentMove.fromPile, currentMove.toPile, false);
				
				// Popping stock onto the target restores the group's original order there.
				while (stock.size() > 0) {
							
					p.push(stock.pop());
					
				}
				
				phase = STEP_DRAW_CARDS;
				
				total = 0;
				
				for (int pileCount = 0; pileCount < 4; pileCount++) {
				
					total += piles.getPile(pileCount).size();
					
				}
				
				// All 52 cards on foundations ends the game and updates the current mode's stats,
				// unless stats are disabled.
				if (total == 52) {
					
					phase = STEP_GAME_END;
					
					if (statsDisabled) {
						return;
					}
					
					int gamePos = difficulty * 22 + (vegas ? 1 : 0) * 11;
					
					// Slot 0 counts wins. Slot 4 is the streak, positive for wins and negative for
					// losses, so a win after losses restarts it at 1. Slot 2 keeps the longest
					// winning streak.
					stats[gamePos + 0]++;
					if (stats[gamePos + 4] >= 0) {
						stats[gamePos + 4]++;
					} else {
						stats[gamePos + 4] = 1;
					}
					if (stats[gamePos + 4] > stats[gamePos + 2]) {
						stats[gamePos + 2] = stats[gamePos + 4];
					}
					
					if (vegas) {
						
						// Vegas bonus: score 500 with 2 redeals gives net 450, so score becomes
						// 950 before it feeds best score (slot 5) and the total and count (slots 9
						// and 10).
						int netScore = score - (redeals * 25);
						
						if (netScore > 0) {
							score += netScore;
						}
						
						if (stats[gamePos + 5] < score) {
							stats[gamePos + 5] = score;
						}
						
						stats[gamePos + 9] += score;
						stats[gamePos + 10]++;
						
					}
					
					if (vegas) {
						// Slot 6 keeps the fewest redeals in a vegas win, with 0 read as unset;
						// slots 7 and 8 hold the total redeals and the count.
						if ((stats[gamePos + 6] > redeals) || (stats[gamePos + 6] == 0)) {
							stats[gamePos + 6] = redeals;
						}
						
						stats[gamePos + 7] += redeals;
						stats[gamePos + 8]++;
					}
	
				}
				
				return;
				
			}
			
			// The cards were lifted from the current move's target, and the click is on its
			// source, so the move is undone by lowering cursor rather than by adding a new entry.
			if ((history.size() > 0) && (cursor > -1)) {
				
				history.elementAt(cursor).copyTo(currentMove);
				
				if ((currentMove.fromPile == currentPile) && 
					(currentMove.toPile == selectedPile)) {
					
					cursor--;
					
					while (stock.size() > 0) {
											
						drawn = stock.pop();
						
						// An undone flip sends the card back to the reserve pile paired with this
						// tableau pile.
						if ((currentMove.fromPile == currentMove.toPile) &&
								(p.getType() == 1)) {

							piles.getPile((currentPile - 4) + 11).push(drawn);

						} else {
							
							p.push(drawn);
							
						}
							
					}

					// The piles are swapped so adjustScore's reverse branch sees the original
					// target as fromPile.
					adjustScore(currentMove.toPile, currentMove.fromPile, true);
					
					phase = STEP_DRAW_CARDS;				
					
					return;

				}
				
			}
			
			// Put the lifted cards back on the selected pile
			final Pile psel = piles.getPile(selectedPile);
			// The deepest lifted card always goes back first, so the current selection is dropped.
			drawn = stock.pop();
			psel.push(drawn);
			
			while (stock.size() > 0) {
				
				drawn = stock.pop();
				
				psel.push(drawn);
				
				// findMovesFrom also refills hints for the next selection; the card that has a
				// move is lifted again and stays selected.
				if (findMovesFrom(selectedPile).size() > 0) {
					
					drawn = psel.pop();
					stock.push(drawn);				
					break;
					
				}
				
			}
			
			// If every card went back without finding a move, nothing is selected any more.
			if (stock.size() == 0) {
					
				phase = STEP_DRAW_CARDS;
				
			}
			
		}
		
	}

	public void writeStatsTable(DataOutputStream out) throws IOException {
		
		for (int i = 0; i < stats.length; i++) {
			out.writeLong(stats[i]);
		}
		
	}

	/**
	 * For each tableau pile, lifts cards one depth at a time, collecting every move found, then
	 * restores the pile. Stops at 20 moves, the list's capacity.
	 */
	public MoveList computeAutoMoves() {
		
		int drawn;
		Move aMove;
		Move lastMove;
		
		autoMoves.clear();
		
		if (phase != STEP_DRAW_CARDS) {
		
			return autoMoves;
			
		}
		
		aMove = new Move(0,0,0);
		lastMove = new Move(0,0,0);
		
		// Work piles
		for (int i = 4; i < 11; i++) {
		
			final Pile p = piles.getPile(i);
			
			try {
			
				while (p.size() > 0) {
				
					final Card topCard = deck.getCard(p.top());
					
					// A king at the base of a pile is never auto-moved (unless there is something beneath it)
					if ((topCard.rank == 13) &&
						(piles.getPile((i - 4) + 11).size() <= 0) &&
						(piles.getPile(i).size() <= 1)) {
						break;
					}
					
					// Each depth gives moves for the card now on top, with deeper cards already on
					// stock.
					final MoveList ml = findMovesFrom(i);
					
					for (int j = 0; j < ml.size(); j++) {
					
						ml.get(j, aMove);
				
						if (autoMoves.size() > 0) {
						
							// Skip moves that repeat the previous one from the same pile
							autoMoves.get(autoMoves.size() - 1, lastMove);
							
							// A second foundation target in a row from the same pile is skipped.
							if (((aMove.fromPile == lastMove.fromPile) && 
								(piles.getPile(aMove.toPile).getType() == 0)) && 
								(piles.getPile(lastMove.toPile).getType() == 0)) {

								continue;
							
							}
							
							// A king gets only one empty-tableau target per card.
							if ((topCard.rank == 13) && 
								(aMove.fromPile == lastMove.fromPile) &&
								(aMove.cardIndex == lastMove.cardIndex) &&
								(piles.getPile(aMove.toPile).getType() == 1) &&
								(piles.getPile(lastMove.toPile).getType() == 1)) {
								continue;
							}

						}
						
						autoMoves.add(aMove);
						
						if (autoMoves.size() == 20) {
							
							// Bail out, because there are too many moves to fit in the array
							return autoMoves;
							
						}
						
					}
					
					drawn = p.pop();
					stock.push(drawn);
					
				}
				
			} finally {
				// Runs on every exit, including the early return at 20 moves, so piles are never
				// left with cards on stock.
				while (stock.size() > 0) {
					p.push(stock.pop());
				}
			}
			
		}
		
		return autoMoves;
		
	}

	public Vector<Move> getHistory() {
		
		return history;
		
	}

	public int getSelectedPile() {
		
		return selectedPile;
		
	}

	public Pile getStock() {
		
		return stock;
		
	}

	/**
	 * Returns a copy of the move after cursor, or null at the end; cursor does not move until
	 * recordMove sees the replayed move.
	 */
	public Move redo() {

		int historySize;
		Move next;
		
		historySize = history.size();
		
		if (historySize - 1 == cursor) {
			
			return null;
			
		}
		
		next = history.elementAt(cursor + 1);
		
		return new Move(next.fromPile, next.toPile, next.cardIndex);

	}

	public Deck getDeck() {
		
		return deck;
	}

	/**
	 * Returns a copy, so callers cannot change history through it.
	 */
	public Move currentMove() {
	
		if (cursor == -1) {
			return null;
		}
		
		Move theCurrent = history.elementAt(cursor);
		return new Move(theCurrent.fromPile, theCurrent.toPile, theCurrent.cardIndex);
		
	}
	
	public int getScore() {
		
		return score;
		
	}
	
	public int getPhase() {
		return phase;
	}
	
	public int getRedeals() {
	
		return redeals;
		
	}
	
	/**
	 * In vegas mode each redeal costs one point here, separate from the 25 per redeal subtracted
	 * at a win.
	 */
	public int addRedeal() {

		redeals++;
		
		if (vegas) {
		
			score--;
			
		}
		
		return redeals;
		
	}

	public boolean isVegas() {
			
		return vegas;
		
	}
	
	/**
	 * Counts an unfinished game as abandoned in slot 1. A losing streak deepens, while a winning
	 * streak resets to -1; for example, 3 becomes -1 and -2 becomes -3. Slot 3 keeps the longest
	 * losing streak.
	 */
	public void clearGame() {
		
		if ((phase != STEP_IDLE) && (phase != STEP_GAME_END) && (!statsDisabled)) {
			
			final int gamePos = difficulty * 22 + (vegas ? 1 : 0) * 11;
			
			stats[gamePos + 1]++;
			if (stats[gamePos + 4] <= 0) {
				stats[gamePos + 4]--;
			} else {
				stats[gamePos + 4] = -1;
			}
			if (-stats[gamePos + 4] > stats[gamePos + 3]) {
				stats[gamePos + 3] = -stats[gamePos + 4];
			}
			if (vegas) {
			
				if (stats[gamePos + 5] < score) {
					stats[gamePos + 5] = score;
				}
				
			}
		}

		phase = STEP_IDLE;
		
		stock.clear();

		history.removeAllElements();
		cursor = -1;
		
		piles.clear();
		// Resets history and cursor, then shuffles and deals 28 cards onto reserve piles 11-17 (1
		// to 7 each) so the board shows a layout while idle.
		deck.shuffle(false, 0);
		
		dealCards(11,1);
		dealCards(11 + 1,2);
		dealCards(11 + 2,3);
		dealCards(11 + 3,4);
		dealCards(11 + 4,5);
		dealCards(11 + 5,6);
		dealCards(11 + 6,7);

	}

	/**
	 * Zeroes only the 11 slots of the current difficulty and scoring mode.
	 */
	public void resetCurrentStats() {
		
		int gamePos = difficulty * 22 + (vegas ? 1 : 0) * 11;
		
		for (int i = 0; i < 11; i++) {
			stats[i + gamePos] = 0;
		}
	
	}
	
	/**
	 * Only a restored in-progress game leaves STEP_SUSPENDED; other phases are unchanged.
	 */
	public void finishLoading() {
	
		if (phase == STEP_SUSPENDED) {
			phase = STEP_DRAW_CARDS;
		}
	
	}

	/**
	 * Stays set until a retried deal starts through newGame.
	 */
	public void disableStats() {
	
		statsDisabled = true;
		
	}

}
