/*
 * Growable char buffer that builds text from single characters, ints, other MutableStrings, String
 * slices and fixed-point numbers, without building intermediate Strings for numbers. Every append
 * goes through appendChar, which writes at position and enlarges the array once it fills, so
 * position is both the text length and the next write index. indexOf and startsWith look only at
 * the first position characters. resetToNew rewinds position so the same array can be reused, and
 * toString copies out the current text.
 */
package com.norrolio.support;

import LorlaTro.tools.SuperMath;

public class MutableString
{
    private char [] buffer;
    /**
     * Scratch digits for append(int), created on the first nonzero int and kept for reuse.
     */
    private char [] intBuffer;
    private int position;
    
    public MutableString()
    {
        this(16);
    }
    
    /**
     * initialLength must be at least 1: appendChar writes before checking capacity, so with 0 the
     * first append throws.
     */
    public MutableString(int initialLength)
    {
        buffer = new char[initialLength];
        position = 0;
    }
    
    private void appendChar(char a) 
    {
        // Grows right after the write that fills the array, so a free slot always exists for the
        // next write; for example 16 slots become 33.
        buffer[position++] = a;
        if(position == buffer.length)
        {
            char [] buffer2 = new char[buffer.length * 2 + 1];
            System.arraycopy(buffer, 0, buffer2, 0, buffer.length);
            MemorySupport.release(buffer);
            buffer = buffer2;
        }
    }
    
    public MutableString append(int a)
    {
        // Zero is handled apart because the leading-zero scan below needs at least one nonzero
        // digit to stop on.
        if(a == 0)
        {
            appendChar('0');
        }
        else
        {
            if(a < 0)
            {
                appendChar('-');
                a = -a;
            }
            if(intBuffer == null)
            {
                intBuffer = new char[10];
            }
            char[] b = intBuffer;
            // Writes all 10 digit slots least significant first, padding with '0'; 10 is enough
            // for the largest int. For 407, b holds 7,0,4 then seven '0's.
            for(int i = 0; i < b.length; i++)
            {
                b[i] = (char) ((a % 10) + '0');
                a /= 10;
            }
            int i = b.length;
            // Skips the padding from the top; for 407 it stops at index 2 on '4', so the inner '0'
            // is kept and 4,0,7 are appended in that order.
            do
            {
                i--;
            }
            while(b[i] == '0');
            for(; i >= 0; i--)
            {
                appendChar(b[i]);
            }
        }
        return this;
    }
    
    public MutableString append(MutableString s)
    {
        return append(s, 0);
    }
    
    public MutableString append(MutableString s, int startIndex)
    {
        return append(s, startIndex, s.length());
    }
    
    /**
     * endIndex is exclusive; chars come from s.charAt, so s must hold at least endIndex
     * characters.
     */
    public MutableString append(MutableString s, int startIndex, int endIndex)
    {
        for(int i = startIndex; i < endIndex; i++)
        {
            appendChar(s.charAt(i));
        }
        return this;    
    }

    public MutableString append(String s)
    {
        return append(s, 0);
    }
    
    public MutableString append(String s, int startIndex)
    {
        return append(s, startIndex, s.length());
    }
    
    public MutableString append(String s, int startIndex, int endIndex)
    {
        for(int i = startIndex; i < endIndex; i++)
        {
            appendChar(s.charAt(i));
        }
        // Called after copying; here it does nothing.
        MemorySupport.releaseStringIfNotInConstPool(s);
        return this;
    }

    // Fixed-point value with 2880 units per whole, written with up to two rounded decimals
    public MutableString appendPrecised(int a)
    {
        // Worked example with a = 2000: n = 0, r = 200000, r % 2880 = 1280 is below 1440 so no
        // rounding, d = 69, giving "0.69".
        boolean sign = a < 0;
        a = SuperMath.abs(a);
        int n = a / 2880;
        int r = (a % 2880) * 100;
        // When the remainder is at least half of 2880, adding 2879 rounds the hundredths up. For a
        // = 2870: r = 287000, remainder 1880, d becomes 100, which carries into n to give "1".
        if(r % 2880 >= 1440)
        {
            r = (r + 2879);
        }
        int d = r / 2880;
        if(d == 100)
        {
            n++;
            d = 0;
        }

        if(sign)
        {
            appendChar('-');
        }
        append(n);
        // A zero fraction prints no decimals; otherwise exactly two digits, with d = 5 printed as
        // ".05" and d = 50 as ".50".
        if(d > 0)
        {
            if(d < 10)
            {
                appendChar('.');
                appendChar('0');
                append(d);
            }
            else if(d < 100)
            {
                appendChar('.');
                append(d);
            }
        }

        return this;
    }
       
    /**
     * Reads the array directly, so only indices below length() hold current text.
     */
    public char charAt(int i)
    {
        return buffer[i];
    }
    
    public int indexOf(char a, int startIndex)
    {
        char[] b = buffer;
        for(int i = startIndex; i < position; i++)
        {
            if(b[i] == a)
            {
                return i;
            }
        }
        return -1;
    }
       
    public int indexOf(String a)
    {
        return indexOf(a, 0);
    }
    
    /**
     * Tries each start from startIndex up; startsWith rejects any start where a would run past
     * position.
     */
    public int indexOf(String a, int startIndex)
    {
        for(int i = startIndex; i < position; i++)
        {
            if(startsWith(a, i))
            {
                return i;
            }
        }
        return -1;          
    }
       
    public int length()
    {
        return position;
    }
    
    /**
     * The array and its capacity are kept; old characters stay beyond position but are never read
     * by the search methods or toString.
     */
    public void resetToNew()
    {
        position = 0;
    }
    
    public boolean startsWith(String a, int startIndex)
    {
        boolean result = false;
        int aLen = a.length();
        // The length check keeps the comparison inside the written text; an empty a matches at any
        // startIndex up to position.
        if(position >= startIndex + aLen)
        { 
            char[] b = buffer;
            result = true;
            for(int i = 0; i < aLen; i++)
            {
                if(b[startIndex + i] != a.charAt(i))
                {
                    result = false;                 
                    break;
                }
            }   
        }
        return result;      
    }

    public String toString()
    {
        // Copies the first position characters into a new String, so later appends don't change
        // it.
        return new String(buffer, 0, position);
    }
}
