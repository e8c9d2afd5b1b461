/*
 * Draws lines of text for one OpenGL font by turning a character range into a sprite of textured
 * quads and painting it through the shared batch painter. drawTextFrameLine is the entry point: it
 * drops empty or off-screen lines, sends value text to drawNumbers and all other text to
 * drawSentence. drawSentence looks up a cache keyed by a hash of the characters plus the dash flag
 * and builds the sprite with renderString on a miss. Sentence descriptors come from a pool and go
 * back to it when the cache's purge strategy removes them, or straight after drawing for uncached
 * text. Two static scratch objects are overwritten on every draw, across all instances.
 */
package com.norrolio.render.gl;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.TextUtils;
import LorlaTro.tools.collision.OrientedBox;
import LorlaTro.tools.collision.Point;

import com.norrolio.platform.Platform;
import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.runtime.GLSentenceCache;
import com.norrolio.runtime.GLSentenceDescriptorPool;
import com.norrolio.runtime.GLSentencePurgeStrategy;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

/**
 * Represents a font for OpenGL.
 * 
 */
public class GLFont extends Font {
    /**
     * Glyph metrics and texture coordinates for this font, looked up per character by renderString
     * and drawNumbers.
     */
    private GLFontDescriptor myGLDesc;
    private GLSentenceCache mySentenceCache;
    private short myImageId;
    
    /**
     * Descriptors leave this pool on each cache miss or uncached draw. They return when the cache
     * removes them or right after an uncached draw.
     */
    private GLSentenceDescriptorPool mSentencePool = new GLSentenceDescriptorPool(1000);

    /**
     * Shared by every GLFont and reassigned on each drawSentence call, so the caller's target box
     * is never modified.
     */
    private static final OrientedBox sDrawSentenceTempBox = new OrientedBox();
    
    private static final Point sDrawNumbersTempPoint = new Point();

    /**
     * Creates a GLFont instance with the given fontId
     * (The fontId identifies resource information used internally)
     * 
     * @param fontId id identifying the font (and resources associated to it)
     */
    public GLFont(short fontId) {
        super(fontId);
        // Resolved once here; the image id is kept so drawSentence can fetch the font texture by
        // id on every draw.
        myGLDesc = GLRender.getFactory().getGLDescriptors().getGLFontDescriptor(fontId);
        myImageId = myGLDesc.ImageId;

        // The strategy keeps a running total of letters held by the cache. It reports the
        // threshold at 500 letters, for example 50 cached sentences of 10 letters each. canPurge
        // always allows removal, and each removal returns its descriptor to mSentencePool.
        mySentenceCache = new GLSentenceCache(new GLSentencePurgeStrategy() {

            private int myLettersCount = 0;

            @Override
            public boolean canPurge(int sentenceHash, GLSentenceDescriptor descriptor) {
                return true;
            }

            @Override
            public void onAdd(int sentenceHash, GLSentenceDescriptor descriptor) {
                myLettersCount += descriptor.SentenceLength;
            }

            @Override
            public void onClear() {
                myLettersCount = 0;
            }

            @Override
            public void onRemove(int sentenceHash, GLSentenceDescriptor descriptor) {
                // A removal with no descriptor leaves the letter count unchanged and recycles
                // nothing.
                if(descriptor != null) {
                    myLettersCount -= descriptor.SentenceLength;
                    mSentencePool.recycle(descriptor);
                }
            }

            @Override
            public boolean thersholdReached() {
                return myLettersCount >= 500;
            }

        }, MemorySupport.IntMemory);
    }

    /**
     * Value text is drawn one character per uncached sentence, so changing numbers never fill the
     * sentence cache. Letter positions are in font units times 2880, the same factor
     * setupTargetBoxTransform divides by. Example: xPos 10 draws at pos.X + 28800.
     */
    private final void drawNumbers(Graphics g, MutableString text, TextUtils.LineBreak lineBreak, OrientedBox targetBox, Point pos, int layer) {

        int start = lineBreak != null ? lineBreak.BreakStartIndex : 0;
        final int end = lineBreak != null ? lineBreak.BreakEndIndex : text.length();

        int xPos = 0;
        for(int i = start; i < end; i++) {
            GLFontRenderLetterDescriptor letter = myGLDesc.getGLDrawDescriptor(text.charAt(i));
            
            // Each character is drawn as its own one-letter, uncached sentence, so the pen offset
            // is applied through the position rather than inside a sprite.
            drawSentence(g, text, targetBox, sDrawNumbersTempPoint.assign(pos.X + xPos * 2880, pos.Y),
                    i, i + 1, false, true, layer);
            // The advance is in font units; it is scaled by 2880 on the next pass. Glyph spaces of
            // 6 then 7 put the third character at pos.X + 37440.
            xPos += letter.Space;
        }
    }

    private final void drawSentence(Graphics g, MutableString text, TextUtils.LineBreak lineBreak, OrientedBox targetBox, Point pos, boolean forceUncached, int layer) {
        // A null lineBreak means the whole text with no trailing dash.
        drawSentence(g, text, targetBox, pos, lineBreak != null ? lineBreak.BreakStartIndex : 0, lineBreak != null ? lineBreak.BreakEndIndex : text.length(),
                lineBreak != null ? lineBreak.AddDash : false, forceUncached, layer);
    }

