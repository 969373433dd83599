/*
 * Abstract base for an OpenGL board renderer. It holds the view, the Solitaire model, the Config
 * and a command queue bound to the view, together with zoom, page, mode and pause state.
 * Subclasses supply drawing, hit-testing, touch handling, dealing and animation. Static helpers
 * format times and test points against rectangles.
 */
package app.game.view;

import app.cards.model.common.Config;
import app.cards.model.common.Rect2;
import app.cards.model.common.Size;
import app.cards.ui.support.queue.ViewCommandQueue;
import app.cards.ui.widget.CommandQueue;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GameRenderer
{
	public final Config config;

	protected final CommandQueue commandQueue;
	protected final Solitaire solitaire;
	protected final GameView view;

	/**
	 * Always kept within 0 to 1 by setZoom.
	 */
	private float zoom = 1.0f;

	protected int pageIndex;
	protected int mode;
	protected int pageCount;
	protected boolean paused;

	private final Size viewSize;

	public GameRenderer(GameView view, Solitaire solitaire, Config config)
	{
		this.view = view;
		this.solitaire = solitaire;
		this.config = config;
		this.viewSize = new Size(0, 0);
		this.commandQueue = new ViewCommandQueue(this.view);
		this.paused = false;
	}

	/**
	 * Minutes wrap at 1000 and seconds are always two digits. For example, 3725 s gives 62 min and
	 * 5 s, so "62:05". With trailingZero true, minutes under 10 get a leading zero, so 125 s gives
	 * "02:05" instead of "2:05".
	 */
	public static String formatTime(int timeInSeconds, boolean trailingZero)
	{
		int minutes = timeInSeconds / 60 % 1000;
		int seconds = timeInSeconds % 60;
		String result = "";
		if (minutes < 10 && trailingZero)
			result += "0";
		result += minutes + ":";
		if (seconds < 10)
			result += "0";
		result += seconds;
		return result;
	}

	/**
	 * The rectangle is half-open: x = 10 with width 5 covers 10 to 14, so a point on the right or
	 * bottom edge is outside.
	 */
	public static boolean isInside(int x, int y, Rect2 rect)
	{
		return x >= rect.x && y >= rect.y &&
			x < rect.x + rect.width && y < rect.y + rect.height;
	}

	public static String intToString(int value)
	{
		return String.valueOf(value);
	}

	public float setZoom(float zoom)
	{
		// Clamps to the range 0 to 1: 1.5 becomes 1 and -0.2 becomes 0. The clamped value is
		// returned so callers can see what was applied.
		zoom = Math.max(0, Math.min(zoom, 1));
		this.zoom = zoom;
		return this.zoom;
	}

	public abstract int hitTest(int x, int y, boolean pickForPlay);
	/**
	 * Keeps running commands until the queue is empty, including commands queued by the ones it
	 * runs; flushPending instead makes one runPending call.
	 */
	public final void flushCommandQueue()
	{
		while (commandQueue.hasPending())
			commandQueue.runNext();
	}
	public abstract void setCardBackId(int cardBackId);
	public abstract void handleTap(int x, int y);
	public abstract void animateCardTo(int column, int index,
		boolean reverse, CommandQueue.Command command);
	public abstract void animateSpin(CommandQueue.Command command);
	public abstract void dealCards(MoveList moveList, int[] columns,
		CommandQueue.Command completionCommand);
	public abstract void onDrawFrame(GL10 gl);
	public abstract void onSurfaceChanged(GL10 gl, int width, int height);
	public abstract void onSurfaceCreated(GL10 gl, EGLConfig config);
	/**
	 * Returns true only when the pause state actually changes.
	 */
	public boolean setPaused(boolean paused)
	{
		boolean result = this.paused != paused;
		this.paused = paused;
		return result;
	}
	public abstract void clearPointer();
	/**
	 * The new mode is applied only in the STEP_DRAW_CARDS or STEP_CARD_SELECTED phase; in any
	 * other phase the call is ignored without notice.
	 */
	public void setMode(int mode)
	{
		int phase = this.solitaire.getPhase();
		if (phase == Solitaire.STEP_DRAW_CARDS || phase == Solitaire.STEP_CARD_SELECTED)
			this.mode = mode;
	}
	public abstract void handlePress(int x, int y);
	public abstract void startDeal(CommandQueue.Command completionCommand);
	public final CommandQueue getCommandQueue()
	{
		return this.commandQueue;
	}
	public abstract void markColumnDirty(int index);
	public abstract void handleDrag(int x, int y);
	public int getMode()
	{
		return this.mode;
	}
	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}
	public void checkViewSize(int width, int height)
	{
		if (this.viewSize.width == width && this.viewSize.height == height)
		{
		}
	}
	public abstract Card getSelectedCard();
	public int getViewHeight()
	{
		return this.view.getHeight();
	}
	public int getPageIndex()
	{
		return this.pageIndex;
	}
	public int getViewWidth()
	{
		return this.view.getWidth();
	}
	public float getZoom()
	{
		return this.zoom;
	}

	/**
	 * Copies the view's current width and height into viewSize.
	 */
	protected void updateViewSize()
	{
		this.viewSize.width = this.getViewWidth();
		this.viewSize.height = this.getViewHeight();
	}

	public abstract boolean isBusy();
	public abstract boolean isDragging();
	/**
	 * True only if the view has focus and its window has focus too.
	 */
	public boolean hasFocus()
	{
		return this.view.isFocused() && this.view.hasWindowFocus();
	}
	public abstract void onHide();
	public abstract void onShow();
	public abstract void onFocusLost();
	public abstract void releaseResources();
	public void requestRedraw()
	{
		this.view.redraw();
	}
	public void requestLayout()
	{
		this.view.relayout();
	}
	public abstract void markLayoutDirty();
	public final void flushPending()
	{
		if (this.commandQueue.hasPending())
			this.commandQueue.runPending();
	}
	public abstract void requestBackground();
	public abstract void refreshLayout();
	public abstract void pause();
	public abstract void loadCardTextures();
	public abstract void markTextDirty();
}
