/*
 * Keeps one registry of live game sprites and drives their life each frame. append registers a
 * sprite in the update list, the depth-sorted draw collection, the animation list and its flagged
 * group lists, and records each link in the sprite's Links map so remove can undo every
 * registration. update runs the pause dispatch and any pending freeze or unfreeze, then updateAll
 * and animateAll, and renderScene paints background, sprites and overlays in that order.
 * Destruction takes two queues: flushDestroyedEventQueue runs group-specific teardown, and
 * flushRemovalQueue detaches and recycles sprites. Static camera fields follow a tracked sprite
 * through updateWorldPosition.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;
import com.norrolio.runtime.BasicSpriteIntCowList;
import com.norrolio.runtime.BasicSpriteIntDescriptorMap;
import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.runtime.BasicSpriteVector;
import com.norrolio.runtime.GenericCollections;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntIterator;
import com.norrolio.support.BasicSpriteMemoryStrategy;
import com.norrolio.support.Deleters;
import com.norrolio.support.MemorySupport;

/*
 * Manages game objects, positions, drawing
 */
public final class GameManager implements IUpdatable 
{
  /**
   * Created lazily by getInstance; the constructor is private, so every caller shares this one
   * object.
   */
  private static GameManager _instance=null;
  
  /**
   * One list per group id, indexed directly by the shorts in a sprite's myGroups. append and
   * remove only use a group's list when groupsFlags has bit 2 set for that id.
   */
  static public BasicSpriteIntCowList[] groupsArray = new BasicSpriteIntCowList[496];
  
  /**
   * Passed to GenericCollections.deleteElements in removeAll.
   */
  private static final Deleters.DeleteDeleter<BasicSprite> SPRITE_DELETER=new Deleters.DeleteDeleter<BasicSprite>();

  /**
   * Per-group bit flags read throughout the class. Bit 1 sets up and disposes per-sprite group
   * variables, bit 2 keeps a group list, bit 8 runs destroy handling in flushDestroyedEventQueue,
   * bit 16 registers with collision handling, and bit 32 registers with condition handling.
   */
  public static final int[] groupsFlags = Variables.__arraydataInt[85];

  /**
   * Camera offset in logical units. It is static so getUpdatedScreenPositionX/Y can read it
   * without an instance, and it changes only through the setWorldPosition methods here.
   */
  public static int WorldPositionX=0;
  public static int WorldPositionY=0;

  /**
   * attach game levels elements to this vector
   */
  private BasicSpriteList myUpdateVector;

  /**
   * Depth-ordered normal sprites; renderSceneFully paints these before myOverlaySprites, so
   * overlays always end up on top.
   */
  public FixedPointZCollection mySprites;
  public FixedPointZCollection myOverlaySprites;
  /**
   * Holds only sprites whose animation needs stepping. Each one's link is kept under key 4 in its
   * Links map so remove and setAnimation can unlink it in constant time.
   */
  private BasicSpriteList myAnimVector;

  /**
   * Filled by addToRemoveQueue and drained by flushRemovalQueue, so removal waits until the list
   * iteration in progress has finished.
   */
  private BasicSpriteVector mySpritesToRemoveQueue;
  private BasicSpriteVector mySpritesToRemoveWithEvent;

  /**
   * Stored by the velocity setters; updateWorldPosition zeroes both when no sprite is tracked.
   */
  private int myWorldVelocityX=0;
  private int myWorldVelocityY=0;

  private TiledBackground myBackground;
  private GameManager myManager;

  /**
   * Incremented once for each axis whose world position actually changes, so a single
   * setWorldPosition that moves both axes adds 2. Other code can compare it to spot a camera move.
   */
  public static int WorldStateNumber=0;
  /**
   * Tracking window, relative to the world position. The camera only moves when the tracked
   * sprite's bounds leave this rectangle.
   */
  public static int TrackedInstancePositionX=0;
  public static int TrackedInstancePositionY=0;
  public static int TrackedInstancePositionWidth=0;
  public static int TrackedInstancePositionHeight=0;

  /**
   * Tracked sprite's logical position at the last recompute; setRelativeSprite sets both to
   * Integer.MAX_VALUE to force the next updateWorldPosition to run.
   */
  private int myLastUpdatedRelativeSpriteX;
  private int myLastUpdatedRelativeSpriteY;
  public static BasicSprite myRelativeSprite=null;
  /**
   * When false, the camera is clamped inside the current room, but only if the room is at least as
   * large as the fixed span used in the clamp.
   */
  public static boolean TrackInfinite=true;

  /**
   * Freeze request state. handleFreezeTransition acts on 2 (freeze) and 4 (unfreeze) and resets
   * either to 1; any other value is left alone.
   */
  public int FreezeState=1;
  /**
   * Set by callers to request on_pause handlers on the next update; cleared without dispatch while
   * a platform overlay is showing.
   */
  public boolean DispatchPauseEvent=false;

  /**
   * Counts freeze requests since the last unfreeze. Only the first one records mFrozenTime, and a
   * single unfreeze drops the count to zero.
   */
  private int mNestedFreezeCount=0;
  private int mFrozenTime;

