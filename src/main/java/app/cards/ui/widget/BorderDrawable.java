/*
 * Draws translucent black bands of a fixed pixel thickness inside its bounds, along the bottom
 * edge, the top edge or both, as a Drawable for use as a background.
 */
package app.cards.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A dark line of the given thickness along the bottom and/or the top edge.
 */
public class BorderDrawable extends Drawable
{
	private final Paint paint = new Paint();
	private final int thickness;
	private final boolean bottom;
	private final boolean top;

	public BorderDrawable(int thickness, boolean bottom, boolean top)
	{
		this.thickness = thickness;
		this.bottom = bottom;
		this.top = top;
		// About a quarter-opaque black, so the band darkens what lies beneath rather than hiding
		// it.
		paint.setColor(0x40000000);
	}

	@Override
	public void draw(Canvas canvas)
	{
		Rect b = getBounds();
		// Both bands lie inside the bounds; with a thickness over half the height they overlap.
		if (bottom)
			canvas.drawRect(b.left, b.bottom - thickness, b.right, b.bottom, paint);
		if (top)
			canvas.drawRect(b.left, b.top, b.right, b.top + thickness, paint);
	}

	@Override
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity()
	{
		// Translucent because the bands cover only part of the bounds and are themselves partly
		// transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
