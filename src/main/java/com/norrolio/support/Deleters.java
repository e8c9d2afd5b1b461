/*
 * Supplies a Deleter whose delete passes its argument to MemorySupport.release.
 */
package com.norrolio.support;

public class Deleters
{
    public static class DeleteDeleter<T> implements Deleter<T>
    {
        @Override
        public void delete(T arg)
        {
            MemorySupport.release(arg);
        }
    }
}
