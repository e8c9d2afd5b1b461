/*
 * Base for on-screen panels that own a rectangle, a font, a canvas and up to two soft-key
 * commands. handleKeyPress drops keys that come too soon after the last accepted one, gives the
 * rest to the subclass hook handleKeyState, then fires a soft-key command. handlePointerEvent
 * works only when flag bit 0x04 is set. It tracks hover over two soft-key zones along the bottom
 * edge, fires a hovered command on the next press, and passes other events to handlePointerState.
 * Commands reach the registered CommandListener through commandAction with a null second argument;
 * paint draws an optional fill and the soft-key labels, and BasicMenu calls it before drawing its
 * items.
 */
package LorlaTro.menus;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

public abstract class BasicScreen
{
    private Command                       myCmdLeft;
    private Command                       myCmdRight;

    private CommandListener               myCommandListener;
    private boolean                       myIsBlocking;

    /**
     * Cleared when a non-press pointer event misses that zone and restored only by a press, so a
     * drag that starts outside a soft key can't hover it until the next press.
     */
    boolean                               myCanHoverLeft              = true;
    boolean                               myCanHoverRight             = true;

    /**
     * Time of the last accepted key press in milliseconds, not an interval; starting at 0 lets the
     * first press through.
     */
    private long                          myTimeSinceLastKeypress     = 0;

    private boolean                       myIsVisible                 = true;

    private boolean                       myIsSuppressKeys            = true;

    private boolean                       myShouldFillScreen          = false;
    private int                           myFillColor                 = 0;

    private int                           myX;
    private int                           myY;
    private int                           myHeight;
    private int                           myWidth;

    private AbstractCanvas                myCanvas;
    protected Font                        myFont;

    /**
     * Measured when a command is set and again at every paint; the right width places the right
     * label.
     */
    private int                           myLeftCmdWidth;
    private int                           myRightCmdWidth;

    /**
     * Set by a non-press pointer event over the left zone; the next press fires the left command
     * and clears this.
     */
    private boolean                       myIsLeftCmdHovered;

    private boolean                       myIsRightCmdHovered;

    /**
     * Bit 0x01 makes the screen blocking and bit 0x04 enables pointer handling.
     */
    int                                   myFlags;

    public BasicScreen (int x, int y, int width, int height, int flags, AbstractCanvas canvas, Font font)
    {
        // bit 0x01 marks a blocking screen
        setBlocking((flags & 1) != 0);

        myX = x;
        myY = y;
        myHeight = height;
        myWidth = width;
        myCanvas = canvas;
        myFont = font;

        myLeftCmdWidth = 0;
        myRightCmdWidth = 0;

        myIsLeftCmdHovered = false;
        myIsRightCmdHovered = false;

        myFlags = flags;
    }

    /**
     * Does nothing without both a listener and a command.
     */
    private void invokeCommand (Command cmd)
    {
        if (myCommandListener != null && cmd != null)
        {
            myCommandListener.commandAction(cmd, null);
        }
    }

    public abstract void doLogic (long elapsed);

    /**
     * Half-open test: a rectangle at x 0 with width 80 contains x 79 but not x 80.
     */
    public static final boolean isPointInRectange (int pointX, int pointY, int rX, int rY, int rWidth, int rHeight)
    {
        return pointX >= rX && pointX < rX + rWidth && pointY >= rY && pointY < rY + rHeight;
    }

    protected AbstractCanvas getCanvas ()
    {
        return myCanvas;
    }

    public int getHeight ()
    {
        return myHeight;
    }

    public int getWidth ()
    {
        return myWidth;
    }

    public int getX ()
    {
        return myX;
    }

    public int getY ()
    {
        return myY;
    }

    public final void handleKeyPress (int keyState)
    {
        // Example: a press at 1000 ms is taken; one at 1200 ms is dropped and leaves the timestamp
        // alone; one at 1301 ms is taken because 301 exceeds 300.
        long currentTime = System.currentTimeMillis();
        long timeoutMilliseconds = 300;

        if (currentTime - myTimeSinceLastKeypress > timeoutMilliseconds && keyState != 0)
        {
            myTimeSinceLastKeypress = currentTime;

            // The subclass sees the key before any soft-key command runs; if both soft-key bits
            // are set, only the right command fires.
            handleKeyState(keyState);

            // soft keys: 0x20000000 right, 0x10000000 left
            if ((keyState & 0x20000000) != 0)
            {
                invokeCommand(myCmdRight);
            }
            else if ((keyState & 0x10000000) != 0)
            {
                invokeCommand(myCmdLeft);
            }
        }
    }

    protected void handleKeyState (int keyState)
    {
    }

    public final void handlePointerEvent (int x, int y, boolean pressed)
    {
        // Without bit 0x04 every pointer event is ignored, including the soft keys.
        if (isExclusiveKeyHandling())
        {
            if (pressed)
            {
                // reset the hovered element

                myCanHoverLeft = true;
                myCanHoverRight = true;

                // A command fires only if an earlier non-press event left it hovered.
                if (myIsLeftCmdHovered)
                {
                    myIsLeftCmdHovered = false;
                    invokeCommand(myCmdLeft);
                }
                else if (myIsRightCmdHovered)
                {
                    myIsRightCmdHovered = false;
                    invokeCommand(myCmdRight);
                }
                else
                {
                    handlePointerState(x, y, pressed);
                }
            }
            else
            {
                // Reset hovering flags
                myIsLeftCmdHovered = false;
                myIsRightCmdHovered = false;

                // Check if left command hovered, else check if right command hovered else send to implementation

                if (myCanHoverLeft && myCmdLeft != null
                        && isPointInRectange(x, y, myX, myY + getHeight() - myFont.getHeight() - 10, getWidth() / 3, myFont.getHeight() + 20))
                {
                    myIsLeftCmdHovered = true;
                    myCanHoverLeft = true;
                }
                else
                {
                    // Missing the left zone, even on the way into the right one, turns off left
                    // hover until the next press.
                    myCanHoverLeft = false;

                    if (myCanHoverRight && myCmdRight != null
                            && isPointInRectange(x, y, myX + getWidth() * 2 / 3, myY + getHeight() - myFont.getHeight() - 10,
                                    getWidth() / 3, myFont.getHeight() + 20))
                    {
                        myIsRightCmdHovered = true;
                        myCanHoverRight = true;
                    }
                    else
                    {
                        myCanHoverRight = false;

                        // Only events outside both zones reach the subclass.
                        handlePointerState(x, y, pressed);
                    }
                }
            }
        }
    }

