/*
 * Shows a list of strings as scrolling text under a Back command that pops the screen. The
 * constructor measures the total wrapped height of all strings. After that, myImageY, the y offset
 * of the first line, drives everything: scrollText moves and clamps it, and doLogic advances it
 * over time in auto-scroll mode. In manual mode the key and pointer handlers move it by whole
 * pages or by drag distances. paint stacks each string below the previous one starting at myImageY
 * and, while a drag is in progress, draws a scroll thumb sized and placed in proportion to the
 * text.
 */
package LorlaTro.menus;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

public class TitlesScreen extends BasicScreen implements CommandListener {
	final int CONST_LINES_GAP = myFont.getHeight() / 4;
	final int CONST_LINE_HEIGHT = myFont.getHeight();
	/**
	 * The border is one line plus a quarter-line gap; a 16 px font gives a gap of 4 and a border
	 * of 20.
	 */
	final int CONST_TITLES_BORDER = CONST_LINE_HEIGHT + CONST_LINES_GAP;
	public int myTopTextSpacing = CONST_TITLES_BORDER;
	public int myBottomTextSpacing = CONST_TITLES_BORDER;
	private Command myCmdBack;
	private int mScrollRectHeight = 20;
	private final int mScrollRectWidth = 4;
	private boolean myShowScroller = false;
	int myPrevTouchY = -1;
	private String[] myStrings;
	private int myImageY;
	private int myCurrentIndex;
	private long myAdvancementRemainder;
	private boolean myAutoScroll;
	private int myTextBoxWidth;
	private int myTextBoxHeight;
	private int myTextHeight;
	int myTextAlignment;
	private int[] myCursorPoints;
	private int myNumberOfPages;
	private int myCurrentPage;

	public TitlesScreen(int x, int y, int width, int height, String[] strings, AbstractCanvas canvas, Font font,
			boolean autoScroll) {
		super(x, y, width, height, 7, canvas, font);
		myCmdBack = new Command(ResourceManager.Strings[470], 2);

		myStrings = strings;
		myAutoScroll = autoScroll;
		setLeftCommand(myCmdBack);

		myTextBoxWidth = getWidth();
		myTopTextSpacing = 0;

		// Text wraps in the width left after reserving the scroll thumb strip on the right.
		myTextBoxWidth -= mScrollRectWidth;
		// With the top spacing forced to 0, the box is the screen height minus one bottom border.
		myTextBoxHeight = getHeight() - (myTopTextSpacing + myBottomTextSpacing);

		for (int i = 0; i < myStrings.length; i++) {
			MutableString ms = new MutableString();
			ms.append(myStrings[i]);
			int h = myFont.stringHeight(ms, 0, myTextBoxWidth);
			// myTextHeight sums the wrapped height of every string and is the full scroll range.
			myTextHeight += h;
		}
		initRuntime();
		setCommandListener(this);
		setFillColor(0);
		this.setShouldFillScreen(true);
		// 1 = centered, 0 = left aligned
		this.myTextAlignment = autoScroll ? 1 : 0;
		if (!autoScroll) {
			// An upward-pointing triangle centred horizontally in the top border: apex at (t_x,
			// t_y), with a base one size wide and one size lower.
			int size = 2 * CONST_TITLES_BORDER / 5;
			int t_x = getWidth() / 2;
			int t_y = (CONST_TITLES_BORDER - size) / 2;
			myCursorPoints = new int[] { t_x, t_y, t_x - size / 2, t_y + size, t_x + size / 2, t_y + size };
		}
		// Ceiling division: 250 px of text in a 100 px box gives 2 full pages plus 1 for the
		// remainder, so 3.
		int pages = (myTextHeight / myTextBoxHeight);
		pages += (myTextHeight % myTextBoxHeight) == 0 ? 0 : 1;
		myNumberOfPages = pages;
		myCurrentPage = 1;
		// The thumb is the box height scaled by the visible fraction of the text, but never
		// shorter than two lines; a box of 100 and text of 400 give 25, raised to 32 for a 16 px
		// font.
		mScrollRectHeight = Math.max(myFont.getHeight() * 2, myTextBoxHeight * myTextBoxHeight / myTextHeight);
	}