  /**
   * True until the first excludeFromFreeze call after a freezeAll, which then fills
   * mInstancesToFreeze with every updated sprite before removing the excluded one.
   */
  private boolean mFirstTimeExcludeInThisIteration=true;
  /**
   * Set of sprites that the next freezeAll(true) will freeze. Its memory strategy returns the same
   * instance from duplicate and does nothing on release, so the map holds sprites by reference and
   * never frees them. Stored values are always 0 and only the keys are read.
   */
  private BasicSpriteIntDescriptorMap mInstancesToFreeze=new BasicSpriteIntDescriptorMap(new BasicSpriteMemoryStrategy()
  {
    @Override
    public BasicSprite duplicate(BasicSprite instance)
    {
      return instance;
    }

    @Override
    public void release(BasicSprite instance)
    {
      //Do nothing.
    }
  });

  /**
   * While true, isVisibleToLogic still accepts sprites marked IsDying, so destroy handlers can act
   * on sprites from the batch being destroyed.
   */
  public boolean myFlushingDestroyedEventQueue=false;

  private GameManager()
  {
    // The groups are built before removeAll runs, because remove reads groupsArray for any sprite
    // it detaches.
    mySprites=new FixedPointZCollection(2);
    myOverlaySprites=new FixedPointZCollection(3);
    myUpdateVector=new BasicSpriteList();
    myAnimVector=new BasicSpriteList();

    mySpritesToRemoveQueue=new BasicSpriteVector(128);
    mySpritesToRemoveWithEvent=new BasicSpriteVector(128);

    myBackground=null;

    // Kept as a field so the destroy cases can pass this manager to Actions.destroySpriteDrawing.
    myManager=this;

    for (int i=0;i<groupsArray.length;i++)
    {
      // The context value is the group id with bit 30 set, and append hands it to onAddedToGroup.
      // remove later looks up the group link under that same key, 1073741824|groupId, so the two
      // must stay in step.
      groupsArray[i]=new BasicSpriteIntCowList(i|(1<<30));
    }

    // Clears the background, the lists and the removal queue, so the new singleton starts empty.
    removeAll();
  }

  private final void addSpriteToSortedList(FixedPointZCollection sortVec,BasicSprite sprite)
  {
    sortVec.add(sprite);
  }

  /**
   * The Links key 4 recorded here is the one animateAll, remove and setAnimation use to find and
   * unlink this entry.
   */
  private void appendAnimatable(BasicSprite sprite)
  {
    BasicSpriteLink animLink=myAnimVector.pushBack(sprite);
    sprite.Links.put(4,animLink);
  }

  public static GameManager getInstance()
  {
    if (_instance==null)
    {
      _instance=new GameManager();
    }
    return _instance;
  }

  /**
   * Camera-follow rule for one axis. If the tracked sprite's left edge is left of the window, the
   * camera shifts so that edge sits on the window's left side; if its right edge is past the
   * window, the right edge lands on the window's right side. Otherwise the current position
   * stands. Example: WorldPositionX 1000, window offset 100 and width 200 give a window of
   * 1100..1300 in world space. A sprite at 1050..1090 yields 950, and one at 1350..1400 yields
   * 1400-100-200 = 1100.
   */
  public static int getUpdatedScreenPositionX()
  {
    int screenPositionX=WorldPositionX;

    if (myRelativeSprite==null)
    {
      screenPositionX=WorldPositionX;
    }
    else
    {
      BasicCanvas canvas=BasicCanvas.Canvas;
      PhysicalSprite sprite = myRelativeSprite.myPhysicalSprite;
      final int instX1    = sprite.getLogicalX(); //this should be relative to world, NOT relative to screen
      final int instX2    = sprite.getLogicalX()+sprite.getLogicalWidth();
      final int leftTrack = WorldPositionX+    TrackedInstancePositionX              ;
      final int rightTrack= WorldPositionX+    TrackedInstancePositionX+TrackedInstancePositionWidth ;
      if (instX1 < leftTrack)
      {
        screenPositionX= instX1 - TrackedInstancePositionX;
      } else
      {
        if (instX2 > rightTrack)
        {
           screenPositionX= instX2 - TrackedInstancePositionX - TrackedInstancePositionWidth;
        }
      }
      // Finite tracking clamps the result to 0..(room width - 2304000). Example: room width
      // 3000000 and a computed 800000 give 800000+2304000 > 3000000, so the result becomes 696000.
      // Rooms narrower than 2304000 are never clamped.
      if (TrackInfinite==false)
      {
        if (canvas.myCurrentRoomLogicalWidth>=2304000)
        {

          if (screenPositionX+2304000>canvas.myCurrentRoomLogicalWidth)
          {
            screenPositionX   =
            canvas.myCurrentRoomLogicalWidth - 2304000;
          }
          if (screenPositionX < 0)
          {
            screenPositionX   = 0;
          }
        }
      }
    }

    return screenPositionX;
  }

