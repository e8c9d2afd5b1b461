/*
 * One labelled entry of a menu: it measures its wrapped label, draws it left, right or centred
 * with hover feedback, and reports clicks to an IMenuItemListener. Selectable items keep room on
 * both sides for hover markers. A hovered item shows either the inverse font over a filled band
 * or, without inversing, two markers beside the label. getDisplayedLabel supplies the text for
 * both measuring and painting, so a subclass that overrides it changes both.
 */
package LorlaTro.menus;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

public class MenuItem
{
    private String                   myLabel;
    private int                      myLayout;
    private IMenuItemListener        myListener;

    private boolean                  myIsHovered                = false;
    private boolean                  myIsSelectable;
    
    private Font                     myFont;
    protected Font                   myFontInverse;

    private boolean                  myUseFontInversing;

    public MenuItem(String label, int layout, Font font, Font fontInverse) {
        this(label, layout, true, font, fontInverse);
    }

    public MenuItem(String label, int layout, boolean selectable, Font font) {
        this(label, layout, selectable, font, null);
    }

    public MenuItem(String label, int layout, boolean selectable, Font font, Font fontInverse)
    {
        // valid layouts: 0 left, 1 right, 2 center
        if (layout != 2 && layout != 0 && layout != 1)
        {
            throw new IllegalArgumentException(ResourceManager.Strings[507]);
        }

        setLabel(label);
        setLayout(layout);
        myIsSelectable = selectable;

        myFont = font;
        myFontInverse = fontInverse;
        // Inversing is on whenever an inverse font is given.
        myUseFontInversing = (myFontInverse == null) ? false : true;
    }

    private void setLabel (String label)
    {
        myLabel = label;
    }
    
    protected String getDisplayedLabel ()
    {
        return getLabel();
    }

    /**
     * Example: font height 16 gives side width 8 and margin 2, so a selectable item measured at
     * 240 wraps its label within 216 pixels and adds 4 to the text height.
     */
    public int getHeight (int measuringWidth)
    {
        int sideWidth = myFont.getHeight() / 2;
        int margin = myFont.getHeight() / 8;

        int width = isSelectable() ? measuringWidth - 2 * (2 * margin + sideWidth) : measuringWidth;

        MutableString tempString = MemorySupport.Strings.get().append(getDisplayedLabel());
        int retVal = myFont.stringHeight(tempString, 0, width) + 2 * margin;

        MemorySupport.Strings.recycle(tempString);

        return retVal;
    }

    public String getLabel ()
    {
        return myLabel;
    }

    public int getLayout()
    {
        return myLayout;
    }

    public void handleClick (int keys)
    {
        // Only the 0x100, 0x04 and 0x20 bits are passed on, and only when a listener is set.
        if (((keys & 0x100) != 0 || (keys & 4) != 0 || (keys & 0x20) != 0) && myListener != null)
        {
            myListener.handleStateChange(this, keys);
        }
    }
    
    public void handlePointerEvent ()
    {
        // A pointer press is reported as the 0x100 bit.
        if (myListener != null)
            myListener.handleStateChange(this, 0x100);
    }

    public boolean isHovered ()
    {
        return myIsHovered;
    }

    public boolean isSelectable ()
    {
        return myIsSelectable;
    }

    public void onHover ()
    {
        myIsHovered = true;
    }

    public void onHoverEnded ()
    {
        myIsHovered = false;
    }

    public void paint (Graphics g, int x, int y, int width)
    {
        // The inverse font is used only for a hovered, selectable item with inversing on.
        Font fontToUse = ((!isSelectable() || !myUseFontInversing) || !isHovered()) ? myFont : myFontInverse;

        int originalColor = g.getColor();

        int x0 = 0;
        int sideWidth = fontToUse.getHeight() / 2;
        int markerHeight = fontToUse.getHeight() / 4;
        int margin = fontToUse.getHeight() / 8;

        int measuringWidth = width;

        if (isSelectable())
        {
            // leave room on both sides for the hover markers
            width = width - 2 * (2 * margin + sideWidth);
            // With the getHeight example numbers, width 240 leaves 216 for text and x0 is 12,
            // which centres the text area.
            x0 = (measuringWidth - width) / 2;
        }

        MutableString tempString = new MutableString().append(getDisplayedLabel());
        int labelWidth = fontToUse.stringWidth(tempString, 0, width);
        int height = getHeight(measuringWidth);

        if (myIsHovered && myUseFontInversing)
        {
            g.setColor(-65536);
            // The band is inset by a fortieth of the width on each side: 6 pixels at width 240,
            // leaving 228.
            g.fillRect(measuringWidth / 40 + x, y, measuringWidth - measuringWidth / 20, height);
        }

        // After drawing, x holds the label's left edge so the markers can be placed around the
        // text.
        switch (getLayout())
        {
            case 0:
                x += x0;
                fontToUse.draw(g, tempString, x, y, width, 1000, 0, true, true, -1);
                break;
            case 1:
                fontToUse.draw(g, tempString, x0 + x, y, width, 1000, 2, true, true, -1);
                x = x + measuringWidth - labelWidth - x0;
                break;
            case 2:
                fontToUse.draw(g, tempString, x0 + x, y, width, 1000, 1, true, true, -1);
                x = x + (measuringWidth - labelWidth) / 2;
                break;
        }

        if (myIsHovered && !myUseFontInversing)
        {
            g.setColor(-65536);
            // Markers are centred vertically, one margin away from each side of the label.
            g.fillRect(x - sideWidth - margin, (height - markerHeight) / 2 + y, sideWidth, markerHeight);
            g.fillRect(x + labelWidth + margin, (height - markerHeight) / 2 + y, sideWidth, markerHeight);
        }

        g.setColor(originalColor);
    }

    public void setButtonListener (IMenuItemListener buttonListener)
    {
        myListener = buttonListener;
    }

    public void setLayout (int layout)
    {
        myLayout = layout;
    }

    public void setUseFontInversing (boolean flag)
    {
        // Inversing can't be turned on without an inverse font.
        myUseFontInversing = flag && myFontInverse != null;
    }

}
