/*
 * Launches the solitaire activity under Robolectric, either from main or as a JUnit test, and
 * prints what it shows. The show test walks the panel's views for their texts, then calls the
 * renderer's surface methods once in GL order through a counting GL10 proxy. It ends by listing
 * the game number, the table size, the glDrawArrays count and each pile's cards.
 */
package app.game.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import app.cards.ui.widget.TitleView;
import app.game.stubs.CountingGL;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (the host here), does the GL thread's part with the GL10
 * stand-in, and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	public static void main(String[] args)
	{
		run(Start.class);
	}

	/** Runs the class's tests under Robolectric, prints what failed, and exits. */
	static void run(Class<?> tests)
	{
		Result result = JUnitCore.runClasses(tests);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		// The exit status is 0 only when every test passed and 1 otherwise, so a script can check
		// the result.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static String name(Card card)
	{
		// Rank 1 to 13 indexes the rank string at rank minus 1, and suit 0 to 3 indexes the suit
		// string, so rank 12 with suit 2 gives "QD".
		return "A23456789TJQK".charAt(card.rank - 1) + "" + "HCDS".charAt(card.suit);
	}

	private static void printTexts(View view)
	{
		// TitleView is tested before the general TextView branch because it is cast to TextView,
		// so it would otherwise print under the other label.
		if (view instanceof TitleView)
			System.out.println("Title:  " + ((TextView)view).getText());
		else if (view instanceof TextView && !(view instanceof Button))
			System.out.println("Button: " + ((TextView)view).getText());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				printTexts(((ViewGroup)view).getChildAt(i));
	}

	@Test
	public void show()
	{
		SolitaireActivity activity = Robolectric.buildActivity(SolitaireActivity.class).setup().get();
		printTexts(activity.panel);
		CountingGL gl = new CountingGL();
		// The methods run in the order the GL thread would call them: created, then changed with
		// the view's current size, then a single frame.
		activity.renderer.onSurfaceCreated(gl.gl, null);
		activity.renderer.onSurfaceChanged(gl.gl, activity.view.getWidth(), activity.view.getHeight());
		activity.renderer.onDrawFrame(gl.gl);
		Solitaire game = activity.solitaire;
		System.out.println("Game #" + game.getDeck().getGameNumber() + ", table "
			+ activity.view.getWidth() + "x" + activity.view.getHeight() + ", "
			+ gl.count("glDrawArrays") + " quads drawn");
		for (int i = 0; i < 11; i++)
		{
			Pile pile = game.getPiles().getPile(i);
			StringBuilder line = new StringBuilder(i < 4 ? "Foundation " + (i + 1) : "Tableau " + (i - 3));
			// Pile i plus 7 holds the face-down cards of tableau i, so tableau 1 (pile 4) reads
			// its count from pile 11, and tableau 7 (pile 10) reads from pile 17.
			if (i >= 4)
				line.append(" [" + game.getPiles().getPile(i + 7).size() + " face down]");
			for (int j = 0; j < pile.size(); j++)
				line.append(' ').append(name(game.getDeck().getCard(pile.get(j))));
			System.out.println(line);
		}
	}
}
