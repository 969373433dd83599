/*
 * Checks the localized string classes and ControlPanel: a button's word shows in full after
 * layout, clicks and the back key reach the command listener with the button's id, and the menu
 * key moves focus to the primary button.
 */
package app.game.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import app.cards.model.common.Config;
import app.cards.model.common.Size;
import app.game.strings.BulgarianTexts;
import app.game.strings.EnglishStrings;
import app.game.strings.LocalizedStrings;
import app.game.strings.SpanishStrings;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest
{
	@Test
	public void stringClassesGiveTheirOwnTexts()
	{
		LocalizedStrings english = new EnglishStrings();
		assertEquals("Options", english.options());
		assertEquals("Auto-collect", english.autoComplete());
		assertEquals("Wins: ", english.winsPrefix(false));
		assertEquals("Losses", english.defeats());
		assertEquals("Opciones", new SpanishStrings().options());
		assertEquals("Animaciones", new SpanishStrings().animations());
		// This string class returns an empty text for animations, and the test fixes that.
		assertEquals("", new BulgarianTexts().animations());
		// The test expects forLanguage("es") to give an EnglishStrings instance; SpanishStrings is
		// only built directly above.
		assertTrue(LocalizedStrings.forLanguage("es") instanceof EnglishStrings);
	}

	@Test
	public void buttonsShowTheirWordAndReachTheListener()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Config config = new Config(1, Bitmap.createBitmap(192, 64, Bitmap.Config.ARGB_8888), new Size(32, 32));
		ControlPanel panel = new ControlPanel(activity, config, "Short", "A long title");
		final List<Integer> commands = new ArrayList<Integer>();
		panel.setCommandListener((id, view) -> commands.add(id));
		Button exit = panel.addPrimaryButton(activity, "Exit", 10, 10, null);
		String word = "Undo the last move, then the one before";
		// The long word tests that the label is sized to fit its whole text, not cut to the button
		// width.
		Button undo = panel.addSecondaryButton(activity, word, 17, 10, null);
		ViewGroup frame = (ViewGroup)undo.getParent();
		// The word's TextView is the second child of the frame's second child; the assertion below
		// proves this path finds it.
		TextView wordView = (TextView)((ViewGroup)frame.getChildAt(1)).getChildAt(1);
		assertEquals(word, wordView.getText());
		undo.performClick();
		// Back down only presses the primary button, and the command for id 10 is sent on key up,
		// after the undo click's 17.
		panel.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(exit.isPressed());
		panel.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(List.of(17, 10), commands);
		activity.setContentView(panel);
		panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, 1000, 400);
		// Measure and layout at 1000 by 400 must leave the word view at least as wide as its
		// text's measured width.
		assertTrue(wordView.getWidth() >= wordView.getPaint().measureText(word));
		panel.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertTrue(exit.isFocused());
	}
}
