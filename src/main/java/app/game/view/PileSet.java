/*
 * Holds 18 piles of capacity 52, typed by index: the first 4 type 0, the next 7 type 1 and the
 * last 7 type 2. Piles are saved and loaded in index order, so read consumes exactly what write
 * produced.
 */
package app.game.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The 18 piles by Solitaire's indices: 0-3 foundations, 4-10 tableau, 11-17 face-down stacks.
 */
public class PileSet {

	private final Pile[] piles = new Pile[18];

	public PileSet() {

		for (int i = 0; i < piles.length; i++) {
			piles[i] = new Pile((i < 4) ? 0 : ((i < 11) ? 1 : 2), 52);
		}

	}

	public Pile getPile(int index) {

		return piles[index];

	}

	public void clear() {

		for (Pile p : piles) {
			p.clear();
		}

	}

	public void read(DataInputStream in) throws IOException {

		for (Pile p : piles) {
			p.read(in);
		}

	}

	public void write(DataOutputStream out) throws IOException {

		for (Pile p : piles) {
			p.write(out);
		}

	}
}
