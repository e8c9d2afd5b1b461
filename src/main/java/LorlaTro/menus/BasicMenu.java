/*
 * Lays out, hit-tests and draws a vertical list of MenuItem objects inside the rectangle kept by
 * BasicScreen. It either stacks every item (display mode 1) or shows only the hovered one (any
 * other mode). appendItem keeps a running items height, which getTopItemsPosition uses to align
 * the stack. paint and handlePointerState step through the items with the same offsets, so drawn
 * positions and hit boxes match. Keys and pointer presses go to the hovered item, and
 * changeHoveredItem keeps each item's hover flag in step with myCurrentIndex; an optional frame is
 * built from a shared room's tiles and sized in whole tiles.
 */
package LorlaTro.menus;

import LorlaTro.AbstractCanvas;

import com.norrolio.render.BackgroundDescriptor;
import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.render.TiledLayer;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.MenuItemVector;

public class BasicMenu extends BasicScreen
{
    /**
     * Room whose descriptor and tiles supply the frame of every menu with the background enabled;
     * it is static and is read again on each paint, so changing it affects all instances.
     */
    public static int InGameMenuBgRoomNumber = 0;

    /**
     * Built lazily in paint and released by invalidate.
     */
    private TiledLayer myBackground;
    private int myBackgroundCols;
    private boolean myEnableBackground;

    private int myBackgroundRows;

    private int myBgTileHeight;

    private int myBgTileWidth;

    private int myCurrentIndex;

    /**
     * 1 stacks all items; any other value shows only the hovered item.
     */
    private int myDisplayMode;

    /**
     * Mode 1: the sum of item heights plus one ITEM_GAP between neighbours; otherwise the hovered
     * item's height plus one gap, or 0 when nothing is hovered.
     */
    private int myItemsHeight;
    private int myNumSelectable;
    private final int ITEM_GAP;
    private final int MENU_BORDER_HEIGHT;
    private int myLayout;

    private MenuItemVector myMenuItems;

    public BasicMenu (int x, int y, int width, int height, int layout, int display, int flags, AbstractCanvas canvas, Font f)
    {
        super(x, y, width, height, flags, canvas, f);
        // With a font height of 18, ITEM_GAP is 6 and MENU_BORDER_HEIGHT is 12; integer division
        // drops the remainder, so a height of 20 also gives 6.
        ITEM_GAP = myFont.getHeight() / 3;
        MENU_BORDER_HEIGHT = ITEM_GAP * 2;
        myMenuItems = new MenuItemVector();
        // -1 means nothing is hovered.
        myCurrentIndex = -1;
        myEnableBackground = false;
        myBackgroundRows = 0;
        myBackgroundCols = 0;
        myLayout = layout;
        myDisplayMode = display;
        myItemsHeight = 0;
    }

    /**
     * Ends the old item's hover before moving the index and starts the new one's after it; passing
     * the current index does nothing, so hover events never repeat, and -1 clears hover.
     */
    private void changeHoveredItem (int newIndex)
    {
        if (newIndex != myCurrentIndex)
        {
            if (getHoveredItem() != null)
            {
                getHoveredItem().onHoverEnded();
            }

            myCurrentIndex = newIndex;

            if (getHoveredItem() != null)
            {
                getHoveredItem().onHover();
            }
        }
    }

    /**
     * Distance from one item's top to the next item's top, shared by paint and hit-testing; layout
     * 3 steps by the gap alone.
     */
    private int getOffsetToNextItem (MenuItem currentItem)
    {
        switch (myLayout)
        {
            case 3:
                return ITEM_GAP;
            default:
                return currentItem.getHeight(getWidth()) + ITEM_GAP;
        }
    }

    /**
     * Example: y 10, height 100 and items height 60 give 10 for layout 1, 30 for layout 2 and 50
     * for layout 3; any other layout returns -1.
     */
    private int getTopItemsPosition ()
    {
        int y = -1;

        switch (myLayout)
        {
            // top-aligned
            case 1:
                y = getY();
                break;
            // vertically centered
            case 2:
                y = getY() + (getHeight() - myItemsHeight) / 2;
                break;
            // bottom-aligned
            case 3:
                y = getY() + getHeight() - myItemsHeight;
                break;
        }

        return y;
    }