	/**
	 * A positive dt moves the text up. In auto mode, once the last line passes the top, the text
	 * restarts one border above the bottom. In manual mode the offset is clamped between the top
	 * spacing and the point where the last page fills the box, or 0 when everything fits. The page
	 * number is then recomputed from the new offset.
	 */
	private final void scrollText(long dt) {
		myImageY -= dt;
		if (myAutoScroll) {
			if (-myImageY + myTopTextSpacing >= myTextHeight)
				myImageY = getHeight() - CONST_TITLES_BORDER;
		} else {
			if (myImageY > myTopTextSpacing)
				myImageY = myTopTextSpacing;
			else if (myTextHeight - (-myImageY) < myTextBoxHeight) {
				if (myTextHeight > myTextBoxHeight)
					myImageY = -(myTextHeight - myTextBoxHeight);
				else
					myImageY = 0;
			}

		}

		myCurrentPage = ((CONST_TITLES_BORDER - myImageY) / myTextBoxHeight) + 1;
	}

	public void commandAction(Command c, Object d) {
		if (c == myCmdBack)
			getCanvas().popScreen();
	}

	public final void doLogic(long dt) {
		if (myAutoScroll) {
			// Caps a frame at 100 ms so a long stall does not make the text jump.
			dt = dt > 100 ? 100 : dt;
			// Speed is 20 px per second, and the sub-pixel part carries over: two 30 ms frames
			// give 0 px with remainder 600, then 1 px with remainder 200.
			scrollText((20 * dt + myAdvancementRemainder) / 1000l);
			myAdvancementRemainder = (20 * dt + myAdvancementRemainder) % 1000l;
		}
	}

	protected final void handleKeyState(int state) {
		// The scroll-up keys move the text down by one full box height, and the scroll-down key
		// moves it up by one.
		if (!myAutoScroll) {
			// 0x140: scroll up keys, 2: scroll down key
			if ((state & 0x140) != 0)
				scrollText(myTextBoxHeight * -1);
			else if ((state & 2) != 0)
				scrollText(-myTextBoxHeight * -1);
		}
	}

	/**
	 * Dragging moves the text with the finger: a move from y 200 to 180 scrolls by 20 and lifts
	 * the text. The first press only records y, and release hides the thumb and clears the stored
	 * y so the next drag does not jump.
	 */
	protected final void handlePointerState(int state, int y, boolean pointerReleased) {
		if (pointerReleased) {
			myShowScroller = false;
			myPrevTouchY = -1;
		} else {
			myShowScroller = true;
			if (myPrevTouchY == -1)
				myPrevTouchY = y;
			else {
				scrollText(myPrevTouchY - y);
				myPrevTouchY = y;
			}
		}
	}

	public final void initRuntime() {
		if (myAutoScroll)
			myImageY = getHeight() / 3;
		else
			myImageY = myTopTextSpacing;
		myCurrentIndex = 0;
		myAdvancementRemainder = 0;
		// Applies the clamps and sets the current page for the starting position.
		scrollText(0);
	}

	public final void paint(Graphics g) {
		if (isVisible()) {
			super.paint(g);

			if (!myAutoScroll) {
				if (myImageY < myTopTextSpacing) {
					g.setColor(0xFFFF0000);
				}

				if (myShowScroller && myTextHeight > myTextBoxHeight) {
					g.setColor(0xFFFF0000);
					// The thumb top is proportional to how far the text has scrolled: a box of
					// 100, a thumb of 40, text of 300 and an offset of -100 give 60*100/200 = 30.
					int mScrollRectYLocation = ((myTextBoxHeight - mScrollRectHeight) * (-myImageY))
							/ (myTextHeight - myTextBoxHeight);
					g.fillRect(AbstractCanvas.InternalWidth - mScrollRectWidth, mScrollRectYLocation, mScrollRectWidth,
							mScrollRectHeight);
				}
			}
			g.setColor(0x00000000);
			// Clears the text box before drawing so text from earlier frames does not show
			// through.
			g.fillRect(0, 0, myTextBoxWidth, myTextBoxHeight);
			g.setColor(0x00FFFFFF);

			int y = 0;
			for (int i = 0; i < myStrings.length; i++) {
				String s = myStrings[i];
				MutableString ms = new MutableString();
				ms.append(s);
				// Each string starts where the previous one's wrapped height ended, shifted by
				// myImageY, which matches the heights summed in the constructor.
				myFont.draw(g, ms, 0, myImageY + y, myTextBoxWidth, myTextBoxHeight, myTextAlignment, true, true, -1);
				y += myFont.stringHeight(ms, 0, myTextBoxWidth);
			}
		}
	}

}
