/*
 * Tracks, for each sprite UID, which screen and room edges the sprite's bounding box crosses. When
 * a sprite has newly moved fully past the left, right or bottom screen edge, it runs actions set
 * for each group. update walks groups 66, 449, 464 and 465 in that order. getStatesToExecute
 * compares fresh flags from checkFiredStates with the stored baseline in myPositionStates and
 * keeps the result in myChangesToMake, so a sprite found in several groups during one update is
 * measured only once. After all groups run, the pending results become the new baselines and the
 * pending map is emptied. Both maps are static, so every instance and onSpriteDestroy share them.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.IntIntMap;
import com.norrolio.runtime.IntIterator;
import com.norrolio.support.MemorySupport;

public final class PositionEventHandler implements IUpdatable
{
    /**
     * Bits 15 to 12 mark a screen edge being crossed, and bits 11 to 8 mark it crossed completely.
     * Bits 7 to 4 and 3 to 0 do the same for the room bounds. All sixteen flags fit in the low
     * half of an int, and the packed (x << 16) | x storage relies on that.
     */
    private final int LeavingFromBottom         = 0x1 << 15;
    private final int LeavingFromLeft           = 0x1 << 14;
    private final int LeavingFromRight          = 0x1 << 13;
    private final int LeavingFromTop            = 0x1 << 12;

    private final int LeftFromBottom            = 0x1 << 11;
    private final int LeftFromLeft              = 0x1 << 10;
    private final int LeftFromRight             = 0x1 << 9;
    private final int LeftFromTop               = 0x1 << 8;
    
    private final int LeavingRoomFromBottom     = 0x1 << 7;
    private final int LeavingRoomFromLeft       = 0x1 << 6;
    private final int LeavingRoomFromRight      = 0x1 << 5;
    private final int LeavingRoomFromTop        = 0x1 << 4;

    private final int LeftRoomFromBottom        = 0x1 << 3;
    private final int LeftRoomFromLeft          = 0x1 << 2;
    private final int LeftRoomFromRight         = 0x1 << 1;
    private final int LeftRoomFromTop           = 0x1;

    private GameManager myManager;
    private BasicCanvas myCanvas;
 
    /**
     * Holds the most recently constructed instance; the constructor overwrites it each time.
     */
    private static PositionEventHandler myInstance;
    
    public static PositionEventHandler getInstance()
    {
        return myInstance;
    }
    
    private static final IntIntMap myPositionStates = new IntIntMap(100, 75, 1000, MemorySupport.IntMemory);
    private static final IntIntMap myChangesToMake = new IntIntMap(100, 75, 1000, MemorySupport.IntMemory);
    
    public static final Object staticObject = new Object();
    
    public PositionEventHandler (BasicCanvas canvas, GameManager manager)
    {
        myManager = manager;
        myCanvas = canvas;    
        myInstance = this;
    }       

    /**
     * Screen flags test the screen-space box against AbstractCanvas.ScreenBox, and room flags test
     * the logical box against 0 and the room size. On the left and top, "leaving" means the start
     * is below the bound and "left" means the end is too. On the right and bottom the comparisons
     * are >=. For example, with roomWidth 1000, x1 = 950 and w1 = 60, the sum 1010 sets only
     * LeavingRoomFromRight. With x1 = 1000 it also sets LeftRoomFromRight.
     */
    private int checkFiredStates(BasicSprite sprite)
    {
        PhysicalSprite physicalSprite = sprite.myPhysicalSprite;
        AlignedBox boundingBox = physicalSprite.getOBB().getAABB();
        AlignedBox displayedBox = physicalSprite.getScreenOBB().getAABB();
        
        int x1 = boundingBox.Location.X;
        int y1 = boundingBox.Location.Y;
        int w1 = boundingBox.Size.Width;
        int h1 = boundingBox.Size.Height;
        
        int x2 = displayedBox.Location.X;
        int y2 = displayedBox.Location.Y;
        int w2 = displayedBox.Size.Width;
        int h2 = displayedBox.Size.Height;
        
        int roomWidth = BasicCanvas.Canvas.myCurrentRoomLogicalWidth;        
        int roomHeight = BasicCanvas.Canvas.myCurrentRoomLogicalHeight;        
        
        int aggregate = 0;
        
        if (x2 < AbstractCanvas.ScreenBox.Location.X)
        {
            // Leaving from left side.
            aggregate |= LeavingFromLeft;
        
            if (x2 + w2 < AbstractCanvas.ScreenBox.Location.X)
            {
                // Left from left side.
                aggregate |= LeftFromLeft;
            }
        }
        if (y2 < AbstractCanvas.ScreenBox.Location.Y)
        {
            // Leaving from top side.
            aggregate |= LeavingFromTop;
        
            if (y2 + h2 < AbstractCanvas.ScreenBox.Location.Y)
            {
                // Left from top side.
                aggregate |= LeftFromTop;
            }
        }
        
        if (x2 + w2 >= AbstractCanvas.ScreenBox.getRight())
        {
            // Leaving from right side.
            aggregate |= LeavingFromRight;
        
            if (x2 >= AbstractCanvas.ScreenBox.getRight())
            {
                // Left from right side.
                aggregate |= LeftFromRight;
            }
        }
        if (y2 + h2 >= AbstractCanvas.ScreenBox.getBottom())
        {
            // Leaving from bottom side.
            aggregate |= LeavingFromBottom;
        
            if (y2 >= AbstractCanvas.ScreenBox.getBottom())
            {
                // Left from bottom side.
                aggregate |= LeftFromBottom;
            }
        }
        
        if (x1 < 0)
        {
            // Leaving from left side.
            aggregate |= LeavingRoomFromLeft;
        
            // With x1 = -10 and w1 = 20 the end is 10, which is not below 0, so only
            // LeavingRoomFromLeft is set.
            if (x1 + w1 < 0)
            {
                // Left from left side.
                aggregate |= LeftRoomFromLeft;
            }
        }
        if (y1 < 0)
        {
            // Leaving from top side.
            aggregate |= LeavingRoomFromTop;
        
            if (y1 + h1 < 0)
            {
                // Left from top side.
                aggregate |= LeftRoomFromTop;
            }
        }
        
        if (x1 + w1 >= roomWidth)
        {  
            // Leaving from right side.
            aggregate |= LeavingRoomFromRight;
                            
            if (x1 >= roomWidth)
            {
                // Left from right side.
                aggregate |= LeftRoomFromRight;
            }
        }
        
        if (y1 + h1 >= roomHeight)
        {
            // Leaving from bottom side.
            aggregate |= LeavingRoomFromBottom;
            
            if (y1 >= roomHeight)
            {
                // Left from bottom side.                
                aggregate |= LeftRoomFromBottom;
            }
        }
        return aggregate;
    }

    public static void onSpriteDestroy(int spriteUID)
    {
        // Once the baseline is removed, the next lookup for this UID is handled as a new sprite
        // and fires nothing that update.
        myPositionStates.remove(spriteUID);
    }
    public final void clearState()
    {
        myPositionStates.clear();
        myChangesToMake.clear();
    }
    public void onNewSprite(BasicSprite sprite)
    {
        // Sprites without a physical body store nothing, so getStatesToExecute keeps treating them
        // as new and returns 0 for them.
        if (sprite == null || sprite.myPhysicalSprite == null) return;
        
        int state = checkFiredStates(sprite);
        // The same flags go in both halves, so the first sighting becomes the baseline and edges
        // the sprite already crosses never fire later.
        myPositionStates.put(sprite.myUID, (state << 16) | state);
    }
    
    /**
     * Returns the flags that turned on since the last committed baseline. A first sighting only
     * records a baseline and returns 0. A second lookup in the same update reuses the pending
     * result, so every group the sprite belongs to sees the same edges, even after an earlier
     * group's actions moved it.
     */
    private int getStatesToExecute(BasicSprite sprite)
    {
        int statesToExecute = 0;
        
        int currentStates = 0;
        int oldStates = 0;
        
        if (!myPositionStates.containsKey(sprite.myUID))
        {
            onNewSprite(sprite);
        }
        else if (myChangesToMake.containsKey(sprite.myUID))
        {
            // The upper half of the pending entry holds the edges found by the first lookup this
            // update.
            statesToExecute = myChangesToMake.get(sprite.myUID) >>> 16;
        }
        else
        {
            currentStates = checkFiredStates(sprite);
            
            oldStates = 0;
            if (myPositionStates.containsKey(sprite.myUID))
            {
                oldStates = myPositionStates.get(sprite.myUID);
            }
            // currentStates uses only the low 16 bits, so the packed upper half of oldStates has
            // no effect. For example, old 0x0000 and current 0x2200
            // (LeavingFromRight|LeftFromRight) give 0x2200. The next update with the same current
            // flags gives 0.
            statesToExecute = currentStates & ~oldStates;
            // Packed as newly set flags in the upper half and full current flags in the lower
            // half. The lower half becomes the next baseline.
            myChangesToMake.put(sprite.myUID, (statesToExecute << 16) | (currentStates));
        }
        return statesToExecute;
    }

    @Override
    public void update(long timePassedInMilis) {         
        BasicSprite tempSprite; 
        int statesToExecute;
  
    
        // Sets the shared Variables.groupElements to the group being walked; each later group
        // section replaces it.
        Variables.groupElements = GameManager.groupsArray[66];

        BasicSpriteLinkIterator it = Variables.groupElements.linkIterator();
        while(it.hasNext())
        {
            tempSprite = it.next();
            if (tempSprite == null) continue;
            Variables.firstSprite = tempSprite;
            if (Variables.firstSprite != null)
            {
                try
                {
                    // A lookup failure is rethrown with the sprite and its group list. For groups
                    // {66, 449} the text after "groups - " is ", 66, 449".
                    statesToExecute = getStatesToExecute(Variables.firstSprite);
                }
                catch (Exception err)
                {
                    String infoText = "";
                    BasicSprite errorSprite = Variables.firstSprite;
                    for (int i = 0; i < errorSprite.myGroups.length; i++)
                    {
                        infoText = infoText + ", " + errorSprite.myGroups[i];
                    }
                    throw new RuntimeException("Position issue - " + errorSprite + " groups - " + infoText);
                }                
                // Only the three "fully left the screen" flags are acted on here; top and room
                // flags are computed but not checked.
                if ((statesToExecute & LeftFromRight) != 0)
                {
        CustomEventHandler._destroy_ball_events__66(Variables.firstSprite );

                    // Restores this loop's sprite so the next flag check and handler see it again,
                    // whatever the handler left in the shared field.
                    Variables.firstSprite = tempSprite;
                }
                if ((statesToExecute & LeftFromLeft) != 0)
                {
        CustomEventHandler._destroy_ball_events__66(Variables.firstSprite );

                    Variables.firstSprite = tempSprite;
                }
                if ((statesToExecute & LeftFromBottom) != 0)
                {
        CustomEventHandler._destroy_ball_events__66(Variables.firstSprite );

                    Variables.firstSprite = tempSprite;
                }
            }
        }
  
        Variables.groupElements = GameManager.groupsArray[449];

        it = Variables.groupElements.linkIterator();
        while(it.hasNext())
        {
            tempSprite = it.next();
            if (tempSprite == null) continue;
            Variables.firstSprite = tempSprite;
            if (Variables.firstSprite != null)
            {
                try
                {
                    statesToExecute = getStatesToExecute(Variables.firstSprite);
                }
                catch (Exception err)
                {
                    String infoText = "";
                    BasicSprite errorSprite = Variables.firstSprite;
                    for (int i = 0; i < errorSprite.myGroups.length; i++)
                    {
                        infoText = infoText + ", " + errorSprite.myGroups[i];
                    }
                    throw new RuntimeException("Position issue - " + errorSprite + " groups - " + infoText);
                }                
                if ((statesToExecute & LeftFromRight) != 0)
                {
                                // The sprite is removed first. Its property 0 is read afterwards,
                                // so this relies on properties still being readable after
                                // destroySpriteDrawing.
                                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
      // Only when property 0 equals 2880 does each visible group-423 sprite lose 2880 from
      // property 3.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0)) == 2880L)
      {
        {

                  BasicSpriteLinkIterator itr_2 = GameManager.groupsArray[423].linkIterator();
                  while (itr_2.hasNext()) {
                    BasicSprite currentSprite2 = itr_2.next();
                    if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
                      Variables.groupElement = currentSprite2;
                          {
              BasicSprite groupElement = Variables.groupElement ;
      int oldValue = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement ,3)) ;
      int newValue = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement ,3)) - 2880;
      Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3), newValue);
      if (oldValue != newValue)
      {
        // Change event 7 fires per changed group-423 sprite. A value of 10000 becomes 7120 and
        // triggers it.
        BasicCanvas.Canvas.variableChangedEvent(7, groupElement);
      }
                          }
                  };

        }
      }
                    Variables.firstSprite = tempSprite;
                }
                if ((statesToExecute & LeftFromLeft) != 0)
                {
                                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0)) == 2880L)
      {
        {

                  BasicSpriteLinkIterator itr_2 = GameManager.groupsArray[423].linkIterator();
                  while (itr_2.hasNext()) {
                    BasicSprite currentSprite2 = itr_2.next();
                    if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
                      Variables.groupElement = currentSprite2;
                          {
              BasicSprite groupElement = Variables.groupElement ;
      int oldValue = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement ,3)) ;
      int newValue = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement ,3)) - 2880;
      Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3), newValue);
      if (oldValue != newValue)
      {
        BasicCanvas.Canvas.variableChangedEvent(7, groupElement);
      }
                          }
                  };

        }
      }
                    Variables.firstSprite = tempSprite;
                }
                if ((statesToExecute & LeftFromBottom) != 0)
                {
                                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0)) == 2880L)
      {
        {

                  BasicSpriteLinkIterator itr_2 = GameManager.groupsArray[423].linkIterator();
                  while (itr_2.hasNext()) {
                    BasicSprite currentSprite2 = itr_2.next();
                    if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
                      Variables.groupElement = currentSprite2;
                          {
              BasicSprite groupElement = Variables.groupElement ;
      int oldValue = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement ,3)) ;
      int newValue = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement ,3)) - 2880;
      Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3), newValue);
      if (oldValue != newValue)
      {
        BasicCanvas.Canvas.variableChangedEvent(7, groupElement);
      }
                          }
                  };

        }
      }
                    Variables.firstSprite = tempSprite;
                }
            }
        }
  
        Variables.groupElements = GameManager.groupsArray[464];

        it = Variables.groupElements.linkIterator();
        while(it.hasNext())
        {
            tempSprite = it.next();
            if (tempSprite == null) continue;
            Variables.firstSprite = tempSprite;
            if (Variables.firstSprite != null)
            {
                try
                {
                    statesToExecute = getStatesToExecute(Variables.firstSprite);
                }
                catch (Exception err)
                {
                    String infoText = "";
                    BasicSprite errorSprite = Variables.firstSprite;
                    for (int i = 0; i < errorSprite.myGroups.length; i++)
                    {
                        infoText = infoText + ", " + errorSprite.myGroups[i];
                    }
                    throw new RuntimeException("Position issue - " + errorSprite + " groups - " + infoText);
                }                
                if ((statesToExecute & LeftFromRight) != 0)
                {
        {
    // Saves groupElement before the loop overwrites it and restores it afterwards.
    BasicSprite groupElement = Variables.groupElement;
    {

                // Walks the sprite collection stored in this sprite's instance property 7 and
                // removes each visible member's drawing. Variables.groupElement is saved before
                // the walk and restored after it.
                BasicSpriteLinkIterator itr_2 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,7)).getSpriteIterator();
                while (itr_2.hasNext()) {
                  BasicSprite currentSprite2 = itr_2.next();
                   Variables.groupElement = currentSprite2;
                      if(!GameManager.isVisibleToLogic(Variables.groupElement)) continue;
                   {
              Actions.destroySpriteDrawing(myManager, Variables.groupElement , true);
                   }
                };

    }      Variables.groupElement = groupElement;
        }
        // The new x is computed in long arithmetic as x - width - canvasWidth + 2880 and then cast
        // to int. For x = 3000, width = 100 and canvasWidth = 480 it gives 5300.
        Actions.setPositionX(Variables.firstSprite, (int)(0L - Indicators.getSpriteWidth(Variables.firstSprite) + Indicators.getSpritePositionX(Variables.firstSprite) - Indicators.getCanvasWidth(BasicCanvas.Canvas) + (2880L * 1)));
        // Property 0 drops by 28800 after the move, and _checkState__464 then runs with the
        // updated value.
        Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,0), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0)) - 28800);
      CustomEventHandler._checkState__464(Variables.firstSprite );

                    Variables.firstSprite = tempSprite;
                }
                if ((statesToExecute & LeftFromLeft) != 0)
                {
        {
    BasicSprite groupElement = Variables.groupElement;
    {

                BasicSpriteLinkIterator itr_2 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,7)).getSpriteIterator();
                while (itr_2.hasNext()) {
                   Variables.groupElement = itr_2.next();
                      if(!GameManager.isVisibleToLogic(Variables.groupElement)) continue;
                   {
              Actions.destroySpriteDrawing(myManager, Variables.groupElement , true);
                   }
                };

    }      Variables.groupElement = groupElement;
        }
        // The mirror case for the left edge sets x to canvasWidth + x + width - 2880. For x =
        // -200, width = 100 and canvasWidth = 480 it gives -2500, and property 0 rises by 28800.
        Actions.setPositionX(Variables.firstSprite, (int)(Indicators.getCanvasWidth(BasicCanvas.Canvas) + ((long) Indicators.getSpritePositionX(Variables.firstSprite) + Indicators.getSpriteWidth(Variables.firstSprite)) - 2880L));
        Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,0), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0)) + 28800);
      CustomEventHandler._checkState__464(Variables.firstSprite );

                    Variables.firstSprite = tempSprite;
                }
            }
        }
  
        Variables.groupElements = GameManager.groupsArray[465];

        it = Variables.groupElements.linkIterator();
        while(it.hasNext())
        {
            tempSprite = it.next();
            if (tempSprite == null) continue;
            Variables.firstSprite = tempSprite;
            if (Variables.firstSprite != null)
            {
                try
                {
                    statesToExecute = getStatesToExecute(Variables.firstSprite);
                }
                catch (Exception err)
                {
                    String infoText = "";
                    BasicSprite errorSprite = Variables.firstSprite;
                    for (int i = 0; i < errorSprite.myGroups.length; i++)
                    {
                        infoText = infoText + ", " + errorSprite.myGroups[i];
                    }
                    throw new RuntimeException("Position issue - " + errorSprite + " groups - " + infoText);
                }                
                if ((statesToExecute & LeftFromRight) != 0)
                {
        // Group 465 uses the same repositioning formulas as group 464, with no destruction and no
        // property change.
        Actions.setPositionX(Variables.firstSprite, (int)(0L - Indicators.getSpriteWidth(Variables.firstSprite) + Indicators.getSpritePositionX(Variables.firstSprite) - Indicators.getCanvasWidth(BasicCanvas.Canvas) + 2880L));

                    Variables.firstSprite = tempSprite;
                }
                if ((statesToExecute & LeftFromLeft) != 0)
                {
        Actions.setPositionX(Variables.firstSprite, (int)(Indicators.getCanvasWidth(BasicCanvas.Canvas) + ((long) Indicators.getSpritePositionX(Variables.firstSprite) + Indicators.getSpriteWidth(Variables.firstSprite)) - 2880L));

                    Variables.firstSprite = tempSprite;
                }
            }
        }

        // Commits every pending result as the new baseline for its UID. Sprites not looked up this
        // update keep their old baseline.
        IntIterator changesItr = myChangesToMake.keys();
        while(changesItr.hasNext())
        {
            int key = changesItr.next();
            myPositionStates.put(key, myChangesToMake.get(key));
        }
        // Emptied so the next update measures each sprite anew instead of reusing this update's
        // edges.
        myChangesToMake.clear();
    
    }  
}
