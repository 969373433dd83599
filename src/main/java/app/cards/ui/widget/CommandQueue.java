package app.cards.ui.widget;

/**
 * Commands waiting to run in the order they were added.
 */
public interface CommandQueue
{
	interface Command
	{
		void execute();
	}

	void add(Command command);
	boolean hasPending();
	/** Runs the oldest waiting command now. */
	void runNext();
	/** Hands the waiting commands to the thread that runs them. */
	void runPending();
}
