/*
 * Integer fixed-point math helpers, with angles at 2880 units per degree. Sine, cosine, arcsine
 * and arctangent are read from shared tables, and rotation and vector projection are built on
 * them. Also here are an integer square root, a shift-based vector length estimate, FNV-1a hashing
 * and small numeric helpers.
 */
package LorlaTro.tools;

public final class SuperMath 
{
	private static final short[] sinTable = Variables.__arraydataShort[401];
	private static final int[] arctanTable = Variables.__arraydataInt[78];
	private static final int[] arcsinTable = Variables.__arraydataInt[79];
	
	public static final int FNV1a (final int value)
	{
		final int OFFSET_BASIS = 0x811C9DC5;
		
		return FNV1a (OFFSET_BASIS, value);
	}
	public static final int FNV1a (int prim, final int value)
	{
		final int FNV_PRIME = 0x01000193;
		
		// Standard 32-bit FNV-1a: each of the four bytes, lowest first, is XORed in and then
		// multiplied by the prime, with int overflow wrapping as the algorithm expects.
		prim = (prim ^ (value & 255)) * FNV_PRIME;
		prim = (prim ^ ((value >> 8) & 255)) * FNV_PRIME;
		prim = (prim ^ ((value >> 16) & 255)) * FNV_PRIME;
		prim = (prim ^ ((value >> 24) & 255)) * FNV_PRIME;
		
		return prim;
	}
	public static final int abs (final int value)
	{
		// Integer.MIN_VALUE has no positive int, so it comes back unchanged; the same holds for
		// Long.MIN_VALUE in the long overload.
		return value < 0 ? -value : value;
	}
	public static final long abs (final long num)
	{
		return (num < 0) ? -num : num;
	}
	public static int alignUpPower2 (final int value)
	{
		final int TOP_LIMIT = 131072;
		if (value > TOP_LIMIT)
		{
			throw new RuntimeException ("AlignUpToPower2() Number " + " " + value + " is too big");
		}
		// Subtracting one, spreading the top set bit into all lower bits and adding one rounds up
		// to a power of two: 5 becomes 4, then 7, then 8; an exact power such as 8 stays 8, and 0
		// gives 0.
		int res = value - 1;
		
		res |= (res >> 1);
		res |= (res >> 2);
		res |= (res >> 4);
		res |= (res >> 8);
		res |= (res >> 16);
		return (res+1);
	}
	public static final long cosTimesThousand (final long angle)
	{
		// 259200 is 90 degrees at 2880 per degree, so this uses cos(a) = sin(90 degrees minus a).
		return sinTimesThousand (259200-angle);
	}
	public static final long getArccosTimesThousand (final long cos)
	{
		return (90000-getArcsinTimesThousand (cos));
	}
	/** the following are non-precise trigonometric functions */
	public static final long getArcsinTimesThousand (final long sin)
	{
		if (sin > 2880 || sin < -2880)
		{
			throw new RuntimeException ("asin(x) can only get x such as: -1 =< x =< 1");
		}
		
		final long realSin = abs (sin);
		// Maps the absolute value from 0 to 2880 linearly onto the table, 2880 landing on the last
		// entry, without interpolation; the sign is restored afterwards.
		int res = arcsinTable[(int)((arcsinTable.length-1)*realSin/2880)];
		
		return (sin < 0 ? -res : res);
	}
	public static final long getArctanTimesThousand (final long tan)
	{
		final long realTan = abs (tan);
		
		int res;
		// Below 2880 the value indexes the table directly; from 2880 up the index uses 2880
		// divided by the value, and the result is 90000 minus the lookup, the same complement
		// getArccosTimesThousand applies to arcsine.
		if (realTan < 2880)
		{
			res = arctanTable[(int)((arctanTable.length-1)*realTan/2880)];
		}
		else
		{
			res = 90000-arctanTable[(int)((arctanTable.length-1)*2880/realTan)];
		}
		
		return (tan < 0 ? -res : res);
	}
	
	
	public static final long getVectorX (final long length, final long angle)
	{
		// Truncates toward zero after dividing by 1000, where rotateAndGetX rounds, and narrows
		// the result to int.
		long toRound = (length*cosTimesThousand (angle)/1000);
		
		int res = (int)(toRound);
		
		return res;
	}
	public static final long getVectorY (final long length, final long angle)
	{
		long toRound = (length*sinTimesThousand (angle)/1000);
		
		int res = (int)(toRound);
		
		return res;
	}
	/***********************************************************************/
	public static final void lowpassFilter (final int[] input, final int[] out, final int preserveRatio)
	{
		for (int i = 0; i < out.length; ++i)
		{
			// Blends each element: preserveRatio 2880 copies input, 0 keeps out; out 100, input
			// 200 and ratio 1440 give 150. Only out.length elements are read, so input must be at
			// least that long.
			out[i] = ((2880-preserveRatio)*out[i] + (input[i] * (preserveRatio))) / 2880;
		}
	}
	/** Long square */
	public static long lsqr (final long l)
	{
		return l*l;
	}
	
