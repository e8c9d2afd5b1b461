/*
 * Supplies accelerometer readings and screen rotation to the platform layer from the Android
 * sensor service. A context must be set through phantomSetContext before isAvailable or
 * phantomStart. phantomStart picks a rotation strategy by SDK level, looks up the default
 * accelerometer and registers the shared listener, which writes scaled readings into a static
 * array on the sensor thread. Readers copy that array under the same lock, and phantomStop
 * unregisters the listener and drops the context and rotation strategy. All state is static, so
 * every instance shares one sensor registration.
 */
package com.norrolio.platform;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import platforms.base.PlatformAccelerometer;

public class AndroidAccelerometer extends PlatformAccelerometer
{
    private static SensorManager sSensorManager = null;
    
    private static Sensor sSensor = null;
    
    private static Context sContext = null;
    
    /**
     * Latest scaled reading and also the lock shared by the listener and readers; it holds {1, 1,
     * 1} until the first sensor event arrives.
     */
    private static int[] sCurrentVector = { 1, 1, 1 };
    
    private static boolean sAvailable = false;
    
    private static DeviceRotation sDeviceRotation = null;
    
    private static SensorEventListener mSensorEventListener = new SensorEventListener()
    {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {
            // ignore for now
        }
        
        @Override
        public void onSensorChanged(SensorEvent event)
        {
            synchronized(sCurrentVector)
            {
                // Each axis is negated and multiplied by 2880, then the cast truncates toward
                // zero; a value of 9.81 gives -(int)28252.8 = -28252.
                sCurrentVector[0] = -(int)(event.values[0] * 2880);
                sCurrentVector[1] = -(int)(event.values[1] * 2880);
                sCurrentVector[2] = -(int)(event.values[2] * 2880);
            }
        }
    };
    
    public AndroidAccelerometer()
    {
    }
    
    @Override
    public final boolean isAvailable()
    {
        // Returns false rather than throwing when no context has been set yet.
        if (sContext == null)
            return false;
        
        // Also stores the manager and sensor in the shared static fields, though phantomStart
        // looks both up again rather than relying on these.
        sSensorManager = (SensorManager)sContext.getSystemService(Context.SENSOR_SERVICE);
        
        if (sSensorManager == null)
            return false;
        
        sSensor = sSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        return (sSensor != null);
    }
    
    @Override
    protected void phantomCurrentAcceleration(int[] vector)
    {
        synchronized(sCurrentVector)
        {
            // Copies into the caller's array, which must hold at least three elements; the lock
            // keeps the caller from seeing a half-written reading.
            System.arraycopy(sCurrentVector, 0, vector, 0, sCurrentVector.length);
        }
    }
    
    @Override
    protected int phantomGetCurrentRotation()
    {
        // Throws NullPointerException unless phantomStart has run since the last phantomStop,
        // because only phantomStart sets the strategy.
        return sDeviceRotation.getCurrentRotation(sContext);
    }
    
    @Override
    protected final void phantomSetContext(Object value)
    {
        sContext = (Context)value;
    }
    
    @Override
    protected final boolean phantomStart()
    {
        
        // Build.VERSION.SDK is the API level as a string; below 8 the display-size strategy is
        // used, otherwise the one based on Display.getRotation.
        if (Integer.parseInt(Build.VERSION.SDK) < 8)
            sDeviceRotation = new CupcakeDeviceRotation();
        else
            sDeviceRotation = new FroyoDeviceRotation();
            
        // Needs a context from phantomSetContext; a null one throws NullPointerException here.
        sSensorManager = (SensorManager)sContext.getSystemService(Context.SENSOR_SERVICE);
        
        if (sSensorManager == null)
            return false;
        
        sSensor = sSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        if (sSensor == null)
            return false;
        
        // SENSOR_DELAY_GAME sets how often onSensorChanged is delivered.
        sSensorManager.registerListener(mSensorEventListener, sSensor, SensorManager.SENSOR_DELAY_GAME);
        
        return true;
    }
    
    @Override
    protected void phantomStop()
    {
        // Uses the manager from the latest lookup and removes the listener from every sensor it
        // was registered for.
        sSensorManager.unregisterListener(mSensorEventListener);
        sDeviceRotation = null;
        sContext = null;
    }
    
    private static interface DeviceRotation
    {
        int getCurrentRotation(Context context);
    }
    
    private final static class FroyoDeviceRotation implements DeviceRotation
    {
        private Context mContext = null;
        private Display mDisplay;
        
        @Override
        public final int getCurrentRotation(Context ctx)
        {
            // Caches the default display per context and looks it up again only when a different
            // context object is passed.
            if (mContext != ctx)
            {
                mContext = ctx;
                mDisplay = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            }
            
            switch (mDisplay.getRotation())
            {
                // Maps Surface rotations to codes 0 to 3: 90 degrees gives 3 and 270 degrees gives
                // 1, and any other value throws.
                case Surface.ROTATION_90 :
                    return 3;
                case Surface.ROTATION_270 :
                    return 1;
                case Surface.ROTATION_180 :
                    return 2;
                case Surface.ROTATION_0 :
                    return 0;
                default :
                    throw new IllegalArgumentException();
            }
        }
    }
    
    private final static class CupcakeDeviceRotation implements DeviceRotation
    {
        
        private Context mContext = null;
        private Display mDisplay;
        
        @Override
        public int getCurrentRotation(Context ctx)
        {
            if (mContext != ctx)
            {
                mContext = ctx;
                mDisplay = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            }
            
            // Only tells landscape from portrait: an 800x480 display returns 1, while 480x800 and
            // square displays return 0.
            return mDisplay.getHeight() < mDisplay.getWidth() ? 1 : 0;
        }
    }
}
