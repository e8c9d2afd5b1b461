package com.norrolio.render.gl;

import com.norrolio.render.FontDescriptor;
import com.norrolio.render.FontLetterDescriptor;
import com.norrolio.runtime.GLRenderLettersMap;
import com.norrolio.support.MemorySupport;

/**
 * Internal representation of the font descriptor used in OpenGL
 * 
 */
public class GLFontDescriptor extends FontDescriptor {

    /**
     * Glyph descriptors keyed by character.
     */
    private GLRenderLettersMap mRenderLetters;

    /**
     * Creates a GLFontDescriptor from the specified descriptors
     * 
     * @param fontHeader
     *            font header
     * @param texturePacks
     *            texture packs
     * @param renderLetters
     *            render letters
     */
    public GLFontDescriptor(int[] fontHeader, int[][] texturePacks, int[][] renderLetters) {
        super(fontHeader, texturePacks);
        mRenderLetters = new GLRenderLettersMap(MemorySupport.CharMemory);
        for(int l = 0; l < renderLetters.length; l++) {
            GLFontRenderLetterDescriptor letterDescriptor = new GLFontRenderLetterDescriptor(renderLetters[l]);
            mRenderLetters.put(letterDescriptor.Letter, letterDescriptor);
        }
    }

    /**
     * Returns the specified glyph descriptor
     * 
     * @param letter
     *            glyph to get descriptor for
     * @return glyph descriptor
     */
    public GLFontRenderLetterDescriptor getGLDrawDescriptor(char letter) {
        // Returns null for a character that has no entry; renderString handles that case by
        // advancing spaceWidth.
        return mRenderLetters.get(letter);
    }

    @Override
    public FontLetterDescriptor getDrawDescriptor(char letter) {
        // Exposes the GL descriptor through the base FontDescriptor API.
        return getGLDrawDescriptor(letter);
    }
}
