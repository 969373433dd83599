package app.cards.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that holds an icon button and its picture and word.
 */
public class ButtonFrame extends FrameLayout
{
	public ButtonFrame(Context context)
	{
		super(context);
	}
}
