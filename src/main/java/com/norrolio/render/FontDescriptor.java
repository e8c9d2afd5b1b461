/*
 * Reads a font's image id, space width, tab width and line gap from the first four ints of data.
 * It builds a map from letter to descriptor out of lineBreakLetters, one int row per letter. Draw
 * descriptors come from subclasses, while line-break descriptors are looked up in that map.
 */
package com.norrolio.render;

import com.norrolio.runtime.FontLetterDescriptorMap;
import com.norrolio.support.MemorySupport;

public abstract class FontDescriptor {
    public short ImageId;
    public int SpaceSize, TabSize, LineGap;
    private FontLetterDescriptorMap mLineBreakLetters;

    public FontDescriptor(int[] data, int[][] lineBreakLetters) {
        int index = 0;
        ImageId = (short) data[index++];
        SpaceSize = data[index++];
        TabSize = data[index++];
        LineGap = data[index++];
        mLineBreakLetters = new FontLetterDescriptorMap(MemorySupport.CharMemory);
        for (int i = 0; i < lineBreakLetters.length; i++) {
            FontLetterDescriptor descriptor = new FontLetterDescriptor(lineBreakLetters[i]);
            mLineBreakLetters.put(descriptor.Letter, descriptor);
        }
    }

    public abstract FontLetterDescriptor getDrawDescriptor(char letter);

    public FontLetterDescriptor getLineBreakDescriptor(char letter) {
        return mLineBreakLetters.get(letter);
    }
}