  /**
   * Same window-and-clamp rule as getUpdatedScreenPositionX, applied on the vertical axis with the
   * height fields and the constant 1382400.
   */
  public static int getUpdatedScreenPositionY()
  {
    int screenPositionY=WorldPositionY;
    if (myRelativeSprite==null)
    {
      screenPositionY=WorldPositionY;
    }
    else
    {
      BasicCanvas canvas=BasicCanvas.Canvas;
      PhysicalSprite sprite = myRelativeSprite.myPhysicalSprite;
      final int instY1    = sprite.getLogicalY(); //this should be relative to world, NOT relative to screen
      final int instY2    = sprite.getLogicalY()+sprite.getLogicalHeight();
      final int topTrack = WorldPositionY+    TrackedInstancePositionY;
      final int bottomTrack= WorldPositionY+    TrackedInstancePositionY+TrackedInstancePositionHeight;
      if (instY1 < topTrack)
      {
        screenPositionY= instY1 - TrackedInstancePositionY ;

      } else
      {
        if (instY2 > bottomTrack)
        {
           screenPositionY= instY2 - TrackedInstancePositionY - TrackedInstancePositionHeight;
        }
      }
      if (TrackInfinite==false)
      {
        if (canvas.myCurrentRoomLogicalHeight>= 1382400)
        {
          if (screenPositionY+1382400>canvas.myCurrentRoomLogicalHeight)
          {
            screenPositionY   =
            canvas.myCurrentRoomLogicalHeight - 1382400;
          }
          if (screenPositionY < 0)
          {
            screenPositionY   = 0 ;
          }
        }
      }
    }

    return screenPositionY;
  }

  /**
   * Applies the pending FreezeState. A freeze freezes the selected sprites, pauses timers and
   * flushes touch input. The first nested freeze also saves the elapsed time and prepares touch
   * flushing for the unfreeze. An unfreeze restores every sprite, resumes timers, rewinds
   * myTotalTimeElapsed to the saved time so frozen time is not counted, and resets nesting to zero
   * no matter how many freezes came before.
   */
  private void handleFreezeTransition()
  {
    if (FreezeState==2)
    {
      freezeAll(true);
      if (mNestedFreezeCount==0)
      {
        mFrozenTime=BasicCanvas.Canvas.myTotalTimeElapsed;
        TouchEventHandler.getInstance().prepareToFlushOnUnfreeze();
      }
      mNestedFreezeCount++;
      TouchEventHandler.getInstance().flushOnFreeze();
      TimerEventHandler.getInstance().pauseTimers();
      FreezeState=1;
    }
    else if (FreezeState==4)
    {
      freezeAll(false);
      TimerEventHandler.getInstance().resumeTimers();
      BasicCanvas.Canvas.myTotalTimeElapsed=mFrozenTime;
      mNestedFreezeCount=0;
      FreezeState=1;
    }
  }

  public static boolean isVisibleToLogic(BasicSprite sprite)
  {
    return isVisibleToLogic(sprite,true);
  }

  /**
   * A sprite counts for game logic only if it is attached, not frozen, and not dying unless a
   * destroy flush is running. When evenIfJustBorn is false it must also have survived one update()
   * since append. A null sprite returns false.
   */
  public static boolean isVisibleToLogic(BasicSprite sprite,boolean evenIfJustBorn)
  {
    return sprite!=null&&sprite.IsAttached&&(!sprite.IsDying||getInstance().myFlushingDestroyedEventQueue)&&(evenIfJustBorn||!sprite.isJustBorn)&&!sprite.isFrozen();
  }

  private void populateInstancesToFreezeWithAllInstances()
  {
    for (BasicSpriteLink o=myUpdateVector.frontLink();o!=null;o=o.next)
    {
      mInstancesToFreeze.put(o.object,0);
    }
  }

  /**
   * backToFrontIterator paints the farthest sprite first, so nearer sprites cover it.
   */
  private static final void renderSpriteQueue(Graphics graphics,FixedPointZCollection vec)
  {
    final GenericIterator<BasicSprite> iter=vec.backToFrontIterator();
    while (iter.hasNext())
    {
      final BasicSprite obj=iter.next();
      obj.myPhysicalSprite.paint(graphics);
    }
  }

  /**
   * Only a real change bumps WorldStateNumber and, when additional is true, resyncs objects. The
   * return value is always false.
   */
  private boolean setWorldPositionX(int posX,boolean additional)
  {
    if (WorldPositionX!=posX)
    {
      WorldPositionX=posX;
      WorldStateNumber++;
      if (additional)
      {
        syncObjectsWithWorld();
      }
    }

    return false;
  }

  private boolean setWorldPositionY(int posY,boolean additional)
  {
    if (WorldPositionY!=posY)
    {
      WorldPositionY=posY;
      WorldStateNumber++;
      if (additional)
      {
        syncObjectsWithWorld();
      }
    }

    return false;
  }

  /**
   * Gives the background and, while a sprite is tracked, every other updated sprite a
   * zero-distance movePrecise, so they run their move logic against the new world offset. The
   * tracked sprite is skipped here; updateWorldPosition moves it after the camera is set.
   */
  private void syncObjectsWithWorld()
  {
     if (myBackground!=null)
      {
        myBackground.movePrecise(0,0);
      }
      for (BasicSpriteLink o=myUpdateVector.frontLink();o!=null;o=o.next)
      {
        BasicSprite sprite=o.object;
        if (sprite!=null&&sprite!=myRelativeSprite)
        {

          {
            if (myRelativeSprite!=null)
            {
              if (sprite.myPhysicalSprite!=null)
              {
                sprite.myPhysicalSprite.movePrecise(0, 0);
              }
            }
          }
        }
      }
  }

  /**
   * The isOnRemovalEventList flag stops the same sprite from being queued twice, so each queued
   * sprite's destroy handling runs once per flush.
   */
  public void addToDestroyedEventQueue(BasicSprite sprite)
  {
    if (!sprite.isOnRemovalEventList)
    {
      sprite.isOnRemovalEventList=true;
      mySpritesToRemoveWithEvent.push(sprite);
    }
  }

