/*
 * Acts as its own GL renderer and forwards each GL callback, size change and touch to the
 * GameRenderer set on it, drawing a frame only when requestRender is called. Touches become press,
 * drag, tap and cancel calls with coordinates truncated to whole pixels.
 */
package app.game.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The table's surface: hands its surface callbacks and touches to a GameRenderer and renders only
 * when asked.
 */
public class GameView extends GLSurfaceView implements GLSurfaceView.Renderer
{
	private GameRenderer renderer;

	public GameView(Context context)
	{
		super(context);
		setFocusable(true);
	}

	public void setGameRenderer(GameRenderer renderer)
	{
		this.renderer = renderer;
		// setRenderMode is only allowed after setRenderer, and setRenderer may be called once, so
		// this method must run exactly once.
		setRenderer(this);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		renderer.onSurfaceCreated(gl, config);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		renderer.onSurfaceChanged(gl, width, height);
	}

	public void onDrawFrame(GL10 gl)
	{
		renderer.onDrawFrame(gl);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// Size changes and touches call renderer directly, so setGameRenderer must come before the
		// view is laid out or touched.
		renderer.checkViewSize(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int x = (int)event.getX();
		int y = (int)event.getY();
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				renderer.handlePress(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				renderer.handleDrag(x, y);
				break;
			case MotionEvent.ACTION_UP:
				renderer.handleTap(x, y);
				break;
			case MotionEvent.ACTION_CANCEL:
				renderer.clearPointer();
				break;
		}
		// Consumes every event, even those it ignores, so the moves and the up that follow a down
		// keep arriving here.
		return true;
	}

	public void redraw()
	{
		requestRender();
	}

	public void relayout()
	{
		// the renderer asks for the frame that lays out again
		renderer.markLayoutDirty();
	}
}
