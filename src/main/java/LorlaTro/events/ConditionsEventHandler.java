/*
 * Evaluates 26 numbered per-sprite conditions every frame and runs their actions on tracker state
 * 1, or on state 2 for conditions 2 and 3. A single shared instance builds a
 * ConditionOccurringTracker with itself as both strategy arguments: isOccurring sends a key to its
 * check_N predicate, duplicate copies a key from a pool, and release returns it. update advances
 * the tracker and then runs condition_26 down to condition_1. Each of these walks one sprite group
 * from GameManager.groupsArray, asks the tracker for the state of the (sprite, condition) key and
 * calls the matching handle_N method. Checks and handlers share static state in Variables:
 * firstSprite and groupElement are swapped in and restored around each use, while numProperty,
 * instProperty and global_intVolatile carry values that one handler writes and other checks read.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.ConditionEventKeyPool;
import com.norrolio.runtime.ConditionOccurrenceStrategy;
import com.norrolio.runtime.ConditionOccurringTracker;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.ConditionEventKeyMemoryStrategy;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * The single instance is created eagerly in sInstance and reached through getInstance, and the
 * private constructor blocks any other. It is the per-frame updatable, the occurrence strategy
 * that answers isOccurring, and the key-memory strategy that supplies duplicate and release.
 */
public final class ConditionsEventHandler implements IUpdatable,ConditionOccurrenceStrategy,ConditionEventKeyMemoryStrategy
{
	/**
	 * Identifies one condition for one sprite. Equality compares the sprite by reference and
	 * eventId by value, and hashCode returns the value cached by set, so a key must go through set
	 * before it is hashed or compared.
	 */
	public static class ConditionEventKey
	{
		public BasicSprite sprite;
		public int eventId;
		/**
		 * Cached by set. It stays 0 on a key that was never set, and resetToNew does not clear it.
		 */
		private int hash;
		public boolean equals(ConditionEventKey key)
		{
			// Sprite identity, not sprite equality, decides a match, so two keys set separately
			// for the same sprite object and the same eventId compare equal.
			return this == key || key != null && this.sprite == key.sprite && this.eventId == key.eventId;
		}

		@Override
		public boolean equals(Object o)
		{
			// Null gives false and the same reference gives true; any other object is cast to
			// ConditionEventKey and compared field by field.
			return o == null? false: (this == o ?true : this.equals((ConditionEventKey)o));
		}

		@Override
		public int hashCode()
		{
			return hash;
		}
		/**
		 * Drops only the sprite reference; eventId and hash keep their old values until set is
		 * called again.
		 */
		public void resetToNew()
		{
			this.sprite = null;
		}
		public ConditionEventKey set(BasicSprite sprite, int eventId)
		{
			this.sprite = sprite;
			this.eventId = eventId;
			// eventId fills the bits from 20 upward and myUID is OR-ed into the low bits: myUID 5
			// with eventId 3 gives 5 | 3145728 = 3145733. Once myUID reaches 1 << 20 its bits mix
			// with eventId, which can only make two hashes equal; equals still tells the keys
			// apart.
			this.hash = sprite.myUID | (eventId<<20);
			return this;
		}
	}
	/**
	 * One reusable key for lookups. getEventKey rewrites and returns it, so a query allocates
	 * nothing, but the returned key holds only until the next getEventKey call.
	 */
	private final ConditionEventKey myTempKey = new ConditionEventKey();
	/**
	 * Pool built with 500 as its argument; duplicate takes keys from it and release recycles them.
	 */
	private final ConditionEventKeyPool myKeyPool = new ConditionEventKeyPool(500);
	/**
	 * Holds the occurrence state for each key and is built in the constructor with this handler
	 * for both strategy arguments.
	 */
	private ConditionOccurringTracker myTracker; 
	/**
	 * Passed to the Actions calls that destroy sprite drawings or change animation sequences.
	 */
	private GameManager myManager;
	private BasicCanvas myCanvas;
	
	private ConditionsEventHandler()
	{
		// Both arguments are this handler, because it implements ConditionOccurrenceStrategy and
		// ConditionEventKeyMemoryStrategy. The GameManager and BasicCanvas singletons are fetched
		// here, so they must be obtainable when this class initializes, since sInstance is built
		// during class initialization.
		myTracker = new ConditionOccurringTracker(this,this);
		myManager = GameManager.getInstance();
		myCanvas = BasicCanvas.getInstance();
	}
	private static final ConditionsEventHandler sInstance = new ConditionsEventHandler();
	
