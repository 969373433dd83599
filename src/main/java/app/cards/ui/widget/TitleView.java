/*
 * A single-line text view holding a long and a short title, which shows the long one when it fits
 * inside the padded width and the short one otherwise, choosing again on each title change and
 * resize.
 */
package app.cards.ui.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the long title when it fits the width, else the short one.
 */
public class TitleView extends TextView
{
	private String shortTitle = "";
	private String longTitle = "";

	public TitleView(Context context)
	{
		super(context);
		setSingleLine(true);
	}

	public void setTitles(String shortTitle, String longTitle)
	{
		this.shortTitle = shortTitle;
		this.longTitle = longTitle;
		chooseTitle(getWidth());
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		chooseTitle(width);
	}

	private void chooseTitle(int width)
	{
		int room = width - getPaddingLeft() - getPaddingRight();
		// A width of zero or less, as before the first layout, counts as fitting, so the long
		// title shows until a real width is known.
		boolean fits = room <= 0 || getPaint().measureText(longTitle) <= room;
		setText(fits ? longTitle : shortTitle);
	}
}
