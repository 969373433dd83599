/*
 * Builds a vertical panel with a coloured title row on top and a frame below that holds one
 * caller-supplied content view. Icon buttons cut from the sprite sheet in Config are added to the
 * title row, primary ones to the left of the title and secondary ones to its right. Clicks go to
 * the listener given for each button or, when none is given, to the panel, which forwards the view
 * id to the CommandListener. The panel turns Back into a click on the primary button and Menu into
 * focusing a button, and links D-pad focus between the buttons and the content. Add buttons before
 * calling setContent, since setContent links focus only to buttons that already exist.
 */
package app.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cards.model.common.Config;
import app.cards.model.common.Size;
import app.cards.ui.widget.BorderDrawable;
import app.cards.ui.widget.ButtonDrawable;
import app.cards.ui.widget.ButtonFrame;
import app.cards.ui.widget.CommandListener;
import app.cards.ui.widget.ShadowDrawable;
import app.cards.ui.widget.TitleView;

public class ControlPanel extends LinearLayout implements View.OnClickListener
{
	private FrameLayout contentFrame;
	/**
	 * The most recently added primary button; each addPrimaryButton call replaces it, and only
	 * this one receives Back presses.
	 */
	private Button primaryButton;
	/**
	 * The most recently added secondary button, replaced on each addSecondaryButton call.
	 */
	private Button secondaryButton;
	private LinearLayout buttonRow;
	private Config config;
	private CommandListener commandListener;

	public ControlPanel(Context context, Config config, String title)
	{
		// Uses the same text for the short and long title forms.
		this(context, config, title, title);
	}

