/*
 * Move is a plain record of one move: source pile, target pile and card index. It can be copied
 * into another Move and written to or read from a binary stream.
 */
package app.game.view;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Move {

	public int fromPile;
	public int toPile;
	public int cardIndex;
	
	public Move(int from, int to, int card) {
		
		fromPile = from;
		toPile = to;
		cardIndex = card;
		
	}

	public void copyTo(Move aMove) {
	
		aMove.fromPile = fromPile;
		aMove.toPile = toPile;
		aMove.cardIndex = cardIndex;
		
	}

	/**
	 * Reads three ints in the same order writeTo writes them, so a stream written by writeTo reads
	 * back into identical fields.
	 */
	public void readFrom(DataInputStream in) throws IOException {

		fromPile = in.readInt();
		toPile = in.readInt();
		cardIndex = in.readInt();
		
	}

	public void writeTo(DataOutputStream out) throws IOException {
		
		out.writeInt(fromPile);
		out.writeInt(toPile);
		out.writeInt(cardIndex);
		
	}
}
