package app.cards.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A shadow of the given size that fades out in the given direction from the start of the bounds.
 */
public class ShadowDrawable extends GradientDrawable
{
	private final int size;

	public ShadowDrawable(int size, Orientation orientation)
	{
		super(orientation, new int[] { 0xff000000, 0x00000000 });
		this.size = size;
	}

	@Override
	public void draw(Canvas canvas)
	{
		Rect bounds = copyBounds();
		setBounds(bounds.left, bounds.top, bounds.right, bounds.top + size);
		super.draw(canvas);
		setBounds(bounds);
	}
}
