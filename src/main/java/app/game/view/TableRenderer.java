/*
 * Lays out 11 pile rectangles, draws them with OpenGL ES 1.x from one generated card sheet texture
 * plus a status-line texture, and turns press, drag and tap into clicks and moves on the Solitaire
 * model. Layout is recomputed lazily by ensureLayout after a size or zoom change, and frames are
 * drawn only on request. A game clock starts at each deal and stops at game end, pause or hide.
 * Animation requests only queue their command and flush the queue.
 */
package app.game.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import app.cards.model.common.Config;
import app.cards.model.common.Rect2;
import app.cards.ui.widget.CommandQueue;
import app.game.strings.LocalizedStrings;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the table with OpenGL ES 1.x and plays it by touch: seven tableau columns, each with its
 * face-down cards above its face-up ones, and the four foundations in a column at the right.
 */
public class TableRenderer extends GameRenderer
{
	/**
	 * One sheet cell in texels; the sheet holds 16 columns by 5 rows, using columns 0 to 13 and
	 * rows 0 to 4.
	 */
	private static final int CELL_WIDTH = 64;
	private static final int CELL_HEIGHT = 96;
	private static final int SHEET_WIDTH = 1024;
	private static final int SHEET_HEIGHT = 512;
	/**
	 * The status bitmap is drawn statusHeight pixels tall, keeping this 8 to 1 ratio.
	 */
	private static final int STATUS_WIDTH = 512;
	private static final int STATUS_HEIGHT = 64;
	private static final String[] RANKS = { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K" };
	/**
	 * Suit order matches Card.suit; even suits are painted red in loadCardTextures.
	 */
	private static final String[] SUITS = { "\u2665", "\u2663", "\u2666", "\u2660" };
	private static final int[] BACK_COLORS = { 0xff1f4fa0, 0xffa02828, 0xff6a3d9a, 0xffb06a00 };
	/**
	 * Row 4 of column 13 holds the empty-pile mark; rows 0 to 3 of that column hold the four
	 * backs.
	 */
	private static final int EMPTY_ROW = 4;
	private static final int BACK_COLUMN = 13;

	private final LocalizedStrings strings;
	private final Runnable afterMove;
	/**
	 * Screen rectangles by pile index 0 to 10, rebuilt by refreshLayout.
	 */
	private final Rect2[] rects = new Rect2[11];
	private final int[] textures = new int[2];
	/**
	 * 32 bytes hold the eight floats of one quad's four corners, refilled for every quad.
	 */
	private final FloatBuffer vertices = floatBuffer();
	private final FloatBuffer texCoords = floatBuffer();
	/**
	 * Posted a second ahead while the clock runs, so the time in the status line keeps changing.
	 */
	private final Runnable tick = new Runnable()
	{
		public void run()
		{
			requestRedraw();
		}
	};
	private int cardWidth;
	private int cardHeight;
	private int downStep;
	private int upStep;
	private int statusHeight;
	/**
	 * -1 makes the first ensureLayout lay out whatever the view size.
	 */
	private int layoutWidth = -1;
	private int layoutHeight = -1;
	private boolean layoutDirty = true;
	private boolean texturesDirty;
	private boolean textDirty = true;
	private boolean backgroundDirty = true;
	private Bitmap cardSheet;
	private String statusText = "";
	private int cardBackId;
	/**
	 * Pile under the finger at press time, or -1 when none.
	 */
	private int pressedPile = -1;
	private int pressX;
	private int pressY;
	private int dragX;
	private int dragY;
	private boolean dragging;
	/**
	 * clockBase is the uptime the clock counts from; clockStopped is the uptime it stopped at, or
	 * -1 while running.
	 */
	private long clockBase = SystemClock.uptimeMillis();
	private long clockStopped = -1;

	public TableRenderer(GameView view, Solitaire solitaire, Config config,
		LocalizedStrings strings, Runnable afterMove)
	{
		super(view, solitaire, config);
		this.strings = strings;
		this.afterMove = afterMove;
	}

	private static FloatBuffer floatBuffer()
	{
		return ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	@Override
	public void refreshLayout()
	{
		layoutWidth = getViewWidth();
		layoutHeight = getViewHeight();
		layoutDirty = false;
		// One percent of the width, at least 1 pixel.
		int gap = Math.max(1, layoutWidth / 100);
		statusHeight = config.scale(20);
		// the cards fit eight columns across and the four foundations down
		int fit = Math.min((layoutWidth - 9 * gap) / 8, (layoutHeight - statusHeight - 5 * gap) / 4 * 2 / 3);
		// E.g. an 800 by 480 view at density 1: gap 8, status 20, fit = min(728 / 8, 420 / 4 * 2 /
		// 3) = min(91, 70) = 70, so zoom 1 gives 70 wide and zoom 0 gives 35.
		cardWidth = (int)(fit * (0.5f + 0.5f * getZoom()));
		cardHeight = cardWidth * 3 / 2;
		// Face-down cards overlap to an eighth of a card; face-up ones show at most 3/10.
		downStep = cardHeight / 8;
		upStep = cardHeight * 3 / 10;
		// Columns spread over the width but never closer than a card plus a gap; e.g. (800 - 8) /
		// 8 = 99 against 70 + 8 = 78, so 99.
		int step = Math.max(cardWidth + gap, (layoutWidth - gap) / 8);
		for (int i = 0; i < 4; i++)
			rects[i] = new Rect2(gap + 7 * step, gap + i * (cardHeight + gap), cardWidth, cardHeight);
		for (int i = 0; i < 7; i++)
			rects[i + 4] = new Rect2(gap + i * step, gap, cardWidth,
				Math.max(cardHeight, layoutHeight - statusHeight - 2 * gap));
	}

	@Override
	public void checkViewSize(int width, int height)
	{
		if (width != layoutWidth || height != layoutHeight)
			markLayoutDirty();
	}

	private void ensureLayout()
	{
		// Every rect read goes through here, so hits and drawing use rects for the current size.
		checkViewSize(getViewWidth(), getViewHeight());
		if (layoutDirty)
			refreshLayout();
	}

	@Override
	public void markLayoutDirty()
	{
		layoutDirty = true;
		requestRedraw();
	}

	@Override
	public float setZoom(float zoom)
	{
		float result = super.setZoom(zoom);
		// Zoom changes the card size, so the layout is redone.
		markLayoutDirty();
		return result;
	}

	public Rect2 getPileRect(int pile)
	{
		ensureLayout();
		return rects[pile];
	}

	@Override
	public int hitTest(int x, int y, boolean pickForPlay)
	{
		ensureLayout();
		// Returns the first pile whose rect holds the point, foundations first, else -1.
		for (int i = 0; i < rects.length; i++)
			if (isInside(x, y, rects[i]))
				return i;
		return -1;
	}

	@Override
	public void handlePress(int x, int y)
	{
		pressX = dragX = x;
		pressY = dragY = y;
		pressedPile = hitTest(x, y, true);
		dragging = false;
	}

	@Override
	public void handleDrag(int x, int y)
	{
		dragX = x;
		dragY = y;
		// A drag starts once the finger moves over 8 dp in summed x and y distance, e.g. 5 across
		// and 4 down at density 1 makes 9; from the draw phase it first lifts from the pressed
		// pile, and it counts only if a card is then selected.
		if (!dragging && pressedPile >= 0 &&
			Math.abs(x - pressX) + Math.abs(y - pressY) > config.scale(8))
		{
			if (solitaire.getPhase() == Solitaire.STEP_DRAW_CARDS)
				solitaire.clickPile(pressedPile, false);
			dragging = solitaire.getPhase() == Solitaire.STEP_CARD_SELECTED;
		}
		if (dragging)
			requestRedraw();
	}

	@Override
	public void handleTap(int x, int y)
	{
		int pile = hitTest(x, y, true);
		if (dragging)
		{
			dragging = false;
			// Dropping on the lifted pile, or off every pile, leaves the cards lifted.
			if (pile >= 0 && pile != solitaire.getSelectedPile())
				solitaire.moveToPile(pile);
		}
		else if (pile >= 0)
			play(pile);
		pressedPile = -1;
		requestRedraw();
		// Lets the activity check for game end after every tap.
		afterMove.run();
	}

	private void play(int pile)
	{
		int phase = solitaire.getPhase();
		// Tapping the lifted pile again clicks it once more; tapping another pile while cards are
		// lifted or one is turned over moves them there.
		if (phase == Solitaire.STEP_CARD_SELECTED && pile == solitaire.getSelectedPile())
			solitaire.clickPile(pile, false);
		else if (phase == Solitaire.STEP_CARD_SELECTED || phase == Solitaire.STEP_CARD_FLIPPED)
			solitaire.moveToPile(pile);
		else
		{
			solitaire.clickPile(pile, false);
			// a card turned up on an empty pile is laid there at once
			if (solitaire.getPhase() == Solitaire.STEP_CARD_FLIPPED)
				solitaire.moveToPile(pile);
			// automatic mode moves a lifted card at once to the first pile its hints name
			else if (mode == 1 && solitaire.getPhase() == Solitaire.STEP_CARD_SELECTED && solitaire.getHints().size() > 0)
			{
				Move move = new Move(0, 0, 0);
				solitaire.getHints().get(0, move);
				solitaire.moveToPile(move.toPile);
			}
		}
	}

	@Override
	public void clearPointer()
	{
		dragging = false;
		pressedPile = -1;
		requestRedraw();
	}

	@Override
	public boolean isDragging()
	{
		return dragging;
	}

	@Override
	public Card getSelectedCard()
	{
		// The top of the lifted stack, or null when nothing is lifted.
		if (solitaire.getPhase() != Solitaire.STEP_CARD_SELECTED || solitaire.getStock().size() == 0)
			return null;
		return solitaire.getDeck().getCard(solitaire.getStock().top());
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// The source is taken without multiplying by alpha, as the premultiplied pixels of Android
		// bitmaps need.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Texture 0 is the card sheet and 1 the status line; both are made again on each new
		// surface, whose context starts without them.
		gl.glGenTextures(2, textures, 0);
		backgroundDirty = true;
		markTextDirty();
		loadCardTextures();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Origin at the top left with y growing down, as in touch coordinates, so one set of rects
		// serves both drawing and hit tests.
		gl.glOrthof(0, width, height, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		markLayoutDirty();
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		ensureLayout();
		if (backgroundDirty)
		{
			gl.glClearColor(0.05f, 0.36f, 0.17f, 1);
			backgroundDirty = false;
		}
		// The sheet built by loadCardTextures is uploaded here, on the GL thread, at the next
		// frame.
		if (texturesDirty && cardSheet != null)
		{
			upload(gl, textures[0], cardSheet);
			texturesDirty = false;
		}
		if (solitaire.getPhase() == Solitaire.STEP_GAME_END)
			stopClock();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		PileSet piles = solitaire.getPiles();
		Pile stock = solitaire.getStock();
		for (int i = 0; i < rects.length; i++)
		{
			Rect2 r = rects[i];
			Pile p = piles.getPile(i);
			// Tableau pile i keeps its face-down cards in pile i + 7, e.g. pile 4 in pile 11.
			int downs = (i < 4) ? 0 : piles.getPile(i + 7).size();
			// Cards lifted from this pile sit in the stock and are drawn after its own cards.
			int lifted = (i == solitaire.getSelectedPile()) ? stock.size() : 0;
			int count = p.size() + lifted;
			// Face-up spacing shrinks to fit: e.g. height 420, card 105, 3 face-down cards of step
			// 13 and 12 cards give (420 - 105 - 39) / 11 = 25, below upStep 31.
			int step = (i < 4) ? 0 : (count < 2) ? upStep :
				Math.min(upStep, (r.height - cardHeight - downs * downStep) / (count - 1));
			int y = r.y;
			// A pile with no cards at all shows the empty mark.
			if (downs + count == 0)
				drawCell(gl, r.x, y, BACK_COLUMN, EMPTY_ROW);
			for (int j = 0; j < downs; j++, y += downStep)
				drawCell(gl, r.x, y, BACK_COLUMN, cardBackId);
			for (int j = 0; j < p.size(); j++, y += step)
				drawCard(gl, r.x, y, p.get(j));
			int x = r.x;
			// Lifted cards start an eighth of a card above the next face-up place, so they look
			// raised.
			y -= cardHeight / 8;
			if (dragging)
			{
				x = dragX - cardWidth / 2;
				// While dragging they follow the finger, centred across and held a quarter of a
				// card below their top.
				y = dragY - cardHeight / 4;
			}
			// Drawn from stock index lifted - 1 down to 0, each lower than and over the last, so
			// index 0 ends lowest and uppermost.
			for (int j = lifted - 1; j >= 0; j--, y += step)
				drawCard(gl, x, y, stock.get(j));
		}
		drawStatus(gl);
		// Drops any earlier tick before posting, so at most one is waiting; none is posted once
		// the clock stops.
		view.removeCallbacks(tick);
		if (clockStopped < 0)
			view.postDelayed(tick, 1000);
	}

	private void drawStatus(GL10 gl)
	{
		String text = strings.gameNumberPrefix(false) + solitaire.getDeck().getGameNumber();
		if (solitaire.isVegas())
			text += "   " + strings.scorePrefix(false) + solitaire.getScore();
		text += "   " + strings.timePrefix(false) + formatTime(getElapsedSeconds(), false);
		// The bitmap is rebuilt and uploaded only when the text changes, about once a second for
		// the clock.
		if (textDirty || !text.equals(statusText))
		{
			statusText = text;
			textDirty = false;
			Bitmap bitmap = Bitmap.createBitmap(STATUS_WIDTH, STATUS_HEIGHT, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xffffffff);
			paint.setTextSize(STATUS_HEIGHT * 0.6f);
			new Canvas(bitmap).drawText(text, 4, STATUS_HEIGHT * 0.75f, paint);
			upload(gl, textures[1], bitmap);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		// Placed at the bottom left; e.g. statusHeight 20 gives a 160 by 20 quad.
		drawQuad(gl, 0, layoutHeight - statusHeight,
			statusHeight * STATUS_WIDTH / STATUS_HEIGHT, statusHeight, 0, 0, 1, 1);
	}

	private void drawCard(GL10 gl, int x, int y, int cardIndex)
	{
		Card card = solitaire.getDeck().getCard(cardIndex);
		drawCell(gl, x, y, card.rank - 1, card.suit);
	}

	private void drawCell(GL10 gl, int x, int y, int column, int row)
	{
		// One cell's share of the sheet: 64 / 1024 across and 96 / 512 down.
		float u = (float)CELL_WIDTH / SHEET_WIDTH;
		float v = (float)CELL_HEIGHT / SHEET_HEIGHT;
		drawQuad(gl, x, y, cardWidth, cardHeight,
			column * u, row * v, (column + 1) * u, (row + 1) * v);
	}

	private void drawQuad(GL10 gl, int x, int y, int width, int height,
		float u0, float v0, float u1, float v1)
	{
		vertices.clear();
		// Corners in triangle-strip order: top left, bottom left, top right, bottom right.
		vertices.put(new float[] { x, y, x, y + height, x + width, y, x + width, y + height });
		vertices.position(0);
		texCoords.clear();
		texCoords.put(new float[] { u0, v0, u0, v1, u1, v0, u1, v1 });
		texCoords.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static void upload(GL10 gl, int texture, Bitmap bitmap)
	{
		// Four bytes a pixel, matching the ARGB_8888 bitmaps built here, which copy out in RGBA
		// byte order.
		ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
		bitmap.copyPixelsToBuffer(pixels);
		pixels.position(0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(),
			0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
	}

	/**
	 * Builds one sheet: each face a light card with its rank and suit, red and black suits told
	 * apart, a solid back of each back colour, and the mark of an empty pile.
	 */
	@Override
	public void loadCardTextures()
	{
		Bitmap sheet = Bitmap.createBitmap(SHEET_WIDTH, SHEET_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(sheet);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int suit = 0; suit < 4; suit++)
		{
			for (int rank = 0; rank < 13; rank++)
			{
				int x = rank * CELL_WIDTH;
				int y = suit * CELL_HEIGHT;
				paint.setColor(0xfff4f1e8);
				fillCell(canvas, rank, suit, paint);
				// Even suits red and odd ones near-black, in step with Card.color.
				paint.setColor(suit % 2 == 0 ? 0xffc62828 : 0xff202020);
				// rank and suit in the strip that shows when cards overlap, a large suit below
				paint.setTextSize(CELL_HEIGHT / 4f);
				canvas.drawText(RANKS[rank] + SUITS[suit], x + 4, y + 24, paint);
				paint.setTextSize(CELL_HEIGHT / 2f);
				canvas.drawText(SUITS[suit], x + 16, y + 80, paint);
			}
			paint.setColor(BACK_COLORS[suit]);
			// Backs go down column 13, one per suit row in BACK_COLORS order, and cardBackId picks
			// the row.
			fillCell(canvas, BACK_COLUMN, suit, paint);
		}
		paint.setColor(0x40ffffff);
		fillCell(canvas, BACK_COLUMN, EMPTY_ROW, paint);
		cardSheet = sheet;
		// The upload waits for the next frame, on the GL thread.
		texturesDirty = true;
	}

	private static void fillCell(Canvas canvas, int column, int row, Paint paint)
	{
		// Inset by one texel on each side, leaving a transparent border so linear sampling at a
		// cell's edge does not take in its neighbour.
		canvas.drawRect(column * CELL_WIDTH + 1, row * CELL_HEIGHT + 1,
			(column + 1) * CELL_WIDTH - 1, (row + 1) * CELL_HEIGHT - 1, paint);
	}

	@Override
	public void setCardBackId(int cardBackId)
	{
		// Wrapped into 0 to 3; e.g. id 5 gives back 1.
		this.cardBackId = cardBackId % BACK_COLORS.length;
		requestRedraw();
	}

	@Override
	public void markTextDirty()
	{
		textDirty = true;
	}

	@Override
	public void markColumnDirty(int index)
	{
		markLayoutDirty();
	}

	@Override
	public void requestBackground()
	{
		backgroundDirty = true;
		requestRedraw();
	}

	@Override
	public void releaseResources()
	{
		cardSheet = null;
		// Clearing the flag keeps onDrawFrame from uploading until a new sheet is built.
		texturesDirty = false;
	}

	private int getElapsedSeconds()
	{
		// While stopped, the time stays at the stop instant.
		long now = (clockStopped >= 0) ? clockStopped : SystemClock.uptimeMillis();
		return (int)((now - clockBase) / 1000);
	}

	private void stopClock()
	{
		// Only the first stop counts, so repeated stops keep the earliest time.
		if (clockStopped < 0)
			clockStopped = SystemClock.uptimeMillis();
	}

	@Override
	public void pause()
	{
		setPaused(true);
		stopClock();
	}

	@Override
	public void onHide()
	{
		stopClock();
	}

	@Override
	public void onShow()
	{
		setPaused(false);
		if (clockStopped >= 0 && solitaire.getPhase() != Solitaire.STEP_GAME_END)
		{
			// Moves the base forward by the stopped span so it is not counted; e.g. stopped at 50
			// s and shown at 80 s shifts the base 30 s. An ended game stays stopped.
			clockBase += SystemClock.uptimeMillis() - clockStopped;
			clockStopped = -1;
		}
		requestRedraw();
	}

	@Override
	public void onFocusLost()
	{
		clearPointer();
	}

	@Override
	public boolean isBusy()
	{
		return commandQueue.hasPending();
	}

	private void queue(CommandQueue.Command command)
	{
		commandQueue.add(command);
		// Each command is added and the queue flushed straight away.
		flushPending();
	}

	@Override
	public void startDeal(CommandQueue.Command command)
	{
		clockBase = SystemClock.uptimeMillis();
		// The clock restarts from zero at each deal; while paused it starts stopped, so onShow
		// begins it.
		clockStopped = paused ? clockBase : -1;
		queue(command);
	}

	@Override
	public void dealCards(MoveList moveList, int[] columns, CommandQueue.Command completionCommand)
	{
		// Only the completion command is queued; moveList and columns are not drawn.
		queue(completionCommand);
	}

	@Override
	public void animateCardTo(int column, int index, boolean reverse, CommandQueue.Command command)
	{
		queue(command);
	}

	@Override
	public void animateSpin(CommandQueue.Command command)
	{
		queue(command);
	}
}
