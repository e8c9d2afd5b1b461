/*
 * Measures and draws text for one logical font, copying space width, tab width and line height
 * from the font descriptor at construction, so descriptors must be loaded first. The integer draw
 * overloads scale coordinates by 2880 into static scratch objects. They then go either straight to
 * drawTextFrameLine or through the box-based draw, which wraps text with TextUtils and draws line
 * by line. Subclasses paint single lines; measurement lives here.
 */
package com.norrolio.render;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.TextUtils;
import LorlaTro.tools.collision.AlignedBox;
import LorlaTro.tools.collision.OrientedBox;
import LorlaTro.tools.collision.Point;

import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

public abstract class Font {
    /**
     * Shared by every Font and overwritten on each draw call.
     */
    private static final Point sDrawTempPoint = new Point();
    private static final AlignedBox sDrawTempBox = new AlignedBox();
    private static final Point sTempPoint = new Point();
    public static int MENU_FONT_ID = 0;
    public static int MENU_INVERSE_FONT_ID = 1;
    protected FontDescriptor myDesc;
    protected int mySpace;
    protected int myTab;
    protected int myHeight;
    protected short myFontId;

    public Font(short fontId) {
        this.myDesc = Render.getFactory().getDescriptors().getLogicalFontDescriptor(fontId);
        this.mySpace = this.myDesc.SpaceSize;
        this.myTab = this.myDesc.TabSize;
        this.myHeight = this.myDesc.LineGap;
        this.myFontId = fontId;
    }

    /**
     * Scales the rectangle into the shared box and draws with the whole screen as source;
     * enableFastCache is passed on as the wrap flag.
     */
    public void draw(Graphics g, MutableString str, int x, int y, int width, int height, int alignment, boolean areRealPoints, boolean enableFastCache, int color) {
        sDrawTempBox.Location.X = x * 2880;
        sDrawTempBox.Location.Y = y * 2880;
        sDrawTempBox.Size.Width = width * 2880;
        sDrawTempBox.Size.Height = height * 2880;
        draw(g, str, BasicCanvas.ScreenBox.getOB(), sDrawTempBox, alignment, areRealPoints, enableFastCache, color);
    }

    public void draw(Graphics g, MutableString str, int x, int y, int anchor, boolean enableFastCache, int color) {
        if (str.length() != 0) {
            if ((anchor & 4 & (anchor & 8) & (anchor & 1)) != 0) {
                throw new IllegalArgumentException(ResourceManager.Strings[504]);
            }
            if ((anchor & 16 & (anchor & 32) & (anchor & 2)) != 0) {
                throw new IllegalArgumentException(ResourceManager.Strings[504]);
            }
            // With no vertical bit among 16, 32 and 2, bit 16 is assumed and y is left unchanged.
            if ((anchor & 16 | anchor & 32 | anchor & 2) == 0) {
                anchor |= 16;
            }
            // Bit 8 makes x the right edge and bit 1 the centre: a 40-wide string at x 100 starts
            // at 60 or 80.
            if ((anchor & 8) != 0) {
                x -= stringWidth(str);
            } else if ((anchor & 1) != 0) {
                x -= stringWidth(str) / 2;
            }
            // Bits 32 and 2 do the same vertically, using the line height.
            if ((anchor & 32) != 0) {
                y -= getHeight();
            } else if ((anchor & 2) != 0) {
                y -= getHeight() / 2;
            }
            sDrawTempPoint.assign(x * 2880, y * 2880);
            drawTextFrameLine(g, str, null, AbstractCanvas.ScreenBox.getOB(), sDrawTempPoint, enableFastCache, color);
        }
    }

    /**
     * Wraps text to the box and stacks the lines; box values are already scaled, and empty text
     * draws nothing.
     */
    public void draw(Graphics g, MutableString str, OrientedBox sourceBox, AlignedBox drawBox, int alignmentHorizontal, boolean areRealPoints, boolean wordWrap, int color) {
        if (str.length() != 0) {
            // 0 is left, 1 centred and 2 right-aligned; anything else throws.
            if (alignmentHorizontal != 0 && alignmentHorizontal != 1 && alignmentHorizontal != 2) {
                throw new IllegalArgumentException(ResourceManager.Strings[503]);
            }
            int columns = Defines.unPrecise(drawBox.Size.Width) * Defines.unPrecise(2304000L) / AbstractCanvas.InternalWidth;
            TextUtils.LineBreaks l = TextUtils.wrapWords(this.myFontId, str, columns, areRealPoints, !wordWrap);
            int r = l.LineBreaks.getSize();
            for (int i = 0; i < r; ++i) {
                TextUtils.LineBreak li = l.LineBreaks.get(i);
                int y = this.getHeight() * i * 2880;
                int x = 0;
                // Scaled to match the box: a box of 100*2880 and a line of 40 give an offset of
                // 60*2880 right-aligned or 30*2880 centred.
                int strWidth = this.stringWidth(l.Text, li) * 2880;
                if (alignmentHorizontal == 2) {
                    x = drawBox.Size.Width - strWidth;
                } else if (alignmentHorizontal == 1) {
                    x = (drawBox.Size.Width - strWidth) / 2;
                }
                sTempPoint.assign(drawBox.Location.X + x, drawBox.Location.Y + y);
                drawTextFrameLine(g, l.Text, li, sourceBox, sTempPoint, wordWrap, color);
            }
            // Recycled only after the loop, since l.Text and the breaks are read for every line.
            TextUtils.recycleLineBreaks(l);
        }
    }

