/*
 * Turns raw accelerometer samples into tilt angles around X and Y, expressed in units where 259200
 * is a quarter turn and 1036800 a full turn. Subclasses supply the platform sensor through the
 * phantom methods: start binds a context and starts the sensor, updateAcceleration low-pass
 * filters each new sample into sAccelerationVector and marks every cached result as stale, and
 * getTiltX and getTiltY compute a value lazily and cache it until the next update. Y tilt is
 * measured after rotating by a calibration angle that setYCalibration picks. All state is static,
 * so every instance reads and changes the same sensor data.
 */
package platforms.base;

import LorlaTro.tools.Defines;
import LorlaTro.tools.SuperMath;

public abstract class PlatformAccelerometer
{
	private static final int CALIBRATION_NEUTRAL = 0;
	private static final int CALIBRATION_PERPENDICULAR = 1;
	/**
	 * Mode 3 has no entry in sYCalibrations; setYCalibration handles it separately by deriving the
	 * angle from the current tilt.
	 */
	private static final int CALIBRATION_AUTO = 3;
	/**
	 * Holds the raw sample from the sensor, while sAccelerationVector holds the filtered vector
	 * that every tilt is computed from.
	 */
	private static int[] sLastSample;
	private static int[] sAccelerationVector;
	private static int sLastVectorNorm;
	private static int sLastTiltX;
	private static int sLastTiltY;
	private static int sLastRotation;
	private static int sLastRotatedXSample;
	private static int sLastRotatedYSample;
	private static int sYCalibration;
	private static int sCalibrationAngle;
	private static boolean sRunning;
	private static boolean sResetRequested;
	private static int sSensitivityX;
	private static int sSensitivityY;
	/**
	 * Each row belongs to one device rotation 0 to 3 and holds the index of the axis used as X,
	 * the index of the axis used as Z, and the sign applied to Z.
	 */
	private static int[][] sYOrientationMatrix;
	private static int[] sYCalibrations;

	private void resetState()
	{
		// Both vectors start out equal, so the low-pass filter does not have to settle from zero.
		// The value -559038737, used here and below, marks a cached result as not yet computed.
		sAccelerationVector = new int[] { 0, -28253, 0 };
		sLastSample = new int[] { 0, -28253, 0 };
		sLastVectorNorm = -559038737;
		sLastTiltX = -559038737;
		sLastTiltY = -559038737;
		sLastRotatedXSample = 0;
		sLastRotatedYSample = 0;
		sLastRotation = -559038737;
		sYCalibration = 0;
		sCalibrationAngle = -559038737;
		sSensitivityX = 518400;
		sSensitivityY = 518400;
		sYOrientationMatrix = new int[][] { { 2, 1, 1 }, { 2, 0, -1 }, { 2, 1, -1 }, { 2, 0, 1 } };
		sYCalibrations = new int[] { 0, 129600, 259200 };
	}

	/**
	 * Maps the angle into the range 0 to 1036800 according to the quadrant of (x, y); for example,
	 * x=5, y=-3 and angle -100000 gives 1036800-100000 = 936800.
	 */
	private int toFullAngle(int angle, int x, int y)
	{
		int fullAngle = angle;

		if (x > 0)
		{
			if (y >= 0) fullAngle = 518400 - angle;
			else fullAngle = 1036800 + angle;
		}
		else if (y > 0) fullAngle = 518400 - angle;

		fullAngle = fullAngle % 1036800;

		return fullAngle;
	}

	/**
	 * The vector length is computed once per sample and reused; the products are widened to long
	 * so that squaring the components cannot overflow int.
	 */
	private int validateNorm()
	{
		if (sLastVectorNorm == -559038737)
			sLastVectorNorm = (int) SuperMath.lsqrt((long) sAccelerationVector[0] * sAccelerationVector[0] + (long) sAccelerationVector[1] * sAccelerationVector[1] + (long) sAccelerationVector[2] * sAccelerationVector[2]);
		return sLastVectorNorm;
	}

	private final int xAxisToTilt(int axisValue)
	{
		validateNorm();
		// The axis is scaled by 2880 over the vector length before arccos, and subtracting 259200
		// (a quarter turn) centres the result on zero. A zero length gives a tilt of 0 instead of
		// a division by zero.
		if (sLastVectorNorm != 0) return (int) (SuperMath.getArccosTimesThousand(axisValue * 2880 / sLastVectorNorm) * 2880L / 1000L) - 259200;
		return 0;
	}

	private int yAxisToTilt(int axisValue, int zAxisValue, int calibrationAngle)
	{
		validateNorm();
		// Only the chosen X and Z components are normalised here, so the tilt ignores the third
		// axis.
		int tempVectorNorm = (int) SuperMath.lsqrt((long) axisValue * axisValue + (long) zAxisValue * zAxisValue);
		if (tempVectorNorm != 0)
		{
			int tempAlpha = axisValue * 2880 / tempVectorNorm;
			int tempBeta = zAxisValue * 2880 / tempVectorNorm;
			// Rotates the normalised (X, Z) pair by the calibration angle. The rotated pair is
			// kept in statics because setYCalibration uses it to find the quadrant in auto mode.
			sLastRotatedXSample = (int) (tempAlpha * SuperMath.cosTimesThousand(calibrationAngle) / 1000L) + (int) (tempBeta * -SuperMath.sinTimesThousand(calibrationAngle) / 1000L);
			sLastRotatedYSample = (int) (tempAlpha * SuperMath.sinTimesThousand(calibrationAngle) / 1000L) + (int) (tempBeta * SuperMath.cosTimesThousand(calibrationAngle) / 1000L);
			return (int) (SuperMath.getArccosTimesThousand(sLastRotatedXSample) * 2880L / 1000L) - 259200;
		}
		else return 0;
	}

