/*
 * A fixed-capacity stack of card indices tagged with a type, index 0 being the bottom card and
 * push, pop and top working on the far end. It saves as a count followed by that many ints.
 */
package app.game.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A stack of card indices. Types: 0 foundation (and the stock), 1 tableau, 2 face-down stack.
 */
public class Pile {

	private final int type;
	private final int[] cards;
	private int size;

	public Pile(int type, int capacity) {

		this.type = type;
		cards = new int[capacity];

	}

	public void push(int card) {

		// Pushing past capacity, or popping or reading top on an empty pile, throws
		// ArrayIndexOutOfBoundsException; callers keep size within 0 to capacity.
		cards[size++] = card;

	}

	public int pop() {

		return cards[--size];

	}

	public int top() {

		return cards[size - 1];

	}

	public int size() {

		return size;

	}

	/**
	 * Counts from the bottom of the pile.
	 */
	public int get(int i) {

		return cards[i];

	}

	public void clear() {

		size = 0;

	}

	public int getType() {

		return type;

	}

	public void read(DataInputStream in) throws IOException {

		// The type is not saved, so data must be read into a pile built with the same type, and
		// the saved count must fit its capacity.
		size = in.readInt();

		for (int i = 0; i < size; i++) {
			cards[i] = in.readInt();
		}

	}

	public void write(DataOutputStream out) throws IOException {

		out.writeInt(size);

		for (int i = 0; i < size; i++) {
			out.writeInt(cards[i]);
		}

	}
}
