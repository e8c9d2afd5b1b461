/*
 * Detects collisions between sprites of fixed group pairs and runs game actions when the tracker
 * reports state 1 for a pair. update advances the CollisionOccurringTracker, runs each pair
 * handler only when both of its groups are non-empty, and finally empties the per-frame hitbox
 * cache. Each handler loops over two groups, publishes the current sprites through the shared
 * Variables fields, builds a reusable CollisionPair key and asks the tracker for its state. The
 * tracker calls back into isOccurring, which either runs a pixel-level test or tests every hitbox
 * against every other, caching each hitbox-pair result in myHitboxesState.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.CollisionOccurrenceStrategy;
import com.norrolio.runtime.CollisionOccurringTracker;
import com.norrolio.runtime.CollisionPairPool;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.HitboxPairPool;
import com.norrolio.runtime.HitboxState;
import com.norrolio.support.CollisionPairMemoryStrategy;
import com.norrolio.support.HitboxPairMemoryStrategy;

/**
 * Acts as its own occurrence strategy and as the memory strategy for both pair types, so the
 * tracker and the hitbox cache call back into isOccurring, duplicate and release defined here.
 */
public final class CollisionEventHandler implements IUpdatable, CollisionOccurrenceStrategy,
        CollisionPairMemoryStrategy, HitboxPairMemoryStrategy
{
	/**
	 * Key that identifies one collision between two sprites at given hitbox resolutions; instances
	 * are set in place and reused rather than created per check.
	 */
	public static final class CollisionPair
	{
		/**
		 * Computed once in set and returned as-is by hashCode, so a pair must be set again
		 * whenever its fields change.
		 */
		private int hash;

		private BasicSprite first;
		/**
		 * Resolution 3 selects the pixel-level test in isOccurring; resolution 1 is the only value
		 * for which set looks up a real hitbox id.
		 */
		private int firstResolution;
		private int firstHitboxIndex;
		/**
		 * Holds -1 unless the resolution is 1, so for other resolutions two pairs compare equal
		 * whatever their hitbox index.
		 */
		private int firstHitboxId;

		private BasicSprite second;
		private int secondResolution;
		private int secondHitboxIndex;
		private int secondHitboxId;

		/**
		 * Compares sprites by reference plus resolution and hitbox id; hitbox indexes are left
		 * out, so pairs that differ only in index are the same key.
		 */
		public boolean equals(CollisionPair o)
		{
			return (this == o)
					|| (o != null
							&& first == o.first && firstResolution == o.firstResolution && firstHitboxId == o.firstHitboxId
							&& second == o.second && secondResolution == o.secondResolution && secondHitboxId == o.secondHitboxId);
		}

		@Override
		public boolean equals(Object o)
		{
			return o == null ? false : this == o ? true : equals((CollisionPair) o);
		}

		@Override
		public int hashCode()
		{
			return hash;
		};

		/**
		 * Drops the sprite references so a pooled pair does not keep sprites reachable while it
		 * sits unused.
		 */
		public void resetToNew()
		{
			first = null;
			second = null;
		}

		/**
		 * Fills this pair from two sprite sides and returns it, allowing chained calls such as
		 * myTempPair.set(...) and pool.get().set(...).
		 */
		public CollisionPair set(BasicSprite a, int aHitboxType, int aHitboxIndex, BasicSprite b, int bHitboxType, int bHitboxIndex)
		{
			// Pairs are ordered by sprite UID so that (a, b) and (b, a) compare equal
			if (a.myUID < b.myUID)
			{
				first = a;
				firstResolution = aHitboxType;
				firstHitboxIndex = aHitboxIndex;

				second = b;
				secondResolution = bHitboxType;
				secondHitboxIndex = bHitboxIndex;

				// Only resolution 1 asks the physical sprite for a hitbox id; every other
				// resolution stores -1.
				firstHitboxId = firstResolution == 1 ? a.myPhysicalSprite.getHitboxId(firstResolution,
						firstHitboxIndex) : -1;
				secondHitboxId = secondResolution == 1 ? b.myPhysicalSprite.getHitboxId(secondResolution,
						secondHitboxIndex) : -1;
			}
			else
			{
				first = b;
				firstResolution = bHitboxType;
				firstHitboxIndex = bHitboxIndex;

				second = a;
				secondResolution = aHitboxType;
				secondHitboxIndex = aHitboxIndex;

				firstHitboxId = bHitboxType == 1 ? b.myPhysicalSprite.getHitboxId(bHitboxType,
						bHitboxIndex) : -1;
				secondHitboxId = aHitboxType == 1 ? a.myPhysicalSprite.getHitboxId(aHitboxType,
						aHitboxIndex) : -1;
			}

			// The hash is derived with SuperMath.FNV1a here, after the fields are ordered, so the
			// same two sprites passed in either order produce one hash.
			hash = SuperMath.FNV1a(first.myUID);
			hash = SuperMath.FNV1a(hash, firstResolution);
			hash = SuperMath.FNV1a(hash, firstHitboxId);

			hash = SuperMath.FNV1a(second.myUID);
			hash = SuperMath.FNV1a(hash, secondResolution);
			hash = SuperMath.FNV1a(hash, secondHitboxId);

			return this;
		}
	}

	/**
	 * Cache key for a pair of hitbox ids, normalised so the order of the two ids never matters.
	 */
	public static final class HitboxPair
	{
		private int lowerHitbox;
		private int higherHitbox;

		public boolean equals(HitboxPair o)
		{
			return (this == o)
					|| (o != null
							&& higherHitbox == o.higherHitbox && lowerHitbox == o.lowerHitbox);
		}

		@Override
		public boolean equals(Object o)
		{
			return o == null ? false : this == o ? true : equals((HitboxPair) o);
		}

		@Override
		public int hashCode()
		{
			// XOR is symmetric and set stores the smaller id first; for ids 9 and 5 both orders
			// give lower 5, higher 9 and hash 5 ^ 9 = 12.
			return higherHitbox ^ lowerHitbox;
		};

		public void resetToNew()
		{
		}

		/**
		 * Sorting with min and max is what lets duplicate pass the fields back in swapped order
		 * and still get an equal pair.
		 */
		public HitboxPair set(int a, int b)
		{
			lowerHitbox = Math.min(a, b);
			higherHitbox = Math.max(a, b);

			return this;
		}
	}

	/* Static Collision global variables decalaration begin */
	private static BasicSpriteLinkIterator spriteIterator;
	/**
	 * Shared scratch state used only by the group 359 handler while it walks the collection stored
	 * on the first sprite.
	 */
	private static SpriteCollection collection;
	private static BasicSprite savedGroupElementIndex;
	/* Static Collision global variables decalaration end */

	private static final CollisionEventHandler sInstance = new CollisionEventHandler();

	/**
	 * Reused output boxes that getHitbox fills before each oriented-box test, so no box is
	 * allocated per check.
	 */
	private OrientedBox myTempBox1;
	private OrientedBox myTempBox2;

	/**
	 * The single pair instance that every handler's lookup key is written into; anything that must
	 * keep a pair longer needs a copy such as duplicate returns.
	 */
	private final CollisionPair myTempPair;

	/**
	 * Boolean results keyed by hitbox-id pair, valid for one update only, because update clears it
	 * at the end.
	 */
	private HitboxState myHitboxesState;

	/**
	 * Receives this handler both as occurrence strategy and as collision-pair memory strategy.
	 */
	private final CollisionOccurringTracker myTracker;

	private final CollisionPairPool myCollisionPairPool;

	private final HitboxPairPool myHitboxPairPool;

	private GameManager myManager;

	private BasicCanvas myCanvas;

	public CollisionEventHandler()
	{
		myTempBox1 = new OrientedBox();
		myTempBox2 = new OrientedBox();

		myTempPair = new CollisionPair();

		// The handler itself is passed in as the HitboxPair memory strategy, so the cache can
		// duplicate and release keys through the pools below.
		myHitboxesState = new HitboxState(100, 75, 1000, this);

		myTracker = new CollisionOccurringTracker(this, this);

		myCollisionPairPool = new CollisionPairPool();
		myHitboxPairPool = new HitboxPairPool();

		myManager = GameManager.getInstance();

		myCanvas = BasicCanvas.Canvas;
	}

	/**
	 * Tests every hitbox selected on one sprite against every hitbox selected on the other and
	 * reports true if any pair overlaps.
	 */
	private boolean checkHitboxCollision(PhysicalSprite sa, int aHitboxesType, int aFilterHitbox, int aHitboxIndexIterator, PhysicalSprite sb,
			int bHitboxesType, int bFilterHitbox, int bHitboxIndexIterator)
	{
		boolean isColliding = false;
		PhysicalSprite.HitboxIndexIterator aHitboxIt = sa.getHitboxIterator(aHitboxesType, aHitboxIndexIterator);

		while (aHitboxIt.hasNext())
		{
			int aHitboxIndex = aHitboxIt.next();
			int aHitboxId = sa.getHitboxId(aHitboxesType, aHitboxIndex);

			PhysicalSprite.HitboxIndexIterator bHitboxIt = sb.getHitboxIterator(bHitboxesType, bHitboxIndexIterator);

			while (bHitboxIt.hasNext())
			{
				int bHitboxIndex = bHitboxIt.next();
				int bHitboxId = sb.getHitboxId(bHitboxesType, bHitboxIndex);

				// Because of the short-circuit, once one pair is found colliding the remaining
				// pairs are iterated but no longer tested or cached.
				isColliding = isColliding || checkHitboxCollisionPair(sa, aHitboxId, aHitboxIndex, sb, bHitboxId, bHitboxIndex);
			}
		}

		return isColliding;
	}

	/**
	 * Looks up the overlap result for two hitbox ids in the frame cache and only computes it on a
	 * miss, so the same id pair is tested at most once per update.
	 */
	private boolean checkHitboxCollisionPair(PhysicalSprite a, int aHitboxId, int aHitboxIndex, PhysicalSprite b, int bHitboxId, int bHitboxIndex)
	{
		boolean result;
		// The key is borrowed from the pool for the lookup only and handed back before returning.
		HitboxPair pair = myHitboxPairPool.get();
		pair.set(aHitboxId, bHitboxId);

		if (myHitboxesState.containsKey(pair))
		{
			result = myHitboxesState.get(pair);
		}
		else
		{
			a.getHitbox(myTempBox1, aHitboxId, aHitboxIndex);
			b.getHitbox(myTempBox2, bHitboxId, bHitboxIndex);

			// If either sprite is invisible the result is false, and that false is cached like a
			// real test result for the rest of the update.
			if (a.isVisible() && b.isVisible())
			{
				result = myTempBox1.collidesWith(myTempBox2);
			}
			else
			{
				result = false;
			}

			// Results are stored by hitbox id, so another sprite pair sharing these ids later in
			// the same update reuses this value.
			myHitboxesState.put(pair, result);
		}

		myHitboxPairPool.recycle(pair);

		return result;
	}

	private boolean checkPixelCollision(PhysicalSprite a, PhysicalSprite b)
	{
		return a.pixelLevelCollidesWith(b);
	}

	/**
	 * Removes every key from the hitbox cache; called by clearState and at the end of each update.
	 */
	private void clearHitboxesCache()
	{
		GenericIterator<HitboxPair> it = myHitboxesState.keys();

		while (it.hasNext())
		{
			myHitboxesState.remove(it.next());
		}
	}

	public static CollisionEventHandler getInstance()
	{
		return sInstance;
	}

	/**
	 * Overwrites and returns the shared myTempPair, so the returned key is only valid until the
	 * next call.
	 */
	private CollisionPair getTempPair(BasicSprite a, int aHitboxType, int aHitboxIndex, BasicSprite b, int bHitboxType, int bHitboxIndex)
	{
		return myTempPair.set(a, aHitboxType, aHitboxIndex, b, bHitboxType, bHitboxIndex);
	}

	/**
	 * Resets both levels of state: tracked collision states and cached hitbox results.
	 */
	public void clearState()
	{
		myTracker.clearStates();
		clearHitboxesCache();
	}

	@Override
	public CollisionPair duplicate(CollisionPair data)
	{
		// Takes a fresh pair from the pool and rebuilds it from the source's sprites, resolutions
		// and indexes, which recomputes the hitbox ids and hash.
		return myCollisionPairPool.get().set(data.first, data.firstResolution, data.firstHitboxIndex, data.second, data.secondResolution,
				data.secondHitboxIndex);
	}

	@Override
	public HitboxPair duplicate(HitboxPair data)
	{
		// Arguments are passed higher first, but set re-sorts them, so the copy equals the
		// original.
		return myHitboxPairPool.get().set(data.higherHitbox, data.lowerHitbox);
	}

	/**
	 * Handles groups 156 and 67 with whole-sprite resolution 0 on both sides; on state 1 it runs a
	 * group 67 event for the second sprite, but only if its property 34 is 2880 or 0.
	 */
	public void handleCollision_156_67_boundingbox_boundingbox()
	{
		GameManager Manager = BasicCanvas.Canvas.Manager;
		for (BasicSpriteLinkIterator firstIt = Manager.groupsArray[156].linkIterator(); firstIt.hasNext();)
		{
			BasicSprite firstSpriteDummy = firstIt.next();
			if (GameManager.isVisibleToLogic(firstSpriteDummy, false))
			{
				Variables.firstSprite = firstSpriteDummy;

				for (BasicSpriteLinkIterator secondIt = Manager.groupsArray[67].linkIterator(); secondIt.hasNext();)
				{
					BasicSprite secondSpriteDummy = secondIt.next();
					if (GameManager.isVisibleToLogic(secondSpriteDummy, false))
					{
						Variables.secondSprite = secondSpriteDummy;

						// Skips a sprite paired with itself; while the destroyed-event queue is
						// flushing, a pair is skipped only when both sprites are dying.
						if ((Variables.secondSprite != Variables.firstSprite)
								&& (!Manager.myFlushingDestroyedEventQueue || !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying))
						{

							// The tracker is queried for every candidate pair, even ones whose
							// actions will later be ruled out, so its state stays current for each
							// pair.
							int occurrenceResult = myTracker.getOccuringState(getTempPair(Variables.firstSprite, 0, -3,
									Variables.secondSprite, 0, -3));

							// During the flush the tracker result is replaced: any dying sprite
							// forces 3, otherwise 0, so the state-1 actions cannot run; for
							// example, a dying first sprite with a live second one yields 3.
							if (Manager.myFlushingDestroyedEventQueue)
								if (Variables.firstSprite.IsDying || Variables.secondSprite.IsDying)
									occurrenceResult = 3;
								else
									occurrenceResult = 0;

							// Both checks read the same numeric property of the second sprite
							// through Variables.propertyKey.
							if (occurrenceResult == 1 && ((Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 34)) == 2880)
									|| (Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 34)) == 0)))
							{

								CustomEventHandler._shredder_collision__67(Variables.secondSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Handles groups 160 and 67; when state is 1 and the second sprite's property 31 is non-zero,
	 * every logic-visible member of group 160 gets the same action using the first sprite's
	 * property 0.
	 */
	public void handleCollision_160_67_boundingbox_boundingbox()
	{
		GameManager Manager = BasicCanvas.Canvas.Manager;

		for (BasicSpriteLinkIterator firstIt = Manager.groupsArray[160].linkIterator(); firstIt.hasNext();)
		{
			BasicSprite firstSpriteDummy = firstIt.next();
			if (GameManager.isVisibleToLogic(firstSpriteDummy, false))
			{
				Variables.firstSprite = firstSpriteDummy;

				for (BasicSpriteLinkIterator secondIt = Manager.groupsArray[67].linkIterator(); secondIt.hasNext();)
				{
					BasicSprite secondSpriteDummy = secondIt.next();
					if (GameManager.isVisibleToLogic(secondSpriteDummy, false))
					{
						Variables.secondSprite = secondSpriteDummy;

						if ((Variables.secondSprite != Variables.firstSprite)
								&& (!Manager.myFlushingDestroyedEventQueue || !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying))
						{

							int occurrenceResult = myTracker.getOccuringState(getTempPair(Variables.firstSprite, 0, -3,
									Variables.secondSprite, 0, -3));

							if (Manager.myFlushingDestroyedEventQueue)
								if (Variables.firstSprite.IsDying || Variables.secondSprite.IsDying)
									occurrenceResult = 3;
								else
									occurrenceResult = 0;

							if ((occurrenceResult == 1)
									&& (Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 31)) != 0))
							{

								// Walks group 160 again with a separate iterator, so the outer
								// iterator over group 160 keeps its place.
								for (BasicSpriteLinkIterator thirdIt2 = Manager.groupsArray[160].linkIterator(); thirdIt2.hasNext();)
								{
									BasicSprite thirdSpriteDummy = thirdIt2.next();
									if (GameManager.isVisibleToLogic(thirdSpriteDummy))
									{
										Variables.groupElement = thirdSpriteDummy;

										CustomEventHandler._inv_me__160(Variables.groupElement,
												Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)));
									}
								}

							}

						}
					}
				}
			}
		}
	}

	/**
	 * Handles groups 34 and 109 with resolution 2 on both sides; on state 1, unless the second
	 * sprite's property 1 equals 5760, it calls the group 67 destruct event on the first sprite.
	 */
	public void handleCollision_34_109_anyhitbox_anyhitbox()
	{
		GameManager Manager = BasicCanvas.Canvas.Manager;

		for (BasicSpriteLinkIterator firstIt = Manager.groupsArray[34].linkIterator(); firstIt.hasNext();)
		{
			BasicSprite firstSpriteDummy = firstIt.next();
			if (GameManager.isVisibleToLogic(firstSpriteDummy, false))
			{
				Variables.firstSprite = firstSpriteDummy;

				for (BasicSpriteLinkIterator secondIt = Manager.groupsArray[109].linkIterator(); secondIt.hasNext();)
				{
					BasicSprite secondSpriteDummy = secondIt.next();
					if (GameManager.isVisibleToLogic(secondSpriteDummy, false))
					{
						Variables.secondSprite = secondSpriteDummy;

						if ((Variables.secondSprite != Variables.firstSprite)
								&& (!Manager.myFlushingDestroyedEventQueue || !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying))
						{
							// Resolution 2 is neither 1 nor 3, so the pair stores hitbox id -1 on
							// both sides and isOccurring goes to checkHitboxCollision.
							int occurrenceResult = myTracker.getOccuringState(getTempPair(Variables.firstSprite, 2, -2,
									Variables.secondSprite, 2, -2));

							if (Manager.myFlushingDestroyedEventQueue)
								if (Variables.firstSprite.IsDying || Variables.secondSprite.IsDying)
									occurrenceResult = 3;
								else
									occurrenceResult = 0;

							if ((occurrenceResult == 1)
									&& (Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 1)) != 5760))
							{

								CustomEventHandler._destruct_real__67(Variables.firstSprite, 2880, 0);
							}
						}
					}
				}

			}
		}
	}

	/**
	 * Handles groups 359 and 109, pairing the first sprite's resolution 0 with hitbox index 1 at
	 * resolution 1 on the second; on state 1 with both property tests passing, it runs a debug
	 * event for each visible sprite in a collection held by the first sprite.
	 */
	public void handleCollision_359_109_boundingbox_hitboxitem_1()
	{
		GameManager Manager = BasicCanvas.Canvas.Manager;

		for (BasicSpriteLinkIterator firstIt = Manager.groupsArray[359].linkIterator(); firstIt.hasNext();)
		{
			BasicSprite firstSpriteDummy = firstIt.next();
			if (GameManager.isVisibleToLogic(firstSpriteDummy, false))
			{
				Variables.firstSprite = firstSpriteDummy;

				for (BasicSpriteLinkIterator secondIt = Manager.groupsArray[109].linkIterator(); secondIt.hasNext();)
				{
					BasicSprite secondSpriteDummy = secondIt.next();
					if (GameManager.isVisibleToLogic(secondSpriteDummy, false))
					{
						Variables.secondSprite = secondSpriteDummy;

						if ((Variables.secondSprite != Variables.firstSprite)
								&& (!Manager.myFlushingDestroyedEventQueue || !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying))
						{

							// Resolution 1 on the second side makes set resolve a real hitbox id
							// for index 1, so only that hitbox takes part in the key.
							int occurrenceResult = myTracker.getOccuringState(getTempPair(Variables.firstSprite, 0, -3,
									Variables.secondSprite, 1, 1));

							if (Manager.myFlushingDestroyedEventQueue)
								if (Variables.firstSprite.IsDying || Variables.secondSprite.IsDying)
									occurrenceResult = 3;
								else
									occurrenceResult = 0;

							if ((occurrenceResult == 1)
									&& (Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 1)) != 5760)
									&& (Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 30)) == 2880))
							{

								// The loop below overwrites the global groupElement, so its
								// value is saved here and restored afterwards.
								savedGroupElementIndex = Variables.groupElement;

								// The collection is read from the first sprite's instance property
								// 1 and iterated through the static spriteIterator field.
								collection = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1));
								spriteIterator = collection.getSpriteIterator();

								while (spriteIterator.hasNext())
								{
									Variables.groupElement = spriteIterator.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement))
									{
										CustomEventHandler._debug_collision__67(Variables.groupElement);
									}
								}

								// Restoring groupElement leaves the global as it was before this
								// block, for whatever code reads it after the handler returns.
								Variables.groupElement = savedGroupElementIndex;

							}

						}
					}
				}

			}
		}
	}

	/**
	 * Handles groups 394 and 390 using hitbox index 0 on the first sprite and index 2 on the
	 * second, both at resolution 1; on state 1 it marks the second sprite, may hide or show group
	 * 402, and may enlarge the second sprite.
	 */
	public void handleCollision_394_390_hitboxitem_0_hitboxitem_2()
	{
		GameManager Manager = BasicCanvas.Canvas.Manager;

		for (BasicSpriteLinkIterator firstIt = Manager.groupsArray[394].linkIterator(); firstIt.hasNext();)
		{
			BasicSprite firstSpriteDummy = firstIt.next();
			if (GameManager.isVisibleToLogic(firstSpriteDummy, false))
			{
				Variables.firstSprite = firstSpriteDummy;

				for (BasicSpriteLinkIterator secondIt = Manager.groupsArray[390].linkIterator(); secondIt.hasNext();)
				{
					BasicSprite secondSpriteDummy = secondIt.next();
					if (GameManager.isVisibleToLogic(secondSpriteDummy, false))
					{
						Variables.secondSprite = secondSpriteDummy;

						if ((Variables.secondSprite != Variables.firstSprite)
								&& (!Manager.myFlushingDestroyedEventQueue || !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying))
						{

							int occurrenceResult = myTracker.getOccuringState(getTempPair(Variables.firstSprite, 1, 0,
									Variables.secondSprite, 1, 2));

							if (Manager.myFlushingDestroyedEventQueue)
								if (Variables.firstSprite.IsDying || Variables.secondSprite.IsDying)
									occurrenceResult = 3;
								else
									occurrenceResult = 0;

							if (occurrenceResult == 1)
							{

								// Runs first on every state-1 collision, before any of the
								// property checks below.
								CustomEventHandler._set_as_the_choosen_one__390(Variables.secondSprite);
								// Only when the first sprite's property 7 is 0 is group 402
								// touched; the second sprite's property 10 then picks hide
								// (non-zero) or show (zero) for each visible member.
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 0)
								{

									if (Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 10)) != 0)
									{

										for (BasicSpriteLinkIterator thirdIt2 = Manager.groupsArray[402].linkIterator(); thirdIt2.hasNext();)
										{
											BasicSprite thirdSpriteDummy = thirdIt2.next();
											if (GameManager.isVisibleToLogic(thirdSpriteDummy))
											{
												Variables.groupElement = thirdSpriteDummy;

												CustomEventHandler._hide__402(Variables.groupElement);
											}
										}

									}

									else
									{

										for (BasicSpriteLinkIterator thirdIt3 = Manager.groupsArray[402].linkIterator(); thirdIt3.hasNext();)
										{
											BasicSprite thirdSpriteDummy = thirdIt3.next();
											if (GameManager.isVisibleToLogic(thirdSpriteDummy))
											{
												Variables.groupElement = thirdSpriteDummy;

												CustomEventHandler._show__402(Variables.groupElement);
											}
										}

									}

								}

								// Widening to long makes the comparison with the first sprite's
								// property 0 happen in long arithmetic; the branch also needs
								// global slot 100 to equal 2880.
								if (((long) Variables.numProperty.get(Variables.propertyKey(Variables.secondSprite, 6)) == Variables.numProperty
										.get(Variables.propertyKey(Variables.firstSprite, 0)))
										&& (Variables.global_intVolatile[100] == 2880))
								{

									// Zeroing the global slot before the call means a second
									// matching pair in the same update no longer passes the check
									// above.
									Variables.global_intVolatile[100] = 0;

									CustomEventHandler._enlarge_me__390(Variables.secondSprite, 0);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Handles groups 66 and 89 with whole-sprite resolution 0 on both sides and runs the group 66
	 * event on the first sprite whenever the state is 1.
	 */
	public void handleCollision_66_89_boundingbox_boundingbox()
	{
		GameManager Manager = BasicCanvas.Canvas.Manager;

		for (BasicSpriteLinkIterator firstIt = Manager.groupsArray[66].linkIterator(); firstIt.hasNext();)
		{
			BasicSprite firstSpriteDummy = firstIt.next();
			if (GameManager.isVisibleToLogic(firstSpriteDummy, false))
			{
				Variables.firstSprite = firstSpriteDummy;

				for (BasicSpriteLinkIterator secondIt = Manager.groupsArray[89].linkIterator(); secondIt.hasNext();)
				{
					BasicSprite secondSpriteDummy = secondIt.next();
					if (GameManager.isVisibleToLogic(secondSpriteDummy, false))
					{
						Variables.secondSprite = secondSpriteDummy;

						if ((Variables.secondSprite != Variables.firstSprite)
								&& (!Manager.myFlushingDestroyedEventQueue || !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying))
						{

							int occurrenceResult = myTracker.getOccuringState(getTempPair(Variables.firstSprite, 0, -3,
									Variables.secondSprite, 0, -3));

							if (Manager.myFlushingDestroyedEventQueue)
								if (Variables.firstSprite.IsDying || Variables.secondSprite.IsDying)
									occurrenceResult = 3;
								else
									occurrenceResult = 0;

							if (occurrenceResult == 1)
							{

								CustomEventHandler._COLLISION_EVENTS_BUCKET_SHIELD__66(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Called by the tracker with a stored pair; otherwise each side's resolution, hitbox id and
	 * index are passed through to the nested hitbox loop.
	 */
	@Override
	public boolean isOccurring(CollisionPair data)
	{
		// Resolution 3 on either side means a pixel-level check
		return (data.firstResolution == 3 || data.secondResolution == 3) ? checkPixelCollision(
				data.first.myPhysicalSprite, data.second.myPhysicalSprite) : checkHitboxCollision(data.first.myPhysicalSprite,
				data.firstResolution, data.firstHitboxId, data.firstHitboxIndex, data.second.myPhysicalSprite, data.secondResolution,
				data.secondHitboxId, data.secondHitboxIndex);
	}

	@Override
	public void release(CollisionPair data)
	{
		// Gives a pair the tracker no longer needs back to the pool so duplicate can hand it out
		// again.
		myCollisionPairPool.recycle(data);
	}

	@Override
	public void release(HitboxPair data)
	{
		myHitboxPairPool.recycle(data);
	}

	/**
	 * Drops every tracked state whose pair holds this sprite by reference, on either side, so no
	 * stale entry keeps it referenced.
	 */
	public void removeSprite(BasicSprite aSprite)
	{
		GenericIterator<CollisionPair> it = myTracker.eventKeys();

		while (it.hasNext())
		{
			CollisionPair pair = it.next();
			if (aSprite == pair.first || aSprite == pair.second)
			{
				myTracker.removeState(pair);
			}
		}
	}

	@Override
	public void update(long aGlobalTimerValue)
	{
		// The tracker is updated before any handler runs, so the states the handlers read in this
		// call are current for this timer value.
		myTracker.update(aGlobalTimerValue);

		// A handler runs only if both of its groups hold at least one sprite, which skips its
		// nested loops when no pair could exist.
		if (GameManager.groupsArray[89].getSize() > 0 && GameManager.groupsArray[66].getSize() > 0)
		{
			this.handleCollision_66_89_boundingbox_boundingbox();
		}

		if (GameManager.groupsArray[109].getSize() > 0 && GameManager.groupsArray[34].getSize() > 0)
		{
			this.handleCollision_34_109_anyhitbox_anyhitbox();
		}

		if (GameManager.groupsArray[67].getSize() > 0 && GameManager.groupsArray[156].getSize() > 0)
		{
			this.handleCollision_156_67_boundingbox_boundingbox();
		}

		if (GameManager.groupsArray[67].getSize() > 0 && GameManager.groupsArray[160].getSize() > 0)
		{
			this.handleCollision_160_67_boundingbox_boundingbox();
		}

		if (GameManager.groupsArray[109].getSize() > 0 && GameManager.groupsArray[359].getSize() > 0)
		{
			this.handleCollision_359_109_boundingbox_hitboxitem_1();
		}

		if (GameManager.groupsArray[390].getSize() > 0 && GameManager.groupsArray[394].getSize() > 0)
		{
			this.handleCollision_394_390_hitboxitem_0_hitboxitem_2();
		}

		// Clearing last keeps hitbox results from one update from being reused in the next, after
		// sprites may have moved.
		clearHitboxesCache();
	}
}
