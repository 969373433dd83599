/*
 * Callback for a pressed command button, given its id and its view.
 */
package app.cards.ui.widget;

import android.view.View;

public interface CommandListener
{
	void onCommand(int id, View view);
}
