/*
 * A pooled game sprite record that joins a physical sprite for position and motion, an optional
 * movable sprite for animation and an optional canvas manager, and adds group membership, link
 * bookkeeping and a tint color. Each factory takes an instance from a MemorySupport pool, gives it
 * a fresh UID through init, and wires a different set of parts: all three, none, or canvas plus
 * physical only. update advances the physical sprite and, while the fade modifier is active,
 * copies its tint and rebuilds the packed color. resetToNew clears the record back to default
 * values.
 */
package LorlaTro.tools;

import LorlaTro.tools.modifier.FadeModifier;

import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.IntBasicSpriteLinkMap;
import com.norrolio.support.MemorySupport;

public final class BasicSprite implements IUpdatable {
	/**
	 * hashCode returns this value; init pre-increments the shared Defines.SpriteCounter, so each
	 * init hands out the next counter value.
	 */
	public int myUID;	// unique ID. Unique during run, this is the basis for hashcodes.
    public PhysicalSprite myPhysicalSprite;
    public MovableSprite myMovableSprite;
    public CanvasManager myCanvasManager;
    public int UserAux;	// user auxiliary integer value
    /**
     * A channel is stored as value times 2880, so full intensity 255 is 734400; recalcA8R8G8B8
     * divides by 2880 to get back to 0..255.
     */
    public int TintAlpha, TintRed, TintGreen, TintBlue;	// 0 .. 255, scaled by 2880

    /**
     * With all four tints at 255*2880 this becomes 0xFFFFFFFF, which is -1 as a Java int.
     */
    public int A8R8G8B8;	// combined ARGB color, calced from the 4 tint values

    public short [] myGroups; // the groups this sprite belongs to
    private int mySpriteTypeId = -1;
    private int myInitialAnimId = -1;
    /**
     * Only passed to initPhysicalSprite.
     */
    private boolean myIsStatic = false;	// used at creation only
    /**
     * When set, update returns before touching the physical sprite or the fade.
     */
    private boolean myIsFrozen = false;	// whether no timefract gets through from update to motion

    public boolean IsDying = false;
    public boolean IsAttached = false;	// this sprite is attached to something
    public boolean isJustBorn = false;
    public boolean isOnRemovalList = false;
    public boolean isOnRemovalEventList = false;

    public FadeModifier FadeModifier = new FadeModifier();

    public IntBasicSpriteLinkMap Links = new IntBasicSpriteLinkMap(MemorySupport.IntMemory);

    public BasicSprite() {
    	init();
    }

	/**
	 * Sets up the movable and physical sprite of bs. If keepMotion is set, velocity,
	 * acceleration, position and transformation are taken over from the current
	 * physical sprite instead of the given position.
	 */
	public static void initAssets(BasicSprite bs, int x, int y, int layer, int rectX, int rectY, int rectW, int rectH, boolean keepMotion) {
		// This reads mySpriteTypeId and myInitialAnimId from bs, so those must be set before the
		// call, as CreateAnimatable does.
		bs.myMovableSprite.initMovableSprite(bs.mySpriteTypeId, bs.myInitialAnimId, bs);
		MovableSprite ms = bs.myMovableSprite;

		int savedVX = 0;
		int savedVY = 0;
		int savedAX = 0;
		int savedAY = 0;
		int savedTransf = 0;

		// The current motion, position, layer and transform are read before initPhysicalSprite
		// runs, and the given x, y and layer are ignored.
		if(keepMotion) {
			savedVX = bs.myPhysicalSprite.getVelocityX();
			savedVY = bs.myPhysicalSprite.getVelocityY();
			savedAX = bs.myPhysicalSprite.getAccelerationX();
			savedAY = bs.myPhysicalSprite.getAccelerationY();

			x = bs.myPhysicalSprite.getLogicalX();
			y = bs.myPhysicalSprite.getLogicalY();
			layer = bs.myPhysicalSprite.getLogicalZ();

			savedTransf = bs.myPhysicalSprite.getTransformation();
		}

		bs.myPhysicalSprite.initPhysicalSprite(ms, rectX, rectY, rectW, rectH, bs.myCanvasManager, bs.myIsStatic);

		// Without keepMotion, velocity, acceleration and transform are all set to 0.
		bs.myPhysicalSprite.setPositionPrecise(x, y);
		bs.myPhysicalSprite.setLogicalZ(layer);
       	bs.myPhysicalSprite.setVelocity(savedVX, savedVY);
       	bs.myPhysicalSprite.setAcceleration(savedAX, savedAY);
       	bs.myPhysicalSprite.setTransform(savedTransf);
	 }

    //
	// creates the full set of animatable, ie world-interfacing objects
	//
	public static BasicSprite CreateAnimatable(
			short [] myGroups,
	    	int mySpriteTypeId,
	    	int myInitialAnimId,
	    	int rectX, int rectY,
	    	int rectW, int rectH,
	    	int x, int y, int z,
	    	int [] userDataData,
	    	boolean IsStatic) {
		BasicSprite bs = MemorySupport.Game.BasicSprites.get();
		bs.init();
    	bs.myGroups = myGroups;

    	// A canvas manager is only taken from the pool when userDataData is non-null; otherwise
    	// null goes to initPhysicalSprite.
    	CanvasManager cmT = null;

    	if(userDataData != null) {
    		cmT = MemorySupport.Game.CanvasManagers.get();
    		cmT.initCanvasManager(bs, userDataData);
    	}

    	PhysicalSprite psT = MemorySupport.Game.PhysicalSprites.get();
    	MovableSprite msT = MemorySupport.Game.MovableSprites.get();

    	bs.myPhysicalSprite = psT;
    	bs.myMovableSprite = msT;
    	bs.myCanvasManager = cmT;

    	// These must be assigned before initAssets, which reads them.
    	bs.myInitialAnimId = myInitialAnimId;
    	bs.myIsStatic = IsStatic;
    	bs.mySpriteTypeId = mySpriteTypeId;
    	initAssets(bs, x, y, z, rectX, rectY, rectW, rectH, false);

    	return bs;
     }