  /**
   * Guarded by isOnRemovalList, so a sprite queued twice is still removed and recycled only once.
   */
  public void addToRemoveQueue(BasicSprite sprite)
  {
    if (!sprite.isOnRemovalList)
    {
      sprite.isOnRemovalList=true;
      mySpritesToRemoveQueue.push(sprite);
    }
  }

  /**
   * Frozen sprites stay in the list but are not stepped. When animate returns false, the Links key
   * 4 entry is dropped along with the list entry, so remove will not try to unlink it again.
   */
  public void animateAll(long dt)
  {
    for (final GenericIterator<BasicSprite> iter=myAnimVector.iterator();iter.hasNext();)
    {
      BasicSprite o=iter.next();
      if (!o.isFrozen())
      {
        if (!o.myPhysicalSprite.myMovableSprite.animate(dt))
        {
          o.Links.remove(4);
          iter.remove();
        }
      }
    }
  }

  /**
   * Registers a new sprite everywhere it belongs and returns the same object. Groups are walked
   * from last to first. Each group with bit 2 gets a list link passed to onAddedToGroup, and each
   * with bit 1 gets its per-sprite variables initialized. isJustBorn stays true until the start of
   * the next update(), which keeps this sprite from isVisibleToLogic(sprite,false) checks such as
   * the pause dispatch.
   */
  public BasicSprite append(BasicSprite ns)
  {
    BasicSpriteLink link=myUpdateVector.pushBack(ns);
    ns.Links.put(1,link);
    ns.IsAttached=true;

    if (ns.myPhysicalSprite!=null)
    {
      addSpriteToSortedList(mySprites,ns);
      if (ns.myPhysicalSprite.myMovableSprite!=null)
      {
        // Only multi-frame animations are stepped; a single-frame sprite joins the animation list
        // later if setAnimation gives it more frames.
        if (ns.myPhysicalSprite.myMovableSprite.getAnimationLength()>1)
        {
          appendAnimatable(ns);
        }
      }
    }
    for (int i=ns.myGroups.length-1;i>=0;i--)
    {
      short groupId=ns.myGroups[i];
      if ((groupsFlags[groupId]&2)!=0)
      {
        link=groupsArray[groupId].pushBack(ns);
        ns.onAddedToGroup(link,groupsArray[groupId].getContext());
      }

      if ((groupsFlags[groupId]&1)!=0)
      {
        LevelInitData.initializeSpriteVariables(groupId,ns);
      }
    }
    ns.isJustBorn=true;
    return ns;
  }

  public void clearDestoryedEventQueue()
  {
    mySpritesToRemoveWithEvent.clear();
  }

  /**
   * Forces an unfreeze at once instead of waiting for the next update() to process FreezeState.
   */
  public void clearFreezeState()
  {
    if (getInstance().FreezeState!=4)
    {
      getInstance().FreezeState=4;
    }
    handleFreezeTransition();
  }

  /**
   * After this call, an unfreeze that follows without a fresh first freeze rewinds
   * myTotalTimeElapsed to 0.
   */
  public void clearFrozenTime()
  {
    mFrozenTime=0;
  }

  /**
   * The first call after a freezeAll seeds the freeze set with all updated sprites. Each call then
   * removes one, so the next freeze skips every excluded sprite. Sprites appended after that
   * seeding are not in the set.
   */
  final public void excludeFromFreeze(BasicSprite instance)
  {
    if (mFirstTimeExcludeInThisIteration)
    {
      populateInstancesToFreezeWithAllInstances();
      mFirstTimeExcludeInThisIteration=false;
    }
    mInstancesToFreeze.remove(instance);
  }

