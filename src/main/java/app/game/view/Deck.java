package app.game.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The 52 cards by index 0-51, dealt in an order that follows from the game number alone.
 */
public class Deck {

	private final Card[] cards = new Card[52];
	private final int[] order = new int[52];
	private final Random random = new Random();
	private int next;
	private int gameNumber;

	public Deck() {

		for (int i = 0; i < 52; i++) {
			cards[i] = new Card(i % 13 + 1, i / 13);
		}

	}

	public Card getCard(int index) {

		return cards[index];

	}

	public int nextCard() {

		return order[next++];

	}

	/**
	 * A new deal takes the given game number, or draws one from 1 to 1000000 for 0; otherwise the
	 * current game number is dealt again.
	 */
	public void shuffle(boolean newDeal, int number) {

		if (newDeal) {
			gameNumber = (number != 0) ? number : random.nextInt(1000000) + 1;
		}

		final Random order = new Random(gameNumber);

		for (int i = 0; i < 52; i++) {
			this.order[i] = i;
		}

		for (int i = 51; i > 0; i--) {
			int j = order.nextInt(i + 1);
			int card = this.order[i];
			this.order[i] = this.order[j];
			this.order[j] = card;
		}

		next = 0;

	}

	public int getGameNumber() {

		return gameNumber;

	}

	public void read(DataInputStream in) throws IOException {

		gameNumber = in.readInt();

	}

	public void write(DataOutputStream out) throws IOException {

		out.writeInt(gameNumber);

	}
}