	public abstract boolean isAvailable();

	protected abstract void phantomSetContext(Object ctx);

	protected abstract boolean phantomStart();

	protected abstract void phantomStop();

	protected abstract int phantomGetCurrentRotation();

	protected abstract void phantomCurrentAcceleration(int[] acc);

	public int getDeviceForceX() { return sLastSample[0]; }

	public int getDeviceForceY() { return sLastSample[1]; }

	public int getDeviceForceZ() { return sLastSample[2]; }

	public int getTiltX()
	{
		int rotatedAxis = 0;

		// The else belongs to the inner if: a cached value is returned while running, a fresh one
		// is computed when the cache is stale, and 0 is returned whenever the sensor is stopped.
		if (sRunning) if (sLastTiltX != -559038737) return sLastTiltX;
		else
		{
			// Picks the axis that points sideways for the current screen rotation; for any other
			// rotation the axis stays 0.
			switch (sLastRotation)
			{
			case 0:
				rotatedAxis = -sAccelerationVector[0];
				break;

			case 1:
				rotatedAxis = -sAccelerationVector[1];
				break;

			case 2:
				rotatedAxis = sAccelerationVector[0];
				break;

			case 3:
				rotatedAxis = sAccelerationVector[1];
			}

			sLastTiltX = xAxisToTilt(rotatedAxis);

			if (sSensitivityX != 518400)
			{
				// With the default sensitivity of 518400 the factor would be 746496000/259200 =
				// 2880; a sensitivity of 259200 gives 5760, twice that. The result is clamped to
				// plus or minus a quarter turn.
				int sensFactor = (int) (746496000L / (sSensitivityX / 2));
				sLastTiltX = Math.max(Math.min(Defines.unPrecise((long) sLastTiltX * sensFactor), 259200), (-259200));
			}

			return sLastTiltX;
		}

		return 0;
	}

	public int getTiltY()
	{
		int splittedZAxis = 0;

		if (sRunning) if (sLastTiltY != -559038737) return sLastTiltY;
		else
		{
			int splittedXAxis = 0;

			// Rotations outside 0 to 3, including the unset marker, leave both axes at 0.
			if (sLastRotation >= 0 && sLastRotation < sYOrientationMatrix.length)
			{
				splittedXAxis = sAccelerationVector[sYOrientationMatrix[sLastRotation][0]];
				splittedZAxis = sYOrientationMatrix[sLastRotation][2] * sAccelerationVector[sYOrientationMatrix[sLastRotation][1]];
			}

			// The first Y tilt computed with no calibration set falls back to the perpendicular
			// preset, which is 129600.
			if (sCalibrationAngle == -559038737) setYCalibration(CALIBRATION_PERPENDICULAR);

			sLastTiltY = yAxisToTilt(splittedXAxis, splittedZAxis, sCalibrationAngle);

			if (sSensitivityY != 518400)
			{
				int sensFactor = (int) (746496000L / (sSensitivityY / 2));
				sLastTiltY = Math.max(Math.min(Defines.unPrecise((long) sLastTiltY * sensFactor), 259200), (-259200));
			}
			return sLastTiltY;
		}

		return 0;
	}

	public void updateAcceleration()
	{
		// Any Throwable from the platform is swallowed; if the read fails, the stale markers are
		// not set, so the cached tilts from the previous sample stay in use.
		if (sRunning) try
		{
			phantomCurrentAcceleration(sLastSample);
			SuperMath.lowpassFilter(sLastSample, sAccelerationVector, 720);
			sLastRotation = phantomGetCurrentRotation();
			sLastTiltX = -559038737;
			sLastTiltY = -559038737;
			sLastVectorNorm = -559038737;
		}
		catch (Throwable e)
		{}
	}

	public void start(Object ctx)
	{
		resetState();

		if (sResetRequested)
		{
			resetState();
			sResetRequested = false;
		}

		phantomSetContext(ctx);
		// Running state is set only when the sensor is available and also starts; otherwise every
		// getter keeps returning 0 or the reset defaults.
		if ((isAvailable()) && (phantomStart()))
		{
			sLastVectorNorm = -559038737;
			sLastTiltY = -559038737;
			sLastTiltX = -559038737;
			sRunning = true;
		}
	}

	public void stop()
	{
		if (sRunning)
		{
			phantomStop();
			sRunning = false;
		}
	}

	public void requestReset()
	{
		sResetRequested = true;
	}

	public void setYCalibration(int calibrationMode)
	{
		if (calibrationMode == CALIBRATION_AUTO)
		{
			// Auto mode needs a measured tilt; without one it falls back to the neutral angle and
			// records NEUTRAL, not AUTO.
			if (sLastTiltY == -559038737)
			{
				sCalibrationAngle = sYCalibrations[CALIBRATION_NEUTRAL];
				sYCalibration = CALIBRATION_NEUTRAL;
				return;
			}
			else if (sYCalibration == CALIBRATION_AUTO)
			{
				// Repeated auto calibration adds the current full angle to the previous auto
				// angle, so each call moves the offset further.
				sCalibrationAngle = toFullAngle(sLastTiltY, sLastRotatedXSample, sLastRotatedYSample) + sCalibrationAngle;
			}
			else
			{
				sCalibrationAngle = toFullAngle(sLastTiltY, sLastRotatedXSample, sLastRotatedYSample) + sYCalibrations[sYCalibration];
			}
		}
		else
		{
			// Any mode other than auto is used directly as an index into sYCalibrations, so it
			// must be 0, 1 or 2.
			sCalibrationAngle = sYCalibrations[calibrationMode];
		}

		sYCalibration = calibrationMode;
	}
}
