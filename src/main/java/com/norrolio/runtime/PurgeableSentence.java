/*
 * Pairs a GLSentenceDescriptor with the System.nanoTime of its last touch, giving a basis for
 * comparing how recently sentences were used.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLSentenceDescriptor;

public class PurgeableSentence {
    public GLSentenceDescriptor Item;
    /**
     * nanoTime values only mean something compared with other nanoTime readings.
     */
    public long LastAccessTime;

    public PurgeableSentence(GLSentenceDescriptor descriptor) {
        Item = descriptor;
        touch();
    }

    @Override
    public int hashCode() {
        return Item.hashCode();
    }
    
    public void touch() {
        LastAccessTime = System.nanoTime();
    }
}
