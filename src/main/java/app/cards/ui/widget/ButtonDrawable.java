package app.cards.ui.widget;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import app.cards.model.common.Config;

/**
 * A rounded button background: one colour when idle, one when focused and one when pressed.
 */
public class ButtonDrawable extends StateListDrawable
{
	public ButtonDrawable(Config config, int color, int focusedColor, int pressedColor)
	{
		addState(new int[] { android.R.attr.state_pressed }, shape(config, pressedColor));
		addState(new int[] { android.R.attr.state_focused }, shape(config, focusedColor));
		addState(new int[0], shape(config, color));
	}

	private static PaintDrawable shape(Config config, int color)
	{
		PaintDrawable drawable = new PaintDrawable(color);
		drawable.setCornerRadius(config.scale(4));
		return drawable;
	}
}