  /**
   * Runs group destroy handling for every sprite queued with addToDestroyedEventQueue. All queued
   * sprites are marked dying before any handler runs, so each handler already sees the whole batch
   * as dying. The flush flag keeps dying sprites visible to logic during the loop, and
   * Variables.firstSprite points at the sprite being handled and is restored afterwards. The
   * sprites stay attached; detaching happens through the removal queue.
   */
  public void flushDestroyedEventQueue()
  {
    myFlushingDestroyedEventQueue=true;
    for (GenericIterator<BasicSprite> siter=mySpritesToRemoveWithEvent.iterator();siter.hasNext();)
    {
      siter.next().IsDying=true;
    }

    final BasicSprite firstSprite_g=Variables.firstSprite;
    for (GenericIterator<BasicSprite> siter=mySpritesToRemoveWithEvent.iterator();siter.hasNext();)
    {
      BasicSprite sprite=siter.next();
      sprite.IsDying=true;

      for (int i=sprite.myGroups.length-1;i>=0;i--)
      {
        Variables.firstSprite=sprite;
        short groupIndex=sprite.myGroups[i];
      }
      for (int i=sprite.myGroups.length-1;i>=0;i--)
      {
        // Groups are walked from last to first, so a sprite in several bit-8 groups gets each
        // group's case, most-derived entry last in myGroups first.
        Variables.firstSprite=sprite;
        short groupIndex=sprite.myGroups[i];
        if ((groupsFlags[groupIndex]&8)!=0)
        {
          // Each case handles destruction for one group id, chosen by flag bit 8. Cases that walk
          // a sprite-property list save and restore Variables.groupElement. Cases that walk a
          // group list leave it set to the last element handled.
          switch (groupIndex)
          {
            case 1:
              // Destroys the drawing of every logic-visible member of group 485.
              for(BasicSpriteLinkIterator groupIter_0=groupsArray[485].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                }
              }
              break;
            case 24:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                // Targets the sprites held in the destroyed sprite's instance property 13, then
                // the members of three more groups.
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 13)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              for(BasicSpriteLinkIterator groupIter_0=groupsArray[462].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                }
              }

              for(BasicSpriteLinkIterator groupIter_0=groupsArray[460].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                }
              }

              for(BasicSpriteLinkIterator groupIter_0=groupsArray[461].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                }
              }
              break;
            case 305:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                // The property-list cases differ only in the property index read from the
                // destroyed sprite and in any extra step that follows.
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 67:
              Variables.global_intVolatile[58]-=0x00000B40;
              break;
            case 220:
              Variables.global_intVolatile[80]=0x00000000;
              break;
            case 63:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 402:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 252:
              // Adjusts several global counters. The extra decrement of index 62 applies only when
              // index 77 holds one of the two listed values, and each analytics callback or banner
              // call depends on its own global being equal to 0x00000B40.
              Variables.global_intVolatile[22]+=-288000000;
              Variables.global_intVolatile[84]=0x00000000;
              Variables.global_intVolatile[62]-=0x00000B40;
              if ((Variables.global_intVolatile[77]==299520)
                ||(Variables.global_intVolatile[77]==302400))
              {
                Variables.global_intVolatile[62]-=0x00000B40;
              }
              if (Variables.global_intVolatile[75]==0x00000B40L)
              {
                CustomEventHandler._cancel_bucks_analytics__252(Variables.firstSprite);
              }
              if (Variables.global_intVolatile[76]==0x00000B40L)
              {
                CustomEventHandler._cancel_coins_analytics__252(Variables.firstSprite);
              }
              if (Variables.global_intVolatile[78]==0x00000B40L)
              {
                CustomEventHandler._no_action_analytics__252(Variables.firstSprite);
              }
              if (Variables.global_intVolatile[81]==0x00000B40L)
              {
                Platform.getFactory().getAds().showBanner(17);
              }
              break;
            case 391:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 16)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              // After clearing the property-linked sprites, each visible member of group 173 has
              // its display handler called.
              for(BasicSpriteLinkIterator groupIter_0=groupsArray[173].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  CustomEventHandler._display_n_balls__173(Variables.groupElement);
                }
              }
              break;
            case 464:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 5)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 434:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 411:
              // Builds a page-view path from fixed text plus the destroyed sprite's property 2 and
              // two cloud globals. appendPrecised is used for each numeric part.
              Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2))).append("/CloseAtOnce/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));
              break;
            case 149:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 145:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 76:
              // A positive property 55 that equals cloud global 70 just clears that global.
              // Otherwise property 55 plus 0x00000B40 is passed to the tutorial handler of each
              // visible member of group 343.
              if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 55))>0)
              {
                if (Variables.global_intCloud[70]==Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 55)))
                {
                  Variables.global_intCloud[70]=0x00000000;
                }
                else
                {
                  for(BasicSpriteLinkIterator groupIter_0=groupsArray[343].linkIterator();groupIter_0.hasNext();)
                  {
                    BasicSprite groupElement_0 = groupIter_0.next();
                    if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                    {
                      Variables.groupElement = groupElement_0;
                      CustomEventHandler._show_next_tutorial__343(Variables.groupElement,(int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 55))+0x00000B40L));
                    }
                  }
                }
              }
              if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 56))==0x00000B40)
              {
                Variables.global_intVolatile[24]=0x00000000;
              }
              // Property 54 equal to 0x00000B40 unfreezes everything through Actions while the
              // flush is still running.
              if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 54))==0x00000B40)
              {
                Actions.freezeAll(false);
                Variables.global_intVolatile[73]=0x00000000;
              }
              if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 51))>0)
              {
                if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 51))==Variables.global_intVolatile[62])
                {
                  Variables.global_intVolatile[62]-=0x00000B40;
                }
              }
              // Timed task 12 is queued on group 25 members only when global 20 and property 56
              // both hold 0x00000B40.
              if (Variables.global_intVolatile[20]==0x00000B40)
              {
                if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 56))==0x00000B40)
                {
                  for(BasicSpriteLinkIterator groupIter_0=groupsArray[25].linkIterator();groupIter_0.hasNext();)
                  {
                    BasicSprite groupElement_0 = groupIter_0.next();
                    if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                    {
                      Variables.groupElement = groupElement_0;
                      Actions.addTimedTask((short)12, Variables.groupElement, 1, false);
                    }
                  }
                }
              }
              break;
            case 122:
              for(BasicSpriteLinkIterator groupIter_0=groupsArray[25].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  CustomEventHandler._LEVEL_END_TESTS__25(Variables.groupElement);
                }
              }
              break;
            case 229:
              CustomEventHandler._decrase_back_button_turn__229(Variables.firstSprite);
              break;
            case 222:
              // Setting property 1 after the decrement keeps a sprite from decrementing global 62
              // a second time on a later destroy pass.
              if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))>0)
              {
                if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1))==0)
                {
                  Variables.global_intVolatile[62]-=0x00000B40;
                  Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1),0x00000B40);
                }
              }
              break;
            case 389:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              // The tutorial that rides on the get-ready panel ends with it.
              for(BasicSpriteLinkIterator groupIter_0=groupsArray[412].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  CustomEventHandler._close__412(Variables.groupElement);
                }
              }
              break;
            case 8:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 455:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 452:
              Variables.global_intVolatile[62]+=-576000;
              break;
            case 480:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 249:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 80)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              break;
            case 152:
              {
                BasicSprite groupElementIndex_g=Variables.groupElement;
                for (BasicSpriteLinkIterator iter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 2)).getSpriteIterator();iter.hasNext();)
                {
                  Variables.groupElement = iter.next();
                  if (GameManager.getInstance().isVisibleToLogic(Variables.groupElement))
                  {
                    Actions.destroySpriteDrawing(myManager,Variables.groupElement, true);
                  }
                }
                Variables.groupElement=groupElementIndex_g;
              }
              if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))==0)
              {
                Variables.global_intVolatile[51]=-0x00000B40;
              }
              break;
            case 489:
              // Walks the destroyed sprite's own group. The dying sprite is still attached and the
              // flush flag is set, so it passes isVisibleToLogic and receives _Start__489 itself.
              for(BasicSpriteLinkIterator groupIter_0=groupsArray[489].linkIterator();groupIter_0.hasNext();)
              {
                BasicSprite groupElement_0 = groupIter_0.next();
                if (GameManager.getInstance().isVisibleToLogic(groupElement_0))
                {
                  Variables.groupElement = groupElement_0;
                  CustomEventHandler._Start__489(Variables.groupElement,(int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 5))+0x00000B40L));
                }
              }
              break;
            default:
              break;
          }
        }
      }
    }
    // Restored before the queue is cleared, so code running after the flush sees the firstSprite
    // it had before.
    Variables.firstSprite=firstSprite_g;

    mySpritesToRemoveWithEvent.clear();
    myFlushingDestroyedEventQueue=false;
  }

  /**
   * Each queued sprite is fully removed and recycled. The queue is cleared only after the walk so
   * the iterator is not invalidated midway.
   */
  public void flushRemovalQueue()
  {
    GenericIterator<BasicSprite> sriter=mySpritesToRemoveQueue.iterator();
    while (sriter.hasNext())
    {
      remove(sriter.next());
    }
    mySpritesToRemoveQueue.clear();
  }

  /**
   * Freezing covers only the sprites in mInstancesToFreeze, which excludeFromFreeze fills. The set
   * is emptied and the first-exclude flag reset on both paths, so each freeze cycle starts with a
   * fresh selection.
   */
  public void freezeAll(boolean frozen)
  {
    if (myBackground!=null)
    {
      myBackground.setFrozen(frozen);
    }
    GenericIterator<BasicSprite> iter=(frozen)?(mInstancesToFreeze.keys()):(myUpdateVector.iterator()); // if unfreezing then use the full set so all objects are unfrozen eventually
    while (iter.hasNext())
    {
      final BasicSprite instance=iter.next();
      if (instance!=null)
      {
        instance.setFrozen(frozen);
      }
    }
    mInstancesToFreeze.clear();
    mFirstTimeExcludeInThisIteration=true;
  }

  public boolean isCurrentlyFrozen()
  {
    return mNestedFreezeCount>0;
  }

  /**
   * Undoes every registration made by append and then recycles the sprite. The pooled physical and
   * movable parts go back first, and the sprite object goes last, so nothing here touches it after
   * recycling. Removing the tracked sprite also stops camera tracking. A null sprite throws
   * IllegalArgumentException.
   */
  public void remove(BasicSprite obj)
  {
    if (obj==null)
    {
      throw new IllegalArgumentException("element does not exist in sprite vector");
    }
    BasicSpriteLink animLink=obj.Links.remove(4);
    if ((obj.myPhysicalSprite!=null)&&(obj.myPhysicalSprite.myMovableSprite!=null))
    {
      if (animLink!=null)
      {
        myAnimVector.unlink(animLink);
      }
    }
    if (obj.myPhysicalSprite!=null)
    {
      obj.myPhysicalSprite.dispose();
    }
    if (obj.myPhysicalSprite!=null)
    {
      if (obj.myPhysicalSprite.myMovableSprite!=null)
      {
        MemorySupport.Game.MovableSprites.recycle(obj.myPhysicalSprite.myMovableSprite);
      }

      MemorySupport.Game.PhysicalSprites.recycle(obj.myPhysicalSprite);
    }
    if (obj.myCanvasManager!=null)
    {
      MemorySupport.Game.CanvasManagers.recycle(obj.myCanvasManager);
    }

    mySprites.remove(obj);
    myOverlaySprites.remove(obj);

    if (myRelativeSprite==obj)
    {
      setRelativeSprite(null,false);
    }
    BasicSpriteLink link=obj.Links.remove(1);
    if (link!=null)
    {
      myUpdateVector.unlink(link);
    }

    obj.IsAttached=false;

    TimerEventHandler.getInstance().removeSpriteTasks(obj);

    short[] objGroup=obj.myGroups;
    if (objGroup!=null)
    {
      boolean notifiedCollision=false;
      boolean notifiedPosition=false;
      for (int i=objGroup.length-1;i>=0;i--)
      {
        short groupId=objGroup[i];
        if ((groupsFlags[groupId]&2)!=0)
        {
          // A group listed twice in myGroups finds no link on its second visit, because the first
          // visit already removed it, so the RuntimeException is thrown. The message reports
          // myGroups[0], not the failing id.
          BasicSpriteLink alink=obj.Links.remove(1073741824|obj.myGroups[i]);
          if (alink==null)
          {
            throw new RuntimeException("Diamond inheritance detected in group: "+obj.myGroups[0]);
          }
          groupsArray[obj.myGroups[i]].unlink(alink);
        }
        if ((groupsFlags[groupId]&1)!=0)
        {
          LevelInitData.disposeOfSpriteVariables(groupId,obj);
        }
        // Collision and position handlers are told at most once per sprite, even when several of
        // its groups qualify. Condition handling is called for every group with bit 32.
        if (!notifiedCollision&&(groupsFlags[groupId]&16)!=0)
        {
          CollisionEventHandler.getInstance().removeSprite(obj);
          notifiedCollision=true;
        }
        if (!notifiedPosition)
        { 
          PositionEventHandler.onSpriteDestroy(obj.myUID);
          notifiedPosition=true;
        }
        if ((groupsFlags[groupId]&32)!=0)
        {
          ConditionsEventHandler.getInstance().onSpriteDestroy(obj);
        }
      }
    }

    for (IntIterator itr=obj.Links.keys();itr.hasNext();)
    {
      // unlink every remaining sprite link held in Links
      int key=itr.next();
      // Keys with the sign bit set are links that the sprite's own lists hold. Each link knows its
      // owner list, so it can unlink itself without a lookup.
      if ((key&0x80000000)!=0)
      {
        BasicSpriteLink char_link=obj.Links.get(key);
        char_link.owner.unlink(char_link);
      }
    }
    // Drops the sprite from any pending freeze selection so a recycled object is never frozen
    // later.
    mInstancesToFreeze.remove(obj);

    MemorySupport.Game.BasicSprites.recycle(obj);
  }

  /**
   * The loop ends because remove always unlinks the front sprite's update link, shrinking the list
   * by one each pass.
   */
  public void removeAll()
  {
    if (myBackground!=null)
    {
      myBackground.dispose();
      MemorySupport.release(myBackground);
      myBackground=null;
    }

    while (myUpdateVector.getSize()>0)
    {
      remove(myUpdateVector.front());
    }
    myAnimVector.clear();
    GenericCollections.deleteElements(myUpdateVector,SPRITE_DELETER);
    myUpdateVector.clear();
    mySpritesToRemoveQueue.clear();
  }

  public void renderScene(Graphics gr,int color)
  {
    // Clips to the whole internal canvas before the full draw, so earlier clip settings cannot
    // crop the scene.
    gr.setClip(0,0,AbstractCanvas.InternalWidth,AbstractCanvas.InternalHeight);
    renderSceneFully(gr,color);
  }
  public void renderSceneFully(Graphics gr,int color)
  {
     // The fill colour is painted only when no background exists or the tiles leave gaps. A full
     // background covers the screen, so the fill is skipped.
     if (myBackground==null||myBackground.hasEmptyTiles())
     {
       gr.setColor(color);
       gr.fillRect(0,0,AbstractCanvas.InternalWidth,AbstractCanvas.InternalHeight);
     }

     if (myBackground!=null)
     {
       myBackground.getTiledLayer().paint(gr);
     }
     renderSpriteQueue(gr,mySprites);
     renderSpriteQueue(gr,myOverlaySprites);
     gr.flushPendingGraphics();

  }
  /**
   * Moves a sprite between the normal and overlay collections, or re-sorts it in place with
   * change. myIsOverlay is updated only at the end, because the branches must read its old value
   * to know which collection holds the sprite.
   */
  public void replaceSpriteInSortedList(BasicSprite sprite,boolean toOverlay)
  {
    if (sprite.myPhysicalSprite.myIsOverlay)
    {
      if (toOverlay)
      { // currently overlay and should stay overlay
        myOverlaySprites.change(sprite);
      } else
      { // currently overlay and should change to non-overlay
        myOverlaySprites.remove(sprite);
        mySprites.add(sprite);
      }
    } else
    {
      if (toOverlay)
      { // currently non-overlay and should change to overlay
        mySprites.remove(sprite);
        myOverlaySprites.add(sprite);
      } else
      { // currently non-overlay and should stay non-overlay
        mySprites.change(sprite);
      }
    }
    sprite.myPhysicalSprite.myIsOverlay=toOverlay;
  }

  /**
   * Does nothing unless the current animation is interruptible. It keeps membership in the
   * animation list matching the new animation: a run-once animation always needs stepping, a
   * looping one only with more than one frame. Example: a looping one-frame sprite switched to a
   * four-frame loop goes from not animatable to animatable and is appended. Switching back unlinks
   * it through Links key 4.
   */
  public void setAnimation(BasicSprite sprite
                          ,int frame
                          ,boolean runOnce
                          ,boolean stopLastFrame)
  {
    if (sprite.myPhysicalSprite.myMovableSprite.IsInterruptible())
    {
      boolean wasAnimatable=sprite.myPhysicalSprite.myMovableSprite.getAnimationLength()>1||sprite.myPhysicalSprite.myMovableSprite.isRunningOnce();
      boolean isAnimatable;
      if (runOnce)
      {
        sprite.myPhysicalSprite.myMovableSprite.setAnimationRunOnce(frame
                                                   ,stopLastFrame);
        isAnimatable=true;
      }
      else
      {
        sprite.myPhysicalSprite.myMovableSprite.setAnimation(frame);
        isAnimatable=sprite.myPhysicalSprite.myMovableSprite.getAnimationLength()>1;
      }

      if (wasAnimatable&&!isAnimatable)
      {
        BasicSpriteLink moveLink=sprite.Links.remove(4);
        if (moveLink!=null)
        {
          myAnimVector.unlink(moveLink);
        }
      }
      else if (!wasAnimatable&&isAnimatable)
      {
        appendAnimatable(sprite);
      }
    }
  }

  /**
   * The old background is disposed and released before the new one is stored; the new one is taken
   * as given, not copied.
   */
  public void setBackground(TiledBackground background)
  {
    if (myBackground!=null)
    {
      myBackground.dispose();
    }
    MemorySupport.release(myBackground);
    myBackground=background;
  }

  /**
   * Passing null stops tracking, after which updateWorldPosition zeroes the world velocity. The
   * MAX_VALUE markers make the next updateWorldPosition treat the sprite as moved.
   */
  public void setRelativeSprite(BasicSprite sprite
                                       ,boolean infinite)
  {
    myRelativeSprite=sprite;
    TrackInfinite=infinite;
    myLastUpdatedRelativeSpriteX=Integer.MAX_VALUE;
    myLastUpdatedRelativeSpriteY=Integer.MAX_VALUE;
  }
  public void setWorldPosition(int x,int y)
  {
    // The first setter always returns false, so both setters run, and neither resyncs. The single
    // sync below follows even when neither axis changed.
    if (!setWorldPositionX(x,false)
       &&setWorldPositionY(y,false))
    {
    }
    syncObjectsWithWorld();
  }
  /**
   * Unlike setWorldPosition, this resyncs objects immediately, and only if X really changed.
   */
  public void setWorldPositionX(int x)
  {
    setWorldPositionX(x, true);
  }
  public void setWorldPositionY(int y)
  {
    setWorldPositionY(y, true);
  }
  public void setWorldVelocityX(int c)
  {
    myWorldVelocityX=c;
  }
  public void setWorldVelocityY(int c)
  {
    myWorldVelocityY=c;
  }

  @Override
  public void update(long dt)
  {
    // A showing overlay cancels any pending pause request instead of postponing it.
    if (Platform.getFactory().getOverlayManager().isDisplayingOverlay())
    {
      DispatchPauseEvent=false;
    }
    if (DispatchPauseEvent)
    {
      DispatchPauseEvent=false;
      final BasicSprite firstSprite_g=Variables.firstSprite;
      for(BasicSpriteLinkIterator iter=groupsArray[2].linkIterator();iter.hasNext();) {
        BasicSprite element=iter.next();
        // Passing false excludes sprites appended since the last update(), so only established
        // sprites get on_pause.
        if (GameManager.isVisibleToLogic(element,false))
        {
          Variables.firstSprite=element;
          CustomEventHandler._on_pause__2(Variables.firstSprite);
        }
      }
      Variables.firstSprite=firstSprite_g;
    }
    // Freeze changes take effect before sprites update, so a sprite frozen this frame is not
    // updated or animated.
    handleFreezeTransition();

    // Clearing isJustBorn here, before updateAll, means sprites appended during this frame's
    // updates stay just-born until the next update().
    for (BasicSpriteLink o=myUpdateVector.frontLink();o!=null;o=o.next)
    {
      BasicSprite osy=o.object;
      if (osy.isJustBorn)
      {
        osy.isJustBorn=false;
      }
    }
    updateAll(dt);
    animateAll(dt);
  }
  /**
   * Frozen sprites and a frozen background are skipped but stay in their lists, so unfreezing
   * resumes them where they stopped.
   */
  public void updateAll(long dt)
  {
    if (myBackground!=null&&!myBackground.isFrozen())
    {
      myBackground.update(dt);
    }
    for (BasicSpriteLink o=myUpdateVector.frontLink();o!=null;o=o.next)
    {
      BasicSprite osy=o.object;
      if (osy != null&&!osy.isFrozen())
      {
        osy.update(dt);
      }
    }
  }
  /**
   * Recomputes the camera only when the tracked sprite's logical position differs from the last
   * one seen, and moves the world only if that changes the position. The tracked sprite gets its
   * own zero move last, because syncObjectsWithWorld skips it.
   */
  public void updateWorldPosition()
  {
    if (myRelativeSprite!=null)
    {
      if (myLastUpdatedRelativeSpriteX!=myRelativeSprite.myPhysicalSprite.getLogicalX()
        ||myLastUpdatedRelativeSpriteY!=myRelativeSprite.myPhysicalSprite.getLogicalY())
      {
        myLastUpdatedRelativeSpriteX=myRelativeSprite.myPhysicalSprite.getLogicalX();
        myLastUpdatedRelativeSpriteY=myRelativeSprite.myPhysicalSprite.getLogicalY();

        final int newPositionX=getUpdatedScreenPositionX();
        final int newPositionY=getUpdatedScreenPositionY();

        if (WorldPositionX!=newPositionX||WorldPositionY!=newPositionY)
        {
          setWorldPosition(newPositionX,newPositionY);
        }

        myRelativeSprite.myPhysicalSprite.movePrecise(0,0);
      }
    }
    else
    {
      setWorldVelocityX(0);
      setWorldVelocityY(0);
    }
  }
}
