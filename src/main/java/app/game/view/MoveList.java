package app.game.view;

/**
 * A fixed-capacity list of moves. Values are copied in and out, so callers may reuse one Move.
 */
public class MoveList {

	private final Move[] moves;
	private int size;

	public MoveList(int capacity) {

		moves = new Move[capacity];

		for (int i = 0; i < capacity; i++) {
			moves[i] = new Move(0, 0, 0);
		}

	}

	public void add(Move move) {

		move.copyTo(moves[size++]);

	}

	public void get(int i, Move into) {

		moves[i].copyTo(into);

	}

	public int size() {

		return size;

	}

	public void clear() {

		size = 0;

	}
}
