/*
 * Keeps the font set, indexed by font id. init releases any existing fonts and their vector, then
 * has the subclass build fonts 0 to 80 in order, so getFont(i) returns font i.
 */
package com.norrolio.render;

import com.norrolio.runtime.FontVector;
import com.norrolio.support.MemorySupport;

public abstract class FontManager {
    protected FontVector myFonts;

    public FontManager() {
    }

    public Font getFont(int font) {
        return this.myFonts.get(font);
    }

    public void init() {
        if (this.myFonts != null) {
            while (this.myFonts.getSize() > 0) {
                MemorySupport.release(this.myFonts.pop());
            }
            MemorySupport.release(this.myFonts);
        }
        this.myFonts = new FontVector(81);
        for (short i = 0; i < 81; i = (short)(i + 1)) {
            this.myFonts.push(this.initFont(i));
        }
    }

    protected abstract Font initFont(short fontId);
}
