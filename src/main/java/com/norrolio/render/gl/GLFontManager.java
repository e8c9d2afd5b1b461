/*
 * Creates GLFont instances for the base FontManager and can clear the sentence cache of every
 * loaded font. invalidateAll walks myFonts, skips null slots and casts each entry to GLFont.
 */
package com.norrolio.render.gl;

import com.norrolio.render.Font;
import com.norrolio.render.FontManager;
import com.norrolio.runtime.GenericIterator;

/**
 * Manager for GLFont implementations
 * 
 */
public class GLFontManager extends FontManager {

    @Override
    protected Font initFont(short fontId) {
        return new GLFont(fontId);
    }

    /**
     * Invalidates all the fonts in memory
     */
    public void invalidateAll() {
        if(myFonts != null) {
            GenericIterator<Font> fonts = myFonts.iterator();
            while(fonts.hasNext()) {
                Font font = fonts.next();
                if(font != null) {
                    ((GLFont)font).clearCache();
                }
            }
        }
    }
}
