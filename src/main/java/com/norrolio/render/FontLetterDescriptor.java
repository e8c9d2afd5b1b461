/*
 * Reads one letter's metrics from an int row ordered letter, offset, width, space.
 */
package com.norrolio.render;

public class FontLetterDescriptor {
    public char Letter;
    public int Offset, Width, Space;
    public FontLetterDescriptor(int[] data) {
        int index = 0;
        Letter = (char)data[index++];
        Offset = data[index++];
        Width = data[index++];
        Space = data[index++];
    }
}
