package platforms.base;

import LorlaTro.tools.Defines;
import LorlaTro.tools.SuperMath;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class Accelerometer
{
	/** A library-user specified activity */
	private static Context sContext;
	private static SensorEventListener mSensorEventListener;
	private static SensorManager sSensorManager;
	private static Sensor sSensor;
	private static DeviceRotation sDeviceRotation;
	private static boolean sRunning;
	private static boolean sAvailable;

	private static final int DEVICE_ROTATION_0 = 0;
	private static final int DEVICE_ROTATION_90 = 1;
	private static final int DEVICE_ROTATION_180 = 2;
	private static final int DEVICE_ROTATION_270 = 3;

	/**
	 * One m/s² maps to 2880 units. Resting gravity of 9.81 m/s² gives about 28253, the value
	 * resetState uses. The same 2880 also means one degree in the angle values below.
	 */
	private static final int RUIM_TO_ANDROID = 2880;
	/**
	 * 360 degrees times 2880 units, so FULL_ANGLE/4 = 259200 is 90 degrees and the default
	 * sensitivity of RUIM_TO_ANDROID * 180 = 518400 is 180 degrees.
	 */
	private static final int FULL_ANGLE = 1036800;

	/** Marks a cached value as not yet computed */
	private static final int INVALID_VALUE = 0xDEADBEEF;

	/** Last sampled acceleration */
	private static int sAccelerationVector[];
	/** Current vector obtained from accelerometer. Used to set sAccelerationVector: sAccelerationVector is a lowpass-filtered version of sLastSample */
	private static int[] sCurrentVector = { 1, 1, 1 };

	/** Last xz plane sign x sample after y rotation */
	private static int sLastRotatedXSample;
	/** Y calibration calues */
	private static int[] sYCalibrations;
	/** Y calibration state (0-3) */
	private static int sYCalibration;
	/** Y Axis calibrated 0 angle in xz plane */
	private static int sCalibrationAngle;
	/** Y rotation Orientation matrix (based on current device rotation: 0:x, 1:y, 2:-x, 3:-y) */
	private static int[][] sYOrientationMatrix;
	/** Current device rotation (based on android orientation event). Can be 0:normal, 1:left, 2:upside-down, 3:right */
	private static int sLastRotation;
	/** Cached norm of last vector sample obtained by SENSOR_ACCELEROMETER */
	private static int sLastVectorNorm;
	/** Cached tilt x derived from the last vector sample obtained by SENSOR_ACCELEROMETER */
	private static int sLastTiltX;
	/** Cached tilt y derived from the last vector sample obtained by SENSOR_ACCELEROMETER */
	private static int sLastTiltY;
	/** Last xy plane sign y sample after rotation */
	private static int sLastRotatedYSample;
	/** Last sampled acceleration. Use it when needing to avoid grab-and-updated sampled data */
	private static int[] sLastSample;
	/** Horizontal sensitivity, 518400 represents norm, the bigger the less sensitive */
	private static int sSensitivityX;

	/** Vertical sensitivity, 518400 represents norm, the bigger the less sensitive */
	private static int sSensitivityY;
	private static boolean sResetRequested;

	static
	{
		resetState();

		sSensorManager = null;
		sSensor = null;

		sContext = null;

		sAvailable = false;
		
		sDeviceRotation = null;

		mSensorEventListener =
		    new SensorEventListener()
		    {
			    /** Convert acceleration to OpenRuim unit for direct usage in game logic */

			    @Override
			    public void onSensorChanged(final SensorEvent event)
			    {
				    // Same lock as phantomCurrentAcceleration, so a copy never mixes components
				    // from two events.
				    synchronized (sCurrentVector)
				    {
					    // Save current sampled norm as device acceleration
					    // Convert acceleration unit to RUIM proprietary: 1m/s2 maps to 2880 units
					    // Convert values from reference system of device (max x: usb and headphone connector to the right; max y: usb connector up, z: towards back) to game
					    // reference system (max x: right; max y: up; z: towards user eye)

					    // -x, -y, -z
					    sCurrentVector[0] = -(int) (event.values[0] * RUIM_TO_ANDROID);
					    sCurrentVector[1] = -(int) (event.values[1] * RUIM_TO_ANDROID);
					    sCurrentVector[2] = -(int) (event.values[2] * RUIM_TO_ANDROID);
				    }
			    }

			    // Not used
			    @Override
			    public void onAccuracyChanged(final Sensor s, final int i)
			    {}
		    };

	}

	public static void start(final Object activity)
	{
		// A requested reset is applied only here, before the new context is set, never while
		// running.
		if (sResetRequested) {
			resetState();
			sResetRequested = false;
		}

		Accelerometer.phantomSetContext(activity);
		if (Accelerometer.isAvailable())
		{
			boolean res = Accelerometer.phantomStart();
			if (res)
			{
				// Drops tilts cached in an earlier session so they are not returned after restart.
				sLastVectorNorm = INVALID_VALUE;
				sLastTiltX = INVALID_VALUE;
				sLastTiltY = INVALID_VALUE;

				sRunning = true;
			}
		}
	}

	/**
	 * Stops reading data from the Accelerometer.
	 * Call this method when you no longer want to receive data. The sensor adapter will clean up all of the resources it uses. Usually this is done in your activity's onStop() method.
	 */
	public static void stop()
	{
		if (sRunning)
		{
			// The guard keeps unregisterListener from running before a successful start.
			// phantomStop also drops the context, so start must be given the activity again.
			Accelerometer.phantomStop();
			sRunning = false;
		}
	}

	/** Update acceleration sample */
	public static void updateAcceleration()
	{
		if (sRunning)
		{
			try
			{
				// Copies the raw sample first. The filter then blends it into sAccelerationVector,
				// and the tilt getters read only that filtered vector.
				Accelerometer.phantomCurrentAcceleration(sLastSample);

				// Lowpass-filter current acceleration to get less noise
				SuperMath.lowpassFilter(sLastSample, sAccelerationVector, Accelerometer.RUIM_TO_ANDROID / 4);

				// Get current rotation
				sLastRotation = Accelerometer.phantomGetCurrentRotation();

				// Reset acceleration-related cached values
				sLastTiltX = INVALID_VALUE;
				sLastTiltY = INVALID_VALUE;
				sLastVectorNorm = INVALID_VALUE;
			}
			catch(Throwable e) {
				// drop the sample on any sensor failure
			}
		}
	}

	/**
	 * Get tilt on x direction (to left: positive // to right: negative). Returns 0 if not running.
	 * Horizontal direction is based on current rotation of device
	 */
	public static int getTiltX()
	{
		int out = 0;
		if (sRunning)
		{
			if (sLastTiltX != INVALID_VALUE)
			{
				out = sLastTiltX;
			}
			else
			{
				// Apply rotation matrix
				int finalXSample = 0;
				switch (sLastRotation)
				{
					case DEVICE_ROTATION_0:
					{
						// An unknown rotation matches no case and leaves finalXSample at 0.
						finalXSample = -Accelerometer.sAccelerationVector[0];
						break;
					}
					case DEVICE_ROTATION_90:
					{
						finalXSample = -Accelerometer.sAccelerationVector[1];
						break;
					}
					case DEVICE_ROTATION_180:
					{
						finalXSample = Accelerometer.sAccelerationVector[0];
						break;
					}
					case DEVICE_ROTATION_270:
					{
						finalXSample = Accelerometer.sAccelerationVector[1];
						break;
					}
				}

				// Get angle from x axis, not correct for calibration yet
				sLastTiltX = Accelerometer.xAxisToTilt(finalXSample);

				// Apply sensitivity
				if (sSensitivityX != RUIM_TO_ANDROID * 180) {
					// Equals 2880 at the default sensitivity, which is why that case skips this
					// step. A sensitivity of 259200 (90deg) doubles it to 5760. The result is
					// clamped to plus or minus 90 degrees.
					int factor = (int)((RUIM_TO_ANDROID * (long)(FULL_ANGLE/4)) / (sSensitivityX/2));
					sLastTiltX = (int)(Math.max(Math.min(Defines.unPrecise(sLastTiltX * (long)factor), FULL_ANGLE/4), -FULL_ANGLE/4));
				}

				out = sLastTiltX;
			}
		}

		return out;
	}

	/**
	 * Get tilt on y direction (to left: positive // to right: negative). Returns 0 if not running
	 */
	public static int getTiltY()
	{
		int out = 0;
		if (sRunning)
		{
			if (sLastTiltY != INVALID_VALUE)
			{
				out = sLastTiltY;
			}
			else
			{
				// Apply rotation matrix
				int finalXSample = sAccelerationVector[sYOrientationMatrix[sLastRotation][0]];
				// Each row is { x index, y index, y sign }. The device z axis is always used as x,
				// and the y axis and its sign follow the rotation.
				int finalYSample = sYOrientationMatrix[sLastRotation][2] * sAccelerationVector[sYOrientationMatrix[sLastRotation][1]];

				// Set calibration angle if needed
				if (sCalibrationAngle == INVALID_VALUE) {
					// On the first read the zero angle defaults to 45 degrees. sLastTiltY is still
					// invalid here, so this never takes the current-tilt path.
					Accelerometer.setYCalibration(1);
				}
				// Get angle relative to the calibration angle
				sLastTiltY = Accelerometer.yAxisToTilt(finalXSample, finalYSample, sCalibrationAngle);

				// Apply sensitivity
				if (sSensitivityY != RUIM_TO_ANDROID * 180) {
					int factor = (int)((RUIM_TO_ANDROID * (long)(FULL_ANGLE/4)) / (sSensitivityY/2));
					sLastTiltY = (int)(Math.max(Math.min(Defines.unPrecise(sLastTiltY * (long)factor), FULL_ANGLE/4), -FULL_ANGLE/4));
				}

				out = sLastTiltY;
			}

		}

		return out;
	}

	/**
	 * Get device force on x direction (to left: positive // to right: negative). This can be used to get the force applied
	 * on the device, not affected by rotation of the device itself.
	 */
	public static int getDeviceForceX()
	{
		// Returns the unfiltered, unrotated sample. When not running, this is the last sample or
		// the reset default.
		return sLastSample[0];
	}

	/**
	 * Get device force on y direction (to left: positive // to right: negative). This can be used to get the force applied
	 * on the device, not affected by rotation of the device itself.
	 */
	public static int getDeviceForceY()
	{
		return sLastSample[1];
	}

	/**
	 * Get device force on z direction (to left: positive // to right: negative). This can be used to get the force applied
	 * on the device, not affected by rotation of the device itself.
	 */
	public static int getDeviceForceZ()
	{
		return sLastSample[2];
	}

	/**
	 * Tells the Accelerometer to change the angle at which the Y calibration
	 * happens. Possible values are 0 (0deg), 1 (45deg), 2 (90deg) and 3 (current tilt)
	 * @param calibration Calibration to use
	 */
	public static void setYCalibration(final int calibration)
	{
		// Mode 3 builds on the last cached tilt and the quadrant signs left by yAxisToTilt. With
		// no cached tilt it falls back to 0 degrees and records mode 0, not 3.
		if (calibration == 3) {
			if (sLastTiltY == INVALID_VALUE) {
				sCalibrationAngle = sYCalibrations[0];
				sYCalibration = 0;
				return;
			}
			// Repeating mode 3 adds the current tilt onto the angle already in use, so offsets
			// accumulate.
			if (sYCalibration == 3) {
				sCalibrationAngle = Accelerometer.toFullAngle(sLastTiltY, sLastRotatedXSample, sLastRotatedYSample) + sCalibrationAngle;
			} else {
				sCalibrationAngle = Accelerometer.toFullAngle(sLastTiltY, sLastRotatedXSample, sLastRotatedYSample) + sYCalibrations[sYCalibration];
			}
		}
		else {
			// Only 0 to 2 index sYCalibrations. The cached sLastTiltY is not cleared, so a new
			// angle shows from the next updateAcceleration.
			sCalibrationAngle = sYCalibrations[calibration];
		}
		sYCalibration = calibration;
	}

	/** Validates vector norm, calculates it if needed. Return 0 if current acceleration vector is a 0 vector (WARNING!) */
	private static int validateNorm()
	{
		if (sLastVectorNorm == INVALID_VALUE)
		{
			// Long products are needed because three components near 30000 sum to about 2.7e9,
			// past the int range.
			sLastVectorNorm = (int) SuperMath.lsqrt(((long) sAccelerationVector[0] * (long) sAccelerationVector[0])
			    + ((long) sAccelerationVector[1] * (long) sAccelerationVector[1]) + ((long) sAccelerationVector[2] * (long) sAccelerationVector[2]));
		}

		return sLastVectorNorm;
	}

	/** Returns tilt from the angle between the given axis sample and the acceleration vector, as -90deg to 90deg */
	private static final int xAxisToTilt(final int input)
	{
		Accelerometer.validateNorm();

		// Scales the sample to a cosine of 2880 for full norm. Subtracting 90 degrees turns the
		// arccos range into -90 to 90. A zero vector yields 0.
		return sLastVectorNorm != 0 ? (int)((long)(SuperMath
				.getArccosTimesThousand((input * RUIM_TO_ANDROID) / sLastVectorNorm)
			    * (long)RUIM_TO_ANDROID) / (long)1000) - (FULL_ANGLE/4)
		    : 0;
	}

	/** Returns tilt of the given xy sample rotated by the zero tilt angle, as -90deg to 90deg */
	private static final int yAxisToTilt(final int xAxis, final int yAxis, final int zeroTilt)
	{
		Accelerometer.validateNorm();
		final int newVectorLength = (int) SuperMath.lsqrt((long) xAxis * (long) xAxis + (long) yAxis * (long) yAxis);

		int out = 0;

		if (newVectorLength != 0)
		{
			// Normalises the xy projection to length 2880 before rotating it by zeroTilt.
			final int xVectorX = (xAxis * RUIM_TO_ANDROID) / newVectorLength; // x in relation to y = 0 axis
			final int xVectorY = (yAxis * RUIM_TO_ANDROID) / newVectorLength; // y in relation to y = 0 axis

			// Rotate input vector by the calibration angle
			sLastRotatedXSample =
			   (int) ((xVectorX * SuperMath.cosTimesThousand(zeroTilt)) / 1000L) + (int) (((xVectorY * -SuperMath.sinTimesThousand(zeroTilt)) / 1000L));
			sLastRotatedYSample = (int) ((xVectorX * SuperMath.sinTimesThousand(zeroTilt)) / 1000L) + (int) ((xVectorY * SuperMath.cosTimesThousand(zeroTilt)) / 1000L);
			out = (int)((SuperMath.getArccosTimesThousand(sLastRotatedXSample) * (long)RUIM_TO_ANDROID)/(long)1000) - (FULL_ANGLE/4);
		}

		return out;
	}

	/** Returns 0deg to 360deg position based on cosinus (x < 0) and sinus (y < 0) signs (clockwise) */
	private static int toFullAngle(final int rawAngle, final int xSignSample, final int ySignSample)
	{
		int finalAngle;
		if (xSignSample <= 0 && ySignSample <= 0)
		{
			// Both negative -> 3rd quadrant
			finalAngle = rawAngle;
		}
		else
			if (xSignSample <= 0 && ySignSample >= 0)
			{
				// Only x negative -> 2nd quadrant
				finalAngle = (FULL_ANGLE/2) - rawAngle;
			}
			else
			{
				if (xSignSample >= 0 && ySignSample >= 0)
				{
					// Both positive -> 1st quadrant
					// Found exploiting module property of substractions
					finalAngle = (FULL_ANGLE/2) - rawAngle;
				}
				else
				{
					// Only y negative -> 4th quadrant
					finalAngle = FULL_ANGLE + rawAngle;
				}
			}

		// Leave angle in 0deg to 360deg range
		finalAngle %= FULL_ANGLE;

		return finalAngle;
	}

	public static void requestReset()
	{
		sResetRequested = true;
	}

	/**
	 * Arrays are replaced rather than refilled, so any reference held to the old arrays keeps
	 * stale data.
	 */
	private static void resetState()
	{
		// Resting gravity along the negative y axis
		sAccelerationVector = new int[] { 0, -28253, 0 };
		// Negative y matches the sign flip done in onSensorChanged.
		sLastSample = new int[] { 0, -28253, 0 };

		sLastVectorNorm = INVALID_VALUE;
		sLastTiltX = INVALID_VALUE;
		sLastTiltY = INVALID_VALUE;
		sLastRotatedXSample = 0;
		sLastRotatedYSample = 0;
		sLastRotation = DEVICE_ROTATION_0;
		sYCalibration = 0;
		sCalibrationAngle = INVALID_VALUE;
		sSensitivityX = RUIM_TO_ANDROID * 180;
		sSensitivityY = RUIM_TO_ANDROID * 180;

		// On android, positive value on y axis indicate the device upright -> y positive = 90....
		// Per device rotation: { x axis index, y axis index, y axis sign }
		sYOrientationMatrix = new int[][] {
		    { 2, 1, 1 },  // 2 1
		    { 2, 0, -1 }, // 2 -0
		    { 2, 1, -1 }, // 2 -1
		    { 2, 0, 1 }   // 2 0
		};

		// 0deg 45deg 90deg, expressed in proprietary trigonometric format
		sYCalibrations = new int[] { 0, FULL_ANGLE / 8, FULL_ANGLE / 4 };
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Initialization
	// ------------------------------------------------------------------------------------------------------------------------

	/**
	 * Interface for selecting Android-specific API for determining device rotation
	 */
	private static interface DeviceRotation
	{
		/** Gets rotation angle of the device relative to its natural orientation */
		public int getCurrentRotation(Context context);
	}

	/**
	 * Device rotation implementation for SDK levels below 8
	 */
	private static final class CupcakeDeviceRotation implements DeviceRotation
	{
		private Context mContext;
		private Display mDisplay;

		public CupcakeDeviceRotation()
		{
			this.mContext = null;
		}

		@Override
		public int getCurrentRotation(final Context context)
		{
			// The display is looked up again only when a different Context instance is passed.
			if (mContext != context)
			{
				this.mContext = context;
				this.mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			}
			// Only portrait or landscape can be told apart here, so 180 and 270 are never
			// reported. A square display counts as rotation 0.
			if (mDisplay.getHeight() >= mDisplay.getWidth())
			{
				return Accelerometer.DEVICE_ROTATION_0;
			}
			return Accelerometer.DEVICE_ROTATION_90;
		}
	}

	/**
	 * Device rotation implementation for SDK level 8 and above
	 */
	private static final class FroyoDeviceRotation implements DeviceRotation
	{
		private Context mContext;
		private Display mDisplay;

		public FroyoDeviceRotation()
		{
			this.mContext = null;
		}

		@Override
		public final int getCurrentRotation(final Context context)
		{
			if (mContext != context)
			{
				this.mContext = context;
				this.mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			}

			switch (mDisplay.getRotation())
			{
				case Surface.ROTATION_0:
					return Accelerometer.DEVICE_ROTATION_0;
				// Surface 90 and 270 map crosswise, so DEVICE_ROTATION_90 and 270 do not follow
				// Surface numbering.
				case Surface.ROTATION_90:
					return Accelerometer.DEVICE_ROTATION_270;
				case Surface.ROTATION_180:
					return Accelerometer.DEVICE_ROTATION_180;
				case Surface.ROTATION_270:
					return Accelerometer.DEVICE_ROTATION_90;
				default:
					// Thrown inside updateAcceleration, where the catch swallows it.
					throw new IllegalArgumentException();
			}
		}
	}

	/** Returns true if accelerometer is available, false otherwise. */
	public static final boolean isAvailable()
	{
		if (sContext == null)
		{
			return false;
		}

		// Check if resources available
		sSensorManager = (SensorManager) sContext.getSystemService(Context.SENSOR_SERVICE);
		if (sSensorManager == null)
		{
			return false;
		}
		sSensor = sSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sSensor == null)
		{
			return false;
		}
		return true;
	}

	private static final void phantomSetContext(final Object activity)
	{
		// Throws ClassCastException if start is given something other than a Context.
		Accelerometer.sContext = (Context) activity;
	}

	private static final boolean phantomStart()
	{
		// Choose proper static rotation provider (SDK level 8 is Froyo)
		if (Integer.parseInt(Build.VERSION.SDK) < 8)
		{
			Accelerometer.sDeviceRotation = new CupcakeDeviceRotation();
		}
		else
		{
			Accelerometer.sDeviceRotation = new FroyoDeviceRotation();
		}

		sSensorManager = (SensorManager) sContext.getSystemService(Context.SENSOR_SERVICE);
		if (sSensorManager == null)
		{
			return false;
		}
		sSensor = sSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sSensor == null)
		{
			return false;
		}
		sSensorManager.registerListener(mSensorEventListener, sSensor, SensorManager.SENSOR_DELAY_GAME);

		return true;
	}

	private static void phantomStop()
	{
		sSensorManager.unregisterListener(mSensorEventListener);
		sDeviceRotation = null;
		sContext = null;
	}

	private static void phantomCurrentAcceleration(final int[] acceleration)
	{
		synchronized (sCurrentVector)
		{
			// Copy contents, as vector might get updated
			System.arraycopy(sCurrentVector, 0, acceleration, 0, sCurrentVector.length);
		}
	}

	private static int phantomGetCurrentRotation()
	{
		return sDeviceRotation.getCurrentRotation(sContext);
	}
}