	public ControlPanel(Context context, Config config, String title, String longTitle)
	{
		super(context);

		this.config = config;
		// Making the panel focusable lets it take focus, which onFocusChanged then hands on to the
		// content or the primary button.
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setOrientation(LinearLayout.VERTICAL);
		this.buttonRow = new LinearLayout(context);
		this.buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		this.buttonRow.setGravity(Gravity.CENTER);
		if (config.padPanels)
		this.buttonRow.setPadding(config.horizontalPadding, config.verticalPadding, config.horizontalPadding, 0);
		// A colour fill under a border drawable; setRowColor rebuilds the same two-layer stack
		// with a new colour.
		BorderDrawable border = new BorderDrawable(10, true, false);
		PaintDrawable background = new PaintDrawable(config.titleBarColor);
		this.buttonRow.setBackgroundDrawable(
			new LayerDrawable(new Drawable[] { background, border }));

		TitleView label = new TitleView(context);
		label.setTextColor(0xffffffff);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.titleTextSize);
		label.setTitles(title, longTitle);
		label.setTypeface(Typeface.DEFAULT);
		label.setGravity(Gravity.CENTER);
		// Weight 1.0 lets the title absorb the row's spare width, pushing buttons inserted before
		// it to the left edge and buttons appended after it to the right.
		this.buttonRow.addView(label,
			new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		this.buttonRow.setLayoutParams(
			new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		this.addView(buttonRow);

		contentFrame = new FrameLayout(context);
		if (config.padPanels)
		contentFrame.setPadding(config.horizontalPadding, 0, config.horizontalPadding, config.verticalPadding);
		// The shadow is drawn as the frame's foreground, over the content, fading top to bottom;
		// alpha 192 of 255 makes it about three-quarters opaque.
		ShadowDrawable foreground = new ShadowDrawable(this.config.scale(4),
			GradientDrawable.Orientation.TOP_BOTTOM);
		foreground.setAlpha(192);
		contentFrame.setForeground(foreground);

		this.addView(contentFrame,
			new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Returns a ButtonFrame whose first child is the clickable Button and whose second child
	 * stacks the icon over the caption. The Button must stay child 0, because the add methods
	 * fetch it with getChildAt(0). Adding the icon layout after the button draws it on top while
	 * clicks still reach the button.
	 */
	private ViewGroup createIconButton(Context context, String text, Bitmap icon,
		Size size, int id, int idBase, View.OnClickListener listener)
	{
		int iconWidth = size.width;
		int iconHeight = size.height;
		// icons are laid out in the sheet six to a row
		int spriteCount = 6;
		int padding = this.config.scale(4);
		int imagePadding = this.config.scale(4);
		ButtonDrawable background = new ButtonDrawable(config, 0,
			0x5f000000, 0x7f000000);
		ButtonFrame frameLayout = new ButtonFrame(context);
		frameLayout.setPadding(padding, padding, padding, padding);

		Button button = new Button(context);
		button.setFocusable(true);
		button.setFocusableInTouchMode(false);
		button.setBackgroundDrawable(background);
		button.setId(id);
		button.setOnClickListener(listener);
		button.setSingleLine(false);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setPadding(
			imagePadding, imagePadding, imagePadding, imagePadding);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		// The sprite index comes from the id's offset from idBase. For example, id - idBase = 8
		// gives column 8 % 6 = 2 and row 8 / 6 = 1, so the crop starts at (2 * width, 1 * height).
		// An offset past the sheet's edge makes Bitmap.createBitmap throw
		// IllegalArgumentException.
		int index = id - idBase;
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT));
		imageView.setImageBitmap(Bitmap.createBitmap(
			icon, iconWidth * (index % spriteCount),
			iconHeight * (index / spriteCount), iconWidth, iconHeight));
		linearLayout.addView(imageView);
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(0xffffffff);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.config.scale(10));
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(new ViewGroup.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.addView(textView);

		button.setLayoutParams(new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT));
		frameLayout.addView(button);

		linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT));
		frameLayout.addView(linearLayout);
		return frameLayout;
	}

	public Button addPrimaryButton(Context context, String text, int id,
		int idBase, View.OnClickListener listener)
	{
		// A null listener routes clicks to this panel's onClick, which reaches the CommandListener
		// set through setCommandListener.
		if (listener == null)
			listener = this;
		ViewGroup view = createIconButton(context, text,
			this.config.iconSheet, this.config.iconSize, id, idBase, listener);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
		// Position 0 places the new button before every existing child, so the latest primary
		// button sits at the far left; weight 0 keeps it at natural size.
		this.buttonRow.addView(view, 0, layoutParams);
		this.primaryButton = (Button)view.getChildAt(0);
		return this.primaryButton;
	}

	public void setRowColor(int color)
	{
		BorderDrawable border = new BorderDrawable(10, true, false);
		PaintDrawable background = new PaintDrawable(color);
		LayerDrawable layerDrawable = new LayerDrawable(
			new Drawable[] { background, border });
		this.buttonRow.setBackgroundDrawable(layerDrawable);
	}

	/**
	 * Appends an empty box the size of one icon, wrapped in the same padded ButtonFrame, so it
	 * takes up as much of the row as a button would.
	 */
	public void addSpacer(Context context)
	{
		ViewGroup view = createSpacer(context, this.config.iconSize);
		view.setLayoutParams(new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		this.buttonRow.addView(view);
	}

	private ViewGroup createSpacer(Context context, Size size)
	{
		int width = size.width;
		int height = size.height;
		int padding = this.config.scale(4);
		int imagePadding = this.config.scale(4);

		ButtonFrame frameLayout = new ButtonFrame(context);
		frameLayout.setPadding(padding, padding, padding, padding);

		View view = new View(context);
		view.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
		view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
		frameLayout.addView(view);
		return frameLayout;
	}

	public Button addSecondaryButton(Context context, String text, int id,
		int idBase, View.OnClickListener listener)
	{
		if (listener == null)
			listener = this;
		ViewGroup view = createIconButton(context, text,
			this.config.iconSheet, this.config.iconSize, id, idBase, listener);
		// When a secondary button already exists, this one drops its left padding so the gap
		// between neighbours is one padding wide, not two.
		if (secondaryButton != null)
		{
			view.setPadding(0, view.getPaddingTop(),
				view.getPaddingRight(), view.getPaddingBottom());
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
		this.buttonRow.addView(view, layoutParams);
		this.secondaryButton = (Button)view.getChildAt(0);
		return this.secondaryButton;
	}

	/**
	 * Back is consumed only when a primary button exists: the button is shown pressed on key down
	 * and released and clicked on key up. Menu is always consumed, even with no buttons, and on
	 * key up focuses the primary button or, failing that, the secondary. Any other key goes to the
	 * default handling.
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event)
	{
		int action = event.getAction();
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_BACK && this.primaryButton != null)
		{
			if (action == KeyEvent.ACTION_DOWN)
			{
				primaryButton.setPressed(true);
			}
			else if (action == KeyEvent.ACTION_UP)
			{
				primaryButton.setPressed(false);
				primaryButton.performClick();
			}
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			if (action == KeyEvent.ACTION_UP)
			{
				Button focusedButton = primaryButton;
				if (focusedButton == null)
					focusedButton = secondaryButton;
				if (focusedButton != null)
					focusedButton.requestFocus();
			}
			return true;
		}
		return super.dispatchKeyEventPreIme(event);
	}

	@Override
	public void onClick(View view)
	{
		if (commandListener != null)
			commandListener.onCommand(view.getId(), view);
	}

	/**
	 * When the panel gains focus it first offers it to the content frame; requestFocus returns
	 * false if nothing there can take focus, and then the primary button gets it.
	 */
	@Override
	protected void onFocusChanged(boolean hasFocus, int direction,
		Rect previouslyFocusedRect)
	{
		super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
		if (hasFocus && 
			(contentFrame == null || !contentFrame.requestFocus()) &&
			primaryButton != null)
			primaryButton.requestFocus();
	}

	public void setCommandListener(CommandListener listener)
	{
		this.commandListener = listener;
	}

	/**
	 * Left, right and down on the content point back to the content itself, so the D-pad can leave
	 * it only upward, towards the primary button or else the secondary. Only the most recently
	 * added button of each kind is linked back down to the content.
	 */
	public void setContent(View view)
	{
		contentFrame.addView(view);

		int id = view.getId();
		view.setNextFocusLeftId(id);
		view.setNextFocusRightId(id);
		view.setNextFocusDownId(id);
		if (primaryButton != null)
		{
			view.setNextFocusUpId(primaryButton.getId());
			primaryButton.setNextFocusDownId(id);
		}
		else if (secondaryButton != null)
		{
			view.setNextFocusUpId(secondaryButton.getId());
		}
		if (secondaryButton != null)
		{
			secondaryButton.setNextFocusDownId(id);
		}
	}
}
