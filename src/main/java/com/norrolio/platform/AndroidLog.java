package com.norrolio.platform;

/**
 * Android implementation of {@link PlatformLog}.<br />
 *
 */
public class AndroidLog extends PlatformLog
{
    /** number of frames that stands between real user class and user.callerStackTrace method */
    private static final int sImplementationStackFrames;
    
    /**
     * Computed once, when the class is loaded.
     */
    static
    {
        sImplementationStackFrames = countImplementationGarbageStackFrames();
    }
    
    /**
     * Returns how many frames precede this method's own frame in the current stack trace, or 0 if
     * its name is not found.
     */
    private static int countImplementationGarbageStackFrames()
    {
        StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
        for ( int i = 0; i < stacktrace.length; i++)
        {
            if ("countImplementationGarbageStackFrames".equals(stacktrace[i].getMethodName()))
            {
                return i;
            }
        }
        
        return 0;
    }
}