    public void appendItem (MenuItem mi)
    {
        myMenuItems.push(mi);

        if (mi.isSelectable())
        {
            myNumSelectable++;

            // Only the first selectable item is auto-hovered, and only in mode 2, so the
            // single-item view has something to show; in mode 1 items start unhovered until the
            // pointer picks one.
            if (myNumSelectable == 1 && (false || myDisplayMode == 2))
            {
                changeHoveredItem(myMenuItems.getSize() - 1);
            }
            else
            {
                mi.onHoverEnded();
            }
        }

        if (myDisplayMode == 1)
        {
            // The gap goes only between items: two items of height 20 with gap 6 give 20, then 46.
            myItemsHeight += (myItemsHeight == 0) ? 0 : ITEM_GAP;
            myItemsHeight += mi.getHeight(getWidth());
        }
        else
        {
            // When displaying one item at a time, the height is that of the visible item alone
            myItemsHeight = (getHoveredItem() != null) ? getHoveredItem().getHeight(getWidth()) + ITEM_GAP : 0;
        }
    }

    /**
     * Uses the items height at call time, so items appended later don't grow the menu unless this
     * runs again; the extra room is at least the border height or one background tile.
     */
    public void autoResize ()
    {
        setHeight(myItemsHeight + Math.max(MENU_BORDER_HEIGHT, myBgTileHeight));
    }

    public void clearItems ()
    {
        myMenuItems.clear();
        myNumSelectable = 0;
        myItemsHeight = 0;
        myCurrentIndex = -1;
    }

    public void doLogic (long elapsed)
    {

    }

    public void enableBackground ()
    {
        // Runs once per menu; later calls change nothing.
        if (!myEnableBackground)
        {
            myEnableBackground = true;
            BackgroundDescriptor descriptor = Render.getFactory().getDescriptors().getRoomBackground(InGameMenuBgRoomNumber);
            myBgTileWidth = descriptor.TileWidth;
            myBgTileHeight = descriptor.TileHeight;
            autoResize();

            // Ceiling division: width 100 with 16-pixel tiles gives 7 columns and a new width of
            // 112, so whole tiles cover the rectangle.
            myBackgroundCols = (getWidth() + myBgTileWidth - 1) / myBgTileWidth;
            myBackgroundRows = (getHeight() + myBgTileHeight - 1) / myBgTileHeight;

            setWidth(myBackgroundCols * myBgTileWidth);
            setHeight(myBackgroundRows * myBgTileHeight);
        }
    }

    public MenuItem getHoveredItem ()
    {
        // Null when there are no selectable items, or the index is -1 or past the end of the list.
        return (myNumSelectable > 0 && myCurrentIndex >= 0 && myCurrentIndex < myMenuItems.getSize())
            ? myMenuItems.get(myCurrentIndex)
            : null;
    }

    protected void handleKeyState (int inputState)
    {
        // 0x124 combines the 0x100, 0x20 and 0x04 bits that MenuItem and ChoiceGroup react to.
        if ((inputState & 0x124) != 0)
        {
            MenuItem activeItem = getHoveredItem();

            if (activeItem != null)
            {
                // A click can change the label and so the height (a ChoiceGroup shows its choice),
                // so the old height is taken off and the new one added; in single-item mode the
                // gap stays counted.
                myItemsHeight -= activeItem.getHeight(getWidth());
                activeItem.handleClick(inputState);
                myItemsHeight += activeItem.getHeight(getWidth());
            }
        }
    }