    private final void drawSentence(Graphics g, MutableString text, OrientedBox targetBox, Point pos, int start, int end, boolean addDash, boolean forceUncached, int layer) {

        GLSentenceDescriptor d;

        if(!forceUncached) {
            // The key hashes the characters in [start, end) and the dash flag, so equal text in
            // different strings shares one cached sprite.
            int hash = SuperMath.FNV1a(0);
            for(int i = start; i < end; i++) {
                hash = SuperMath.FNV1a(hash, text.charAt(i));
            }
            if(addDash) {
                // Inverting the hash keeps "end" and "end-" from sharing one cache entry.
                hash = ~hash;
            }

            d = mySentenceCache.get(hash);

            if(d == null) {
                // A pooled descriptor may still carry an earlier sprite, which renderString reuses
                // instead of allocating a new one.
                d = mSentencePool.get();
                d.SentenceLength = end - start;
                d.Sprite = renderString(text, d.Sprite, start, end, addDash);
                MemorySupport.release(mySentenceCache.put(hash, d));
            }
        } else {
            d = mSentencePool.get();
            d.SentenceLength = end - start;
            d.Sprite = renderString(text, d.Sprite, start, end, addDash);
        }

        // Sprite is null when the range held only whitespace, and then nothing is drawn.
        if(d.Sprite != null) {
            // The texture is fetched for each draw and released after drawBatched, keeping acquire
            // and release paired. A missing image throws rather than drawing with no texture.
            GLTexture texture = (GLTexture)Platform.getFactory().getResourceManager().getImage(myImageId, "fonts", true);
            if(texture == null) {
                throw new RuntimeException("Invalid font image: " + myImageId);
            }

            // Translate box to sprite space
            sDrawSentenceTempBox.assign(targetBox);
            // Subtracting pos from the pivot of the copied box shifts the sprite by pos inside the
            // target box.
            sDrawSentenceTempBox.setPivot(sDrawSentenceTempBox.getPivotX() - pos.X, sDrawSentenceTempBox.getPivotY()
                    - pos.Y);

            GLRender.getFactory().getBatchPainter().batchBegin(texture, sDrawSentenceTempBox);
            d.Sprite.drawBatched(layer);

            Platform.getFactory().getResourceManager().releaseImage(myImageId);
        }

        // Uncached descriptors go back to the pool even when nothing was drawn; cached ones stay
        // owned by the cache.
        if(forceUncached) {
            mSentencePool.recycle(d);
        }

    }

    private final ImmutableGLSprite renderString(MutableString text, ImmutableGLSprite prevSentence, int start, int end,
            boolean addDash) {

        int quadCount = 0;

        // Counts only non-whitespace characters; the dash quad is added to the capacity below.
        for(int i = (int)(end - start); i-- > 0;) {
            if(!TextUtils.isWhitespace(text.charAt(start + i))) {
                quadCount++;
            }
        }

        ImmutableGLSprite sprite = prevSentence;

        // A range of only whitespace yields null even when addDash is set, because the dash is not
        // part of quadCount.
        if(quadCount == 0) {
            return null;
        } else if(sprite == null) {
            // The capacity covers the visible glyphs plus the dash quad. For example, "ab c" with
            // a dash needs 3 + 1 = 4 quads.
            sprite = new ImmutableGLSprite(quadCount + (addDash ? 1 : 0), null);
        }

        int cursor = 0;
        // The extra final index, when addDash is set, is the slot where the '-' glyph is emitted.
        for(int i = 0; i < (end - start) + (addDash ? 1 : 0); i++) {
            char letter;
            if(addDash && i == (end - start)) {
                letter = '-';
            } else {
                letter = text.charAt(start + i);
            }
            GLFontRenderLetterDescriptor letterDesc = myGLDesc.getGLDrawDescriptor(letter);
            if(letterDesc != null) {
                // Each quad sits at the pen cursor plus the glyph's Offset, on row 0, and is
                // mapped to the glyph's UV rectangle.
                sprite.mapTexture(sprite.addQuad(cursor + letterDesc.Offset, 0, letterDesc.Width, letterDesc.Height),
                        letterDesc.UStart, letterDesc.VStart, letterDesc.UEnd, letterDesc.VEnd);

                cursor += letterDesc.Space;
            } else {
                // Characters without a glyph descriptor add no quad and only move the pen by
                // spaceWidth.
                cursor += spaceWidth(letter);
            }
        }

        return sprite;
    }

    public void clearCache() {
        mySentenceCache.clear();
    }

    @Override
    protected void drawTextFrameLine(Graphics g, MutableString text, TextUtils.LineBreak lineBreak, OrientedBox targetBox, Point at, boolean forceUncached, int layer) {

        int start = lineBreak != null ? lineBreak.BreakStartIndex : 0;
        final int end = lineBreak != null ? lineBreak.BreakEndIndex : text.length();
        
        // An empty range returns before the visibility test, so no sprite or cache entry is made
        // for it.
        if ((end - start) == 0)
        	return;
        
        // Lines whose box bounds miss the screen are culled before any hashing or sprite building.
        if(targetBox.getAABB().collidesWith(AbstractCanvas.ScreenBox)) {
            if(TextUtils.isValueText(text, lineBreak)) {
                drawNumbers(g, text, lineBreak, targetBox, at, layer);
            } else {
                drawSentence(g, text, lineBreak, targetBox, at, forceUncached, layer);
            }
        }
    }
}
