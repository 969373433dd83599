package app.cards.model.common;

import android.graphics.Bitmap;

/**
 * Sizes and colours of the screens, scaled by the display density, and the icon sheet.
 */
public class Config
{
	public final float density;
	public final boolean padPanels = true;
	public final int horizontalPadding;
	public final int verticalPadding;
	public final int titleBarColor = 0xff1e4620;
	public final float titleTextSize;
	public final Bitmap iconSheet;
	public final Size iconSize;

	public Config(float density, Bitmap iconSheet, Size iconSize)
	{
		this.density = density;
		this.iconSheet = iconSheet;
		this.iconSize = iconSize;
		this.horizontalPadding = scale(4);
		this.verticalPadding = scale(4);
		this.titleTextSize = scale(18);
	}

	public int scale(int value)
	{
		return Math.round(value * density);
	}
}