	/**
	 * With no physical sprite, update on this sprite always returns at once.
	 */
	public static BasicSprite CreateController(short [] myGroups) {
		BasicSprite bs = MemorySupport.Game.BasicSprites.get();
		bs.init();
    	bs.myMovableSprite = null;
    	bs.myCanvasManager = null;
    	bs.myGroups = myGroups;
    	bs.myPhysicalSprite = null;
		return bs;
	}

	public static BasicSprite CreateOnlyCanvas(
			short [] myGroups,
	    	int rectX, int rectY,
	    	int rectW, int rectH,
	    	int x, int y, int z,
	    	int [] userDataData,
	    	boolean IsStatic) {
		BasicSprite bs = MemorySupport.Game.BasicSprites.get();
		bs.init();
    	bs.myGroups = myGroups;

    	// Unlike CreateAnimatable, userDataData is passed on without a null check.
    	CanvasManager cmT = MemorySupport.Game.CanvasManagers.get();
    	cmT.initCanvasManager(bs, userDataData);

    	PhysicalSprite psT = MemorySupport.Game.PhysicalSprites.get();

    	bs.myPhysicalSprite = psT;
    	// This overload takes no movable sprite, matching the null assigned below.
    	bs.myPhysicalSprite.initPhysicalSprite(rectX, rectY, rectW, rectH, cmT, IsStatic);

    	bs.myMovableSprite = null;
    	bs.myCanvasManager = cmT;

		bs.myPhysicalSprite.setPositionPrecise(x, y);
		bs.myPhysicalSprite.setLogicalZ(z);
       	bs.myPhysicalSprite.setVelocityX(0);
       	bs.myPhysicalSprite.setVelocityY(0);

    	return bs;
     }

    @Override
    public int hashCode() {
    	return myUID;
    }

	public void init() {
		myUID = ++Defines.SpriteCounter;
	}

	public boolean isFrozen() {
		return myIsFrozen;
	}

	/**
	 * Linear scan of myGroups, which must be non-null; resetToNew sets it to null.
	 */
	public final boolean isInGroup(short groupID) {
		boolean ret = false;
		for(int i = 0; i < myGroups.length; ++i) {
			if(myGroups[i] == groupID) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Links is keyed by group UID; onRemove takes a key from the same key space.
	 */
	public void onAddedToGroup(BasicSpriteLink myExclusiveLink, int groupUID) {
		Links.put(groupUID, myExclusiveLink);
	}

	/**
	 * onCopy
	 * 
	 * Adds the link for a copy of this sprite.
	 *  
	 * @param exclusiveLink
	 * @param copyUID
	 */
	public void onCopy(BasicSpriteLink exclusiveLink, int copyUID) {
		// Copy links share the Links map with group links, keyed by copyUID.
		Links.put(copyUID, exclusiveLink);
	}

	public void onRemove(int groupID) {
		Links.remove(groupID);
	}

	public void recalcA8R8G8B8() {
		// Each channel is divided by 2880 and masked to 8 bits; e.g. TintRed 368640 gives 128,
		// placed as 0x80 at bits 16..23. The bit ranges do not overlap, so the additions act like
		// a bitwise OR.
		A8R8G8B8 = (((this.TintAlpha / 2880) & 255) << 24)
			+ (((this.TintRed / 2880) & 255) << 16)
			+ (((this.TintGreen / 2880) & 255) << 8)
			+ (((this.TintBlue / 2880) & 255));
	}

	public void resetToNew() {
		// This value is replaced with a real counter value the next time init runs, as each
		// factory does.
		this.myUID = 0xCCCCCCCC;
		this.IsDying = false;
		this.IsAttached = false;
		this.isJustBorn = true;
		this.isOnRemovalList = false;
		this.isOnRemovalEventList = false;
		this.myGroups = null;
		this.myMovableSprite = null;
		this.myCanvasManager = null;
		this.myPhysicalSprite = null;
		this.UserAux = -1;
		this.myIsFrozen = false;

		this.Links.clear();
		this.FadeModifier.deactivate();

        // Full opaque white, giving an A8R8G8B8 of 0xFFFFFFFF.
        this.TintAlpha = 255 * 2880;
        this.TintBlue  = 255 * 2880;
        this.TintGreen = 255 * 2880;
        this.TintRed   = 255 * 2880;

        this.recalcA8R8G8B8();
	}

	public void setFrozen(boolean flag) {
		myIsFrozen = flag;
	}

	@Override
	final public void update(long timefract) {
		// Controllers have no physical sprite, so they skip motion and fade alike.
		if(this.myPhysicalSprite == null)
			return;

		if(myIsFrozen == true)
			return;

		this.myPhysicalSprite.update(timefract);

       	if(FadeModifier.isActive()) {
       		FadeModifier.update(timefract);

            // The fade values replace the tints on every tick while it is active, and are packed
            // using the same 2880 scale.
            TintAlpha = FadeModifier.getCurrentAlpha();
            TintRed   = FadeModifier.getCurrentRed();
            TintGreen = FadeModifier.getCurrentGreen();
            TintBlue  = FadeModifier.getCurrentBlue();

            recalcA8R8G8B8();

       	}
	}
}
