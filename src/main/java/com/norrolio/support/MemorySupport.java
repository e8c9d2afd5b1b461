/*
 * Central place for memory hooks and shared object pools: strategy objects that duplicate ints,
 * chars and Strings, static pools of sprites, canvas managers and mutable strings, and release
 * helpers. In the code here the hooks do no bookkeeping: release and releaseStringIfNotInConstPool
 * are empty, markInConstPool returns its argument, and the strategies copy or return the value
 * given. Callers such as MutableString and Deleters route discarded buffers and objects through
 * release.
 */
package com.norrolio.support;

import com.norrolio.runtime.BasicSpritePool;
import com.norrolio.runtime.CanvasManagerPool;
import com.norrolio.runtime.MovableSpritePool;
import com.norrolio.runtime.MutableStringPool;
import com.norrolio.runtime.PhysicalSpritePool;

public class MemorySupport
{
    /**
     * Shared strategy instances, one per value kind; each is a private no-bookkeeping
     * implementation defined below.
     */
    public static final IntMemoryStrategy IntMemory = new NullIntMemoryStrategy();
    public static final CharMemoryStrategy CharMemory = new NullCharMemoryStrategy();
    public static final StringMemoryStrategy StringMemory = new NullStringMemoryStrategy();

    public static final class Game
    {
        /**
         * Static pools built when Game is first initialized, each constructed with the argument
         * 1000.
         */
        public static final PhysicalSpritePool PhysicalSprites = new PhysicalSpritePool(1000);
        public static final MovableSpritePool MovableSprites = new MovableSpritePool(1000);
        public static final BasicSpritePool BasicSprites = new BasicSpritePool(1000);
        public static final CanvasManagerPool CanvasManagers = new CanvasManagerPool(1000);
    }
    
    public static final MutableStringPool Strings = new MutableStringPool(1000);

    /**
     * Returns the same reference unchanged; nothing is recorded.
     */
    public static String markInConstPool(String s)
    {
        return s;
    }

    public static void releaseStringIfNotInConstPool(String s)
    {
    }

    /**
     * A null outer array returns at once; null rows are passed to release, which ignores them.
     * Each row is released before the outer array that holds it.
     */
    public static void release2DIntArray(int[][] a)
    {
        if(a == null)
        {
            return;
        }
        
        for(int[] x: a)
        {
            release(x);
        }
        release(a);
    }

    public static void release(Object o)
    {
        //Do nothing!
    }

    private static class NullStringMemoryStrategy implements StringMemoryStrategy
    {
        @Override
        public String duplicate(String a)
        {
            // new String makes a distinct String object with the same characters, so the result is
            // never the same reference as a.
            return new String(a);
        }
    }

    private static class NullIntMemoryStrategy implements IntMemoryStrategy
    {
        @Override
        public int duplicate(int a)
        {
            // Primitives are passed by value, so returning the argument is already a copy.
            return a;
        }

        @Override
        public void release(int a)
        {
            //Do nothing
        }
    }

    private static class NullCharMemoryStrategy implements CharMemoryStrategy
    {
        @Override
        public char duplicate(char a)
        {
            return a;
        }
    }
}
