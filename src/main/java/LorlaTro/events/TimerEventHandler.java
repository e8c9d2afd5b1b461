/*
 * Runs delayed, per-sprite game actions. Each TaskDesc pairs a sprite with a numeric task id and a
 * remaining delay, and the single handler instance keeps them in taskStack sorted so the soonest
 * task sits at the back. Each frame, update(dt) first drops queued tasks that match an entry in
 * BasicCanvas.Canvas.myTimedTasksToAdd. It then pops every task whose delay is at most dt,
 * dispatches those that have a sprite by id to a triggerTimerN method, recycles each into
 * TaskPool, and finally subtracts dt from every task still waiting. Every trigger points the
 * global Variables.firstSprite at the task's sprite while it runs and puts the previous value back
 * before returning, and many of them walk sprite groups through the shared Variables.groupElement.
 * pauseTimers and resumeTimers move tasks of frozen sprites out to myFrozenTasks and back, and
 * getInstance(manager, canvas) must run before the no-argument getInstance returns anything but
 * null.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterable;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.TaskDescLinkIterator;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.runtime.TaskDescPool;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

public final class TimerEventHandler implements IUpdatable
{
   /**
    * Shared recycler for TaskDesc objects, built with a capacity argument of 1000. Firing in
    * update, replacement in addTask and update, removeSpriteTasks and clearTasksStack all hand
    * dropped descriptors back through recycle; pauseTimers moves descriptors rather than dropping
    * them.
    */
   public static final TaskDescPool TaskPool = new TaskDescPool(1000);

   /**
    * Lazily created single instance; it stays null until the two-argument getInstance has been
    * called once.
    */
   private static TimerEventHandler myTimerTask = null;

   /**
    * Queued tasks ordered by descending Time, so the back holds the soonest one. addTask is the
    * only method here that inserts into it, and it keeps that order; the other methods only
    * remove, recycle or count down.
    */
   private TaskDescList taskStack = new TaskDescList();
   /**
    * Holds tasks taken out of taskStack by pauseTimers because their sprite was frozen. update
    * never touches this list, so these tasks do not count down until resumeTimers puts them back.
    */
   private TaskDescList myFrozenTasks = new TaskDescList();

   /**
    * Passed to the Actions calls that take a manager (animation sequences, z position, drawing
    * destruction), and used directly to append new sprites and to exclude a sprite from freezing.
    */
   private GameManager myManager;
   private BasicCanvas myCanvas;

   /**
    * Private, so the only instance is the one created by getInstance(manager, canvas).
    */
   private TimerEventHandler
   (
      GameManager manager,
      BasicCanvas canvas
   )
   {
      myManager = manager;
      myCanvas = canvas;
   }

   /**
    * Returns the instance made by the two-argument overload, or null if that overload has not been
    * called yet.
    */
   public static TimerEventHandler getInstance()
   {
      return myTimerTask;
   }

   /**
    * Creates the instance on the first call only. Later calls return the same object and ignore
    * their arguments, so the manager and canvas from the first call stay in use.
    */
   public static TimerEventHandler getInstance
   (
      GameManager manager,
      BasicCanvas canvas
   )
   {
      if (myTimerTask == null)
      {
         myTimerTask = new TimerEventHandler(manager, canvas);
      }

      return myTimerTask;
   }

   /**
    * Removes and returns one task whose remaining Time is at most time, or returns null when none
    * qualifies. Example: with Times [500, 300, 100] and time 120, the 100 entry is returned and
    * removed. A second call then returns null, because 300 and 500 both exceed 120.
    */
   private TaskDesc nextTask(long time)
   {
      TaskDesc returnValue;

      // The earliest tasks are at the back of the stack
      TaskDescLinkIterator i = this.taskStack.reverseLinkIterator();
      while (i.hasNext())
      {
         TaskDesc next = i.next();
         if (next.Time <= time)
         {
            returnValue = next;
            i.remove();
            // doneIterating is called only when the loop is left before the iterator runs out.
            // addTask, getNextGuarenteedTime and update follow the same pattern when they break
            // out early.
            if (i.hasNext())
            {
               this.taskStack.doneIterating(i);
            }
            return returnValue;
         }
      }

      return null;
   }

   /**
    * Removes every task whose Sprite is the given sprite (compared by reference) from one list and
    * recycles it into TaskPool. The public overload applies it to the three lists that can hold
    * tasks.
    */
   private static void removeSpriteTasks
   (
      BasicSprite sprite,
      GenericIterable<TaskDesc> iterable
   )
   {
      final GenericIterator<TaskDesc> i = iterable.iterator();
      while (i.hasNext())
      {
         final TaskDesc task = i.next();
         if (task.Sprite == sprite)
         {
            i.remove();
            TaskPool.recycle(task);
         }
      }
   }

   /**
    * Timer 0 sets the carrier's property 13 to 2880 and, when property 20 already equals 2880,
    * calls _COLLISION_TIMER_OCCURED__66 on it. The save-and-restore of Variables.firstSprite
    * around the body, repeated in every trigger, lets the handlers reach the carrier through that
    * global. It also leaves the value the caller of update had in place afterwards.
    */
   private final void triggerTimer0(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 2 * 1440);

      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 20)) == 2 * 1440)
      {
         CustomEventHandler._COLLISION_TIMER_OCCURED__66(Variables.firstSprite);
      }
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 1 sets the carrier's property 30 to 2880 and does nothing else.
    */
   private final void triggerTimer1(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 2 * 1440);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 10 copies global 16 into the carrier's property 3, then adds 2880 to global 16, so
    * successive firings hand out increasing values. Example: with global 16 at 5760, this carrier
    * gets 5760, global 16 becomes 8640, and the next carrier gets 8640.
    */
   private final void triggerTimer10(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), Variables.global_intVolatile[16]);
      Variables.global_intVolatile[16] = Variables.global_intVolatile[16] + 2 * 1440;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 11 is the same as timer 10 but uses global 48 as the counter. The read comes before the
    * increment, so the first carrier receives the counter's starting value.
    */
   private final void triggerTimer11(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), Variables.global_intVolatile[48]);
      Variables.global_intVolatile[48] = Variables.global_intVolatile[48] + 2 * 1440;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 12 may create overlay sprites of type 181, centred on the canvas, depending on global
    * 20. When global 20 is exactly 2880, one sprite is initialised with
    * _touch_to_aim_tut_layout__181. When global 20 is a multiple of 28800 (5 * 2 * 1440),
    * including 0, one is initialised with _bonus_lvl_layout__181. No value passes both tests,
    * since 2880 % 28800 is 2880.
    */
   private final void triggerTimer12(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[20] == 2 * 1440)
      {
         LevelInitData data__181 = LevelInitData.Instance;

         BasicSprite newSprite = LevelInitData.createAnimatableSprite(181,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[181],
            true
         );

         final BasicSprite __bkp_0 = Variables.firstSprite;
         final BasicSprite __bkp_1 = Variables.fatherSprite;

         // While the new sprite is set up, fatherSprite names the carrier and firstSprite the new
         // sprite, so onNewSprite and the layout handler see the new sprite as current. Both
         // globals are restored right after the handler returns.
         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = newSprite;

         LevelInitData.onNewSprite(newSprite);
         // Centres the sprite on the canvas: 2880L * x / 5760L is x / 2, so X = canvasWidth/2 -
         // spriteWidth/2. Example: a canvas 960 wide and a sprite 200 wide give X = 480 - 100 =
         // 380. Y is computed the same way from the heights, with the products taken in long
         // before dividing.
         Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), (int)(2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
         CustomEventHandler._touch_to_aim_tut_layout__181(Variables.firstSprite);
         Variables.firstSprite = __bkp_0;
         Variables.fatherSprite = __bkp_1;
      }

      if(Variables.global_intVolatile[20] % (5 * 2 * 1440) == 0)
      {
         LevelInitData data__181 = LevelInitData.Instance;

         BasicSprite newSprite = LevelInitData.createAnimatableSprite(181,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[181],
            true
         );

         final BasicSprite __bkp_2 = Variables.firstSprite;
         final BasicSprite __bkp_3 = Variables.fatherSprite;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = newSprite;

         LevelInitData.onNewSprite(newSprite);
         // Same centring as the first overlay; the position is set after onNewSprite and before
         // the layout handler, in both branches.
         Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), (int)(2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
         CustomEventHandler._bonus_lvl_layout__181(Variables.firstSprite);
         Variables.firstSprite = __bkp_2;
         Variables.fatherSprite = __bkp_3;
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 13 stops the carrier's vertical motion, stops the vertical motion of each logic-visible
    * sprite held in the carrier's instance property 42, then clears the carrier's numeric property
    * 46.
    */
   private final void triggerTimer13(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Velocity Y
      Actions.setVelocityY(Variables.firstSprite, 0);

      // groupElement is saved here because the loop reuses it for the current member, and it
      // is restored afterwards. Loops over GameManager.groupsArray elsewhere do not restore it and
      // leave it on the last visited member.
      final BasicSprite __bkp_4 = Variables.groupElement;

      final BasicSpriteLinkIterator i128 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 42)).getSpriteIterator();
      while (i128.hasNext())
      {
         Variables.groupElement = i128.next();
         // Members that fail GameManager.isVisibleToLogic are skipped and keep their velocity.
         // Every group and instance-property loop in these triggers applies this same filter.
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity Y
            Actions.setVelocityY((BasicSprite)target, 0);
         }
      }

      Variables.groupElement = __bkp_4;
      // Property 46 is cleared only after all members of property 42 have been processed.
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 46), 0);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 14 hands the carrier to _destroy_myself__76; timers 34 and 55 make the identical call.
    */
   private final void triggerTimer14(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._destroy_myself__76(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 15 copies the carrier's X velocity to the logic-visible members of instance properties
    * 128 and 130. It then branches on property 145. If 145 is 2880, it copies property 135 into
    * 146, hides the members of 124 and shows those of 126. Otherwise it zeroes 146 and hides the
    * members of 118.
    */
   private final void triggerTimer15(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // groupElement is saved and restored around each instance loop separately, so every loop
      // starts and ends with the caller's value.
      final BasicSprite __bkp_5 = Variables.groupElement;

      final BasicSpriteLinkIterator i133 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 128)).getSpriteIterator();
      while (i133.hasNext())
      {
         Variables.groupElement = i133.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity X
            Actions.setVelocityX((BasicSprite)target, Indicators.getSpriteVelocityX(Variables.firstSprite) + 0);
         }
      }

      Variables.groupElement = __bkp_5;

      final BasicSprite __bkp_6 = Variables.groupElement;

      final BasicSpriteLinkIterator i137 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 130)).getSpriteIterator();
      while (i137.hasNext())
      {
         Variables.groupElement = i137.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity X
            Actions.setVelocityX((BasicSprite)target, Indicators.getSpriteVelocityX(Variables.firstSprite) + 0);
         }
      }

      Variables.groupElement = __bkp_6;

      // Any value of property 145 other than exactly 2880, including 0, takes the else branch.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 145)) == 2 * 1440)
      {
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 146), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 135)));

         final BasicSprite __bkp_7 = Variables.groupElement;

         final BasicSpriteLinkIterator i143 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 124)).getSpriteIterator();
         while (i143.hasNext())
         {
            Variables.groupElement = i143.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Visible
               Actions.setVisibility((BasicSprite)target, false);
            }
         }

         Variables.groupElement = __bkp_7;

         final BasicSprite __bkp_8 = Variables.groupElement;

         final BasicSpriteLinkIterator i147 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 126)).getSpriteIterator();
         while (i147.hasNext())
         {
            Variables.groupElement = i147.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Visible
               Actions.setVisibility((BasicSprite)target, true);
            }
         }

         Variables.groupElement = __bkp_8;
      }
      else
      {
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 146), 0);

         final BasicSprite __bkp_9 = Variables.groupElement;

         final BasicSpriteLinkIterator i151 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 118)).getSpriteIterator();
         while (i151.hasNext())
         {
            Variables.groupElement = i151.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Visible
               Actions.setVisibility((BasicSprite)target, false);
            }
         }

         Variables.groupElement = __bkp_9;
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 16 switches the carrier to animation sequence 2 through the manager.
    */
   private final void triggerTimer16(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Animation Sequence
      Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 17 sets global 15 to 2880 when the carrier's property 7 equals 2880. Otherwise global
    * 15 is left as it was; it is never cleared here.
    */
   private final void triggerTimer17(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 2 * 1440)
      {
         Variables.global_intVolatile[15] = 2 * 1440;
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 18 hides the members of instance property 32. It then runs one light-up pass over group
    * 73 per whole unit of global 16, as returned by Defines.unPrecise, giving each pass a larger
    * value of property 25. Finally it requests timer 19 on the carrier with 395 and flag true.
    */
   private final void triggerTimer18(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_10 = Variables.groupElement;

      final BasicSpriteLinkIterator i76 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).getSpriteIterator();
      while (i76.hasNext())
      {
         Variables.groupElement = i76.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Visible
            Actions.setVisibility((BasicSprite)target, false);
         }
      }

      Variables.groupElement = __bkp_10;
      // Property 25 starts each firing at 0 and is raised by 2880 after every pass. Pass k
      // (counting from 0) therefore hands members 2880·k and, scaled by 43200 / 2880 = 15,
      // 43200·k; e.g. pass 2 gives 5760 and 86400.
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);

      // The pass count is stored in a final local before the loop, so handlers that change global
      // 16 do not alter it. A count of 0 or less runs no passes.
      final int __index_0 = Defines.unPrecise(Variables.global_intVolatile[16]);
      for (int __idx_0 = 0; __idx_0 < __index_0; ++__idx_0)
      {
         final BasicSpriteLinkIterator i77 = GameManager.groupsArray[73].linkIterator();
         while (i77.hasNext())
         {
            BasicSprite localSprite = i77.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // The second argument is 984960 when property 42 holds at least one sprite, and 0
               // when retrieveFirstSprite returns null.
               CustomEventHandler._light_me_by_timer__72(Variables.groupElement, 
                  (int)(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 42)).retrieveFirstSprite() == null ? 0L : 984960L), 
                  172800L, 
                  Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 25)), 
                  (int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 25)) * 43200L / 2880L), 
                  0L);
            }
         }
         // Raised after the inner loop, so every member in one pass receives the same value.
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 25)) + 2 * 1440);

      }

      // The follow-up timer 19 is requested only after all passes have run.
      Actions.addTimedTask(19, Variables.firstSprite, 395, true);
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 19 calls _wow_lights_finished__105 with the carrier; timer 18 requests it.
    */
   private final void triggerTimer19(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._wow_lights_finished__105(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 2 clears the carrier's property 97 to 0.
    */
   private final void triggerTimer2(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 97), 0);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 20 gives the members of instance property 32 a velocity of (-288000, 0). Timers 20, 21
    * and 22 form a chain: 20 requests 21, and 21 requests 22.
    */
   private final void triggerTimer20(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_11 = Variables.groupElement;

      final BasicSpriteLinkIterator i78 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).getSpriteIterator();
      while (i78.hasNext())
      {
         Variables.groupElement = i78.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity
            Actions.setVelocity((BasicSprite)target, -288000, 0);
         }
      }

      Variables.groupElement = __bkp_11;

      // Requested with 600 and flag false, after every member has been given its velocity.
      Actions.addTimedTask(21, Variables.firstSprite, 600, false);
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 21 moves each member of instance property 32 to z 1440000 and to a position offset by
    * numeric properties 2 and 3 of the first sprite in that same property. It then requests timer
    * 22 with 110.
    */
   private final void triggerTimer21(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_12 = Variables.groupElement;

      final BasicSpriteLinkIterator i79 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).getSpriteIterator();
      while (i79.hasNext())
      {
         Variables.groupElement = i79.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Z is set before X/Y. The offsets re-read the first sprite of property 32 for every
            // member and fall back to 0 when the property is empty. Example: with that sprite's
            // property 2 = 2880 and property 3 = 0, the target is (1175040, 141120).
            Actions.setPositionZ(myManager, (BasicSprite)target, 1440000, false);
            // Set Position
            Actions.setPosition((BasicSprite)target, (int)(1177920L - (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite(), 2)))), (int)(141120L - (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite(), 3)))));
         }
      }

      Variables.groupElement = __bkp_12;

      // Flag false here, as for timer 21; only the first step of the 18/19 pair uses true.
      Actions.addTimedTask(22, Variables.firstSprite, 110, false);
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 22 stops the members of property 32 and places them at (1152000 - p2, 144000 - p3),
    * which is 25920 left of and 2880 below timer 21's spot. It then clears global 17, calls
    * _ball_type_message__172 on group 172 and, under two conditions, _tutorial_flame_ball__182 on
    * group 182.
    */
   private final void triggerTimer22(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_13 = Variables.groupElement;

      final BasicSpriteLinkIterator i83 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).getSpriteIterator();
      while (i83.hasNext())
      {
         Variables.groupElement = i83.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity
            Actions.setVelocity((BasicSprite)target, (0), (0));
            // Set Position
            Actions.setPosition((BasicSprite)target, (int)(1149120L - (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite(), 2))) + 2880L), (int)(141120L - (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 32)).retrieveFirstSprite(), 3))) + 2880L));
         }
      }

      Variables.groupElement = __bkp_13;
      // Global 17 is cleared before the group handlers run, so they already see 0; timers 24 and
      // 42 unlight group 73 only while it is 0.
      Variables.global_intVolatile[17] = 0;


      final BasicSpriteLinkIterator i84 = GameManager.groupsArray[172].linkIterator();
      while (i84.hasNext())
      {
         BasicSprite localSprite = i84.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._ball_type_message__172(Variables.groupElement);
         }
      }

      // Both conditions must hold: global 13 exactly 2880 and persistent global 0 exactly 0.
      if(Variables.global_intVolatile[13] == 2 * 1440 && Variables.global_intPersistent[0] == 0)
      {

         final BasicSpriteLinkIterator i85 = GameManager.groupsArray[182].linkIterator();
         while (i85.hasNext())
         {
            BasicSprite localSprite = i85.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._tutorial_flame_ball__182(Variables.groupElement);
            }
         }

      }
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 23 calls _init__66 on the carrier with all six numeric arguments set to 0.
    */
   private final void triggerTimer23(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._init__66(Variables.firstSprite, 0L, 0L, 0L, 0L, 0L, 0L);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 24 clears global 56, which removes one way for timer 9's blink test to pass. Then, only
    * while global 17 is 0, it calls _unlight_me__72 on every logic-visible member of group 73.
    */
   private final void triggerTimer24(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.global_intVolatile[56] = 0;

      if(Variables.global_intVolatile[17] == 0)
      {
         final BasicSpriteLinkIterator i58 = GameManager.groupsArray[73].linkIterator();
         while (i58.hasNext())
         {
            BasicSprite localSprite = i58.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._unlight_me__72(Variables.groupElement);
            }
         }
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 25 calls _destroy_pegs__122 with the carrier; timer 26 makes the same call after
    * clearing global 51.
    */
   private final void triggerTimer25(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._destroy_pegs__122(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 26 clears global 51 before calling _destroy_pegs__122, so that handler sees 0.
    */
   private final void triggerTimer26(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.global_intVolatile[51] = 0;
      CustomEventHandler._destroy_pegs__122(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 27 destroys the carrier's drawing through the manager with flag true; timers 71 and 75
    * do exactly the same.
    */
   private final void triggerTimer27(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Destroy Drawing
      Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 28 sets animation sequence 43 on each logic-visible member of the carrier's instance
    * property 1.
    */
   private final void triggerTimer28(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_15 = Variables.groupElement;

      final BasicSpriteLinkIterator i93 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
      while (i93.hasNext())
      {
         Variables.groupElement = i93.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Animation Sequence
            Actions.setAnimationSequence(myManager, (BasicSprite)target, 43);
         }
      }

      Variables.groupElement = __bkp_15;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 29 has the same body as timer 28. addTask replaces only a queued task with the same id
    * and sprite, so a pending 28 and a pending 29 on one sprite do not replace each other.
    */
   private final void triggerTimer29(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_16 = Variables.groupElement;

      final BasicSpriteLinkIterator i94 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
      while (i94.hasNext())
      {
         Variables.groupElement = i94.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Animation Sequence
            Actions.setAnimationSequence(myManager, (BasicSprite)target, 43);
         }
      }

      Variables.groupElement = __bkp_16;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 3 calls _add_score__121 for each logic-visible member of group 121, passing the
    * carrier's property 90 minus 14400 and its Y position. It then requests itself again with
    * 1000, so each firing asks for the next.
    */
   private final void triggerTimer3(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // The score X argument is property 90 - 14400; e.g. property 90 = 28800 passes 14400.
      final BasicSpriteLinkIterator i58 = GameManager.groupsArray[121].linkIterator();
      while (i58.hasNext())
      {
         BasicSprite localSprite = i58.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._add_score__121(Variables.groupElement, (int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 90)) - 14400L), Indicators.getSpritePositionY(Variables.firstSprite), 0L, 2880L, 14400L);
         }
      }

      // Timer Controll
      Actions.addTimedTask(3, Variables.firstSprite, 1000, false);
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 30 calls _explosion__152 with the carrier.
    */
   private final void triggerTimer30(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._explosion__152(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 31 sets the carrier's Y velocity to -576000 and its Y acceleration to 0. It then
    * requests timer 32 with 250 and flag true, and timer 32 ends the move.
    */
   private final void triggerTimer31(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Velocity Y
      Actions.setVelocityY(Variables.firstSprite, -576000);
      // Acceleration Y
      Actions.setAccelerationY(Variables.firstSprite, 0);
      // Timer Controll
      Actions.addTimedTask(32, Variables.firstSprite, 250, true);
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 32 stops the carrier vertically and snaps its Y to its property 1, so the end position
    * does not depend on how far it travelled. It then calls _launch_ball_lights__105 on group 105.
    */
   private final void triggerTimer32(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Velocity Y
      Actions.setVelocityY(Variables.firstSprite, 0);
      // Runs after the velocity is zeroed, so no further motion is applied on top of the snapped
      // value by this trigger.
      Actions.setPositionY(Variables.firstSprite, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)));


      final BasicSpriteLinkIterator i35 = GameManager.groupsArray[105].linkIterator();
      while (i35.hasNext())
      {
         BasicSprite localSprite = i35.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._launch_ball_lights__105(Variables.groupElement);
         }
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 33 sets X velocity to -(2304000 * p0 / 2880), which is -800 * p0; e.g. p0 = 2880 gives
    * -2304000 and p0 = -2880 gives 2304000. It then shows the carrier when property 2 is -2880,
    * and otherwise sets animation sequence 7.
    */
   private final void triggerTimer33(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Velocity X
      Actions.setVelocityX(Variables.firstSprite, (int)(0L - 2304000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) / 2880L) + 0);
      // Exactly -2880 (0 - 2 * 1440) shows the carrier; any other value, including 0 and 2880,
      // sets the animation instead.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == (0 - 2 * 1440))
      {
         // Visible
         Actions.setVisibility(Variables.firstSprite, true);

      }
      else
      {
         // Animation Sequence
         Actions.setAnimationSequence(myManager, Variables.firstSprite, 7);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 34 makes the same call as timers 14 and 55.
    */
   private final void triggerTimer34(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._destroy_myself__76(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 35 creates a canvas-only sprite of type 388 and initialises it with
    * _init_in_lvl_complete_dlg__388, passing the carrier's property 14 and the two fixed values
    * 5760000 and 432000.
    */
   private final void triggerTimer35(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      LevelInitData data__388 = LevelInitData.Instance;
      BasicSprite newSprite = LevelInitData.createCanvasOnlySprite(388,
         Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
         Integer.MAX_VALUE,
         false,
         true
      );

      final BasicSprite __bkp_17 = Variables.firstSprite;
      final BasicSprite __bkp_18 = Variables.fatherSprite;

      Variables.fatherSprite = Variables.firstSprite;
      Variables.firstSprite = newSprite;

      LevelInitData.onNewSprite(newSprite);
      // fatherSprite was just set to the carrier, so this reads the carrier's property 14 while
      // firstSprite names the new sprite.
      CustomEventHandler._init_in_lvl_complete_dlg__388(Variables.firstSprite, Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 14)), 5760000L, 432000L);
      Variables.firstSprite = __bkp_17;
      Variables.fatherSprite = __bkp_18;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 36 sets X velocity to 0 on each logic-visible member of the carrier's instance property
    * 30.
    */
   private final void triggerTimer36(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_19 = Variables.groupElement;

      final BasicSpriteLinkIterator i102 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 30)).getSpriteIterator();
      while (i102.hasNext())
      {
         Variables.groupElement = i102.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity X
            Actions.setVelocityX((BasicSprite)target, (0));
         }
      }

      Variables.groupElement = __bkp_19;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 37 stops the carrier horizontally, does the same for the members of its instance
    * property 6, then clears global 27.
    */
   private final void triggerTimer37(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Velocity X
      Actions.setVelocityX(Variables.firstSprite, (0));
      final BasicSprite __bkp_20 = Variables.groupElement;

      final BasicSpriteLinkIterator i104 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6)).getSpriteIterator();
      while (i104.hasNext())
      {
         Variables.groupElement = i104.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            final BasicSprite target = Variables.groupElement;

            // Velocity X
            Actions.setVelocityX((BasicSprite)target, (0));
         }
      }

      Variables.groupElement = __bkp_20;
      // Cleared after all members have stopped.
      Variables.global_intVolatile[27] = 0;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 38 adds 2880 to global 99 on each firing while global 71 equals 2880. It always
    * requests itself again with 1000, so it keeps firing whatever global 71 holds. Timers 41 and
    * 43 clear global 71 and report global 99 under "/PlayTime".
    */
   private final void triggerTimer38(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Example: three firings with global 71 at 2880 raise global 99 from 0 to 8640; with global
      // 71 at 0 it stays put.
      if(Variables.global_intVolatile[71] == 2 * 1440)
      {
         Variables.global_intVolatile[99] = Variables.global_intVolatile[99] + 2 * 1440;

      }

      // Timer Controll
      Actions.addTimedTask(38, Variables.firstSprite, 1000, false);
      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 39 calls _NEW_GAME__25 with the carrier.
    */
   private final void triggerTimer39(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._NEW_GAME__25(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 4 picks an animation from the carrier's current animation id and its property 0. Id 23
    * with 2880 gives 9, id 24 with 5760 gives 27, id 25 with 8640 gives 28, and id 26 with 8640 or
    * more gives 28. Any other combination leaves the animation unchanged.
    */
   private final void triggerTimer4(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 23)
      {
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 2 * 1440)
         {
            // Animation Sequence
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 9);

         }

      }
      else if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 24)
      {
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 4 * 1440)
         {
            // Animation Sequence
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 27);

         }

      }
      else if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 25)
      {
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 6 * 1440)
         {
            // Animation Sequence
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 28);

         }

      }
      else if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 26)
      {
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) >= 6 * 1440)
         {
            // Animation Sequence
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 28);

         }

      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 40 chooses among _level_win__25 and _level_failed__25 on group 25, and _can_shoot__25
    * on the carrier. Example: global 49 = 2880, 58 = 2880, 19 = 0, 57 = 5760 and 50 = 8640 end in
    * failed, because 5760 < 8640.
    */
   private final void triggerTimer40(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // With global 49 at 0: global 12 at 0 gives win. Otherwise, global 19 at or below 0 gives
      // failed, and a positive global 19 gives can_shoot.
      if(Variables.global_intVolatile[49] == 0)
      {
         if(Variables.global_intVolatile[12] == 0)
         {
            final BasicSpriteLinkIterator i5 = GameManager.groupsArray[25].linkIterator();
            while (i5.hasNext())
            {
               BasicSprite localSprite = i5.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._level_win__25(Variables.groupElement);
               }
            }

         }
         else 
         {
            if(Variables.global_intVolatile[19] <= 0)
            {
               final BasicSpriteLinkIterator i6 = GameManager.groupsArray[25].linkIterator();
               while (i6.hasNext())
               {
                  BasicSprite localSprite = i6.next();
                  if (GameManager.isVisibleToLogic(localSprite))
                  {
                     Variables.groupElement = localSprite;
                     CustomEventHandler._level_failed__25(Variables.groupElement);
                  }
               }

            }
            else 
            {
               // _can_shoot__25 receives the carrier directly rather than walking group 25.
               CustomEventHandler._can_shoot__25(Variables.firstSprite);
            }
         }
      }
      else 
      {
         // With global 49 nonzero: if global 58 <= 0, global 57 >= global 50 picks win and
         // anything else picks failed. If global 58 > 0, global 19 <= 0 leads to the same
         // win/failed test, and a positive global 19 gives can_shoot.
         if(Variables.global_intVolatile[58] <= 0)
         {
            if(Variables.global_intVolatile[57] >= Variables.global_intVolatile[50])
            {
               final BasicSpriteLinkIterator i7 = GameManager.groupsArray[25].linkIterator();
               while (i7.hasNext())
               {
                  BasicSprite localSprite = i7.next();
                  if (GameManager.isVisibleToLogic(localSprite))
                  {
                     Variables.groupElement = localSprite;
                     CustomEventHandler._level_win__25(Variables.groupElement);
                  }
               }

            }
            else 
            {
               final BasicSpriteLinkIterator i8 = GameManager.groupsArray[25].linkIterator();
               while (i8.hasNext())
               {
                  BasicSprite localSprite = i8.next();
                  if (GameManager.isVisibleToLogic(localSprite))
                  {
                     Variables.groupElement = localSprite;
                     CustomEventHandler._level_failed__25(Variables.groupElement);
                  }
               }

            }
         }
         else 
         {
            if(Variables.global_intVolatile[19] <= 0)
            {
               if(Variables.global_intVolatile[57] >= Variables.global_intVolatile[50])
               {
                  final BasicSpriteLinkIterator i9 = GameManager.groupsArray[25].linkIterator();
                  while (i9.hasNext())
                  {
                     BasicSprite localSprite = i9.next();
                     if (GameManager.isVisibleToLogic(localSprite))
                     {
                        Variables.groupElement = localSprite;
                        CustomEventHandler._level_win__25(Variables.groupElement);
                     }
                  }

               }
               else 
               {
                  final BasicSpriteLinkIterator i10 = GameManager.groupsArray[25].linkIterator();
                  while (i10.hasNext())
                  {
                     BasicSprite localSprite = i10.next();
                     if (GameManager.isVisibleToLogic(localSprite))
                     {
                        Variables.groupElement = localSprite;
                        CustomEventHandler._level_failed__25(Variables.groupElement);
                     }
                  }

               }
            }
            else 
            {
               CustomEventHandler._can_shoot__25(Variables.firstSprite);
            }
         }
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 41 clears global 71, so timer 38 stops adding while it stays 0. It runs
    * _level_failed__352, _return_user_unused_balls__194 with 2880 and _dialog_level_failed__182 on
    * their groups. It then reports an analytics path built from level, coins, bucks, play time,
    * mode and power-up counters, and freezes all except group 75's members.
    */
   private final void triggerTimer41(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Cleared before any handler runs, so the handlers already see global 71 at 0.
      Variables.global_intVolatile[71] = 0;
      final BasicSpriteLinkIterator i14 = GameManager.groupsArray[352].linkIterator();
      while (i14.hasNext())
      {
         BasicSprite localSprite = i14.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._level_failed__352(Variables.groupElement);
         }
      }

      final BasicSpriteLinkIterator i15 = GameManager.groupsArray[194].linkIterator();
      while (i15.hasNext())
      {
         BasicSprite localSprite = i15.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._return_user_unused_balls__194(Variables.groupElement, 2880L);
         }
      }

      final BasicSpriteLinkIterator i16 = GameManager.groupsArray[182].linkIterator();
      while (i16.hasNext())
      {
         BasicSprite localSprite = i16.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._dialog_level_failed__182(Variables.groupElement);
         }
      }

      // Analytics
      Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intVolatile[20]).append("/Failed/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/PlayTime").appendPrecised(Variables.global_intVolatile[99]).append("/GameMode").appendPrecised(Variables.global_intVolatile[31]).append("/ExtraBalls").appendPrecised(Variables.global_intVolatile[67]).append("/Flame").appendPrecised(Variables.global_intVolatile[65]).append("/Split").appendPrecised(Variables.global_intVolatile[66]).append("/Shredder").appendPrecised(Variables.global_intVolatile[64]));
      // For each logic-visible member of group 75, the member is excluded from freezing before
      // freezeAll(true) is applied. freezeAll therefore runs once per member, and not at all when
      // the group has no visible member.
      final BasicSpriteLinkIterator i17 = GameManager.groupsArray[75].linkIterator();
      while (i17.hasNext())
      {
         BasicSprite localSprite = i17.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Freezing
            myManager.excludeFromFreeze(Variables.groupElement);
            Actions.freezeAll(true);

         }
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 42 sets global 59 to -2880 and calls _light_me__72 with 0 on each member of group 74.
    * While global 17 is 0, it also calls _unlight_me__72 on each member of group 73.
    */
   private final void triggerTimer42(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // -2880 (0 - 2 * 1440) makes the global 59 == 0 test in timer 9 fail, so timer 9 stops
      // toggling at its next firing.
      Variables.global_intVolatile[59] = 0 - 2 * 1440;
      final BasicSpriteLinkIterator i18 = GameManager.groupsArray[74].linkIterator();
      while (i18.hasNext())
      {
         BasicSprite localSprite = i18.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._light_me__72(Variables.groupElement, 0L);
         }
      }

      // Same guard and loop as in timer 24.
      if(Variables.global_intVolatile[17] == 0)
      {
         final BasicSpriteLinkIterator i19 = GameManager.groupsArray[73].linkIterator();
         while (i19.hasNext())
         {
            BasicSprite localSprite = i19.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._unlight_me__72(Variables.groupElement);
            }
         }

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 43 clears globals 62 and 71 and then runs the group handlers in a fixed order. The
    * order is: the skipped-level check on 463, _level_win__352, _return_user_unused_balls__194
    * with 0, the score steps on 121, the cloud 79 total, _dialog_stars__182, an analytics report,
    * cloud flags 111 to 113, and the group 182 message guarded by cloud 82.
    */
   private final void triggerTimer43(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      Variables.global_intVolatile[62] = 0;
      Variables.global_intVolatile[71] = 0;
      // The handler on group 463 receives global 20 as its second argument.
      final BasicSpriteLinkIterator i20 = GameManager.groupsArray[463].linkIterator();
      while (i20.hasNext())
      {
         BasicSprite localSprite = i20.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._set_level_complete_and_check_if_was_skipped_level__463(Variables.groupElement, Variables.global_intVolatile[20]);
         }
      }

      final BasicSpriteLinkIterator i21 = GameManager.groupsArray[352].linkIterator();
      while (i21.hasNext())
      {
         BasicSprite localSprite = i21.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._level_win__352(Variables.groupElement);
         }
      }

      final BasicSpriteLinkIterator i22 = GameManager.groupsArray[194].linkIterator();
      while (i22.hasNext())
      {
         BasicSprite localSprite = i22.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._return_user_unused_balls__194(Variables.groupElement, 0L);
         }
      }


      // The extra _add_score__121 call with 14400000 runs only when global 58 <= 0 and global 31
      // is 0. It happens before _calculate_total_score__121 below.
      if(Variables.global_intVolatile[58] <= 0)
      {
         if(Variables.global_intVolatile[31] == 0)
         {
            final BasicSpriteLinkIterator i23 = GameManager.groupsArray[121].linkIterator();
            while (i23.hasNext())
            {
               BasicSprite localSprite = i23.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._add_score__121(Variables.groupElement, 0L, 0L, 0L, 14400000L, 0L);
               }
            }

         }

      }

      // Runs on every firing, after the optional extra score call.
      final BasicSpriteLinkIterator i24 = GameManager.groupsArray[121].linkIterator();
      while (i24.hasNext())
      {
         BasicSprite localSprite = i24.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._calculate_total_score__121(Variables.groupElement);
         }
      }


      // Global 31 selects the update: 0 calls the VOYAGE update, 2880 the SWEEP update, and any
      // other value calls neither.
      if(Variables.global_intVolatile[31] == 0)
      {
         final BasicSpriteLinkIterator i25 = GameManager.groupsArray[121].linkIterator();
         while (i25.hasNext())
         {
            BasicSprite localSprite = i25.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._update_total_game_score_for_VOYAGE__121(Variables.groupElement);
            }
         }

      }
      else if(Variables.global_intVolatile[31] == 2 * 1440)
      {
         final BasicSpriteLinkIterator i26 = GameManager.groupsArray[121].linkIterator();
         while (i26.hasNext())
         {
            BasicSprite localSprite = i26.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._update_total_game_score_for_SWEEP__121(Variables.groupElement);
            }
         }

      }


      // Caps cloud 79 when adding global 41 would reach the limit. The test compares tenths in
      // long (2880 / 28800 = 1/10). Example: cloud 79 = 2000000000 and global 41 = 200000000 give
      // 200000000 + 20000000 = 220000000, which is not below 214560000. Cloud 79 is then set to
      // the cap instead of the sum.
      if(2880L * Variables.global_intCloud[79] / 28800L + 2880L * Variables.global_intVolatile[41] / 28800L < 214560000L)
      {
         Variables.global_intCloud[79] = Variables.global_intVolatile[41] + Variables.global_intCloud[79];

      }
      else
      {
         // 2145600000 is ten times the 214560000 used in the test above.
         Variables.global_intCloud[79] = 2145600000;

      }
      final BasicSpriteLinkIterator i27 = GameManager.groupsArray[182].linkIterator();
      while (i27.hasNext())
      {
         BasicSprite localSprite = i27.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._dialog_stars__182(Variables.groupElement);
         }
      }

      // Analytics
      Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intVolatile[20]).append("/Completed/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/PlayTime").appendPrecised(Variables.global_intVolatile[99]).append("/GameMode").appendPrecised(Variables.global_intVolatile[31]).append("/PegsHit").appendPrecised(Variables.global_intVolatile[35]).append("/FarShots").appendPrecised(Variables.global_intVolatile[36]).append("/FarShotsScore").appendPrecised(Variables.global_intVolatile[37]).append("/BonusPoints").appendPrecised(Variables.global_intVolatile[39]).append("/FlamePoints").appendPrecised(Variables.global_intVolatile[38]).append("/ShotLeft").appendPrecised(Variables.global_intVolatile[19]).append("/LevelScore").appendPrecised(Variables.global_intVolatile[41]));
      // Cloud flags 111, 112 and 113 are set to 2880 the first time global 20 equals 8640, 20160
      // and 28800 respectively. Once set, they are not changed here.
      if(Variables.global_intVolatile[20] == 6 * 1440 && Variables.global_intCloud[111] == 0)
      {
         Variables.global_intCloud[111] = 2 * 1440;

      }
      if(Variables.global_intVolatile[20] == 14 * 1440 && Variables.global_intCloud[112] == 0)
      {
         Variables.global_intCloud[112] = 2 * 1440;

      }
      if(Variables.global_intVolatile[20] == 20 * 1440 && Variables.global_intCloud[113] == 0)
      {
         Variables.global_intCloud[113] = 2 * 1440;

      }

      // Requires global 31 at 0, global 20 at 28800 and cloud 82 still 0. Cloud 82 is set before
      // the dialog handler runs, so this branch runs at most once while cloud 82 stays 2880.
      if(Variables.global_intVolatile[31] == 0 && Variables.global_intVolatile[20] == 20 * 1440 && Variables.global_intCloud[82] == 0)
      {
         Variables.global_intCloud[82] = 2 * 1440;
         final BasicSpriteLinkIterator i28 = GameManager.groupsArray[182].linkIterator();
         while (i28.hasNext())
         {
            BasicSprite localSprite = i28.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._dialog_sweep_unlocked_msg__182(Variables.groupElement);
            }
         }

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 44 acts only when the carrier's property 23 is 2880. It clears the flag and calls
    * _stop_items_transition__252.
    */
   private final void triggerTimer44(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 23)) == 2 * 1440)
      {
         // Cleared before the handler runs, so the handler sees 0 and a second firing does
         // nothing.
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
         CustomEventHandler._stop_items_transition__252(Variables.firstSprite);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 45 destroys the carrier's drawing and the drawings of every logic-visible member of
    * group 307.
    */
   private final void triggerTimer45(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Destroy Drawing
      Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
      final BasicSpriteLinkIterator i129 = GameManager.groupsArray[307].linkIterator();
      while (i129.hasNext())
      {
         BasicSprite localSprite = i129.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Destroy Drawing
            Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 46 is the task that timer 54 requests with 2500 at the end of the 49 to 54 chain.
    */
   private final void triggerTimer46(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[68] == 0)
      {
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 47 passes the carrier to a single CustomEventHandler call and changes nothing else
    * here.
    */
   private final void triggerTimer47(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._arkadium_logo_end__17(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 48 stops every logic-visible member of group 83, clears global 63 and toggles global 68
    * between 0 and 2880. Any other value of global 68 is left as is.
    */
   private final void triggerTimer48(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSpriteLinkIterator i6 = GameManager.groupsArray[83].linkIterator();
      while (i6.hasNext())
      {
         BasicSprite localSprite = i6.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Velocity
            Actions.setVelocity(Variables.groupElement, 0, 0);
         }
      }

      // Clearing global 63 lets timers 49 to 54 act again, since each runs its body only while
      // global 63 is 0.
      Variables.global_intVolatile[63] = 0;
      // The else-if is needed: with two separate ifs, 0 would become 2880 and then immediately 0
      // again.
      if(Variables.global_intVolatile[68] == 0)
      {
         Variables.global_intVolatile[68] = 2 * 1440;

      }
      else if(Variables.global_intVolatile[68] == 2 * 1440)
      {
         Variables.global_intVolatile[68] = 0;

      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 49 starts the chain 49, 50, 51, 52, 53, 54 and then 46. Each step, only while global 63
    * is 0, sets the velocity of the members of the carrier's instance property 1 from
    * SuperMath.getVectorX/getVectorY of two constants, with Y negated, and requests the next step.
    */
   private final void triggerTimer49(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[63] == 0)
      {
         final BasicSprite __bkp_21 = Variables.groupElement;

         // Step 49 uses 3168000 and 984960; the later steps use 2880000 with their own second
         // value.
         final BasicSpriteLinkIterator i118 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
         while (i118.hasNext())
         {
            Variables.groupElement = i118.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Velocity
               Actions.setVelocity((BasicSprite)target, (int)SuperMath.getVectorX(3168000L, 984960L), -(int)SuperMath.getVectorY(3168000L, 984960L));
            }
         }

         Variables.groupElement = __bkp_21;

         // Steps 49, 50, 51, 52 and 54 then call _simulate_collision__82 on groups 11, 12, 14, 13
         // and 12 respectively; step 53 calls none.
         final BasicSpriteLinkIterator i59 = GameManager.groupsArray[11].linkIterator();
         while (i59.hasNext())
         {
            BasicSprite localSprite = i59.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._simulate_collision__82(Variables.groupElement);
            }
         }

         // The next step is requested only inside this branch, so a step that finds global 63
         // nonzero ends the chain there.
         Actions.addTimedTask(50, Variables.firstSprite, 95, true);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 5 sets animation 21 and, while global 24 >= 2880, requests timer 6 with
    * Defines.unPrecise(576000). Timer 6 requests timer 5 back under the same test, so the two
    * alternate between animations 21 and 29 until global 24 drops below 2880.
    */
   private final void triggerTimer5(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Animation Sequence
      Actions.setAnimationSequence(myManager, Variables.firstSprite, 21);
      // When global 24 is below 2880, nothing is requested and the carrier stays on animation 21.
      if(Variables.global_intVolatile[24] >= 2 * 1440)
      {
         // Timer Controll
         Actions.addTimedTask(6, Variables.firstSprite, Defines.unPrecise(576000L), false);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Step 50 uses magnitude 2880000 and 861120, simulates a collision on group 12 and requests
    * step 51 with 70.
    */
   private final void triggerTimer50(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[63] == 0)
      {
         final BasicSprite __bkp_22 = Variables.groupElement;

         final BasicSpriteLinkIterator i121 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
         while (i121.hasNext())
         {
            Variables.groupElement = i121.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Velocity
               Actions.setVelocity((BasicSprite)target, (int)SuperMath.getVectorX(2880000L, 861120L), -(int)SuperMath.getVectorY(2880000L, 861120L));
            }
         }

         Variables.groupElement = __bkp_22;

         final BasicSpriteLinkIterator i122 = GameManager.groupsArray[12].linkIterator();
         while (i122.hasNext())
         {
            BasicSprite localSprite = i122.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._simulate_collision__82(Variables.groupElement);
            }
         }

         Actions.addTimedTask(51, Variables.firstSprite, 70, true);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Step 51 uses 2880000 and 17280, simulates a collision on group 14 and requests step 52 with
    * 106.
    */
   private final void triggerTimer51(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[63] == 0)
      {
         final BasicSprite __bkp_23 = Variables.groupElement;

         final BasicSpriteLinkIterator i123 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
         while (i123.hasNext())
         {
            Variables.groupElement = i123.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Velocity
               Actions.setVelocity((BasicSprite)target, (int)SuperMath.getVectorX(2880000L, 17280L), -(int)SuperMath.getVectorY(2880000L, 17280L));
            }
         }

         Variables.groupElement = __bkp_23;

         final BasicSpriteLinkIterator i124 = GameManager.groupsArray[14].linkIterator();
         while (i124.hasNext())
         {
            BasicSprite localSprite = i124.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._simulate_collision__82(Variables.groupElement);
            }
         }

         Actions.addTimedTask(52, Variables.firstSprite, 106, true);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Step 52 uses 2880000 and 115200, simulates a collision on group 13 and requests step 53 with
    * 155.
    */
   private final void triggerTimer52(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[63] == 0)
      {
         final BasicSprite __bkp_24 = Variables.groupElement;

         final BasicSpriteLinkIterator i125 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
         while (i125.hasNext())
         {
            Variables.groupElement = i125.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Velocity
               Actions.setVelocity((BasicSprite)target, (int)SuperMath.getVectorX(2880000L, 115200L), -(int)SuperMath.getVectorY(2880000L, 115200L));
            }
         }

         Variables.groupElement = __bkp_24;

         final BasicSpriteLinkIterator i126 = GameManager.groupsArray[13].linkIterator();
         while (i126.hasNext())
         {
            BasicSprite localSprite = i126.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._simulate_collision__82(Variables.groupElement);
            }
         }

         Actions.addTimedTask(53, Variables.firstSprite, 155, true);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Step 53 uses 2880000 and 420480, simulates no collision and requests step 54 with 65.
    */
   private final void triggerTimer53(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[63] == 0)
      {
         final BasicSprite __bkp_25 = Variables.groupElement;

         final BasicSpriteLinkIterator i127 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
         while (i127.hasNext())
         {
            Variables.groupElement = i127.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Velocity
               Actions.setVelocity((BasicSprite)target, (int)SuperMath.getVectorX(2880000L, 420480L), -(int)SuperMath.getVectorY(2880000L, 420480L));
            }
         }

         Variables.groupElement = __bkp_25;

         Actions.addTimedTask(54, Variables.firstSprite, 65, true);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Step 54 uses 2880000 and 149760 and also sets Y acceleration to 30 * 288000 = 8640000. It
    * simulates a collision on group 12 and ends the chain by requesting timer 46.
    */
   private final void triggerTimer54(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      if(Variables.global_intVolatile[63] == 0)
      {
         final BasicSprite __bkp_26 = Variables.groupElement;

         final BasicSpriteLinkIterator i129 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
         while (i129.hasNext())
         {
            Variables.groupElement = i129.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               final BasicSprite target = Variables.groupElement;

               // Velocity
               Actions.setVelocity((BasicSprite)target, (int)SuperMath.getVectorX(2880000L, 149760L), -(int)SuperMath.getVectorY(2880000L, 149760L));
               // Acceleration Y
               Actions.setAccelerationY((BasicSprite)target, 30 * (288 * 1000));
            }
         }

         Variables.groupElement = __bkp_26;

         final BasicSpriteLinkIterator i130 = GameManager.groupsArray[12].linkIterator();
         while (i130.hasNext())
         {
            BasicSprite localSprite = i130.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._simulate_collision__82(Variables.groupElement);
            }
         }

         // This is the only step that requests with flag false; every earlier step uses true.
         Actions.addTimedTask(46, Variables.firstSprite, 2500, false);
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 55 makes the same call as timers 14 and 34.
    */
   private final void triggerTimer55(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      CustomEventHandler._destroy_myself__76(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 56 branches on global 71. When it is 2880, the timer calls _dialog_in_main_menu__182 on
    * group 182 if globals 73 and 24 are both 0. Otherwise it unfreezes everything with
    * freezeAll(false). In both cases it then calls _background_music__352 on group 352 and
    * destroys the carrier's drawing last.
    */
   private final void triggerTimer56(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Global 71 at 2880 never unfreezes here, even when the dialog condition fails.
      if(Variables.global_intVolatile[71] == 2 * 1440)
      {
         if(Variables.global_intVolatile[73] == 0 && Variables.global_intVolatile[24] == 0)
         {
            final BasicSpriteLinkIterator i66 = GameManager.groupsArray[182].linkIterator();
            while (i66.hasNext())
            {
               BasicSprite localSprite = i66.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._dialog_in_main_menu__182(Variables.groupElement);
               }
            }

         }

      }
      else
      {
         // Freezing
         Actions.freezeAll(false);

      }

      // Runs on both branches, before the carrier's drawing is destroyed.
      final BasicSpriteLinkIterator i67 = GameManager.groupsArray[352].linkIterator();
      while (i67.hasNext())
      {
         BasicSprite localSprite = i67.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._background_music__352(Variables.groupElement);
         }
      }

      // Destroy Drawing
      Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 57 moves an amount from property 0 to property 1 in steps of property 6. It requests
    * itself again with Defines.unPrecise(property 3) while property 0 stays positive. Example: p0
    * = 8640, p1 = 0 and p6 = 2880 give (5760, 2880), (2880, 5760) and (0, 8640); the third firing
    * requests no more.
    */
   private final void triggerTimer57(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Both properties are updated before any display handler runs, so the handlers receive the
      // values after this step.
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), (0 - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6))) + Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)));
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), (0 + Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6))) + Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)));
      // Property 2 selects the display. 2880 updates the counters on group 182, and 5760
      // increments group 399 by the step and finishes the transfer once property 0 is used up.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 2 * 1440)
      {

         final BasicSpriteLinkIterator i51 = GameManager.groupsArray[182].linkIterator();
         while (i51.hasNext())
         {
            BasicSprite localSprite = i51.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._upd_coins_counters_in_lvl_complete_dlg__182(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)));
            }
         }

      }


      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 4 * 1440)
      {

         final BasicSpriteLinkIterator i52 = GameManager.groupsArray[399].linkIterator();
         while (i52.hasNext())
         {
            BasicSprite localSprite = i52.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._inc_displayed_value__399(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)));
            }
         }


         // The <= test also ends the transfer when the step overshoots; e.g. 4000 with step 2880
         // goes to 1120 and then to -1760. Finishing deposits property 7 through group 65 and
         // refreshes groups 399 and 412.
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) <= 0)
         {

            final BasicSpriteLinkIterator i53 = GameManager.groupsArray[65].linkIterator();
            while (i53.hasNext())
            {
               BasicSprite localSprite = i53.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._Deposit__65(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)));
               }
            }


            final BasicSpriteLinkIterator i54 = GameManager.groupsArray[399].linkIterator();
            while (i54.hasNext())
            {
               BasicSprite localSprite = i54.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._upd__399(Variables.groupElement);
               }
            }


            final BasicSpriteLinkIterator i55 = GameManager.groupsArray[412].linkIterator();
            while (i55.hasNext())
            {
               BasicSprite localSprite = i55.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._on_money_transition_end__412(Variables.groupElement);
               }
            }


         }


      }


      // The same property 0 test decides whether another step is requested, so the finishing
      // branch and the last step happen in the same firing.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) > 0)
      {
         // Timer Controll
         Actions.addTimedTask(57, Variables.firstSprite, Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3))), false);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 58 checks the first sprite of instance property 18. When that sprite's X position
    * equals its numeric property 3, the timer calls _enlarge_me__390 with 2880 on the
    * logic-visible members of the carrier's instance property 5.
    */
   private final void triggerTimer58(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // An empty property 18 makes both sides 0, so the test passes and the enlarge loop still
      // runs.
      if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite() == null ? 0 : Indicators.getSpritePositionX((BasicSprite)Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite())) == (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite(), 3))))
      {
         final BasicSprite __bkp_27 = Variables.groupElement;
         final BasicSpriteLinkIterator i32 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 5)).getSpriteIterator();
         while (i32.hasNext())
         {
            Variables.groupElement = i32.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               CustomEventHandler._enlarge_me__390(Variables.groupElement, 2880L);
            }
         }

         Variables.groupElement = __bkp_27;
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 59 reads property 1 of the first sprites in the carrier's instance properties 22 and
    * 24, treating an empty property as 0. From these it chooses to stop, or to move group 390 one
    * way or the other and re-request itself. It always finishes by calling _upd_move_buttons__391
    * on group 391.
    */
   private final void triggerTimer59(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // A nonzero property 25 skips the selection and instead calls
      // _check_right_edge_position__390 on group 390 with the carrier's property 27.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 25)) == 0)
      {
         // If both property 1 values are 0, _stop_balls__391 runs. Otherwise the 22 test comes
         // before the 24 test, so when both are 2880 only the 22 branch runs; any other pair does
         // nothing here.
         if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite(), 1))) == 0L && (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite(), 1))) == 0L)
         {
            CustomEventHandler._stop_balls__391(Variables.firstSprite);

         }
         else if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite(), 1))) == 2880L)
         {
            // Property Change
            BasicSprite __occ_13 = Variables.firstSprite;
            // Property 29 is set to 11520, and change event 16 is raised for the carrier only when
            // the old value differed, so repeating the same value raises nothing.
            final int __before_13 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 29));
            Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 11520);
            // Check Event Change
            if (__before_13 != 11520)
               BasicCanvas.Canvas.variableChangedEvent(16,__occ_13);

            CustomEventHandler._stop_netto__391(Variables.firstSprite);

            // Compares property 6 of the first sprites in instance properties 3 and 5, with an
            // empty property counted as 0. Only when 3's value is lower does the group move.
            if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite(), 6))) < (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 5)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 5)).retrieveFirstSprite(), 6))))
            {
               final BasicSpriteLinkIterator i33 = GameManager.groupsArray[390].linkIterator();
               while (i33.hasNext())
               {
                  BasicSprite localSprite = i33.next();
                  if (GameManager.isVisibleToLogic(localSprite))
                  {
                     Variables.groupElement = localSprite;
                     CustomEventHandler._move__390(Variables.groupElement, 2880L);
                  }
               }

               // Property 28 becomes 11520. The follow-up delay argument is 8294400000 * p12 /
               // (400 * p26) / 2880, about 7200 * p12 / p26 with integer division. Example: p12 =
               // p26 = 2880 gives 7200 before unPrecise.
               Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 2 * (4 * 1440));
               // Timer Controll
               Actions.addTimedTask(59, Variables.firstSprite, Defines.unPrecise(8294400000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 12)) / (1152000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 26)) / 2880L) / 2880L), true);

            }
            else 
            {
               // No move is needed, so property 28 is cleared and no follow-up timer is requested.
               Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);

            }
         }
         else if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite(), 1))) == 2880L)
         {
            // Property Change
            BasicSprite __occ_14 = Variables.firstSprite;
            final int __before_14 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 29));
            // Mirror branch for instance property 24: property 29 becomes 5760, and the later
            // comparison uses instance property 7 with > instead of <.
            Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 5760);
            // Check Event Change
            if (__before_14 != 5760)
               BasicCanvas.Canvas.variableChangedEvent(16,__occ_14);

            CustomEventHandler._stop_netto__391(Variables.firstSprite);

            // Here the group moves only when 3's property 6 is greater than 7's, and it moves with
            // argument 0 instead of 2880.
            if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 3)).retrieveFirstSprite(), 6))) > (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 7)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 7)).retrieveFirstSprite(), 6))))
            {
               final BasicSpriteLinkIterator i34 = GameManager.groupsArray[390].linkIterator();
               while (i34.hasNext())
               {
                  BasicSprite localSprite = i34.next();
                  if (GameManager.isVisibleToLogic(localSprite))
                  {
                     Variables.groupElement = localSprite;
                     CustomEventHandler._move__390(Variables.groupElement, 0L);
                  }
               }

               // Property 28 here is 5760, half the 11520 of the 22 branch; the follow-up delay
               // uses the same formula.
               Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 1 * (4 * 1440));
               // Timer Controll
               Actions.addTimedTask(59, Variables.firstSprite, Defines.unPrecise(8294400000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 12)) / (1152000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 26)) / 2880L) / 2880L), true);

            }
            else 
            {
               Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);

            }
         }
      }
      else
      {
         // This else belongs to the property 25 test, so edge checking and move selection never
         // happen in the same firing.
         final BasicSpriteLinkIterator i36 = GameManager.groupsArray[390].linkIterator();
         while (i36.hasNext())
         {
            BasicSprite localSprite = i36.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._check_right_edge_position__390(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 27)));
            }
         }
      }

      // Runs on every firing, after whichever branch was taken.
      final BasicSpriteLinkIterator i35 = GameManager.groupsArray[391].linkIterator();
      while (i35.hasNext())
      {
         BasicSprite localSprite = i35.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._upd_move_buttons__391(Variables.groupElement);
         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 6 is the partner of timer 5. It sets animation 29, then either requests timer 5 or,
    * when global 24 has dropped below 2880, sets animation 21 at once and ends the alternation.
    */
   private final void triggerTimer6(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Animation Sequence
      Actions.setAnimationSequence(myManager, Variables.firstSprite, 29);
      // Same threshold as timer 5: 2880 or more keeps the pair cycling.
      if(Variables.global_intVolatile[24] >= 2 * 1440)
      {
         // Timer Controll
         Actions.addTimedTask(5, Variables.firstSprite, Defines.unPrecise(576000L), false);

      }
      else
      {
         // Animation Sequence
         Actions.setAnimationSequence(myManager, Variables.firstSprite, 21);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 60 first calls _correct_pos__394 on the members of instance property 18. It then either
    * stops them, or moves them according to the direction flags and their X velocity and requests
    * itself again with the same delay formula as timer 59.
    */
   private final void triggerTimer60(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      final BasicSprite __bkp_28 = Variables.groupElement;
      final BasicSpriteLinkIterator i50 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).getSpriteIterator();
      while (i50.hasNext())
      {
         Variables.groupElement = i50.next();
         if (GameManager.isVisibleToLogic(Variables.groupElement))
         {
            CustomEventHandler._correct_pos__394(Variables.groupElement);
         }
      }

      Variables.groupElement = __bkp_28;

      // && binds tighter than ||, so this reads (both property 1 values 0) || (X velocity of 18's
      // first sprite is 0). An empty property 18 counts as velocity 0 and also stops.
      if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite(), 1))) == 0L && (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite(), 1))) == 0L || (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite() == null ? 0 : Indicators.getSpriteVelocityX((BasicSprite)Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite())) == 0L)
      {
         final BasicSprite __bkp_29 = Variables.groupElement;
         final BasicSpriteLinkIterator i51 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).getSpriteIterator();
         while (i51.hasNext())
         {
            Variables.groupElement = i51.next();
            if (GameManager.isVisibleToLogic(Variables.groupElement))
            {
               CustomEventHandler._stop__394(Variables.groupElement);
            }
         }

         Variables.groupElement = __bkp_29;

      }
      else 
      {
         // Moves with 2880 when 24's value is 2880 and the X velocity is negative.
         if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 24)).retrieveFirstSprite(), 1))) == 2880L && (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite() == null ? 0 : Indicators.getSpriteVelocityX((BasicSprite)Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite())) < 0L)
         {
            final BasicSprite __bkp_30 = Variables.groupElement;
            final BasicSpriteLinkIterator i52 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).getSpriteIterator();
            while (i52.hasNext())
            {
               Variables.groupElement = i52.next();
               if (GameManager.isVisibleToLogic(Variables.groupElement))
               {
                  CustomEventHandler._move__394(Variables.groupElement, 2880L);
               }
            }

            Variables.groupElement = __bkp_30;

         }

         // Moves with 0 when 22's value is 2880 and the X velocity is positive. The velocity is
         // read again here, after the first check's handlers may have run.
         if((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 22)).retrieveFirstSprite(), 1))) == 2880L && (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite() == null ? 0 : Indicators.getSpriteVelocityX((BasicSprite)Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).retrieveFirstSprite())) > 0L)
         {
            final BasicSprite __bkp_31 = Variables.groupElement;
            final BasicSpriteLinkIterator i53 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 18)).getSpriteIterator();
            while (i53.hasNext())
            {
               Variables.groupElement = i53.next();
               if (GameManager.isVisibleToLogic(Variables.groupElement))
               {
                  CustomEventHandler._move__394(Variables.groupElement, 0L);
               }
            }

            Variables.groupElement = __bkp_31;

         }


         // Timer Controll
         Actions.addTimedTask(60, Variables.firstSprite, Defines.unPrecise(8294400000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 12)) / (1152000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 26)) / 2880L) / 2880L), true);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 61 sets property 3 to 2880 on every logic-visible member of group 451; the carrier
    * itself is not changed.
    */
   private final void triggerTimer61(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i100 = GameManager.groupsArray[451].linkIterator();
      while (i100.hasNext())
      {
         BasicSprite localSprite = i100.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3), 2 * 1440);
         }
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 62 clears the carrier's property 7 before calling _correct_pos__394 on it, so the
    * handler sees 0.
    */
   private final void triggerTimer62(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
      CustomEventHandler._correct_pos__394(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 63 calls _on_transformation__391 on each logic-visible member of group 391.
    */
   private final void triggerTimer63(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i38 = GameManager.groupsArray[391].linkIterator();
      while (i38.hasNext())
      {
         BasicSprite localSprite = i38.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._on_transformation__391(Variables.groupElement);
         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 64 sets property 7 to 2880 on each logic-visible member of group 402.
    */
   private final void triggerTimer64(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i39 = GameManager.groupsArray[402].linkIterator();
      while (i39.hasNext())
      {
         BasicSprite localSprite = i39.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 7), 2 * 1440);
         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 65 resets shared state and removes drawings, then branches on the carrier's property 3.
    * It clears global 85, sets property 60 on group 410 and property 2 on group 405 to 2880, and
    * destroys the drawings of groups 305, 307 and 308.
    */
   private final void triggerTimer65(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // Cleared before any group loop runs.
      Variables.global_intVolatile[85] = 0;
      final BasicSpriteLinkIterator i109 = GameManager.groupsArray[410].linkIterator();
      while (i109.hasNext())
      {
         BasicSprite localSprite = i109.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 60), 2 * 1440);
         }
      }

      final BasicSpriteLinkIterator i110 = GameManager.groupsArray[405].linkIterator();
      while (i110.hasNext())
      {
         BasicSprite localSprite = i110.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 2), 2 * 1440);
         }
      }

      final BasicSpriteLinkIterator i111 = GameManager.groupsArray[305].linkIterator();
      while (i111.hasNext())
      {
         BasicSprite localSprite = i111.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Destroy Drawing
            Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
         }
      }

      final BasicSpriteLinkIterator i112 = GameManager.groupsArray[307].linkIterator();
      while (i112.hasNext())
      {
         BasicSprite localSprite = i112.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Destroy Drawing
            Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
         }
      }

      final BasicSpriteLinkIterator i113 = GameManager.groupsArray[308].linkIterator();
      while (i113.hasNext())
      {
         BasicSprite localSprite = i113.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Destroy Drawing
            Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
         }
      }

      // Branch order is 2880, then 8640, then 5760; any other value does nothing more. With 2880,
      // the timer deposits property 4 through group 65, refreshes group 399 and reports an
      // analytics view.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 2 * 1440)
      {

         final BasicSpriteLinkIterator i114 = GameManager.groupsArray[65].linkIterator();
         while (i114.hasNext())
         {
            BasicSprite localSprite = i114.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._Deposit__65(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)));
            }
         }


         final BasicSpriteLinkIterator i115 = GameManager.groupsArray[399].linkIterator();
         while (i115.hasNext())
         {
            BasicSprite localSprite = i115.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               CustomEventHandler._upd__399(Variables.groupElement);
            }
         }


         // The analytics path depends on whether property 2 is nonzero. Both variants append
         // property 0 and cloud values 77 and 5.
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) != 0)
         {
            // Analytic
            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2))).append("/NotEnoughCoins/Item").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2))).append("/GetMoreCoins/Purchase1/CoinsPack").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));

         }
         else 
         {
            // Analytic
            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src0/GetMoreBucks/Purchase1/CoinsPack").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));

         }
      }
      else if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 3 * (2 * 1440))
      {
         // Property 3 at 8640 creates a type 307 overlay and a type 305 sprite. The overlay is
         // registered with onNewSprite without touching firstSprite or fatherSprite; only the type
         // 305 sprite gets the father/first swap.
         LevelInitData data__307 = LevelInitData.Instance;
         BasicSprite overlaySprite = LevelInitData.createCanvasOnlySprite(307,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            true
         );

         LevelInitData.onNewSprite(overlaySprite);
         LevelInitData data__305 = LevelInitData.Instance;
         BasicSprite newSprite = LevelInitData.createAnimatableSprite(305,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[305],
            true
         );

         final BasicSprite __bkp_32 = Variables.firstSprite;
         final BasicSprite __bkp_33 = Variables.fatherSprite;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = newSprite;

         LevelInitData.onNewSprite(newSprite);
         BasicSprite __occ_0 = Variables.firstSprite;
         final int __before_0 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0));
         // The new sprite's property 0 becomes 5760 for a carrier value of 8640, and 8640 in the
         // 5760 branch below, so the two values are swapped. Change event 20 is raised only when
         // the old value differed.
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 2 * (2 * 1440));
         // Check Event Change
         if (__before_0 != 2 * (2 * 1440))
            BasicCanvas.Canvas.variableChangedEvent(20,__occ_0);

         Variables.firstSprite = __bkp_32;
         Variables.fatherSprite = __bkp_33;
         // This reads the carrier's property 2 again, because firstSprite was restored on the
         // lines above.
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) != 0)
         {
            // Analytic
            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src0/NotEnoughCoins/Item").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2))).append("GetMoreCoins/Purchase2/CoinsPack").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));

         }
         else 
         {
            // Analytic
            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src0/GetMoreBucks/Purchase2/CoinsPack").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));

         }
      }
      else if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 2 * (2 * 1440))
      {
         LevelInitData data__307 = LevelInitData.Instance;
         BasicSprite overlaySprite = LevelInitData.createCanvasOnlySprite(307,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            true
         );

         LevelInitData.onNewSprite(overlaySprite);
         LevelInitData data__305 = LevelInitData.Instance;
         BasicSprite newSprite = LevelInitData.createAnimatableSprite(305,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[305],
            true
         );

         final BasicSprite __bkp_34 = Variables.firstSprite;
         final BasicSprite __bkp_35 = Variables.fatherSprite;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = newSprite;

         LevelInitData.onNewSprite(newSprite);
         BasicSprite __occ_1 = Variables.firstSprite;
         final int __before_1 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0));
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 3 * (2 * 1440));
         // Check Event Change
         if (__before_1 != 3 * (2 * 1440))
            BasicCanvas.Canvas.variableChangedEvent(20,__occ_1);

         Variables.firstSprite = __bkp_34;
         Variables.fatherSprite = __bkp_35;
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) != 0)
         {
            // Analytic
            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src0/NotEnoughCoins/Item").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2))).append("GetMoreCoins/Purchase3/CoinsPack").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));

         }
         else 
         {
            // Analytic
            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src0/GetMoreBucks/Purchase3/CoinsPack").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));

         }
      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 66 passes the carrier to _delayed_start_tut_lvl_2__412; timer 68 does the same with the
    * _lvl_4 variant.
    */
   private final void triggerTimer66(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      CustomEventHandler._delayed_start_tut_lvl_2__412(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 67 creates a canvas-only sprite of type 388, initialises it according to global 20 and
    * adds it to the carrier's instance property 2. It then appends a type 433 sprite, adds that
    * sprite to the same property and places it at (1008000, 432000).
    */
   private final void triggerTimer67(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      LevelInitData data__388 = LevelInitData.Instance;
      BasicSprite newSprite = LevelInitData.createCanvasOnlySprite(388,
         Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
         Integer.MAX_VALUE,
         false,
         true
      );

      final BasicSprite __bkp_36 = Variables.firstSprite;
      final BasicSprite __bkp_37 = Variables.fatherSprite;

      Variables.fatherSprite = Variables.firstSprite;
      Variables.firstSprite = newSprite;

      LevelInitData.onNewSprite(newSprite);
      // Global 20 of 5760 passes cloud 102 doubled (5760 / 2880 = 2), and 11520 passes cloud 105
      // unchanged. Any other value skips the init call, but the sprite is still added below.
      if(Variables.global_intVolatile[20] == 2 * (2 * 1440))
      {
         CustomEventHandler._init_in_get_ready_tutorial_lvl2__388(Variables.firstSprite, (int)(Variables.global_intCloud[102] * 5760L / 2880L), 2880000L, 432000L);

      }
      if(Variables.global_intVolatile[20] == 4 * (2 * 1440))
      {
         CustomEventHandler._init_in_get_ready_tutorial_lvl2__388(Variables.firstSprite, Variables.global_intCloud[105], 2880000L, 432000L);

      }

      // fatherSprite names the carrier here, so the new sprite joins the carrier's instance
      // property 2.
      Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);

      Variables.firstSprite = __bkp_36;
      Variables.fatherSprite = __bkp_37;
      // The second sprite is built through myManager.append rather than LevelInitData, and
      // groupElement also points at it while it is set up.
      BasicSprite appendedSprite = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[34], 433, ResourceManager.mySpriteToDefaultAnimationMapping[433], 777600, 351360, 311040, 115200, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, null, false));

      final BasicSprite __bkp_38 = Variables.firstSprite;

      final BasicSprite __bkp_39 = Variables.fatherSprite;

      final BasicSprite __bkp_40 = Variables.groupElement;

      Variables.fatherSprite = Variables.firstSprite;
      Variables.firstSprite = appendedSprite;
      Variables.groupElement = appendedSprite;

      LevelInitData.onNewSprite(appendedSprite);
      // fatherSprite names the carrier again, because firstSprite was restored before this second
      // swap.
      Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);
      Actions.setPosition(Variables.firstSprite, 1008000, 432000);
      Variables.firstSprite = __bkp_38;
      Variables.fatherSprite = __bkp_39;
      Variables.groupElement = __bkp_40;

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 68 is the _lvl_4 counterpart of timer 66.
    */
   private final void triggerTimer68(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      CustomEventHandler._delayed_start_tut_lvl_4__412(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 69 adds sprites to the carrier's instance property 2 depending on its property 3, then
    * raises property 3 by 2880, so successive firings step through the cases.
    */
   private final void triggerTimer69(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // At 5760: a type 432 sprite at (1267200, 1051200) is started with _start_to_move__432. A
      // type 415 sprite is appended at X = canvas width / 2, Y = 420480, and the carrier's
      // property 5 becomes 2880. At 8640 the same is done with type 416, and property 5 is not
      // touched.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 2 * (2 * 1440))
      {
         LevelInitData data__432 = LevelInitData.Instance;
         BasicSprite newSprite = LevelInitData.createAnimatableSprite(432,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[432],
            true
         );

         final BasicSprite __bkp_41 = Variables.firstSprite;
         final BasicSprite __bkp_42 = Variables.fatherSprite;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = newSprite;

         LevelInitData.onNewSprite(newSprite);
         // The position is set before the sprite joins property 2 and before its move handler
         // runs.
         Actions.setPosition(Variables.firstSprite, 1267200, 1051200);
         Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);
         CustomEventHandler._start_to_move__432(Variables.firstSprite);
         Variables.firstSprite = __bkp_41;
         Variables.fatherSprite = __bkp_42;
         BasicSprite appendedSprite = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[31], 415, ResourceManager.mySpriteToDefaultAnimationMapping[415], 840960, 118080, 429120, 0, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, null, false));

         final BasicSprite __bkp_43 = Variables.firstSprite;

         final BasicSprite __bkp_44 = Variables.fatherSprite;

         final BasicSprite __bkp_45 = Variables.groupElement;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = appendedSprite;
         Variables.groupElement = appendedSprite;

         LevelInitData.onNewSprite(appendedSprite);
         // 2880L * width / 5760L is half the canvas width; e.g. 960 gives X = 480, the sprite's
         // left edge, not its centre.
         Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L), 420480);
         Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);
         Variables.firstSprite = __bkp_43;
         Variables.fatherSprite = __bkp_44;
         Variables.groupElement = __bkp_45;

         // firstSprite is the carrier again here, so this sets the carrier's property 5, not the
         // new sprite's.
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 2 * 1440);

      }
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 3 * (2 * 1440))
      {
         LevelInitData data__432 = LevelInitData.Instance;
         BasicSprite newSprite = LevelInitData.createAnimatableSprite(432,
            Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[432],
            true
         );

         final BasicSprite __bkp_46 = Variables.firstSprite;
         final BasicSprite __bkp_47 = Variables.fatherSprite;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = newSprite;

         LevelInitData.onNewSprite(newSprite);
         Actions.setPosition(Variables.firstSprite, 1267200, 1051200);
         Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);
         CustomEventHandler._start_to_move__432(Variables.firstSprite);
         Variables.firstSprite = __bkp_46;
         Variables.fatherSprite = __bkp_47;
         BasicSprite appendedSprite = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[32], 416, ResourceManager.mySpriteToDefaultAnimationMapping[416], 1411200, 118080, 708480, 0, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, null, false));

         final BasicSprite __bkp_48 = Variables.firstSprite;

         final BasicSprite __bkp_49 = Variables.fatherSprite;

         final BasicSprite __bkp_50 = Variables.groupElement;

         Variables.fatherSprite = Variables.firstSprite;
         Variables.firstSprite = appendedSprite;
         Variables.groupElement = appendedSprite;

         LevelInitData.onNewSprite(appendedSprite);
         Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L), 420480);
         Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);
         Variables.firstSprite = __bkp_48;
         Variables.fatherSprite = __bkp_49;
         Variables.groupElement = __bkp_50;

      }
      // Runs on every firing; e.g. property 3 at 2880 becomes 5760, and the next firing takes the
      // first branch.
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) + 2 * 1440);


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 7 shows the carrier and sets its property 0 to 2880.
    */
   private final void triggerTimer7(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;


      // Visible
      Actions.setVisibility(Variables.firstSprite, true);
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 2 * 1440);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 70 creates a type 419 sprite, adds it to the carrier's instance property 2 and sets the
    * new sprite's property 0 to 5760, raising change event 8 if it differed. It then adds 2880 to
    * the carrier's property 3.
    */
   private final void triggerTimer70(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      LevelInitData data__419 = LevelInitData.Instance;
      BasicSprite newSprite = LevelInitData.createAnimatableSprite(419,
         Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
         Integer.MAX_VALUE,
         false,
         ResourceManager.mySpriteToDefaultAnimationMapping[419],
         true
      );

      final BasicSprite __bkp_56 = Variables.firstSprite;
      final BasicSprite __bkp_57 = Variables.fatherSprite;

      Variables.fatherSprite = Variables.firstSprite;
      Variables.firstSprite = newSprite;

      LevelInitData.onNewSprite(newSprite);
      Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)).addSprite(Variables.firstSprite);
      BasicSprite __occ_2 = Variables.firstSprite;
      final int __before_2 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0));
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 2 * (2 * 1440));
      // Check Event Change
      if (__before_2 != 2 * (2 * 1440))
         BasicCanvas.Canvas.variableChangedEvent(8,__occ_2);

      Variables.firstSprite = __bkp_56;
      Variables.fatherSprite = __bkp_57;
      // firstSprite is the carrier again, so the increment applies to the carrier, not to the new
      // sprite.
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) + 2 * 1440);


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 71 destroys the carrier's drawing, the same as timers 27 and 75.
    */
   private final void triggerTimer71(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // Destroy Drawing
      Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 72 calls _on_timer__423 with the carrier.
    */
   private final void triggerTimer72(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      CustomEventHandler._on_timer__423(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 73 clears the carrier's property 0.
    */
   private final void triggerTimer73(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 74 calls _close__433 with the carrier.
    */
   private final void triggerTimer74(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      CustomEventHandler._close__433(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 75 destroys the carrier's drawing, the same as timers 27 and 71.
    */
   private final void triggerTimer75(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // Destroy Drawing
      Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 76 plays animation sequence 79 through setAnimationSequenceRunOnce with flag true.
    */
   private final void triggerTimer76(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // Unlike the setAnimationSequence calls elsewhere, this uses the run-once variant.
      Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 79, true);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 77 sets property 3 to 2880 on each logic-visible member of group 393.
    */
   private final void triggerTimer77(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i131 = GameManager.groupsArray[393].linkIterator();
      while (i131.hasNext())
      {
         BasicSprite localSprite = i131.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3), 2 * 1440);
         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 78 calls _stop__460 on group 460, then sets properties 4 and 1 of group 461's members.
    * Both are first set to -2880, then to values chosen from the carrier's property 7. Each write
    * raises change event 3 (property 4) or 4 (property 1) only when the value changes, so a member
    * moved from -2880 to 2880 gets two events.
    */
   private final void triggerTimer78(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i17 = GameManager.groupsArray[460].linkIterator();
      while (i17.hasNext())
      {
         BasicSprite localSprite = i17.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._stop__460(Variables.groupElement);
         }
      }


      // The reset to -2880 happens for every member before the final values are chosen.
      final BasicSpriteLinkIterator i18 = GameManager.groupsArray[461].linkIterator();
      while (i18.hasNext())
      {
         BasicSprite localSprite = i18.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Property Change
            BasicSprite __occ_3 = Variables.groupElement;
            final int __before_3 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 4));
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 4), -2 * 1440);
            // Check Event Change
            if (__before_3 != -2 * 1440)
               BasicCanvas.Canvas.variableChangedEvent(3,__occ_3);

         }
      }


      final BasicSpriteLinkIterator i19 = GameManager.groupsArray[461].linkIterator();
      while (i19.hasNext())
      {
         BasicSprite localSprite = i19.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Property Change
            BasicSprite __occ_4 = Variables.groupElement;
            final int __before_4 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 1));
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 1), -2 * 1440);
            // Check Event Change
            if (__before_4 != -2 * 1440)
               BasicCanvas.Canvas.variableChangedEvent(4,__occ_4);

         }
      }

      // The carrier's properties 8 and 9 are cleared between the reset and the final values.
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);

      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
      // Cases on p7 against p15: 2880 < p7 < p15 gives (prop 4, prop 1) = (2880, 2880); p7 == 2880
      // gives (0, 2880); p7 == p15 gives (2880, 0). Any other value leaves both at -2880. If p15
      // is also 2880, p7 = 2880 takes the middle case, not the last.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) > 2 * 1440 && (long)Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) < Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15)))
      {

         final BasicSpriteLinkIterator i20 = GameManager.groupsArray[461].linkIterator();
         while (i20.hasNext())
         {
            BasicSprite localSprite = i20.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // Property Change
               BasicSprite __occ_5 = Variables.groupElement;
               final int __before_5 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 4));
               Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 4), 2 * 1440);
               // Check Event Change
               if (__before_5 != 2 * 1440)
                  BasicCanvas.Canvas.variableChangedEvent(3,__occ_5);

            }
         }


         final BasicSpriteLinkIterator i21 = GameManager.groupsArray[461].linkIterator();
         while (i21.hasNext())
         {
            BasicSprite localSprite = i21.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // Property Change
               BasicSprite __occ_6 = Variables.groupElement;
               final int __before_6 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 1));
               Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 1), 2 * 1440);
               // Check Event Change
               if (__before_6 != 2 * 1440)
                  BasicCanvas.Canvas.variableChangedEvent(4,__occ_6);

            }
         }

      }
      else if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 2 * 1440)
      {

         final BasicSpriteLinkIterator i22 = GameManager.groupsArray[461].linkIterator();
         while (i22.hasNext())
         {
            BasicSprite localSprite = i22.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // Property Change
               BasicSprite __occ_7 = Variables.groupElement;
               final int __before_7 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 4));
               Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 4), 0);
               // Check Event Change
               if (__before_7 != 0)
                  BasicCanvas.Canvas.variableChangedEvent(3,__occ_7);

            }
         }


         final BasicSpriteLinkIterator i23 = GameManager.groupsArray[461].linkIterator();
         while (i23.hasNext())
         {
            BasicSprite localSprite = i23.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // Property Change
               BasicSprite __occ_8 = Variables.groupElement;
               final int __before_8 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 1));
               Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 1), 2 * 1440);
               // Check Event Change
               if (__before_8 != 2 * 1440)
                  BasicCanvas.Canvas.variableChangedEvent(4,__occ_8);

            }
         }

      }
      else if((long)Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15)))
      {

         final BasicSpriteLinkIterator i24 = GameManager.groupsArray[461].linkIterator();
         while (i24.hasNext())
         {
            BasicSprite localSprite = i24.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // Property Change
               BasicSprite __occ_9 = Variables.groupElement;
               final int __before_9 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 4));
               Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 4), 2 * 1440);
               // Check Event Change
               if (__before_9 != 2 * 1440)
                  BasicCanvas.Canvas.variableChangedEvent(3,__occ_9);

            }
         }


         final BasicSpriteLinkIterator i25 = GameManager.groupsArray[461].linkIterator();
         while (i25.hasNext())
         {
            BasicSprite localSprite = i25.next();
            if (GameManager.isVisibleToLogic(localSprite))
            {
               Variables.groupElement = localSprite;
               // Property Change
               BasicSprite __occ_10 = Variables.groupElement;
               final int __before_10 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 1));
               Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 1), 0);
               // Check Event Change
               if (__before_10 != 0)
                  BasicCanvas.Canvas.variableChangedEvent(4,__occ_10);

            }
         }

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 79 adds 28800 to the carrier's property 3 and raises change event 2.
    */
   private final void triggerTimer79(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      BasicSprite __occ_11 = Variables.firstSprite;
      final int __before_11 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3));
      // Adding a nonzero int always changes the value, so the before/after test passes and the
      // event fires on every firing.
      final int __after_11 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) + 28800;
      Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), __after_11);
      // Check Event Change
      if (__before_11 != __after_11)
         BasicCanvas.Canvas.variableChangedEvent(2,__occ_11);


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 8 calls _unlight_me__72 on the carrier alone, where timers 24 and 42 walk group 73.
    */
   private final void triggerTimer8(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      CustomEventHandler._unlight_me__72(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 80 adds 2880 to property 3 of each logic-visible member of group 5 and raises change
    * event 2 for each, since the value always changes.
    */
   private final void triggerTimer80(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i8 = GameManager.groupsArray[5].linkIterator();
      while (i8.hasNext())
      {
         BasicSprite localSprite = i8.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            BasicSprite __occ_12 = Variables.groupElement;
            final int __before_12 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 3));
            final int __after_12 = Variables.numProperty.get(Variables.propertyKey(Variables.groupElement, 3)) + 2 * 1440;
            Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 3), __after_12);
            // Check Event Change
            if (__before_12 != __after_12)
               BasicCanvas.Canvas.variableChangedEvent(2,__occ_12);

         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 81 calls _create_ball__10. While property 0 is 2880, it requests itself with
    * Defines.unPrecise(1152000 * p2 / 2880), which is 400 * p2; e.g. p2 = 2880 gives
    * unPrecise(1152000).
    */
   private final void triggerTimer81(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      CustomEventHandler._create_ball__10(Variables.firstSprite);
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 2 * 1440)
      {
         // Timer Controll
         Actions.addTimedTask(81, Variables.firstSprite, Defines.unPrecise(1152000L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) / 2880L), false);

         // When property 1 is 28800, property 0 is cleared and timer 82 is requested with
         // unPrecise(10368000). Timer 81 has already been requested at this point, and clearing
         // property 0 only keeps the test above from passing on later firings.
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 5 * (2 * 1440))
         {
            Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
            // Timer Controll
            Actions.addTimedTask(82, Variables.firstSprite, Defines.unPrecise(10368000L), false);

         }

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 82 destroys the drawings of group 476's members, then calls _start__10 with the
    * carrier.
    */
   private final void triggerTimer82(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i129 = GameManager.groupsArray[476].linkIterator();
      while (i129.hasNext())
      {
         BasicSprite localSprite = i129.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            // Destroy Drawing
            Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
         }
      }

      CustomEventHandler._start__10(Variables.firstSprite);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 83 asks BasicCanvas.Canvas to move to level Defines.unPrecise(5760), with both flags
    * false.
    */
   private final void triggerTimer83(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // Set Level
      BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(5760L), false, 
                        false);

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 84 adds 14400 to global 101, reports it through _progressUpdate__1, and requests itself
    * with 70 while global 101 <= 288000.
    */
   private final void triggerTimer84(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      Variables.global_intVolatile[101] = Variables.global_intVolatile[101] + 14400;
      CustomEventHandler._progressUpdate__1(Variables.firstSprite, Variables.global_intVolatile[101], 0L);
      // Example from 0: firings 1 to 20 reach 14400 through 288000 and each re-requests. The 21st
      // reaches 302400 and stops.
      if(Variables.global_intVolatile[101] <= 288000)
      {
         // Timer Controll
         Actions.addTimedTask(84, Variables.firstSprite, 70, false);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 85 calls _FadeOut__494 on group 494, then _FadeOut__491 on group 491.
    */
   private final void triggerTimer85(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      final BasicSpriteLinkIterator i194 = GameManager.groupsArray[494].linkIterator();
      while (i194.hasNext())
      {
         BasicSprite localSprite = i194.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._FadeOut__494(Variables.groupElement);
         }
      }


      final BasicSpriteLinkIterator i195 = GameManager.groupsArray[491].linkIterator();
      while (i195.hasNext())
      {
         BasicSprite localSprite = i195.next();
         if (GameManager.isVisibleToLogic(localSprite))
         {
            Variables.groupElement = localSprite;
            CustomEventHandler._FadeOut__491(Variables.groupElement);
         }
      }


      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 86 grows property 0 by 2880 per firing up to 43200, passing each value to _Set_w__492
    * and updating canvas params 1 to 3. When the value reaches 40320 (7 * 5760), it also calls
    * _ShowText__489 and appends two sprites placed around the carrier.
    */
   private final void triggerTimer86(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // The test reads the value before the increment, so a firing that starts at 40320 still
      // re-requests, reaching 43200. The following firing fails the test and stops.
      if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) < 43200)
      {
         // Timer Controll
         Actions.addTimedTask(86, Variables.firstSprite, Defines.unPrecise(124800L), false);
         Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) + (2 * 1440));
         CustomEventHandler._Set_w__492(Variables.firstSprite, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)));
         // Param 1 is half the sprite width minus half of property 1, param 2 is 0 and param 3 is
         // property 1. Example: width 200 and property 1 = 100 give param 1 = 100 - 50 = 50.
         Variables.firstSprite.myCanvasManager.setParam(0, 1, (int)(2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) / 5760L), false);

         Variables.firstSprite.myCanvasManager.setParam(0, 2, 0, false);

         Variables.firstSprite.myCanvasManager.setParam(0, 3, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)), false);

         // True only when this firing raised property 0 from 37440 to 40320; starting from 0, that
         // is the 14th firing.
         if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 7 * (4 * 1440))
         {

            final BasicSpriteLinkIterator i196 = GameManager.groupsArray[489].linkIterator();
            while (i196.hasNext())
            {
               BasicSprite localSprite = i196.next();
               if (GameManager.isVisibleToLogic(localSprite))
               {
                  Variables.groupElement = localSprite;
                  CustomEventHandler._ShowText__489(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 14)));
               }
            }


            BasicSprite appendedSprite = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[1], 493, ResourceManager.mySpriteToDefaultAnimationMapping[493], 417600, 417600, 0, 0, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, null, false));

            final BasicSprite __bkp_58 = Variables.firstSprite;
            final BasicSprite __bkp_59 = Variables.fatherSprite;
            final BasicSprite __bkp_60 = Variables.groupElement;

            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = appendedSprite;
            Variables.groupElement = appendedSprite;

            LevelInitData.onNewSprite(appendedSprite);
            // Placed 74880 left of the carrier's X, and vertically centred on it minus 8640: Y =
            // carrierY + carrierH/2 - ownH/2 - 8640. Its z is then set to 11520; the second sprite
            // gets 20160.
            Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite) - 74880L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L - 8640L));
            Actions.setPositionZ(myManager, Variables.firstSprite, 11520, true);
            // Copies property 14 from the carrier (fatherSprite) to the new sprite; the second
            // sprite receives the same copy.
            Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 14)));
            Variables.firstSprite = __bkp_58;
            Variables.fatherSprite = __bkp_59;
            Variables.groupElement = __bkp_60;

            BasicSprite appendedSprite1 = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[2], 491, ResourceManager.mySpriteToDefaultAnimationMapping[491], 797760, 181440, 0, 0, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, null, false));

            final BasicSprite __bkp_61 = Variables.firstSprite;
            final BasicSprite __bkp_62 = Variables.fatherSprite;
            final BasicSprite __bkp_63 = Variables.groupElement;

            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = appendedSprite1;
            Variables.groupElement = appendedSprite1;

            LevelInitData.onNewSprite(appendedSprite1);
            // Right-aligned to the carrier with a 57600 gap: X = carrierX + carrierW - ownW -
            // 57600, and vertically centred on it. Example: carrier at 100000 and 400000 wide,
            // sprite 200000 wide gives X = 242400.
            Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite) - Indicators.getSpriteWidth(Variables.firstSprite) - 57600L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
            Actions.setPositionZ(myManager, Variables.firstSprite, 20160, true);
            Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 14)));
            Variables.firstSprite = __bkp_61;
            Variables.fatherSprite = __bkp_62;
            Variables.groupElement = __bkp_63;

         }

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Timer 9 toggles the carrier's visibility and requests itself with 30 while its condition
    * holds. Once the condition fails it stops, leaving the carrier in whichever visibility it last
    * had.
    */
   private final void triggerTimer9(BasicSprite carrierSprite)
   {
      BasicSprite tmpFirstSprite = Variables.firstSprite;
      Variables.firstSprite = carrierSprite;



      // The condition reads ((property 4 == 2880 && global 56 == 2880) || global 42 == 2880) &&
      // global 59 == 0. Timer 24 clearing 56 and timer 42 setting 59 to -2880 can both end the
      // blinking.
      if((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 2 * 1440 && Variables.global_intVolatile[56] == 2 * 1440 || Variables.global_intVolatile[42] == 2 * 1440) && Variables.global_intVolatile[59] == 0)
      {
         // Visible
         Actions.setVisibility(Variables.firstSprite, !Variables.firstSprite.myPhysicalSprite.isVisible());
         // Timer Controll
         Actions.addTimedTask(9, Variables.firstSprite, 30, false);

      }

      Variables.firstSprite = tmpFirstSprite;
   }

   /**
    * Pooled description of one queued timer, read by update, addTask, getNextGuarenteedTime and
    * the pause/remove methods.
    */
   public static final class TaskDesc
   {
      /**
       * Clears only Sprite. TaskId, Time and GuarenteePrecision keep their old values, so code
       * that takes a descriptor after this reset has to set them.
       */
      public void resetToNew()
      {
         Sprite = null;
      }
      
      /**
       * When true, this task's Time can be returned by getNextGuarenteedTime.
       */
      public boolean      GuarenteePrecision;
      /**
       * The carrier passed to the trigger, matched by reference in addTask, update and
       * removeSpriteTasks. update pops and recycles a task with a null Sprite without running any
       * trigger.
       */
      public BasicSprite  Sprite;
      /**
       * Selects the triggerTimerN method in update; an id with no case makes update throw a
       * RuntimeException.
       */
      public int          TaskId;
      /**
       * Remaining delay in the same units as update's dt. update subtracts dt each frame while the
       * task is queued, and the task fires in the first frame where Time is at most that frame's
       * dt.
       */
      public long         Time;
   }

   /**
    * Inserts task into taskStack after removing every queued task with the same TaskId and Sprite,
    * so one such pair is queued afterwards. Example: Times [500, 300, 100] and a new 300 give
    * [500, new 300, old 300, 100]. Ties go in front of older entries, so the older equal-time task
    * fires first.
    */
   public void addTask(TaskDesc task)
   {
      // Remove By Id
      TaskDescLinkIterator i = taskStack.linkIterator();
      while (i.hasNext())
      {
         TaskDesc next = i.next();
         if (next.TaskId == task.TaskId &&
             next.Sprite == task.Sprite)
         {
            // A task already in taskStack must not be passed in: it would match itself, be
            // recycled here and then be reinserted.
            i.remove();
            TaskPool.recycle(next);
         }
      }


      // Keep the stack ordered by descending time so that nextTask reads from the back
      i = taskStack.linkIterator();
      while (i.hasNext())
      {
         TaskDesc next = i.next();
         // Entries later than task are skipped; the first entry with Time <= task.Time is where
         // task is inserted.
         if (task.Time < next.Time)
         {
            continue;
         }
         taskStack.insertBefore(i, task);
         if (i.hasNext()) this.taskStack.doneIterating(i);
         return;
      }

      // Reached when every queued Time is larger or the stack is empty; e.g. a new 50 after [500,
      // 300, 100] lands at the back and fires first.
      taskStack.pushBack(task);
   }
   
   /**
    * Recycles every queued descriptor and empties taskStack. Frozen tasks and those in
    * myTimedTasksToAdd are left untouched.
    */
   public void clearTasksStack()
   {
      GenericIterator<TaskDesc> iter = taskStack.iterator();
      while(iter.hasNext())
      {
         TaskDesc task = iter.next();
         TaskPool.recycle(task);
      }
      taskStack.clear();
   }

   /**
    * Returns the remaining Time of the soonest queued task whose GuarenteePrecision is set, or
    * Long.MAX_VALUE when the stack is empty or no task has the flag. Example: [500 (flag), 300,
    * 100] returns 500.
    */
   public long getNextGuarenteedTime()
   {
      long result = Long.MAX_VALUE;

      if (0 != taskStack.getSize())
      {
         TaskDescLinkIterator i = taskStack.reverseLinkIterator();
         while (i.hasNext())
         {
            TaskDesc taskDesc = i.next();
            if (taskDesc.GuarenteePrecision)
            {
               result = taskDesc.Time;
               if (i.hasNext()) this.taskStack.doneIterating(i);
               break;
            }
         }
      }
      return result;
   }

   /**
    * Moves every queued task whose sprite reports isFrozen into myFrozenTasks, keeping its
    * remaining Time. Tasks of sprites that are not frozen stay queued and keep counting down.
    */
   public void pauseTimers()
   {
      GenericIterator<TaskDesc> i = taskStack.iterator();
      while(i.hasNext())
      {
         TaskDesc taskDesc = i.next();
         if (taskDesc.Sprite.isFrozen())
         {
            myFrozenTasks.pushBack(taskDesc);
            i.remove();
         }
      }
   }

   /**
    * Drops every task of sprite from the queued stack, from BasicCanvas.Canvas.myTimedTasksToAdd
    * and from the frozen list, recycling each.
    */
   public void removeSpriteTasks(BasicSprite sprite)
   {
      removeSpriteTasks(sprite, taskStack);
      removeSpriteTasks(sprite, BasicCanvas.Canvas.myTimedTasksToAdd);
      removeSpriteTasks(sprite, myFrozenTasks);
   }

   /**
    * Re-inserts each frozen task through addTask, which restores Time order and replaces any
    * queued task with the same id and sprite, then empties myFrozenTasks. A task frozen with 200
    * left still has 200 left after resuming.
    */
   public void resumeTimers()
   {
      GenericIterator<TaskDesc> i = myFrozenTasks.iterator();
      while(i.hasNext())
      {
         TaskDesc taskDesc = i.next();
         addTask(taskDesc);
      }
      myFrozenTasks.clear();
   }

   /**
    * Advances all queued timers by one frame in three passes: cancel matching tasks, fire due
    * tasks, then count down the rest.
    */
   @Override
   public void update(long dt)
   {
      // Remove to be added tasks
      GenericIterator<TaskDesc> i = BasicCanvas.Canvas.myTimedTasksToAdd.iterator();
      // For each entry in myTimedTasksToAdd, removes the first queued task with the same sprite
      // and id, so that queued task does not fire in this frame.
      while (i.hasNext())
      {
         TaskDesc task = i.next();

         TaskDescLinkIterator j = taskStack.linkIterator();
         while (j.hasNext())
         {
            TaskDesc next = j.next();
            if (next.Sprite == task.Sprite && next.TaskId == task.TaskId)
            {
               j.remove();
               TaskPool.recycle(next);
               if (j.hasNext()) this.taskStack.doneIterating(j);
               break;
            }
         }
      }

      // Fires tasks until nextTask finds none with Time <= dt. Each returned task has already left
      // taskStack when its trigger runs.
      while (true)
      {
         TaskDesc next = nextTask(dt);
         if (null == next)
         {
            break;
         }
         // Tasks without a sprite skip the switch but are still recycled below.
         if (next.Sprite != null)
         {
            // Cases appear in string order of the ids (0, 1, 10, 11, ...); each calls the
            // triggerTimerN with the same number.
            switch(next.TaskId)
            {
               case 0:
               {
                  triggerTimer0(next.Sprite);
                  break;
               }
               case 1:
               {
                  triggerTimer1(next.Sprite);
                  break;
               }
               case 10:
               {
                  triggerTimer10(next.Sprite);
                  break;
               }
               case 11:
               {
                  triggerTimer11(next.Sprite);
                  break;
               }
               case 12:
               {
                  triggerTimer12(next.Sprite);
                  break;
               }
               case 13:
               {
                  triggerTimer13(next.Sprite);
                  break;
               }
               case 14:
               {
                  triggerTimer14(next.Sprite);
                  break;
               }
               case 15:
               {
                  triggerTimer15(next.Sprite);
                  break;
               }
               case 16:
               {
                  triggerTimer16(next.Sprite);
                  break;
               }
               case 17:
               {
                  triggerTimer17(next.Sprite);
                  break;
               }
               case 18:
               {
                  triggerTimer18(next.Sprite);
                  break;
               }
               case 19:
               {
                  triggerTimer19(next.Sprite);
                  break;
               }
               case 2:
               {
                  triggerTimer2(next.Sprite);
                  break;
               }
               case 20:
               {
                  triggerTimer20(next.Sprite);
                  break;
               }
               case 21:
               {
                  triggerTimer21(next.Sprite);
                  break;
               }
               case 22:
               {
                  triggerTimer22(next.Sprite);
                  break;
               }
               case 23:
               {
                  triggerTimer23(next.Sprite);
                  break;
               }
               case 24:
               {
                  triggerTimer24(next.Sprite);
                  break;
               }
               case 25:
               {
                  triggerTimer25(next.Sprite);
                  break;
               }
               case 26:
               {
                  triggerTimer26(next.Sprite);
                  break;
               }
               case 27:
               {
                  triggerTimer27(next.Sprite);
                  break;
               }
               case 28:
               {
                  triggerTimer28(next.Sprite);
                  break;
               }
               case 29:
               {
                  triggerTimer29(next.Sprite);
                  break;
               }
               case 3:
               {
                  triggerTimer3(next.Sprite);
                  break;
               }
               case 30:
               {
                  triggerTimer30(next.Sprite);
                  break;
               }
               case 31:
               {
                  triggerTimer31(next.Sprite);
                  break;
               }
               case 32:
               {
                  triggerTimer32(next.Sprite);
                  break;
               }
               case 33:
               {
                  triggerTimer33(next.Sprite);
                  break;
               }
               case 34:
               {
                  triggerTimer34(next.Sprite);
                  break;
               }
               case 35:
               {
                  triggerTimer35(next.Sprite);
                  break;
               }
               case 36:
               {
                  triggerTimer36(next.Sprite);
                  break;
               }
               case 37:
               {
                  triggerTimer37(next.Sprite);
                  break;
               }
               case 38:
               {
                  triggerTimer38(next.Sprite);
                  break;
               }
               case 39:
               {
                  triggerTimer39(next.Sprite);
                  break;
               }
               case 4:
               {
                  triggerTimer4(next.Sprite);
                  break;
               }
               case 40:
               {
                  triggerTimer40(next.Sprite);
                  break;
               }
               case 41:
               {
                  triggerTimer41(next.Sprite);
                  break;
               }
               case 42:
               {
                  triggerTimer42(next.Sprite);
                  break;
               }
               case 43:
               {
                  triggerTimer43(next.Sprite);
                  break;
               }
               case 44:
               {
                  triggerTimer44(next.Sprite);
                  break;
               }
               case 45:
               {
                  triggerTimer45(next.Sprite);
                  break;
               }
               case 46:
               {
                  triggerTimer46(next.Sprite);
                  break;
               }
               case 47:
               {
                  triggerTimer47(next.Sprite);
                  break;
               }
               case 48:
               {
                  triggerTimer48(next.Sprite);
                  break;
               }
               case 49:
               {
                  triggerTimer49(next.Sprite);
                  break;
               }
               case 5:
               {
                  triggerTimer5(next.Sprite);
                  break;
               }
               case 50:
               {
                  triggerTimer50(next.Sprite);
                  break;
               }
               case 51:
               {
                  triggerTimer51(next.Sprite);
                  break;
               }
               case 52:
               {
                  triggerTimer52(next.Sprite);
                  break;
               }
               case 53:
               {
                  triggerTimer53(next.Sprite);
                  break;
               }
               case 54:
               {
                  triggerTimer54(next.Sprite);
                  break;
               }
               case 55:
               {
                  triggerTimer55(next.Sprite);
                  break;
               }
               case 56:
               {
                  triggerTimer56(next.Sprite);
                  break;
               }
               case 57:
               {
                  triggerTimer57(next.Sprite);
                  break;
               }
               case 58:
               {
                  triggerTimer58(next.Sprite);
                  break;
               }
               case 59:
               {
                  triggerTimer59(next.Sprite);
                  break;
               }
               case 6:
               {
                  triggerTimer6(next.Sprite);
                  break;
               }
               case 60:
               {
                  triggerTimer60(next.Sprite);
                  break;
               }
               case 61:
               {
                  triggerTimer61(next.Sprite);
                  break;
               }
               case 62:
               {
                  triggerTimer62(next.Sprite);
                  break;
               }
               case 63:
               {
                  triggerTimer63(next.Sprite);
                  break;
               }
               case 64:
               {
                  triggerTimer64(next.Sprite);
                  break;
               }
               case 65:
               {
                  triggerTimer65(next.Sprite);
                  break;
               }
               case 66:
               {
                  triggerTimer66(next.Sprite);
                  break;
               }
               case 67:
               {
                  triggerTimer67(next.Sprite);
                  break;
               }
               case 68:
               {
                  triggerTimer68(next.Sprite);
                  break;
               }
               case 69:
               {
                  triggerTimer69(next.Sprite);
                  break;
               }
               case 7:
               {
                  triggerTimer7(next.Sprite);
                  break;
               }
               case 70:
               {
                  triggerTimer70(next.Sprite);
                  break;
               }
               case 71:
               {
                  triggerTimer71(next.Sprite);
                  break;
               }
               case 72:
               {
                  triggerTimer72(next.Sprite);
                  break;
               }
               case 73:
               {
                  triggerTimer73(next.Sprite);
                  break;
               }
               case 74:
               {
                  triggerTimer74(next.Sprite);
                  break;
               }
               case 75:
               {
                  triggerTimer75(next.Sprite);
                  break;
               }
               case 76:
               {
                  triggerTimer76(next.Sprite);
                  break;
               }
               case 77:
               {
                  triggerTimer77(next.Sprite);
                  break;
               }
               case 78:
               {
                  triggerTimer78(next.Sprite);
                  break;
               }
               case 79:
               {
                  triggerTimer79(next.Sprite);
                  break;
               }
               case 8:
               {
                  triggerTimer8(next.Sprite);
                  break;
               }
               case 80:
               {
                  triggerTimer80(next.Sprite);
                  break;
               }
               case 81:
               {
                  triggerTimer81(next.Sprite);
                  break;
               }
               case 82:
               {
                  triggerTimer82(next.Sprite);
                  break;
               }
               case 83:
               {
                  triggerTimer83(next.Sprite);
                  break;
               }
               case 84:
               {
                  triggerTimer84(next.Sprite);
                  break;
               }
               case 85:
               {
                  triggerTimer85(next.Sprite);
                  break;
               }
               case 86:
               {
                  triggerTimer86(next.Sprite);
                  break;
               }
               case 9:
               {
                  triggerTimer9(next.Sprite);
                  break;
               }
               default:
               {
                  // An unknown id aborts update with a RuntimeException whose message ends with
                  // the id. This happens before the task is recycled and before the countdown
                  // pass.
                  throw new RuntimeException("Invalid timer exception - no such timer" + next.TaskId);
               }
            }
         }
         // Recycled right after its trigger; triggers receive only next.Sprite, never the
         // descriptor.
         TaskPool.recycle(next);
      }

      // Countdown runs after firing, so every remaining task had Time > dt and stays positive.
      // Example: Time 250 with dt 100 becomes 150, then 50, and fires on the third frame because
      // 50 <= 100.
      GenericIterator<TaskDesc> iter = taskStack.iterator();
      while (iter.hasNext())
      {
         TaskDesc next = iter.next();
         next.Time -= dt;
      }
   }
}