    /**
     * A press activates the hovered item. A non-press event inside the menu re-hit-tests, and
     * hitting no selectable item clears hover to -1. Events outside the rectangle leave hover
     * unchanged, and a press there activates nothing: the finger that opened the menu lets go
     * outside it.
     */
    protected void handlePointerState (int x, int y, boolean pressed)
    {
        int foundIndex = -1;

        if (pressed)
        {
            if (getHoveredItem() != null && isPointInRectange(x, y, getX(), getY(), getWidth(), getHeight()))
            {
                getHoveredItem().handlePointerEvent();
            }
        }
        else if (isPointInRectange(x, y, getX(), getY(), getWidth(), getHeight()))
        {
            int curItemBaseY = getTopItemsPosition();
            int width = getWidth();

            if (myDisplayMode == 1)
            {
                for (int i = 0; i != myMenuItems.getSize(); ++i)
                {
                    MenuItem currItem = myMenuItems.get(i);
                    int height = currItem.getHeight(width);

                    // Each hit box covers the item plus the gap below it, so a point in a gap
                    // hovers the item above; the first selectable match wins.
                    if (currItem.isSelectable() && isPointInRectange(x, y, getX(), curItemBaseY, width, height + ITEM_GAP))
                    {
                        foundIndex = i;
                        break;
                    }

                    curItemBaseY += getOffsetToNextItem(currItem);
                }
            }
            else
            {
                // Only the shown item can be hit; a miss clears hover to -1.
                MenuItem currItem = getHoveredItem();

                if (currItem != null)
                {
                    if (currItem.isSelectable() && isPointInRectange(x, y, getX(), curItemBaseY, width, currItem.getHeight(width)))
                    {
                        foundIndex = myCurrentIndex;
                    }
                }
            }

            changeHoveredItem(foundIndex);
        }
    }

    /**
     * paint rebuilds the layer on the next frame from the current rows and columns.
     */
    public void invalidate ()
    {
        if (myBackground != null)
        {
            myBackground.dispose();
            myBackground = null;
        }
    }

    public void paint (Graphics graphics)
    {
        if (myEnableBackground)
        {
            if (myBackground == null)
            {
                myBackground = Render.getFactory().getLayer(InGameMenuBgRoomNumber, myBackgroundCols, myBackgroundRows);
            }

            int[][] tileDescriptors = Render.getFactory().getDescriptors().getRoomTiles(InGameMenuBgRoomNumber);

            myBackground.setPosition(getX(), getY());

            // x walks rows and y walks columns; setCell takes the column first.
            for (int x = 0; x < myBackgroundRows; x++)
            {
                for (int y = 0; y < myBackgroundCols; y++)
                {
                    // Corners are tested before edges so each corner gets its own tile:
                    // descriptors 0 and 1 are bottom-left and bottom-right, 2 and 3 top-left and
                    // top-right, 4 to 7 the left, right, top and bottom edges, 8 the interior.
                    if (y == 0 && x == myBackgroundRows - 1)
                    {
                        myBackground.setCell(y, x, tileDescriptors[0][0]);
                    }
                    else if (y == myBackgroundCols - 1 && x == myBackgroundRows - 1)
                    {
                        myBackground.setCell(y, x, tileDescriptors[1][0]);
                    }
                    else if (y == 0 && x == 0)
                    {
                        myBackground.setCell(y, x, tileDescriptors[2][0]);
                    }
                    else if (y == myBackgroundCols - 1 && x == 0)
                    {
                        myBackground.setCell(y, x, tileDescriptors[3][0]);
                    }
                    else if (y == 0)
                    {
                        myBackground.setCell(y, x, tileDescriptors[4][0]);
                    }
                    else if (y == myBackgroundCols - 1)
                    {
                        myBackground.setCell(y, x, tileDescriptors[5][0]);
                    }
                    else if (x == 0)
                    {
                        myBackground.setCell(y, x, tileDescriptors[6][0]);
                    }
                    else if (x == myBackgroundRows - 1)
                    {
                        myBackground.setCell(y, x, tileDescriptors[7][0]);
                    }
                    else
                    {
                        myBackground.setCell(y, x, tileDescriptors[8][0]);
                    }
                }
            }

            myBackground.paint(graphics);
        }

        // The screen fill and soft-key labels land over the background and under the items.
        super.paint(graphics);

        int y = getTopItemsPosition();

        if (myDisplayMode == 1)
        {
            GenericIterator<MenuItem> it = myMenuItems.iterator();

            while (it.hasNext())
            {
                MenuItem currItem = it.next();

                currItem.paint(graphics, getX(), y, getWidth());
                y += getOffsetToNextItem(currItem);
            }
        }
        else if (getHoveredItem() != null)
        {
            getHoveredItem().paint(graphics, getX(), y, getWidth());
        }
    }
}
