/*
 * Collects commands from any thread under the queue's own lock, and on runPending posts one
 * runnable to the view that drains them oldest first on the view's thread.
 */
package app.cards.ui.support.queue;

import android.view.View;
import app.cards.ui.widget.CommandQueue;
import java.util.ArrayDeque;

/**
 * A CommandQueue whose pending commands run on the view's thread.
 */
public class ViewCommandQueue implements CommandQueue
{
	private final View view;
	private final ArrayDeque<Command> pending = new ArrayDeque<Command>();

	public ViewCommandQueue(View view)
	{
		this.view = view;
	}

	public synchronized void add(Command command)
	{
		pending.add(command);
	}

	public synchronized boolean hasPending()
	{
		return !pending.isEmpty();
	}

	/**
	 * Polls inside the lock but executes outside it, so other threads can keep adding while a
	 * command runs.
	 */
	public void runNext()
	{
		Command command;
		synchronized (this)
		{
			command = pending.poll();
		}
		if (command != null)
			command.execute();
	}

	public void runPending()
	{
		view.post(new Runnable()
		{
			public void run()
			{
				// Checks again after each command, so commands added meanwhile, even by a running
				// command, run in this same pass.
				while (hasPending())
					runNext();
			}
		});
	}
}
