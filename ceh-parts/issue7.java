	// ---------------------------------------------------------------- issue 7: cannon, ball, pegs, bucket and collisions
	// (needs the imports LorlaTro.LevelInitData, LorlaTro.SubFunctions_1, LorlaTro.tools.SpriteCollection,
	// LorlaTro.tools.SuperMath and platforms.base.ResourceManager besides the class's own)
	//
	// The ball flies on a parabola kept in its slots 52, 41 and 40 (a, b, c of y = a*u*u + b*u + c with
	// u = x/10, the form FrameEventHandler.ball_frameEnded evaluates every frame); x runs at the sprite's
	// x velocity, slot 14 keeps the x velocity the parabola was built with and slot 2 the gravity. Ball
	// against peg is not a collision pair: _COLLISION_EVENTS__66 looks ahead along the parabola for the
	// first peg the ball meets and leaves its centre in slots 78/79, its time in 18 and the peg in list
	// 64; the frame handler (or timer 0) then puts the ball there and _COLLISION_TIMER_OCCURED__66
	// bounces it. Ball radius is global 2 (9 units), the side walls those of condition 26.
	// Peg (67) slots used here: 3 n_hit (variable 28), 4 shredder_collision (variable 27), 5 destroyed,
	// 17/18 contact point, 23/21 centre, 20 distance, 45/46 hit corner, list 8 the ball that hit it.

	private static final int BALL_MIN_VX7 = 60000;	// ~21 units/s: keeps the parabola's a finite (the frame handler wants p17 > 20 units)

	private static int get7(BasicSprite sprite, int slot)
	{
		return Variables.numProperty.get(Variables.propertyKey(sprite, slot));
	}

	private static void set7(BasicSprite sprite, int slot, long value)
	{
		Variables.numProperty.put(Variables.propertyKey(sprite, slot), (int) value);
	}

	private static SpriteCollection list7(BasicSprite sprite, int slot)
	{
		return Variables.instProperty.get(Variables.propertyKey(sprite, slot));
	}

	/** Writes a watched slot and raises the variable-changed event when the value changes. */
	private static void setWatched7(BasicSprite sprite, int slot, long value, int varId)
	{
		int old = get7(sprite, slot);
		set7(sprite, slot, value);
		if (old != (int) value)
			myCanvas.variableChangedEvent(varId, sprite);
	}

	/** Creates a sprite the way the handlers do (canvas-only or animatable) and commits it with father as creator. */
	private static BasicSprite newSprite7(int type, boolean canvasOnly, BasicSprite father)
	{
		BasicSprite created = canvasOnly
				? LevelInitData.createCanvasOnlySprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true)
				: LevelInitData.createAnimatableSprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		BasicSprite firstSprite = Variables.firstSprite;
		BasicSprite fatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = father;
		Variables.firstSprite = created;
		LevelInitData.onNewSprite(created);
		Variables.firstSprite = firstSprite;
		Variables.fatherSprite = fatherSprite;
		return created;
	}

	private static void listVisibility7(SpriteCollection list, boolean visible)
	{
		BasicSpriteLinkIterator it = list.getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s))
				Actions.setVisibility(s, visible);
		}
	}

	/** Gravity of the shots: slot 4 of the cannon (1028160 = 357 units/s²). */
	private static int gravity7()
	{
		BasicSpriteLinkIterator it = GameManager.groupsArray[105].linkIterator();
		int g = 1028160;
		while (it.hasNext())
		{
			BasicSprite cannon = it.next();
			if (GameManager.isVisibleToLogic(cannon) && get7(cannon, 4) != 0)
				g = get7(cannon, 4);
		}
		return g;
	}

	/** y on the parabola held in slots sa, sb, sc at x, computed as the frame handler does. */
	private static long parabolaY7(BasicSprite sprite, int sa, int sb, int sc, long x)
	{
		long u = 2880L * x / 28800L;
		return get7(sprite, sa) * SuperMath.precisedPower(u, 2) / 2880L + get7(sprite, sb) * u / 2880L + get7(sprite, sc);
	}

	/** Stores in slots sa, sb, sc the parabola of a throw from (x0, y0) at (vx, vy) under gravity g. */
	private static void setParabola7(BasicSprite sprite, int sa, int sb, int sc, long x0, long y0, long vx, long vy, long g)
	{
		double alpha = g / (2.0 * vx * vx);
		double beta = (double) vy / vx - 2.0 * alpha * x0;
		set7(sprite, sa, Math.round(alpha * 28800.0 * 28800.0));
		set7(sprite, sb, Math.round(beta * 28800.0));
		set7(sprite, sc, 0);
		// c last, through the same rounding as parabolaY7, so the curve passes exactly through (x0, y0)
		set7(sprite, sc, y0 - parabolaY7(sprite, sa, sb, sc, x0));
	}

	/** Vertical speed of the ball at x: slope of its parabola times the x velocity it was built with. */
	private static long slopeVy7(BasicSprite ball, long x)
	{
		return (2L * get7(ball, 52) * x / 28800L + get7(ball, 41)) * get7(ball, 14) / 28800L;
	}

	/** Puts the ball on the parabola through its top-left (x, y) with velocity (vx, vy). */
	private static void buildPath7(BasicSprite ball, long x, long y, long vx, long vy)
	{
		if (SuperMath.abs(vx) < BALL_MIN_VX7)
			vx = (vx < 0) ? -BALL_MIN_VX7 : BALL_MIN_VX7;
		Actions.setVelocity(ball, (int) vx, 0);
		Actions.setAcceleration(ball, 0, 0);
		set7(ball, 14, vx);
		set7(ball, 17, SuperMath.abs(vx));
		if (get7(ball, 2) == 0)
			set7(ball, 2, gravity7());
		setParabola7(ball, 52, 41, 40, x, y, vx, vy, get7(ball, 2));
	}

	/**
	 * Looks ahead along the ball's parabola, up to the side wall, for the first peg it enters. The
	 * contact (ball centre) goes to slots 78/79, its time to slot 18 and the peg to list 64; a real
	 * ball (slot 82 = 0) also gets timer 0 for that moment.
	 */
	private static void predict7(BasicSprite ball)
	{
		SpriteCollection targets = list7(ball, 64);
		targets.clear();
		long r = Variables.global_intVolatile[2];
		long vx = get7(ball, 14);
		long dir = (vx < 0) ? -1 : 1;
		long cx = Indicators.getSpritePositionX(ball) + r;
		long wall = (dir > 0) ? 2197440L - Variables.global_intVolatile[1] + r : 106560L + r;
		BasicSprite best = null;
		long bestX = 0, bestY = 0;
		BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext())
		{
			BasicSprite peg = it.next();
			if (!GameManager.isVisibleToLogic(peg) || get7(peg, 5) != 0)
				continue;
			long pw = Indicators.getSpriteWidth(peg), ph = Indicators.getSpriteHeight(peg);
			long pcx = Indicators.getSpritePositionX(peg) + pw / 2, pcy = Indicators.getSpritePositionY(peg) + ph / 2;
			long reach = SuperMath.min(pw, ph) / 2 + r;
			long from = (dir > 0) ? SuperMath.max(cx, pcx - reach) : SuperMath.min(cx, pcx + reach);
			long to = (dir > 0) ? SuperMath.min(wall, pcx + reach) : SuperMath.max(wall, pcx - reach);
			// the ball must come from outside: a ball that still overlaps the peg it just left is not hit again
			boolean out = false;
			for (long x = from; (to - x) * dir >= 0; x += dir * 1440)
			{
				long y = parabolaY7(ball, 52, 41, 40, x - r) + r;
				if (SuperMath.lsqr(x - pcx) + SuperMath.lsqr(y - pcy) >= SuperMath.lsqr(reach))
					out = true;
				else if (out)
				{
					if (best == null || (bestX - x) * dir > 0)
					{
						best = peg;
						bestX = x;
						bestY = y;
					}
					break;
				}
			}
		}
		if (best == null)
		{
			set7(ball, 18, 0);
			set7(ball, 20, 0);
			return;
		}
		long ms = (bestX - cx) * dir * 1000L / SuperMath.abs(vx);
		int when = (int) ((long) Indicators.getTotalTimeElapsed(myCanvas) + ms * 2880L);
		boolean again = get7(ball, 18) == when;
		targets.addSprite(best);
		set7(ball, 78, bestX);
		set7(ball, 79, bestY);
		set7(ball, 18, when);
		if (get7(ball, 82) == 0 && !again)
		{
			set7(ball, 20, 2880);
			Actions.addTimedTask(0, ball, (int) ms, true);
		}
	}

	/** Bounces the ball off peg: contact geometry into the peg, normal from SubFunctions_1, new path, hit counted. */
	private static void bounce7(BasicSprite ball, BasicSprite peg)
	{
		long r = Variables.global_intVolatile[2];
		long x = Indicators.getSpritePositionX(ball), y = Indicators.getSpritePositionY(ball);
		long pcx = Indicators.getSpritePositionX(peg) + Indicators.getSpriteWidth(peg) / 2;
		long pcy = Indicators.getSpritePositionY(peg) + Indicators.getSpriteHeight(peg) / 2;
		set7(peg, 17, x + r);
		set7(peg, 18, y + r);
		set7(peg, 23, pcx);
		set7(peg, 21, pcy);
		set7(peg, 20, SuperMath.max(1, SuperMath.lsqrt(SuperMath.lsqr(x + r - pcx) + SuperMath.lsqr(y + r - pcy))));
		list7(peg, 8).clear();
		list7(peg, 8).addSprite(ball);
		set7(ball, 31, 0);
		set7(ball, 32, 0);
		BasicSprite firstSprite = Variables.firstSprite;
		Variables.firstSprite = peg;
		SubFunctions_1.__partialMethod8(0, 0, 0, 0);
		Variables.firstSprite = firstSprite;
		// slots 31/32 of the ball hold minus the normal (y, x), in units of 2880
		long nx = -get7(ball, 32), ny = -get7(ball, 31);
		if (nx == 0 && ny == 0)
		{
			// the peg's shape gave no normal (no line data): away from its centre
			nx = x + r - pcx;
			ny = y + r - pcy;
		}
		long len = SuperMath.lsqrt(nx * nx + ny * ny);
		long vx = get7(ball, 14), vy = slopeVy7(ball, x);
		if (len > 0)
		{
			long vn = (vx * nx + vy * ny) / len;
			if (vn < 0)
			{
				// restitution 0.7: the normal part comes back at 70 %
				vx -= 17L * vn * nx / (10L * len);
				vy -= 17L * vn * ny / (10L * len);
			}
		}
		buildPath7(ball, x, y, vx, vy);
		list7(ball, 9).addSprite(peg);
		// a ball caught on one peg (list 27 the last peg, slot 3 the hits on it in a row) frees itself by the ninth hit
		if (list7(ball, 27).retrieveFirstSprite() == peg)
		{
			set7(ball, 3, get7(ball, 3) + 2880);
		}
		else
		{
			list7(ball, 27).clear();
			list7(ball, 27).addSprite(peg);
			set7(ball, 3, 2880);
		}
		if (get7(peg, 3) == 0)
		{
			// first hit: the shot's collectors take the peg (it goes when the shot ends) and it scores
			BasicSpriteLinkIterator it = GameManager.groupsArray[122].linkIterator();
			while (it.hasNext())
			{
				BasicSprite collector = it.next();
				if (GameManager.isVisibleToLogic(collector))
					list7(collector, 1).addSprite(peg);
			}
			it = GameManager.groupsArray[121].linkIterator();
			while (it.hasNext())
			{
				BasicSprite keeper = it.next();
				if (GameManager.isVisibleToLogic(keeper))
					_add_score__121(keeper, pcx, pcy, 0, 10 * 2880, 14400);
			}
		}
		setWatched7(peg, 3, get7(peg, 3) + 2880, 28);
		// a peg whose hit handler took it away at once (145) is gone for good
		if (peg.isOnRemovalList && get7(peg, 5) == 0)
			pegGone7(peg);
		if (get7(ball, 3) > 8 * 2880)
			_destruct_real__67(peg, 2880, 0);
	}

	/** Counts a peg gone for good (slot 5), as _destroy_pegs__122 counts the pegs of a shot; global 58 goes in the destroy handler of 67. */
	private static void pegGone7(BasicSprite peg)
	{
		set7(peg, 5, 2880);
		Variables.global_intVolatile[12] = Math.max(0, Variables.global_intVolatile[12] - 2880);
		Variables.global_intVolatile[57] += 2880;
		Variables.global_intVolatile[35] += 2880;
		addCloud(61, 2880);
	}

	/** The newest live member of a list (the aiming ghost of the current touch). */
	private static BasicSprite newest7(SpriteCollection list)
	{
		BasicSprite newest = null;
		BasicSpriteLinkIterator it = list.getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s) && !s.isOnRemovalList)
				newest = s;
		}
		return newest;
	}

	/** Number of real balls still flying, leaving out the one given. */
	private static int ballsInPlay7(BasicSprite except)
	{
		int n = 0;
		BasicSpriteLinkIterator it = GameManager.groupsArray[66].linkIterator();
		while (it.hasNext())
		{
			BasicSprite ball = it.next();
			if (ball != except && GameManager.isVisibleToLogic(ball) && get7(ball, 82) == 0 && get7(ball, 10) == 0)
				n++;
		}
		return n;
	}

	// ---------------------------------------------------------------- type 10: the row of balls of the start room

	public static void _create_ball__10(BasicSprite self)
	{
		int n = Defines.unPrecise(get7(self, 1));
		BasicSprite ball = newSprite7(476, false, self);
		// the n-th ball drops into its place, 12 units right of the one before
		Actions.setPosition(ball, Indicators.getSpritePositionX(self) + n * 12 * 2880, Indicators.getSpritePositionY(self) - 40 * 2880);
		set7(ball, 1, 2880);
		set7(ball, 2, Indicators.getTotalTimeElapsed(myCanvas));
		set7(ball, 3, Indicators.getSpritePositionY(self) - 40 * 2880);
		set7(ball, 4, 40 * 2880);
		set7(ball, 5, 400 * 2880);
		set7(self, 1, get7(self, 1) + 2880);
	}

	public static void _start__10(BasicSprite self)
	{
		set7(self, 0, 2880);
		set7(self, 1, 0);
		Actions.addTimedTask(81, self, Defines.unPrecise(1152000L * get7(self, 2) / 2880L), false);
	}

	// ---------------------------------------------------------------- type 66: the ball

	public static void _COLLISION_EVENTS_BUCKET_SHIELD__66(BasicSprite self)
	{
		if (get7(self, 65) != 2880)
			return;
		// the rim (secondSprite of the 66-89 pair) throws the ball up and away from its middle
		BasicSprite shield = Variables.secondSprite;
		long x = Indicators.getSpritePositionX(self);
		long vx = SuperMath.abs(get7(self, 14)), vy = slopeVy7(self, x);
		if (shield != null && x + Variables.global_intVolatile[2] < Indicators.getSpritePositionX(shield) + Indicators.getSpriteWidth(shield) / 2)
			vx = -vx;
		if (vy > 0)
			vy = -vy * 6 / 10;
		buildPath7(self, x, Indicators.getSpritePositionY(self), vx, vy);
		predict7(self);
	}

	public static void _COLLISION_EVENTS__66(BasicSprite self)
	{
		long x = Indicators.getSpritePositionX(self);
		int vx = Indicators.getSpriteVelocityX(self);
		// a changed x velocity (side wall) keeps the vertical speed the old parabola had here
		if (vx != get7(self, 14) && get7(self, 82) == 0)
			buildPath7(self, x, Indicators.getSpritePositionY(self), vx, slopeVy7(self, x));
		predict7(self);
	}

	public static void _COLLISION_TIMER_OCCURED__66(BasicSprite self)
	{
		BasicSprite peg = list7(self, 64).retrieveFirstSprite();
		if (peg == null)
		{
			// the peg ahead went in the meantime: look again
			if (get7(self, 65) == 2880)
				predict7(self);
			return;
		}
		// only a contact due within 35 units of time; an older timer finds a newer forecast and waits
		if (get7(self, 18) - Indicators.getTotalTimeElapsed(myCanvas) >= 100800)
			return;
		list7(self, 64).clear();
		set7(self, 20, 0);
		Actions.setPosition(self, get7(self, 78) - Variables.global_intVolatile[2], get7(self, 79) - Variables.global_intVolatile[2]);
		_set_my_skin_pos__66(self);
		bounce7(self, peg);
		predict7(self);
	}

	public static void _destroy_ball_events__66(BasicSprite self)
	{
		if (get7(self, 10) != 0)
			return;
		set7(self, 10, 2880);
		set7(self, 65, 0);
		list7(self, 64).clear();
		Actions.setVelocity(self, 0, 0);
		// an aiming ghost only stops
		if (get7(self, 82) != 0)
			return;
		if (Indicators.getSpritePositionY(self) >= myCanvas.myCurrentRoomLogicalHeight)
			addCloud(64, 2880);
		destroyListed(self, 6);
		Actions.destroySpriteDrawing(myManager, self, true);
		// the last ball of the shot: the shot's peg collector (122) clears the hit pegs (timer 25, or 26 after
		// the explosions still due, global 51); its going lets the level decide (_LEVEL_END_TESTS__25)
		if (ballsInPlay7(self) == 0)
		{
			boolean exploding = Variables.global_intVolatile[51] > 0;
			BasicSpriteLinkIterator it = GameManager.groupsArray[122].linkIterator();
			while (it.hasNext())
			{
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.addTimedTask(exploding ? 26 : 25, s, exploding ? 1200 : 300, false);
			}
		}
	}

	/** (x, y, vx, vy, gravity, type); zeros keep the ball's own position, motion, gravity and type. */
	public static void _init__66(BasicSprite self, long x, long y, long vx, long vy, long gravity, long type)
	{
		if (x != 0 || y != 0)
			Actions.setPosition(self, (int) x, (int) y);
		if (vx == 0 && vy == 0)
		{
			vx = Indicators.getSpriteVelocityX(self);
			vy = Indicators.getSpriteVelocityY(self);
		}
		if (gravity != 0)
			set7(self, 2, gravity);
		if (type != 0)
			set7(self, 1, type);
		set7(self, 10, 0);
		set7(self, 11, 0);
		set7(self, 12, Indicators.getTotalTimeElapsed(myCanvas));
		set7(self, 65, 2880);
		list7(self, 9).clear();
		buildPath7(self, Indicators.getSpritePositionX(self), Indicators.getSpritePositionY(self), vx, vy);
		_set_my_skin_pos__66(self);
		predict7(self);
	}

	public static void _set_my_skin_pos__66(BasicSprite self)
	{
		long cx = Indicators.getSpritePositionX(self) + Indicators.getSpriteWidth(self) / 2;
		long cy = Indicators.getSpritePositionY(self) + Indicators.getSpriteHeight(self) / 2;
		BasicSpriteLinkIterator it = list7(self, 6).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite skin = it.next();
			if (GameManager.isVisibleToLogic(skin))
				Actions.setPosition(skin, (int) (cx - Indicators.getSpriteWidth(skin) / 2), (int) (cy - Indicators.getSpriteHeight(skin) / 2));
		}
	}

	/** The aiming ghost: a ball thrown from (x, y) (its centre) at (vx, vy), only looked along, never moved. */
	public static void _trajectory_simulation__66(BasicSprite self, int x, int y, int vx, int vy)
	{
		long r = Variables.global_intVolatile[2];
		set7(self, 2, gravity7());
		Actions.setPosition(self, (int) (x - r), (int) (y - r));
		buildPath7(self, x - r, y - r, vx, vy);
		Actions.setVelocity(self, 0, 0);
		predict7(self);
	}

	// ---------------------------------------------------------------- type 67: pegs

	/** The ball touched the peg's sensor (359) without a forecast contact: bounce now, then hold off for a while (timer 1). */
	public static void _debug_collision__67(BasicSprite self)
	{
		BasicSprite ball = Variables.secondSprite;
		if (ball == null || !ball.isInGroup((short) 66) || get7(ball, 65) != 2880 || get7(self, 5) != 0)
			return;
		set7(ball, 30, 0);
		Actions.addTimedTask(1, ball, 150, false);
		bounce7(ball, self);
		predict7(ball);
	}

	/** Removes the peg for good; count (≠0) counts it and bursts it, delay (precise ms) postpones the removal (timer 27). */
	public static void _destruct_real__67(BasicSprite self, int count, int delay)
	{
		if (get7(self, 5) != 0)
			return;
		set7(self, 5, 2880);
		if (count != 0)
		{
			pegGone7(self);
			BasicSprite burst = newSprite7(148, false, self);
			Actions.setPosition(burst, Indicators.getSpritePositionX(self) - 54720, Indicators.getSpritePositionY(self) - 37440);
			Actions.setAnimationSequenceRunOnce(myManager, burst, 41, true);
		}
		if (delay > 0)
			Actions.addTimedTask(27, self, Defines.unPrecise(delay), false);
		else
			Actions.destroySpriteDrawing(myManager, self, true);
	}

	/** Hit on a corner (slot 48): cos and sin (16, 19) of the line from the corner (45, 46) to the contact (17, 18). */
	public static void _get_cos_and_sin_between_coliding_corner__67(BasicSprite self)
	{
		long dx = SuperMath.abs((long) get7(self, 17) - get7(self, 45));
		long dy = SuperMath.abs((long) get7(self, 18) - get7(self, 46));
		long d = SuperMath.max(1, SuperMath.lsqrt(dx * dx + dy * dy));
		set7(self, 20, d);
		set7(self, 16, 2880L * dx / d);
		set7(self, 19, 2880L * dy / d);
	}

	/** A side hit of a box peg with no line data: the normal is the side's axis. */
	public static void _handle_vertical_line_exeptions__67(BasicSprite self)
	{
		long dx = (long) get7(self, 17) - get7(self, 23), dy = (long) get7(self, 18) - get7(self, 21);
		boolean side = SuperMath.abs(dx) * Indicators.getSpriteHeight(self) >= SuperMath.abs(dy) * Indicators.getSpriteWidth(self);
		BasicSpriteLinkIterator it = list7(self, 8).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite ball = it.next();
			if (GameManager.isVisibleToLogic(ball))
			{
				set7(ball, 31, side ? 0 : (dy < 0 ? 2880 : -2880));
				set7(ball, 32, side ? (dx < 0 ? 2880 : -2880) : 0);
			}
		}
	}

	/**
	 * For a box peg (slot 34 = 2880): which side was hit (slot 47, the quarter the contact lies in,
	 * as SubFunctions_1 reads it), whether it was a corner (48, corner in 45/46), and 64 = 2880 (axis
	 * normal) when that side has no line data (list 36/38/40/42 empty). Round pegs have no sides.
	 */
	public static void _set_my_actual_line__67(BasicSprite self, int line)
	{
		set7(self, 48, 0);
		if (get7(self, 34) != 2880)
			return;
		long dx = (long) get7(self, 17) - get7(self, 23), dy = (long) get7(self, 18) - get7(self, 21);
		long hw = Indicators.getSpriteWidth(self) / 2, hh = Indicators.getSpriteHeight(self) / 2;
		int quarter = dy >= 0 ? (dx >= 0 ? 0x3840 : 0x4380) : (dx >= 0 ? 0x4EC0 : 0x5A00);
		set7(self, 47, quarter);
		int lineList = quarter == 0x3840 ? 36 : quarter == 0x4380 ? 38 : quarter == 0x5A00 ? 40 : 42;
		if (list7(self, lineList).retrieveFirstSprite() == null)
			set7(self, 64, 2880);
		if (SuperMath.abs(dx) > hw && SuperMath.abs(dy) > hh)
		{
			set7(self, 48, 2880);
			set7(self, 45, get7(self, 23) + (dx < 0 ? -hw : hw));
			set7(self, 46, get7(self, 21) + (dy < 0 ? -hh : hh));
		}
	}

	public static void _shredder_collision__67(BasicSprite self)
	{
		if (get7(self, 4) != 0 || get7(self, 5) != 0)
			return;
		// 145 and 152 answer the shredder through their variable handlers; the other pegs simply go
		setWatched7(self, 4, 2880, 27);
		if (self.isOnRemovalList && get7(self, 5) == 0)
			pegGone7(self);
		else if (!self.isInGroup((short) 145) && !self.isInGroup((short) 152))
			_destruct_real__67(self, 2880, 0);
	}

	// ---------------------------------------------------------------- type 72: lights (lit = visible, slot 0; slot 4 blinks with timer 9)

	public static void _light_me__72(BasicSprite self, long delay)
	{
		if (delay > 0)
		{
			Actions.addTimedTask(7, self, Defines.unPrecise(delay), false);
		}
		else
		{
			Actions.setVisibility(self, true);
			set7(self, 0, 2880);
		}
	}

	/** (blink, on-time, round, delay, extra delay): lit after the delays for on-time (timers 7 and 8). */
	public static void _light_me_by_timer__72(BasicSprite self, int blink, long onTime, int round, int delay, long extraDelay)
	{
		long start = delay + extraDelay;
		set7(self, 1, blink);
		set7(self, 2, onTime);
		set7(self, 3, round);
		set7(self, 4, blink != 0 ? 2880 : 0);
		_light_me__72(self, start);
		if (blink != 0)
			Actions.addTimedTask(9, self, Defines.unPrecise(start) + 30, false);
		Actions.addTimedTask(8, self, Defines.unPrecise(start + onTime), false);
	}

	public static void _unlight_me__72(BasicSprite self)
	{
		Actions.setVisibility(self, false);
		set7(self, 0, 0);
		set7(self, 4, 0);
	}

	// ---------------------------------------------------------------- type 76: dialogs (children in lists 40, 42, 50; 46 closing)

	public static void _FROM_ACTUAL_TO_BOTTOM__76(BasicSprite self, long delay, long extra)
	{
		if (get7(self, 46) != 0)
			return;
		set7(self, 46, 2880);
		// slides down at 1500 units/s until below the room, then goes (timer 14)
		int speed = 1500 * 2880;
		long way = (long) myCanvas.myCurrentRoomLogicalHeight + extra - Indicators.getSpritePositionY(self);
		Actions.setVelocityY(self, speed);
		for (int slot : new int[] { 40, 42, 50 })
		{
			BasicSpriteLinkIterator it = list7(self, slot).getSpriteIterator();
			while (it.hasNext())
			{
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.setVelocityY(s, speed);
			}
		}
		Actions.addTimedTask(14, self, (int) (SuperMath.max(0, way) * 1000L / speed) + Defines.unPrecise(delay), false);
	}

	public static void _destroy_myself__76(BasicSprite self)
	{
		// the destroy handler of 76 gives the back button back (slot 51) and unfreezes the game
		if (self.isOnRemovalList)
			return;
		destroyListed(self, 40);
		destroyListed(self, 42);
		destroyListed(self, 50);
		Actions.destroySpriteDrawing(myManager, self, true);
	}

	public static void _invert_visibility__76(BasicSprite self)
	{
		boolean visible = !self.myPhysicalSprite.isVisible();
		Actions.setVisibility(self, visible);
		listVisibility7(list7(self, 40), visible);
		listVisibility7(list7(self, 42), visible);
		listVisibility7(list7(self, 50), visible);
	}

	// ---------------------------------------------------------------- type 80: the moving peg that grows (135 growth steps, 136 its x velocity, 137 extra width)

	public static void _expand__80(BasicSprite self)
	{
		if (get7(self, 135) >= 10 * 2880)
			return;
		set7(self, 135, get7(self, 135) + 2880);
		// 10 % wider per step
		int scale = 288000 + 10 * get7(self, 135);
		Actions.setScale(self, scale, scale);
		set7(self, 137, (long) Indicators.getSpriteWidth(self) * (scale - 288000) / 288000L);
	}

	public static void _move__80(BasicSprite self, int velocityX)
	{
		set7(self, 136, velocityX);
		Actions.setVelocityX(self, velocityX);
	}

	// ---------------------------------------------------------------- type 82: main menu buttons (11-14, 16, 314)

	public static void _Act__82(BasicSprite self)
	{
		Actions.setAnimationSequence(myManager, self, 2);
		switch (self.myGroups[0])
		{
		case 11:
			Actions.openGameMissions();
			break;
		case 13:
			Actions.openMoreGames();
			break;
		case 14:
		case 314:
		{
			// opens / closes the side panel (group 83); timer 48 stops it and flips global 68
			Variables.global_intVolatile[63] = 2880;
			int vx = (Variables.global_intVolatile[68] == 0) ? -1440000 : 1440000;
			BasicSpriteLinkIterator it = GameManager.groupsArray[83].linkIterator();
			while (it.hasNext())
			{
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.setVelocity(s, vx, 0);
			}
			Actions.addTimedTask(48, self, 300, false);
			break;
		}
		case 16:
			myCanvas.showInGameMenu();
			break;
		default:
			myCanvas.setNextLevel(3, false, false);
			break;
		}
	}

	/** The menu's demo ball "hits" the button: pressed look, back after 120 (timer 16). */
	public static void _simulate_collision__82(BasicSprite self)
	{
		Actions.setAnimationSequence(myManager, self, 32);
		Actions.addTimedTask(16, self, 120, false);
	}

	// ---------------------------------------------------------------- type 105: the cannon
	// slots 2/3 pivot, 4 gravity, 5 barrel, 6 angle, 7 aiming, 10 touch valid, 11-13 aim parabola, 14/15 shot
	// velocity, 21-23 touch stability, 30 next ball type; lists 1 balls in play, 9 ghosts, 29 dots, 36 contact mark

	public static void _check_if_touch_is_valid__105(BasicSprite self, int pX, int pY)
	{
		set7(self, 2, Indicators.getSpritePositionX(self) + Indicators.getSpriteWidth(self) / 2);
		set7(self, 3, Indicators.getSpritePositionY(self) + Indicators.getSpriteHeight(self) / 2);
		// aiming works below the barrel and inside the room
		boolean valid = pY > get7(self, 3) + get7(self, 5) && pX >= 0 && pX <= myCanvas.myCurrentRoomLogicalWidth;
		set7(self, 10, valid ? 2880 : 0);
		if (valid)
			_set_speed_properties__105(self, pX, pY);
	}

	public static void _check_touch_stability__105(BasicSprite self, int pX, int pY)
	{
		if (SuperMath.abs(pX - get7(self, 21)) + SuperMath.abs(pY - get7(self, 22)) < get7(self, 5))
		{
			set7(self, 23, get7(self, 23) + 2880);
		}
		else
		{
			set7(self, 21, pX);
			set7(self, 22, pY);
			set7(self, 23, 0);
		}
		// the contact mark shows once the finger rests (3 samples)
		BasicSprite ghost = newest7(list7(self, 9));
		listVisibility7(list7(self, 36), get7(self, 23) >= 3 * 2880 && ghost != null && list7(ghost, 64).retrieveFirstSprite() != null);
	}

	public static void _correct_trajectory_dots__105(BasicSprite self, int pX, int pY)
	{
		if (list7(self, 29).retrieveFirstSprite() == null)
		{
			_create_trajectory_dots__105(self, pX, pY);
			return;
		}
		long r = Variables.global_intVolatile[2];
		long x0 = get7(self, 2), dir = get7(self, 15) < 0 ? -1 : 1;
		BasicSprite ghost = newest7(list7(self, 9));
		boolean hit = ghost != null && list7(ghost, 64).retrieveFirstSprite() != null;
		long end;
		if (hit)
		{
			end = get7(ghost, 78);
		}
		else
		{
			// no peg on the way: to the side wall or the bottom of the room
			long wall = dir > 0 ? 2197440L - r : 106560L + r;
			end = x0;
			while ((wall - end) * dir > 0 && parabolaY7(self, 11, 12, 13, end) < myCanvas.myCurrentRoomLogicalHeight)
				end += dir * 2880;
		}
		int count = list7(self, 29).countValidSprites(), i = 0;
		BasicSpriteLinkIterator it = list7(self, 29).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite dot = it.next();
			if (!GameManager.isVisibleToLogic(dot))
				continue;
			long x = x0 + (end - x0) * ++i / (count + 1);
			Actions.setPosition(dot, (int) (x - Indicators.getSpriteWidth(dot) / 2), (int) (parabolaY7(self, 11, 12, 13, x) - Indicators.getSpriteHeight(dot) / 2));
		}
		it = list7(self, 36).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite mark = it.next();
			if (GameManager.isVisibleToLogic(mark) && hit)
				Actions.setPosition(mark, (int) (get7(ghost, 78) - r), (int) (get7(ghost, 79) - r));
		}
	}

	public static void _create_trajectory_dots__105(BasicSprite self, int pX, int pY)
	{
		// only the newest aiming ghost stays (an aim let go above the barrel shot nothing and left its own)
		BasicSprite newest = null;
		BasicSpriteLinkIterator it = list7(self, 9).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite ghost = it.next();
			if (!GameManager.isVisibleToLogic(ghost))
				continue;
			if (newest != null)
				Actions.destroySpriteDrawing(myManager, newest, false);
			newest = ghost;
		}
		destroyListed(self, 29);
		destroyListed(self, 36);
		for (int i = 0; i < 10; i++)
			list7(self, 29).addSprite(newSprite7(81, true, self));
		BasicSprite mark = newSprite7(113, true, self);
		Actions.setVisibility(mark, false);
		list7(self, 36).addSprite(mark);
		if (list7(self, 29).retrieveFirstSprite() != null)
			_correct_trajectory_dots__105(self, pX, pY);
	}

	public static void _launch_ball_lights__105(BasicSprite self)
	{
		// the launch lights (74) blink, then stay lit (timer 42); with rounds due (global 16) the big show runs (timer 18)
		Variables.global_intVolatile[56] = 2880;
		Variables.global_intVolatile[59] = 0;
		BasicSpriteLinkIterator it = GameManager.groupsArray[74].linkIterator();
		while (it.hasNext())
		{
			BasicSprite light = it.next();
			if (GameManager.isVisibleToLogic(light))
				_light_me_by_timer__72(light, 2880, 2592000L, 0, 0, 0L);
		}
		Actions.addTimedTask(42, self, 1000, false);
		if (Variables.global_intVolatile[16] > 0)
			Actions.addTimedTask(18, self, 1, false);
	}

	public static void _rotate_cannon__105(BasicSprite self, int angle, int pX, int offset)
	{
		// angle is how far below the horizontal the aim is; the barrel at rest points down
		if (pX < get7(self, 2))
			Actions.setAngle(self, 259200 - angle + offset);
		else
			Actions.setAngle(self, angle - 259200 + offset);
	}

	/** The aim's parabola (centre of the ball from the pivot, shifted by xOffset) into slots 11-13. */
	public static void _set_abc__105(BasicSprite self, int xOffset)
	{
		long vx = get7(self, 15);
		if (SuperMath.abs(vx) < BALL_MIN_VX7)
			vx = (vx < 0) ? -BALL_MIN_VX7 : BALL_MIN_VX7;
		setParabola7(self, 11, 12, 13, get7(self, 2) + xOffset, get7(self, 3), vx, get7(self, 14), get7(self, 4));
	}

	/** Shot velocity toward the touch: 500 units/s split into x (15) and y (14); never upward. */
	public static void _set_speed_properties__105(BasicSprite self, int pX, int pY)
	{
		long dx = (long) pX - get7(self, 2), dy = SuperMath.max(0, (long) pY - get7(self, 3));
		long d = SuperMath.lsqrt(dx * dx + dy * dy);
		if (d == 0)
			return;
		set7(self, 15, 1440000L * dx / d);
		set7(self, 14, 1440000L * dy / d);
	}

	public static void _shoot__105(BasicSprite self)
	{
		long r = Variables.global_intVolatile[2];
		long vx = get7(self, 15), vy = get7(self, 14);
		// the ball leaves from the mouth of the barrel
		long x = get7(self, 2) + vx * get7(self, 5) / 1440000L, y = get7(self, 3) + vy * get7(self, 5) / 1440000L;
		// each shot has its peg collector; balls of the same shot (several at once) share it
		if (ballsInPlay7(null) == 0)
			Actions.setVisibility(newSprite7(122, true, self), false);
		BasicSprite ball = newSprite7(109, true, self);
		list7(self, 1).addSprite(ball);
		_init__66(ball, x - r, y - r, vx, vy, get7(self, 4), get7(self, 30));
		destroyListed(self, 9);
		destroyListed(self, 29);
		destroyListed(self, 36);
		set7(self, 23, 0);
		Variables.global_intVolatile[6] = 0;
		if (Variables.global_intVolatile[19] > 0)
			Variables.global_intVolatile[19] -= 2880;
	}

	public static void _wow_lights_finished__105(BasicSprite self)
	{
		listVisibility7(list7(self, 32), true);
		set7(self, 25, 0);
		Variables.global_intVolatile[16] = 0;
		if (Variables.global_intVolatile[17] == 0)
		{
			BasicSpriteLinkIterator it = GameManager.groupsArray[73].linkIterator();
			while (it.hasNext())
			{
				BasicSprite light = it.next();
				if (GameManager.isVisibleToLogic(light))
					_unlight_me__72(light);
			}
		}
	}

	// ---------------------------------------------------------------- type 152: the exploding peg

	public static void _explosion__152(BasicSprite self)
	{
		if (get7(self, 5) != 0)
			return;
		// slot 0: exploded (the destroy handler of 152 reads it); global 51 counts the explosions still due
		set7(self, 0, 2880);
		if (Variables.global_intVolatile[51] > 0)
			Variables.global_intVolatile[51] -= 2880;
		long cx = Indicators.getSpritePositionX(self) + Indicators.getSpriteWidth(self) / 2;
		long cy = Indicators.getSpritePositionY(self) + Indicators.getSpriteHeight(self) / 2;
		_destruct_real__67(self, 2880, 0);
		// pegs within 60 units go with it; other exploding pegs are hit and explode in turn
		BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext())
		{
			BasicSprite peg = it.next();
			if (peg == self || !GameManager.isVisibleToLogic(peg) || get7(peg, 5) != 0)
				continue;
			long dx = Indicators.getSpritePositionX(peg) + Indicators.getSpriteWidth(peg) / 2 - cx;
			long dy = Indicators.getSpritePositionY(peg) + Indicators.getSpriteHeight(peg) / 2 - cy;
			if (dx * dx + dy * dy > SuperMath.lsqr(60 * 2880))
				continue;
			if (peg.isInGroup((short) 152))
				setWatched7(peg, 3, get7(peg, 3) + 2880, 28);
			else
				_destruct_real__67(peg, 2880, 0);
		}
	}

	// ---------------------------------------------------------------- type 160: aim marks that touched a marked peg take the other state

	public static void _inv_me__160(BasicSprite self, int state)
	{
		set7(self, 0, state == 0 ? 2880 : 0);
		if (get7(self, 0) != 0)
			Actions.setTint(self, 255 * 2880, 64 * 2880, 64 * 2880, 255 * 2880, false, 0);
		else
			Actions.setTint(self, 255 * 2880, 255 * 2880, 255 * 2880, 255 * 2880, false, 0);
	}

	// ---------------------------------------------------------------- type 161: drops out of sight

	public static void _go_down__161(BasicSprite self)
	{
		if (get7(self, 0) != 0)
			return;
		set7(self, 0, 2880);
		set7(self, 1, Indicators.getSpritePositionY(self));
		Actions.setVelocityY(self, 288000);
		Actions.setAccelerationY(self, 1028160);
	}

	// ---------------------------------------------------------------- type 330: the mega score hits counter

	public static void _increase_mega_score_hits__330(BasicSprite self)
	{
		set7(self, 0, get7(self, 0) + 2880);
		addCloud(62, 2880);
		if (self.myCanvasManager != null)
			self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(get7(self, 0))), true);
	}