	private ConditionEventKey getEventKey(BasicSprite sprite,int eventId)
	{
		// Returns myTempKey itself after rewriting it, so every caller shares one object; pass it
		// to duplicate if a copy has to survive later calls.
		return myTempKey.set(sprite, eventId);
	}
	//condition number 1
	private boolean check_1(BasicSprite sprite)
	{
		// Each check saves Variables.firstSprite, points it at the sprite under test, evaluates
		// and then restores it, so a check run from inside another loop leaves the caller's
		// firstSprite unchanged. The expressions read properties through
		// propertyKey(Variables.firstSprite, n), which is why the swap comes before evaluation.
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// True only when numeric property 13 is exactly 2880 and property 6 is exactly 0; any
		// other value of either gives false.
		boolean result = (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 13)) == 2880L) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)) == 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_1_started(BasicSprite sprite)
	{
		// Handlers use the same save, swap and restore of firstSprite as the checks. Every sprite
		// linked under instance property 8 is walked, and each one that
		// GameManager.isVisibleToLogic accepts goes to _Start__492. groupElement is saved first
		// and put back after the loop, so an enclosing group iteration keeps its element.
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		BasicSprite groupsArraySave1 = Variables.groupElement;
		BasicSpriteLinkIterator iter1 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
		while (iter1.hasNext())
		{
			Variables.groupElement = iter1.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				CustomEventHandler._Start__492(Variables.groupElement);
		}
		Variables.groupElement = groupsArraySave1;
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 2
	private boolean check_2(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The size of group 363 times 2880 is positive when the group has members: size 1 gives
		// 2880 > 0, and size 0 gives 0. check_3 tests the same product for equality with 0, so at
		// most one of the two holds at a time.
		boolean result = (GameManager.groupsArray[363].getSize() * 2880) > 0;
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_2_occurring(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// condition_2 calls this only on tracker state 2, so the write of 2880 is repeated on
		// every such frame rather than done once.
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 2880);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 3
	private boolean check_3(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		boolean result = (GameManager.groupsArray[363].getSize() * 2880) == 0;
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_3_occurring(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Counterpart of handle_2_occurring: while group 363 is empty, property 0 of the sprite is
		// held at 0 instead of 2880.
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 4
	private boolean check_4(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The sprite linked first under instance property 4 is looked up as many as four times.
		// When it is null both ternaries yield 0, so 0 > 0 fails and the result is false.
		// Otherwise the linked sprite must be growing in X (XScaleSpeed above 0), and its XScale,
		// widened to long, must reach this sprite's property 0. For example, XScale 2880 against
		// property 0 of 2880 passes, and 2879 does not.
		boolean result = ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 4)).retrieveFirstSprite() == null ? 0 : Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 4)).retrieveFirstSprite().myPhysicalSprite.XScaleSpeed) > 0L) && ((long)(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 4)).retrieveFirstSprite() == null ? 0 : Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 4)).retrieveFirstSprite().myPhysicalSprite.XScale) >= Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)));
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_4_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Stops X scaling on every visible sprite linked under property 4 while keeping each one's
		// own YScaleSpeed, then does the same to this sprite and calls _set_fill__480 with 0.
		// groupElement is restored before the calls on firstSprite.
		BasicSprite groupsArraySave1 = Variables.groupElement;
		BasicSpriteLinkIterator iter1 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 4)).getSpriteIterator();
		while (iter1.hasNext())
		{
			Variables.groupElement = iter1.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.setScaleSpeed(Variables.groupElement, 0, Variables.groupElement.myPhysicalSprite.YScaleSpeed);
		}
		Variables.groupElement = groupsArraySave1;
		Actions.setScaleSpeed(Variables.firstSprite, 0, Variables.firstSprite.myPhysicalSprite.YScaleSpeed);
		CustomEventHandler._set_fill__480(Variables.firstSprite, 0L);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 5
	private boolean check_5(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Same test as check_4, but on the sprite linked under property 3, with this sprite's
		// property 4 as the threshold; a null link again yields false.
		boolean result = ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite() == null ? 0 : Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite().myPhysicalSprite.XScaleSpeed) > 0L) && ((long)(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite() == null ? 0 : Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite().myPhysicalSprite.XScale) >= Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)));
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_5_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Mirrors handle_4_started for links under property 3, ending with _set_fill__8 at 288000
		// instead of _set_fill__480 at 0.
		BasicSprite groupsArraySave1 = Variables.groupElement;
		BasicSpriteLinkIterator iter1 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).getSpriteIterator();
		while (iter1.hasNext())
		{
			Variables.groupElement = iter1.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.setScaleSpeed(Variables.groupElement, 0, Variables.groupElement.myPhysicalSprite.YScaleSpeed);
		}
		Variables.groupElement = groupsArraySave1;
		Actions.setScaleSpeed(Variables.firstSprite, 0, Variables.firstSprite.myPhysicalSprite.YScaleSpeed);
		CustomEventHandler._set_fill__8(Variables.firstSprite, 288000L);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 6
	private boolean check_6(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Needs a negative Y velocity and a Y position at or below property 69: velocity -10 with
		// position 500 against 600 passes, while velocity 0 never does.
		boolean result = (Indicators.getSpriteVelocityY(Variables.firstSprite) < 0L) && ((long)Indicators.getSpritePositionY(Variables.firstSprite) <= Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 69)));
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_6_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// groupElement is neither saved nor restored around this loop, so afterwards it stays on
		// the last visible member of group 422, or keeps its earlier value if no member was
		// visible.
		BasicSpriteLinkIterator iter1 = GameManager.groupsArray[422].linkIterator();
		while (iter1.hasNext())
		{
			BasicSprite element = iter1.next();
			if(GameManager.isVisibleToLogic(element))
			{
				Variables.groupElement = element;
				CustomEventHandler._inc_displayed_value__422(Variables.groupElement, 2880L);
			}
		}
		LevelInitData data = LevelInitData.Instance;
		// Creates a sprite of type 424 at the screen position, with Integer.MAX_VALUE as the
		// fourth argument and the default animation that ResourceManager maps to index 424.
		BasicSprite newSprite = LevelInitData.createAnimatableSprite(424, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[424], true);
		BasicSprite oldFirstSprite = Variables.firstSprite;
		BasicSprite oldFatherSprite = Variables.fatherSprite;
		// While onNewSprite and setPosition run, the new sprite is firstSprite and the handled
		// sprite is fatherSprite; both are restored afterwards, so any code reading these globals
		// in that window sees the parent and child pair.
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);
		// Replaces the screen position used at creation with the coordinates held in
		// global_intVolatile 97 and 98.
		Actions.setPosition(Variables.firstSprite, Variables.global_intVolatile[97], Variables.global_intVolatile[98]);
		Variables.firstSprite = oldFirstSprite;
		Variables.fatherSprite = oldFatherSprite;
		// Runs last, after the new sprite is placed, and acts on the handled sprite because
		// firstSprite has already been restored.
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 7
	private boolean check_7(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Requires XScale strictly above 288000 while still growing; exactly 288000 fails here,
		// though check_8 accepts it.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScale > 288000L) && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_7_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Clamps both axes to 288000, starts shrinking at -28800 per axis, and schedules timed
		// task 74 for this sprite with 1000 and false as its remaining arguments.
		Actions.setScale(Variables.firstSprite, 288000, 288000);
		Actions.setScaleSpeed(Variables.firstSprite, -28800, -28800);
		Actions.addTimedTask(74, Variables.firstSprite, 1000, false);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 8
	private boolean check_8(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Accepts 288000 itself while growing, so XScale 288000 with speed 1 passes.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScale >= 288000L) && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_8_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Pins the scale at 288000 and sets the speed to 0, so the check cannot hold again until
		// the speed turns positive.
		Actions.setScale(Variables.firstSprite, 288000, 288000);
		Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 9
	private boolean check_9(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Shrinking and at or below 14400 on the X axis; the Y scale is not tested.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScale <= 14400L) && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_9_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Destroys the drawing with the true flag, without resetting scale or speed first.
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 10
	private boolean check_10(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Same thresholds as check_8 with the operands swapped; the two differ only in the groups
		// their conditions scan, 427 and 402.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L) && (Variables.firstSprite.myPhysicalSprite.XScale >= 288000L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_10_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Speeds of this sprite and of every visible sprite linked through property 2 are zeroed
		// before any scale is set. Each loop saves and restores groupElement, so a caller
		// iterating a group keeps its current element.
		Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
		BasicSprite groupsArraySave1 = Variables.groupElement;
		BasicSpriteLinkIterator iter1 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();
		while (iter1.hasNext())
		{
			Variables.groupElement = iter1.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.setScaleSpeed(Variables.groupElement, 0, 0);
		}
		Variables.groupElement = groupsArraySave1;
		Actions.setScale(Variables.firstSprite, 288000, 288000);
		BasicSprite groupsArraySave2 = Variables.groupElement;
		BasicSpriteLinkIterator iter2 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();
		while (iter2.hasNext())
		{
			Variables.groupElement = iter2.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.setScale(Variables.groupElement, 288000, 288000);
		}
		Variables.groupElement = groupsArraySave2;
		// Property 8 is set to 0 here without any variableChangedEvent call.
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 11
	private boolean check_11(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Same test as check_9, scanned over group 402 instead of 427.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L) && (Variables.firstSprite.myPhysicalSprite.XScale <= 14400L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_11_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Same sequence as handle_10_started with 0 as the target scale. Speeds stop first, then
		// this sprite and each visible sprite linked under property 2 are scaled to 0, and
		// property 8 is cleared.
		Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
		BasicSprite groupsArraySave1 = Variables.groupElement;
		BasicSpriteLinkIterator iter1 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();
		while (iter1.hasNext())
		{
			Variables.groupElement = iter1.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.setScaleSpeed(Variables.groupElement, 0, 0);
		}
		Variables.groupElement = groupsArraySave1;
		Actions.setScale(Variables.firstSprite, 0, 0);
		BasicSprite groupsArraySave2 = Variables.groupElement;
		BasicSpriteLinkIterator iter2 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();
		while (iter2.hasNext())
		{
			Variables.groupElement = iter2.next();
			if(GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.setScale(Variables.groupElement, 0, 0);
		}
		Variables.groupElement = groupsArraySave2;
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 12
	private boolean check_12(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Shrinking to 192960 or below: XScale 200000 with speed -100 fails until the scale drops
		// to the threshold.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L) && (Variables.firstSprite.myPhysicalSprite.XScale <= 192960L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_12_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Stops the sprite and snaps it to exactly 192960, which undoes any overshoot below the
		// threshold.
		Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
		Actions.setScale(Variables.firstSprite, 192960, 192960);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 13
	private boolean check_13(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Growing to 374400 or more on the X axis.
		boolean result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L) && (Variables.firstSprite.myPhysicalSprite.XScale >= 374400L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_13_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The reset target is 288000, below the 374400 trigger, so a sprite that passed the
		// trigger steps back down when it stops.
		Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
		Actions.setScale(Variables.firstSprite, 288000, 288000);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 14
	private boolean check_14(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Holds only for an X velocity of exactly zero.
		boolean result = (Indicators.getSpriteVelocityX(Variables.firstSprite) == 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_14_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Text slot 1 is updated with the X position only when property 11 is 2880; for any other
		// value the handler changes nothing.
		if((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 11)) == 2880L))
		{
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().appendPrecised(Indicators.getSpritePositionX(Variables.firstSprite)), true);
		}
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 15
	private boolean check_15(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Requires property 2 equal to 2880 and a TintAlpha of exactly 0.
		boolean result = (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 2880L) && (Variables.firstSprite.TintAlpha == 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_15_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The handled sprite is passed to _destroy_myself__76.
		CustomEventHandler._destroy_myself__76(Variables.firstSprite);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 16
	private boolean check_16(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Checks 16 to 19 all need global 91 at 0; checks 16, 17 and 19 also need global 24 at
		// 2880, while 18 does not. Checks 16 and 17 flip property 9 as X crosses global 88 while
		// property 1 is 0. Here X must be above global 88 with property 9 at 2880, and handle_16
		// then clears it.
		boolean result = (Variables.global_intVolatile[91] == 0L) && (Variables.global_intVolatile[24] == 2880L) && (Indicators.getSpritePositionX(Variables.firstSprite) > Variables.global_intVolatile[88]) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0L) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 9)) == 2880L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_16_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Property 9 and global 90 are written together and stay mirrored: 0 here, 2880 in
		// handle_17_started.
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
		Variables.global_intVolatile[90] = 0;
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 17
	private boolean check_17(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Complement of check_16 on X. Example: global 88 = 1000, X = 1000, property 1 = 0 and
		// property 9 = 0 gives true. After handle_17 property 9 is 2880, so check_17 fails and
		// check_16 waits for X to move above 1000.
		boolean result = (Variables.global_intVolatile[91] == 0L) && (Variables.global_intVolatile[24] == 2880L) && (Indicators.getSpritePositionX(Variables.firstSprite) <= Variables.global_intVolatile[88]) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0L) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 9)) == 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_17_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 2880);
		Variables.global_intVolatile[90] = 2880;
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 18
	private boolean check_18(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Clears property 1 when X drops below global 87, but only while property 9 is 0; global
		// 24 is not consulted here.
		boolean result = (Variables.global_intVolatile[91] == 0L) && (Indicators.getSpritePositionX(Variables.firstSprite) < Variables.global_intVolatile[87]) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 2880L) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 9)) == 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_18_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Property 1 and global 89 are written in step, the same way property 9 and global 90 are
		// in handlers 16 and 17.
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
		Variables.global_intVolatile[89] = 0;
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 19
	private boolean check_19(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Sets up the opposite direction: X at or above global 87 with properties 1 and 9 both at
		// 0. While property 1 stays at 2880, checks 16, 17 and 19 cannot hold because they need
		// property 1 at 0.
		boolean result = (Variables.global_intVolatile[91] == 0L) && (Variables.global_intVolatile[24] == 2880L) && (Indicators.getSpritePositionX(Variables.firstSprite) >= Variables.global_intVolatile[87]) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0L) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 9)) == 0L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_19_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Property 1 becomes 2880, the value check_18 needs before it can clear it again.
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
		Variables.global_intVolatile[89] = 2880;
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 20
	private boolean check_20(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The two bounds together require X to be exactly 0.
		boolean result = (Variables.global_intVolatile[91] == 0L) && (Variables.global_intVolatile[24] == 2880L) && (Indicators.getSpritePositionX(Variables.firstSprite) >= 0) && (Indicators.getSpritePositionX(Variables.firstSprite) <= 0);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_20_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Property 7 records which counter handlers 21 and 22 raised: 5760 means global 25 and
		// 11520 means global 26. The matching counter gets its 2880 taken back, and then property
		// 7 is reset. Example: a sprite that went negative added 2880 to global 26 and stored
		// 11520, so on reaching 0 global 26 drops by 2880 again. Any other value of property 7
		// leaves both counters alone.
		if((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 5760L))
			Variables.global_intVolatile[25] = Variables.global_intVolatile[25] - 2880;
		else
			if((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 11520L))
				Variables.global_intVolatile[26] = Variables.global_intVolatile[26] - 2880;
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
		// The sprite is captured before firstSprite is restored, so the event names the sprite
		// whose property changed.
		BasicSprite changedSprite = Variables.firstSprite;
		int oldValue = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 8));
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 2880);
		// notify listeners only when the value actually changed
		if(oldValue != 2880)
			BasicCanvas.Canvas.variableChangedEvent(25, changedSprite);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 21
	private boolean check_21(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Tests for negative X. check_20 and check_22 cover zero and positive X behind the same
		// global gates, so at most one of checks 20, 21 and 22 holds for a sprite at a time.
		boolean result = (Variables.global_intVolatile[91] == 0L) && (Variables.global_intVolatile[24] == 2880L) && (Indicators.getSpritePositionX(Variables.firstSprite) < 0);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_21_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Adds 2880 to global 26 and marks property 7 with 11520 so handle_20_started can subtract
		// it back. Property 8 goes to 0, and event 25 fires only if it was not 0 already.
		Variables.global_intVolatile[26] = Variables.global_intVolatile[26] + 2880;
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 11520);
		BasicSprite changedSprite = Variables.firstSprite;
		int oldValue = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 8));
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
		if(oldValue != 0)
			BasicCanvas.Canvas.variableChangedEvent(25, changedSprite);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 22
	private boolean check_22(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		boolean result = (Variables.global_intVolatile[24] == 2880L) && (Variables.global_intVolatile[91] == 0L) && (Indicators.getSpritePositionX(Variables.firstSprite) > 0);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_22_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Mirror of handle_21_started for positive X: global 25 is raised instead, and property 7
		// is set to 5760.
		Variables.global_intVolatile[25] = Variables.global_intVolatile[25] + 2880;
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 5760);
		BasicSprite changedSprite = Variables.firstSprite;
		int oldValue = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 8));
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
		if(oldValue != 0)
			BasicCanvas.Canvas.variableChangedEvent(25, changedSprite);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 23
	private boolean check_23(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The subtraction is done in long, and its absolute value from SuperMath.abs must be under
		// 28800. X 100000 against property 3 of 120000 gives 20000, which passes when property 4
		// is 2880. handle_24_started is what sets property 4 to 2880.
		boolean result = (SuperMath.abs(((long)Indicators.getSpritePositionX(Variables.firstSprite) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)))) < 28800L) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 2880L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_23_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Schedules timed task 33 with 300, then either shows the sprite (when property 2 is
		// -2880) or switches it to animation sequence 7, and finally destroys its drawing.
		Actions.addTimedTask(33, Variables.firstSprite, 300, false);
		if((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == -2880L))
			Actions.setVisibility(Variables.firstSprite, true);
		else
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 7);
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 24
	private boolean check_24(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Needs only X within 28800 of property 1: X 95000 against 100000 gives 5000 and passes.
		boolean result = (SuperMath.abs(((long)Indicators.getSpritePositionX(Variables.firstSprite) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)))) < 28800L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_24_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Hides the sprite when property 2 is -2880; otherwise it plays sequence 46.
		if((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == -2880L))
			Actions.setVisibility(Variables.firstSprite, false);
		else
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 46);
		// Snaps X onto property 1 and stops horizontal motion, schedules timed task 33 with 500,
		// and raises property 4 to 2880, which check_23 requires.
		Actions.setPositionX(Variables.firstSprite, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)));
		Actions.setVelocityX(Variables.firstSprite, 0);
		Actions.addTimedTask(33, Variables.firstSprite, 500, false);
		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 2880);
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 25
	private boolean check_25(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Both bounds move inward by half of property 137 (times 2880, divided by 5760, in long).
		// Property 137 of 57600 gives a margin of 28800, so the test passes at X >= 2160000 or X
		// <= 144000. With property 137 at 0 the bounds are 2188800 and 115200.
		boolean result = (Indicators.getSpritePositionX(Variables.firstSprite) >= (2188800L - ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 137)) * 2880L) / 5760L))) || (Indicators.getSpritePositionX(Variables.firstSprite) <= (115200L + ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 137)) * 2880L) / 5760L)));
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_25_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// Multiplying by 2880 and then dividing by 2880 in long leaves the velocity unchanged, so
		// _move__80 receives the negated X velocity: 1000 becomes -1000.
		CustomEventHandler._move__80(Variables.firstSprite, (int)(0L - ((Indicators.getSpriteVelocityX(Variables.firstSprite) * 2880L) / 2880L)));
		Variables.firstSprite = firstSpriteSave;
	}
	//condition number 26
	private boolean check_26(BasicSprite sprite)
	{
		BasicSprite oldFirst = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The left edge is fixed at 106560, and the right test adds global 1 to X in long. X
		// 2190000 with global 1 of 10000 gives 2200000, which is above 2197440, so the test fires.
		boolean result = (Indicators.getSpritePositionX(Variables.firstSprite) < 106560L) || ((long)Indicators.getSpritePositionX(Variables.firstSprite) + Variables.global_intVolatile[1] > 2197440L);
		Variables.firstSprite = oldFirst;
		return result;
	}
	private void handle_26_started(BasicSprite sprite)
	{
		BasicSprite firstSpriteSave = Variables.firstSprite;
		Variables.firstSprite = sprite;
		// The X velocity is negated before _COLLISION_EVENTS__66 is called, so 500 becomes -500.
		Actions.setVelocityX(Variables.firstSprite, (int)(0L - Indicators.getSpriteVelocityX(Variables.firstSprite)) + 0);
		CustomEventHandler._COLLISION_EVENTS__66(Variables.firstSprite);
		Variables.firstSprite = firstSpriteSave;
	}

	public static ConditionsEventHandler getInstance()
	{
		// Returns the one instance built at class initialization.
		return sInstance;
	}
	
	// occurring states: 1 = just started, 2 = still occurring
	private void condition_1()
	{
		// Each condition_N has this shape: save firstSprite, walk one group, and for each member
		// that isVisibleToLogic(sprite, false) accepts, set firstSprite, build the shared key for
		// (sprite, N) and switch on the tracker's state. Here only state 1 reaches
		// handle_1_started, which scans group 489. firstSprite is restored once after the whole
		// loop, not after each member.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[489].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				// getEventKey returns the shared myTempKey, so the key object passed to
				// getOccuringState is rewritten for the next sprite.
				ConditionEventKey key = getEventKey(first,1);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_1_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_2()
	{
		// Scans group 2, while check_2 itself tests group 363; the handler runs on state 2, not on
		// state 1.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[2].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,2);
				switch(myTracker.getOccuringState(key))
				{
					case 2:
						handle_2_occurring(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_3()
	{
		// Same group 2 and the same state 2 as condition_2, but keyed to event 3.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[2].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,3);
				switch(myTracker.getOccuringState(key))
				{
					case 2:
						handle_3_occurring(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_4()
	{
		// Scans group 480; on state 1, handle_4_started stops X scaling on the sprites linked
		// under property 4.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[480].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,4);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_4_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_5()
	{
		// Scans group 8 for event 5, the property 3 counterpart of condition_4.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[8].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,5);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_5_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_6()
	{
		// Scans group 449; on state 1, handle_6_started spawns a type 424 sprite and destroys the
		// handled sprite's drawing.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[449].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,6);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_6_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_7()
	{
		// Scans group 433 for the over-288000 clamp of check_7.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[433].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,7);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_7_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_8()
	{
		// Group 427 carries both condition 8 and condition 9, each with its own key, so growth to
		// 288000 and shrinking to 14400 are tracked separately for the same sprite.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[427].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,8);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_8_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_9()
	{
		// Second pass over group 427, for the shrink case of check_9.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[427].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,9);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_9_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_10()
	{
		// Group 402 carries conditions 10 and 11, whose handlers also change the sprites linked
		// under property 2.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[402].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,10);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_10_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_11()
	{
		// Second pass over group 402, keyed to event 11.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[402].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,11);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_11_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_12()
	{
		// Group 390 carries conditions 12, 13 and 14: the lower clamp at 192960, the upper trigger
		// at 374400, and zero X velocity.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[390].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,12);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_12_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_13()
	{
		// Group 390 again, keyed to event 13.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[390].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,13);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_13_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_14()
	{
		// Group 390 again, keyed to event 14, for the position text update.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[390].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,14);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_14_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_15()
	{
		// Scans group 389 for the zero-alpha removal of condition 15.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[389].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,15);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_15_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_16()
	{
		// Group 194 carries conditions 16 to 22. Each has a separate pass and key, so one sprite
		// can start several of them in the same frame when their tests allow.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,16);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_16_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_17()
	{
		// Group 194, event 17: the property 9 set that pairs with condition 16.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,17);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_17_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_18()
	{
		// Group 194, event 18: clearing property 1 below global 87.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,18);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_18_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_19()
	{
		// Group 194, event 19: setting property 1 at or above global 87.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,19);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_19_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_20()
	{
		// Group 194, event 20: undoing the counter change when X returns to 0.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,20);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_20_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_21()
	{
		// Group 194, event 21: the negative-X side, which raises global 26.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,21);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_21_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_22()
	{
		// Group 194, event 22: the positive-X side, which raises global 25.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,22);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_22_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_23()
	{
		// Group 177 carries conditions 23 and 24, and update runs condition_24 before this one.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[177].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,23);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_23_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_24()
	{
		// Group 177, event 24: snapping onto the property 1 target.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[177].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,24);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_24_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_25()
	{
		// Scans group 80 for the edge bounds of check_25.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[80].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,25);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_25_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	private void condition_26()
	{
		// Scans group 66 for the edge test of check_26.
		BasicSprite oldSprite = Variables.firstSprite;
		for (BasicSpriteLinkIterator it = GameManager.groupsArray[66].linkIterator();it.hasNext();)
		{
			BasicSprite first = it.next();
			if(GameManager.isVisibleToLogic(first,false))
			{
				Variables.firstSprite = first;
				ConditionEventKey key = getEventKey(first,26);
				switch(myTracker.getOccuringState(key))
				{
					case 1:
						handle_26_started(first);
						break;
				}
			}
		}
		Variables.firstSprite = oldSprite;
	}
	/**
	 * Walks every key the tracker reports and removes the state of each key whose sprite is the
	 * given object, compared by reference; keys of other sprites stay.
	 */
	public void onSpriteDestroy(BasicSprite sprite)
	{
		GenericIterator<ConditionEventKey> it = myTracker.eventKeys();
		while(it.hasNext())
		{
			ConditionEventKey key = it.next();
			if(key.sprite == sprite)
				myTracker.removeState(key);
		}
	}
	@Override
	public ConditionEventKey duplicate(ConditionEventKey key)
	{
		// Copies sprite and eventId into a pooled key. set recomputes the hash, so the copy equals
		// and hashes like the original even after myTempKey is rewritten.
		return myKeyPool.get().set(key.sprite,key.eventId);
	}
	@Override
	public boolean isOccurring(ConditionEventKey key)
	{
		boolean result;
		// Dispatches on eventId to the matching check_N with the key's sprite; eventId 17, for
		// example, runs check_17. Any id outside 1 to 26 throws a RuntimeException.
		switch(key.eventId)
		{
			case 1:
				result = check_1(key.sprite);
				break;
			case 2:
				result = check_2(key.sprite);
				break;
			case 3:
				result = check_3(key.sprite);
				break;
			case 4:
				result = check_4(key.sprite);
				break;
			case 5:
				result = check_5(key.sprite);
				break;
			case 6:
				result = check_6(key.sprite);
				break;
			case 7:
				result = check_7(key.sprite);
				break;
			case 8:
				result = check_8(key.sprite);
				break;
			case 9:
				result = check_9(key.sprite);
				break;
			case 10:
				result = check_10(key.sprite);
				break;
			case 11:
				result = check_11(key.sprite);
				break;
			case 12:
				result = check_12(key.sprite);
				break;
			case 13:
				result = check_13(key.sprite);
				break;
			case 14:
				result = check_14(key.sprite);
				break;
			case 15:
				result = check_15(key.sprite);
				break;
			case 16:
				result = check_16(key.sprite);
				break;
			case 17:
				result = check_17(key.sprite);
				break;
			case 18:
				result = check_18(key.sprite);
				break;
			case 19:
				result = check_19(key.sprite);
				break;
			case 20:
				result = check_20(key.sprite);
				break;
			case 21:
				result = check_21(key.sprite);
				break;
			case 22:
				result = check_22(key.sprite);
				break;
			case 23:
				result = check_23(key.sprite);
				break;
			case 24:
				result = check_24(key.sprite);
				break;
			case 25:
				result = check_25(key.sprite);
				break;
			case 26:
				result = check_26(key.sprite);
				break;
			default:
				throw new RuntimeException("unknown event id");
		}
		return result;
	}
	
	@Override
	public void release(ConditionEventKey key)
	{
		// Hands the key back to myKeyPool, where duplicate can reuse it.
		myKeyPool.recycle(key);		
	}
	@Override
	public void update(long dt)
	{
		// The tracker is updated before any condition runs, so all condition_N calls in this frame
		// read states from after that update.
		myTracker.update(dt);
		// Conditions run from 26 down to 1. Handlers write shared properties and globals, so this
		// order decides which writes a later condition sees in the same frame: handle_24_started
		// sets property 4 before condition_23 runs, and handlers 21 and 22 run before handler 20.
		condition_26();
		condition_25();
		condition_24();
		condition_23();
		condition_22();
		condition_21();
		condition_20();
		condition_19();
		condition_18();
		condition_17();
		condition_16();
		condition_15();
		condition_14();
		condition_13();
		condition_12();
		condition_11();
		condition_10();
		condition_9();
		condition_8();
		condition_7();
		condition_6();
		condition_5();
		condition_4();
		condition_3();
		condition_2();
		condition_1();
	}
}
