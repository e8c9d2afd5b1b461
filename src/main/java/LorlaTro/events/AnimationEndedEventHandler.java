/*
 * Collects notices that a sprite's animation has finished and later applies game reactions to them
 * in one pass. enqueueEvent takes a pooled event record, fills in the sprite and the animation
 * that ended, and appends it to the dispatch queue. update walks that queue, sets the shared
 * Variables sprite context to each event's sprite, and runs every group-and-animation rule that
 * matches. Reactions include destroying or hiding the sprite, switching its animation sequence,
 * scheduling a timed task, spawning a child sprite, and calling handlers on visible members of
 * other groups. Each handled event goes back to the shared pool, and the queue is emptied at the
 * end of update.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.AnimationEndedEventPool;
import com.norrolio.runtime.AnimationEndedEventVector;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;

import platforms.base.ResourceManager;

public class AnimationEndedEventHandler implements IUpdatable {

  /**
   * Reusable record pairing a sprite with the id of the animation that ended on it; instances are
   * taken from and returned to sPool rather than allocated for each event.
   */
  public static final class AnimationEndedEvent {
    public BasicSprite Sprite;
    public int Animation;
    /**
     * Puts the record back to an empty state: no sprite, and animation -1, which matches none of
     * the animation ids the rules in update test.
     */
    public void resetToNew() {
      Sprite = null;
      Animation = -1;
    }
    
  }

  /**
   * Static pool shared by every handler instance; events leave it in enqueueEvent and come back in
   * update.
   */
  private static final AnimationEndedEventPool sPool = new AnimationEndedEventPool();
  private final AnimationEndedEventVector mDispatchQueue = new AnimationEndedEventVector();

  /**
   * Single shared handler; the private constructor keeps other code from creating more, so all
   * events go through this one queue.
   */
  public static final AnimationEndedEventHandler Instance = new AnimationEndedEventHandler();

  private AnimationEndedEventHandler() {}

  /**
   * Events are only queued here, not handled; nothing happens to the sprite until the next update
   * call drains the queue.
   */
  public void enqueueEvent(BasicSprite sprite, int animation) {
    GameManager M = BasicCanvas.Canvas.Manager;

    AnimationEndedEvent event = sPool.get();
    event.Sprite = sprite;
    event.Animation = animation;
    this.mDispatchQueue.push(event);
  }

  @Override
  public void update(long deltaTime) {
    GameManager M = BasicCanvas.Canvas.Manager;

    GenericIterator<AnimationEndedEvent> animationEvents = mDispatchQueue.iterator();
    while (animationEvents.hasNext()) {
      AnimationEndedEvent event = animationEvents.next();
      // Handlers below act on Variables.firstSprite. The group loops overwrite groupElement
      // but never firstSprite, outside the block that saves and restores it.
      Variables.groupElement = event.Sprite;
      Variables.firstSprite = Variables.groupElement;
      int AnimationEnded = event.Animation;
      BasicSprite sprite = event.Sprite;
      BasicSpriteLinkIterator ind;

      // Each rule is a separate if rather than an else branch, so a sprite in several of the
      // listed groups receives every matching reaction for one event; groups 390, 491 and 494 each
      // have several rules keyed on different animations.
      if (((sprite.isInGroup((short) 125)) && 
          AnimationEnded == 22)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 129)) && 
          AnimationEnded == 31)) {
        Actions.setVisibility(Variables.firstSprite, false);          
      }


      if (((sprite.isInGroup((short) 148)) && 
          AnimationEnded == 41)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 153)) && 
          AnimationEnded == 22)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 163)) && 
          AnimationEnded == 45)) {
        Actions.setVisibility(Variables.firstSprite, false);
        // Calls _go_down__161 on every member of group 161 that passes isVisibleToLogic, setting
        // groupElement to each in turn while firstSprite stays the sprite whose animation ended.
        ind = GameManager.groupsArray[161].linkIterator();
        while (ind.hasNext()) {
          BasicSprite gInit = ind.next();
          if (GameManager.isVisibleToLogic(gInit)) {
            Variables.groupElement = gInit;
            CustomEventHandler._go_down__161(Variables.groupElement);
          }
        }
      }


      if (((sprite.isInGroup((short) 171)) && 
          AnimationEnded == 4)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 175)) && 
          AnimationEnded == 4)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 176)) && 
          AnimationEnded == 4)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 178)) && 
          AnimationEnded == 4)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 190)) && 
          AnimationEnded == 4)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 247)) && 
          AnimationEnded == 31)) {
        Actions.setVisibility(Variables.firstSprite, false);          
      }


      if (((sprite.isInGroup((short) 358)) && 
          AnimationEnded == 4)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 390)) && 
          AnimationEnded == 71)) {
        // Stores a random value in numeric property 0 of the sprite, then tests it against three
        // exact values to pick the next sequence: 2880 gives 74, 5760 gives 6, and 8640 gives 75.
        // If the value matches none of them, the sprite keeps its current sequence.
        Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0),
                    (int)((long)Indicators.genRandomPrecision(0, 2880L, 8640L) + Indicators.getRandomSlotRounded(0)));
        if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 2880L)) {
          Actions.setAnimationSequence(M, Variables.firstSprite, 74);
        }


        if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 5760L)) {
          Actions.setAnimationSequence(M, Variables.firstSprite, 6);
        }


        if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 8640L)) {
          Actions.setAnimationSequence(M, Variables.firstSprite, 75);
        }


      }


      if (((sprite.isInGroup((short) 390)) && 
          AnimationEnded == 72)) {
        // Animation 72 chains to 76 and 73 chains to 50, so these sequences play one after another
        // without any other trigger.
        Actions.setAnimationSequence(M, Variables.firstSprite, 76);
      }


      if (((sprite.isInGroup((short) 390)) && 
          AnimationEnded == 73)) {
        Actions.setAnimationSequence(M, Variables.firstSprite, 50);
      }


      if (((sprite.isInGroup((short) 424)) && 
          AnimationEnded == 10)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 428)) && 
          AnimationEnded == 10)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
      }


      if (((sprite.isInGroup((short) 438)) && 
          AnimationEnded == 79)) {
        // Schedules timed task 76 for this sprite, with a delay computed from a random value and
        // passed through Defines.unPrecise.
        Actions.addTimedTask(76, 
                  Variables.firstSprite,
                  Defines.unPrecise((long)Indicators.genRandomPrecision(0, 2880000L, 5760000L)
                      + Indicators.getRandomSlotRounded(0)), false);
      }


      if (((sprite.isInGroup((short) 491)) && 
          AnimationEnded == 9)) {
        Actions.setVisibility(Variables.firstSprite, false);
      }


      if (((sprite.isInGroup((short) 491)) && 
          AnimationEnded == 27)) {
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
        // After the sprite is destroyed, its property 14 is passed to _FadeOut__492 for each
        // visible member of group 492.
        ind = GameManager.groupsArray[492].linkIterator();
        while (ind.hasNext()) {
          BasicSprite gInit = ind.next();
          if (GameManager.isVisibleToLogic(gInit)) {
            Variables.groupElement = gInit;
            CustomEventHandler._FadeOut__492(Variables.groupElement,
                        Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 14)));
          }
        }
      }


      if (((sprite.isInGroup((short) 493)) && 
          AnimationEnded == 9)) {
        Actions.setAnimationSequence(M, Variables.firstSprite, 88);
        // Appends a new animatable sprite of type 494 with its default animation at the screen
        // position; it is placed relative to the ended sprite below, once the context is switched
        // to it.
        BasicSprite newSprite = M.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[399],
                    494, ResourceManager.mySpriteToDefaultAnimationMapping[494], 149760, 149760, 0,
                    0, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE, null, false));
        // Keep the current sprite context while the new sprite is set up
        BasicSprite firstSprite = Variables.firstSprite;
        BasicSprite fatherSprite = Variables.fatherSprite;
        BasicSprite groupElement = Variables.groupElement;
        // The ended sprite becomes fatherSprite, and the new sprite becomes firstSprite and
        // groupElement, so onNewSprite and the placement below act on the child.
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = newSprite;
        Variables.groupElement = Variables.firstSprite;
        LevelInitData.onNewSprite(Variables.firstSprite);
        // Centers the child on the father and shifts it by 2880 on each axis, since 2880/5760 is
        // one half: with father x 10000, father width 4000 and child width 2000, the child x is
        // 10000 + 2000 - 1000 + 2880 = 13880.
        Actions.setPosition(Variables.firstSprite,
                    (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + 2880L
                        * Indicators.getSpriteWidth(Variables.fatherSprite)
                        / 5760L - 2880L
                        * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L + 2880L),
                    (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 2880L
                        * Indicators.getSpriteHeight(Variables.fatherSprite)
                        / 5760L - 2880L
                        * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L + 2880L));
        // Sets the child's z to the father's z plus 2880.
        Actions.setPositionZ(M, Variables.firstSprite,
                    (int)(Indicators.getSpritePositionZ(Variables.fatherSprite) + 2880L), true);
        // Registers the child in the sprite collection held in the father's instance property 1,
        // then copies the father's numeric property 14 to the child.
        Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 1))
            .addSprite(Variables.firstSprite);
        Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14),
                    Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 14)));
        // Restores the saved context, so the loop below uses the sprite whose animation ended, not
        // the child, for property 14 and the center point.
        Variables.firstSprite = firstSprite;
        Variables.fatherSprite = fatherSprite;
        Variables.groupElement = groupElement;
        ind = GameManager.groupsArray[489].linkIterator();
        while (ind.hasNext()) {
          BasicSprite gInit = ind.next();
          if (GameManager.isVisibleToLogic(gInit)) {
            Variables.groupElement = gInit;
            // Passes each visible member of group 489 the ended sprite's property 14 and its
            // center plus 2880 on each axis, computed like the child placement above but without
            // the child width term.
            CustomEventHandler._Show__489(Variables.groupElement,
                        Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 14)),
                        (int)(Indicators.getSpritePositionX(Variables.firstSprite)
                            + 2880L
                            * Indicators.getSpriteWidth(Variables.firstSprite)
                            / 5760L + 2880L),
                        (int)(Indicators.getSpritePositionY(Variables.firstSprite)
                            + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L
                            + 2880L));
          }
        }
      }


      if (((sprite.isInGroup((short) 494)) && 
          AnimationEnded == 9)) {
        Actions.setVisibility(Variables.firstSprite, false);
      }


      if (((sprite.isInGroup((short) 494)) && 
          AnimationEnded == 27)) {
        // Destroys the sprite, then hides every visible member of group 489, the group that the
        // group 493 rule calls _Show__489 on.
        Actions.destroySpriteDrawing(M, Variables.firstSprite, true);
        ind = GameManager.groupsArray[489].linkIterator();
        while (ind.hasNext()) {
          BasicSprite gInit = ind.next();
          if (GameManager.isVisibleToLogic(gInit)) {
            Variables.groupElement = gInit;
            Actions.setVisibility(Variables.groupElement, false);
          }
        }
      }


      if (((sprite.isInGroup((short) 495)) && 
          AnimationEnded == 9)) {
        // Calls _kill__488 on every visible member of group 488 with this sprite's property 14;
        // the sprite itself is left unchanged.
        ind = GameManager.groupsArray[488].linkIterator();
        while (ind.hasNext()) {
          BasicSprite gInit = ind.next();
          if (GameManager.isVisibleToLogic(gInit)) {
            Variables.groupElement = gInit;
            CustomEventHandler._kill__488(Variables.groupElement,
                        Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 14)));
          }
        }
      }
      // The event goes back to the pool only once every rule for it has run; it stays in the queue
      // until the clear below.
      sPool.recycle(event);
    }
    // Emptying the queue after the loop keeps recycled events from being dispatched again on the
    // next update.
    mDispatchQueue.clear();
  }

}
