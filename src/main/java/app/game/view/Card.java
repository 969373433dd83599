package app.game.view;

/**
 * A playing card: rank 1 (ace) to 13 (king), suit 0-3, and color 0 or 1 (two suits each).
 */
public class Card {

	public final int rank;
	public final int suit;
	public final int color;

	public Card(int rank, int suit) {

		this.rank = rank;
		this.suit = suit;
		this.color = suit % 2;

	}
}
