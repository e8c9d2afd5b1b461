/*
 * Runs the scene's reaction to the platform's playscape initialisation result. The update method
 * polls the init status on each call and, depending on the result, calls one of three dispatch
 * methods, each of which forwards to a sync method. Each sync method visits the logic-visible
 * sprites of group 6 one at a time, storing each in the shared Variables.firstSprite. For each one
 * it calls colour handlers on the visible sprites of group 473 (and, on success, a fill handler on
 * group 8 first), then _on_done__6 for that sprite. The handlers receive sprites through the
 * shared static Variables fields.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;

public class PlayscapeInitEventHandler implements IUpdatable
{
    private GameManager myManager;
    private BasicCanvas myCanvas;
        
    public PlayscapeInitEventHandler(BasicCanvas canvas, GameManager manager)
    {
        myManager = manager;
        myCanvas = canvas;
    }       
    
    
    /**
     * Each dispatch method only forwards to its sync method, so update's switch never touches
     * sprite groups directly.
     */
    private final void dispatchFailedEvent()
    {

        sync_master_4645645_initFailure();

    }

    private final void dispatchSuccessEvent()
    {

        sync_master_4645645_initSuccess();

    }

    private final void dispatchTimeoutEvent()
    {

        sync_master_4645645_initTimeout();

    }

    /**
     * Failure path. The outer loop passes false as the second argument of isVisibleToLogic, while
     * the inner loops use the one-argument form, so the two groups are filtered differently.
     */
    private void sync_master_4645645_initFailure() {
        BasicSpriteLinkIterator itr;
       itr = GameManager.groupsArray[6].linkIterator();
       while (itr.hasNext()) {
         BasicSprite currentSprite = itr.next();
          if (!GameManager.isVisibleToLogic(currentSprite, false)) {
            continue;
          }
  				// Set before the inner loop so _on_done__6 below gets this outer sprite; the inner
  				// loop changes only Variables.groupElement.
  				Variables.firstSprite = currentSprite;
        {
                  BasicSpriteLinkIterator itr_2 = GameManager.groupsArray[473].linkIterator();
                  while (itr_2.hasNext()) {
                    BasicSprite currentSprite2 = itr_2.next();
                    if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
                      Variables.groupElement = currentSprite2;
                       // Every visible group-473 sprite is recoloured once for each visible
                       // group-6 sprite, so two group-6 sprites mean two _red__473 calls per
                       // group-473 sprite.
                       CustomEventHandler._red__473(Variables.groupElement );
                  };

        }
        {
             CustomEventHandler._on_done__6(Variables.firstSprite );
        }
  			}
      };

    /**
     * Success path: the same outer walk as the failure path, with an extra pass over group 8
     * before group 473 gets _green__473 instead of _red__473.
     */
    private void sync_master_4645645_initSuccess() {
        BasicSpriteLinkIterator itr;
       itr = GameManager.groupsArray[6].linkIterator();
       while (itr.hasNext()) {
         BasicSprite currentSprite = itr.next();
          if (!GameManager.isVisibleToLogic(currentSprite, false)) {
            continue;
          }
  				Variables.firstSprite = currentSprite;
        {
                  BasicSpriteLinkIterator itr_2= 
                  GameManager.groupsArray[8].linkIterator();
      while (itr_2.hasNext()) {
        BasicSprite currentSprite2 = itr_2.next();
        if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
          Variables.groupElement = currentSprite2;
          // The literal 288000L is passed to the group-8 handler unchanged, once per visible
          // group-6 sprite.
          CustomEventHandler._set_fill__8(Variables.groupElement , 288000L);
      };
      	}

        {
                  BasicSpriteLinkIterator itr_2 = GameManager.groupsArray[473].linkIterator();
                  while (itr_2.hasNext()) {
                    BasicSprite currentSprite2 = itr_2.next();
                    if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
                      Variables.groupElement = currentSprite2;
                       CustomEventHandler._green__473(Variables.groupElement );
                  };

        }
        {
             CustomEventHandler._on_done__6(Variables.firstSprite );
        }
			}
        };

    /**
     * Timeout path; its body matches the failure path, so group 473 is recoloured with _red__473
     * and _on_done__6 still runs.
     */
    private void sync_master_4645645_initTimeout() {
        BasicSpriteLinkIterator itr;
       itr = GameManager.groupsArray[6].linkIterator();
       while (itr.hasNext()) {
         BasicSprite currentSprite = itr.next();
          if (!GameManager.isVisibleToLogic(currentSprite, false)) {
            continue;
          }
  				Variables.firstSprite = currentSprite;
        {
                  BasicSpriteLinkIterator itr_2 = GameManager.groupsArray[473].linkIterator();
                  while (itr_2.hasNext()) {
                    BasicSprite currentSprite2 = itr_2.next();
                    if(!GameManager.isVisibleToLogic(currentSprite2)) continue;
                      Variables.groupElement = currentSprite2;
                       CustomEventHandler._red__473(Variables.groupElement );
                  };

        }
        {
             CustomEventHandler._on_done__6(Variables.firstSprite );
        }
  			}
      };

    @Override
    public void update(long timePassedInMilis) {    
        // The status is read again on every update, and nothing here records that an event was
        // already dispatched. Each update that reads 2, 3 or 4 therefore runs that status's
        // handlers again.
        int initStatus = Platform.getFactory().getPlayscape().getPlayscapeInitStatus();   
        // 0 and 1 do nothing, 2 maps to success, 3 to failure and 4 to timeout.
        switch (initStatus) {
            case 2:
                dispatchSuccessEvent();
                break;
            case 0:
            case 1:
                break;
            case 3:
                dispatchFailedEvent();
                break;
            case 4:
                dispatchTimeoutEvent();
                break;
            default:
                // Any other status value stops the update with an exception that carries the
                // number read.
                throw new RuntimeException("Unknown playscape init status: " + initStatus);
        } //switch
    } //update()
}