    protected abstract void drawTextFrameLine(Graphics g, MutableString str, TextUtils.LineBreak lineBreak, OrientedBox sourceBox, Point location, boolean enableFastCache, int color);

    public int getHeight() {
        return this.myHeight;
    }

    /**
     * Gap between wrapped lines used by stringHeight; always 0 in this class.
     */
    public int getLineGap() {
        return 0;
    }

    /**
     * Width for characters with no draw descriptor: the tab or space width, otherwise 0.
     */
    protected int spaceWidth(char ch) {
        int ret;
        switch (ch) {
            case '\t': {
                ret = this.myTab;
                break;
            }
            case ' ': {
                ret = this.mySpace;
                break;
            }
            default: {
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * Lines times (height plus gap), minus one gap: 3 lines, height 12 and gap 0 give 36; empty
     * text counts as one line.
     */
    public int stringHeight(MutableString str, int x, int width) {
        int ret;
        if (str.length() == 0) {
            ret = this.getHeight();
        } else {
            TextUtils.LineBreaks l = TextUtils.wrapWords(this.myFontId, str, Defines.unPrecise(Defines.internalToLogicalX(width)), true, false);
            int r = l.LineBreaks.getSize();
            TextUtils.recycleLineBreaks(l);
            ret = (this.getHeight() + this.getLineGap()) * r - this.getLineGap();
        }
        return ret;
    }

    public int stringWidth(MutableString str) {
        return this.stringWidth(str, null);
    }

    /**
     * Widest wrapped line, or 0 when wrapping yields no lines.
     */
    public int stringWidth(MutableString str, int x, int width) {
        int maxi = 0;
        TextUtils.LineBreaks l = TextUtils.wrapWords(this.myFontId, str, Defines.unPrecise(Defines.internalToLogicalX(width)), true, false);
        int r = l.LineBreaks.getSize();
        for (int i = 0; i < r; ++i) {
            TextUtils.LineBreak li = l.LineBreaks.get(i);
            int width1 = this.stringWidth(l.Text, li);
            if (width1 <= maxi) continue;
            maxi = width1;
        }
        TextUtils.recycleLineBreaks(l);
        return maxi;
    }

    /**
     * Over lineBreak's range, or all of str when null, the first letter adds Space plus Offset,
     * the last adds Width plus Offset and middle letters add Space.
     */
    public int stringWidth(MutableString str, TextUtils.LineBreak lineBreak) {
        int ret = 0;
        int start = lineBreak != null ? lineBreak.BreakStartIndex : 0;
        int end = lineBreak != null ? lineBreak.BreakEndIndex : str.length();
        int len = end - start;
        if (len != 0) {
            FontLetterDescriptor fld = this.myDesc.getDrawDescriptor(str.charAt(start));
            if (fld != null) {
                ret += fld.Space + fld.Offset;
            } else {
                ret += this.spaceWidth(str.charAt(start));
            }
            // For a (Space 5, Offset 1), b (Space 6) and c (Width 4, Offset 0), "abc" measures 6 +
            // 6 + 4 = 16; a single letter adds only Space plus Offset.
            if (len > 1) {
                fld = this.myDesc.getDrawDescriptor(str.charAt(start + len - 1));
                if (fld != null) {
                    ret += fld.Width + fld.Offset;
                } else {
                    ret += this.spaceWidth(str.charAt(start + len - 1));
                }
            }
            for (int i = start + 1; i < start + len - 1; ++i) {
                FontLetterDescriptor fld2;
                char c = str.charAt(i);
                if ((fld2 = this.myDesc.getDrawDescriptor(c)) != null) {
                    ret += fld2.Space;
                    continue;
                }
                ret += this.spaceWidth(c);
            }
        }
        return ret;
    }
}