	public static final long lsqrt (final long val)
	{
		if (val < 0)
		{
			throw new RuntimeException ("cannot lsqrt " + val);
		}
		
		// Newton iteration from a guess of 1, stopping once two guesses differ by at most 1, then
		// stepping down until res*res no longer exceeds val. For val 10 the guesses go 5, 3, 3 and
		// 3 is returned; val 0 returns 0 without dividing by zero.
		long res2 = 1;
		long res = lsqrtNext (res2, val);
		
		/** loops to execute the algorithm: convergence in several steps*/
		while (abs(res-res2) > 1)
		{
			res2 = res;
			res = lsqrtNext (res2, val);
		}
		while (res*res > val)
		{
			--res;
		}
		
		return res;
	}
	private static final long lsqrtNext (long oldGuess, final long valueToRetrieveAccurateRoot)
	{
		return (oldGuess+(valueToRetrieveAccurateRoot/oldGuess)) >> 1;
	}
	/***********************************************************************/
	public static long max (long a, long b)
	{
		return (a <= b ? b : a);
	}
	public static int measureStretchDistortion (final int popWidth, final int popHeight, final int baseWidth, final int baseHeight)
	{
		// Takes each side's ratio in units where 2880 means equal size and returns the larger
		// deviation from 2880; 200 by 100 against a base of 100 by 100 gives max(2880, 0) = 2880.
		// A zero base side returns Integer.MAX_VALUE.
		return (baseWidth == 0 || baseHeight == 0 ? Integer.MAX_VALUE : Math.max (abs(popWidth*2880/baseWidth-2880), abs(popHeight*2880/baseHeight-2880)));
	}
	public static long min (long a, long b)
	{
		return (a >= b ? b : a);
	}
	public static int moduluAngle (int al)
	{
		// Wraps into 0 to 1036799, one full 360-degree turn at 2880 per degree; -2880 becomes
		// 1033920.
		al %= 1036800;
		if (al < 0)
			al += 1036800;
		
		return (al);
	}
	
	public final static long precisedPower (long base, long power)
	{
		long res;
		if (power == 0)
		{
			// Power 0 yields 2880; otherwise base is multiplied in |power| minus one more times,
			// each product passed through Defines.unPreciseLong, and for negative powers 8294400,
			// which is 2880 squared, is divided by the result.
			res = 2880;
		}
		else
		{
			final long absPower = abs (power);
			res = base;
			for (int i = 0; i < absPower-1; i++)
			{
				res = Defines.unPreciseLong (res*base);
			}
			if (power <= 0)
			{
				res = 8294400/res;
			}
		}
		return res;
	}
	
	public final static long rotateAndGetX (final long x, final long y, final long angle)
	{
		final long cos = cosTimesThousand (angle);
		final long sin = sinTimesThousand (angle);
		long toRound = (x*cos-y*sin);
		
		// Divides the rotated sum by 1000; a remainder of 500 or more rounds up, but Java's % is
		// negative for negative sums, so those truncate toward zero: 2500 gives 3, -2500 gives -2.
		return (toRound % 1000 >= 500 ? (int)((toRound)/1000+1) : (int)((toRound)/1000));
	}
	public final static long rotateAndGetY (final long x, final long y, final long angle)
	{
		final long cos = cosTimesThousand (angle);
		final long sin = sinTimesThousand (angle);
		long toRound = (x*sin+y*cos);
		
		return ((toRound) % 1000 >= 500 ? (int)((toRound)/1000+1) : (int)((toRound)/1000));
	}
	
	public final static long sinTimesThousand (long angle)
	{
		// 2880 per degree
		angle = (angle % 1036800);

		if (angle < 0)
		{
			angle += 1036800;
		}

		// One table entry per degree: index is the whole degree and percent the remaining 0 to
		// 2879 units, which interpolate linearly between entries index and index+1, so the table
		// needs an entry for 360 as well.
		final int index = (int)(angle/2880);
		final int percent = (int)(angle-index*2880);
		
		return (            sinTable[index]  *(2880-percent)/2880
				+    sinTable[index+1]*percent       /2880)
				;
	}
	public final static long unPreciseTrigo (long natural)
	{
		// Divides by 1000 rounding halves away from zero: 1500 gives 2, -1500 gives -2, 1499 gives
		// 1.
		return (abs (natural) % 1000 >= 500 ? natural/1000+(natural > 0 ? 1 : -1) : natural/1000);
	}
	public static long vectorLength (long maxC, long minC)
	{
		// make sure all values are positive
		if (maxC < 0) maxC = -maxC;
		// When one input is zero, the other's absolute value is returned.
		if (minC < 0) minC = -minC;

		// check if one condition was non-zero
		if (maxC != 0)
		{
			// check if one condition was zero
			if (minC == 0) minC = maxC;
			else
			{
				// make maxC the larger value
				if (maxC < minC)
				{
					// XOR swap exchanges the two values without a temporary.
					maxC = minC ^ maxC;
					minC = maxC ^ minC;
					maxC = minC ^ maxC;
				}
				// estimate value
				minC = (maxC - (maxC >> 5) - (maxC >> 7) + ((minC + (minC >> 1)) >> 2) + ((minC + (minC >> 1)) >> 6));
			}
		}

		// minC holds the shift estimate max - max/32 - max/128 + 3*min/8 + 3*min/128; for 3 and 4
		// it is 4 + 1 = 5.
		return (minC);
	}
}