    protected void handlePointerState (int x, int y, boolean pressed)
    {

    }

    public boolean isBlocking ()
    {
        return myIsBlocking;
    }

    public boolean isExclusiveKeyHandling ()
    {
        return (myFlags & 4) != 0;
    }

    /**
     * Says whether handlePointerEvent would treat the event as a soft-key event, repeating its
     * zone tests without changing any hover state.
     */
    public boolean isHandlePointerEvent (int x, int y, boolean pressed)
    {
        if (!isExclusiveKeyHandling())
        {
            return false;
        }
        else
        {
            if (pressed && (myIsLeftCmdHovered || myIsRightCmdHovered))
            {
                return true;
            }
            else
            {
                return (myCanHoverLeft && myCmdLeft != null
                    && isPointInRectange(x, y, myX, myY + getHeight() - myFont.getHeight() - 10, getWidth() / 3, myFont.getHeight() + 20))
                        || (myCanHoverRight && myCmdRight != null
                                && isPointInRectange(x, y, myX + getWidth() * 2 / 3, myY + getHeight() - myFont.getHeight() - 10, getWidth() / 3,
                                        myFont.getHeight() + 20));
            }
        }
    }

    public boolean isSuppressKeys ()
    {
        return myIsSuppressKeys;
    }

    public boolean isVisible ()
    {
        return myIsVisible;
    }

    public void paint (Graphics g)
    {
        // Nothing is drawn while hidden.
        if (isVisible())
        {
            if (myShouldFillScreen)
            {
                // The previous colour is put back so the fill doesn't carry into later drawing.
                int originalColor = g.getColor();

                g.setColor(myFillColor);
                g.fillRect(myX, myY, getWidth(), getHeight());
                g.setColor(originalColor);
            }

            if (myCmdLeft != null)
            {
                int x = myX + 3;
                int y = myY + getHeight() - myFont.getHeight();

                if (myIsLeftCmdHovered)
                {
                    g.setColor(-1);
                    // The outline matches the left hit zone used by handlePointerEvent.
                    g.drawRect(myX, y - 10, getWidth() / 3, myFont.getHeight() + 20);
                }

                // A pooled string is borrowed only to measure the label and is returned to the
                // pool afterwards.
                MutableString tempString = MemorySupport.Strings.get().append(myCmdLeft.getLabel());

                myLeftCmdWidth = myFont.stringWidth(tempString);
                myFont.draw(g, new MutableString().append(myCmdLeft.getLabel()), x, y, 20, false, -1);

                MemorySupport.Strings.recycle(tempString);
            }

            if (myCmdRight != null)
            {
                int y = myY + getHeight() - myFont.getHeight();

                if (myIsRightCmdHovered)
                {
                    g.setColor(-1);
                    g.drawRect(myX + getWidth() * 2 / 3, y - 10, getWidth() / 3, myFont.getHeight() + 20);
                }

                MutableString tempString = MemorySupport.Strings.get().append(myCmdRight.getLabel());

                myRightCmdWidth = myFont.stringWidth(tempString);
                // Right-aligned using the width of the current label.
                int x = myX + getWidth() - myRightCmdWidth - 3;
                myFont.draw(g, tempString, x, y, 20, false, -1);

                MemorySupport.Strings.recycle(tempString);
            }
        }
    }

    public void setBlocking (boolean isBlocking)
    {
        myIsBlocking = isBlocking;
    }

    public void setCommandListener(CommandListener commandListener)
    {
        myCommandListener = commandListener;
    }

    protected void setFillColor (int color)
    {
        myFillColor = color;
    }

    public void setHeight (int height)
    {
        myHeight = height;
    }

    /**
     * cmd must be non-null, because its label is measured at once.
     */
    public void setLeftCommand(Command cmd)
    {
        myCmdLeft = cmd;

        MutableString tempString = MemorySupport.Strings.get().append(myCmdLeft.getLabel());

        myLeftCmdWidth = myFont.stringWidth(tempString);
        MemorySupport.Strings.recycle(tempString);
    }

    public void setRightCommand(Command cmd)
    {
        myCmdRight = cmd;

        MutableString tempString = MemorySupport.Strings.get().append(myCmdRight.getLabel());

        myRightCmdWidth = myFont.stringWidth(tempString);
        MemorySupport.Strings.recycle(tempString);
    }

    protected void setShouldFillScreen (boolean shouldFillScreen)
    {
        myShouldFillScreen = shouldFillScreen;
    }

    public void setSuppressKeys (boolean isSuppressKeys)
    {
        this.myIsSuppressKeys = isSuppressKeys;
    }

    public void setVisible (boolean isVisible)
    {
        myIsVisible = isVisible;
    }

    public void setWidth (int width)
    {
        myWidth = width;
    }

    public void setX (int x)
    {
        myX = x;
    }

    public void setY (int y)
    {
        myY = y;
    }
}
