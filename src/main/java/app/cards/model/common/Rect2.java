/*
 * A mutable rectangle held as its left and top corner plus its width and height.
 */
package app.cards.model.common;

public class Rect2
{
	public int x;
	public int y;
	public int width;
	public int height;

	public Rect2(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
