/*
 * Runs the per-frame logic of several sprite groups: update calls either the single frame-started
 * handler or the four frame-ended handlers, chosen by the flag given to the constructor. Each
 * handler walks one group from GameManager.groupsArray and skips sprites that
 * GameManager.isVisibleToLogic rejects. It makes the visited sprite current by storing it in the
 * static Variables.firstSprite, which CustomEventHandler calls and Variables.propertyKey lookups
 * then use to read and write that sprite's numeric and sprite-list properties. Nested loops use
 * Variables.groupElement and Variables.fatherSprite in the same way, saving and restoring them
 * where the outer code still needs them afterwards.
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
import com.norrolio.support.MemorySupport;

public class FrameEventHandler implements IUpdatable
{
	private GameManager myManager;
	private BasicCanvas myCanvas;
	/**
	 * Fixed at construction: true makes every update run the frame-started handler, false makes it
	 * run the frame-ended handlers.
	 */
	private boolean myStarted;
	
	/**
	 * Moves each visible member of a group-464 sprite's property-5 sprite list to that sprite's
	 * current X and Y through CustomEventHandler._update_pos__457; members not visible to logic
	 * are left where they are.
	 */
	private void LS_levelObject_frameEnded() {
        
		BasicSpriteLinkIterator iter = GameManager.groupsArray[464].linkIterator();
		while (iter.hasNext())
		{
		BasicSprite sprite = iter.next();
			if (GameManager.isVisibleToLogic(sprite,false))
			{
				Variables.firstSprite = sprite;
				{
					// groupElement is shared state. It is saved here and restored after the
					// loop so that logic around this block still sees its own value.
					BasicSprite bkpElement = Variables.groupElement;
					BasicSpriteLinkIterator innerIter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,5)).getSpriteIterator();
				while (innerIter.hasNext())
				{
					Variables.groupElement = innerIter.next();
					if (GameManager.isVisibleToLogic(Variables.groupElement))
					{
						CustomEventHandler._update_pos__457 (Variables.groupElement, Indicators.getSpritePositionX(Variables.firstSprite),  Indicators.getSpritePositionY(Variables.firstSprite));
					}
				}
					Variables.groupElement=bkpElement;
				}
			}
		}
       
    }
	
	
	/**
	 * Drives easing for visible group-476 sprites: property 0 equal to 2880 selects ease-out,
	 * otherwise property 1 equal to 2880 selects ease-in, so ease-out wins when both match and
	 * nothing runs when neither matches.
	 */
	private void easing_frameStarted() {
        
		BasicSpriteLinkIterator iter = GameManager.groupsArray[476].linkIterator();
		while (iter.hasNext())
		{
		BasicSprite sprite = iter.next();
			if (GameManager.isVisibleToLogic(sprite,false))
			{
				Variables.firstSprite = sprite;
				if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0))==2880))
				{
					// The second argument is the time since the start stamp in property 2,
					// subtracted in long and then narrowed to int, so a total elapsed time of 5000
					// with a stamp of 3000 passes 2000; properties 5, 3 and 4 follow in that
					// order.
					CustomEventHandler._ease_out__476 (Variables.firstSprite,(int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,2))),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,5)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,3)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,4)));
				}
				else if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,1))==2880))
				{
					CustomEventHandler._ease_in__476 (Variables.firstSprite,(int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,2))),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,5)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,3)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,4)));
				}
			}
		}
       
    }
	
	/**
	 * For each visible ball this refreshes the timing text, then moves the ball according to the
	 * state in property 11 while property 65 equals 2880; every visible ball ends with property 13
	 * cleared.
	 */
	private void ball_frameEnded() {
        
		BasicSpriteLinkIterator iter = GameManager.groupsArray[66].linkIterator();
		while (iter.hasNext())
		{
		BasicSprite sprite = iter.next();
			if (GameManager.isVisibleToLogic(sprite,false))
			{
				Variables.firstSprite = sprite;
				{
					BasicSpriteLinkIterator innerIter=GameManager.groupsArray[38].linkIterator();
				while (innerIter.hasNext())
				{
				BasicSprite innerSprite = innerIter.next();
					if (GameManager.isVisibleToLogic(innerSprite))
					{
						Variables.groupElement = innerSprite;
						// Every visible sprite of group 38 gets text slot 0 set to the time since
						// the stamp in global_intVolatile[96], converted with Defines.unPrecise.
						Variables.groupElement.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.global_intVolatile[96])), true);
					}
				}
				}
				// The stamp is reset after each ball, so with two visible balls the second ball's
				// text shows only the time since the first ball's pass.
				Variables.global_intVolatile[96] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,65))==2880))
				{
					// Property 11 works as a state: 5760 places the ball and runs collision
					// events, 2880 runs the timer check, 0 is promoted to 2880, and any other
					// value leaves the ball untouched here.
					if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,11))==5760))
					{
						// Y is derived from X scaled by 2880L/28800L, that is X/10 (X of 28800
						// gives 2880). Property 52 is multiplied by a power of that value whose
						// exponent comes from Defines.unPrecise(5760L), property 41 is multiplied
						// by the value, each product is divided by 2880L, and property 40 is
						// added.
						Actions.setPositionY(Variables.firstSprite, (int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,52))*SuperMath.precisedPower(2880L*Indicators.getSpritePositionX(Variables.firstSprite)/28800L,Defines.unPrecise(5760L))/2880L+Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,41))*(2880L*Indicators.getSpritePositionX(Variables.firstSprite)/28800L)/2880L+Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,40))));
						CustomEventHandler._set_my_skin_pos__66 (Variables.firstSprite);
						CustomEventHandler._COLLISION_EVENTS__66 (Variables.firstSprite);
						// State 2880 sends later frames through the timer check instead of
						// repeating this placement.
						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,11),2880);
					}
					else
					{
						Variables.global_intCloud[0]=0;
						if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,11))==2880))
						{
							// All of these must hold: property 17 above 57600; the stamp in
							// property 18 strictly between 0 and 100800 ahead of the total elapsed
							// time; at least one valid sprite in the property-64 list; and
							// property 13 equal to 0. For example, an elapsed time of 10000 with
							// property 18 at 50000 leaves 40000, which is inside the window.
							if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,17))>57600) && (( (long)Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,18)) - (Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)))>0) && ((( (long)Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,18)) - (Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)))<100800)) && (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,64)).countValidSprites()*2880>0) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,13))==0)))
							{
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,12),Indicators.getTotalTimeElapsed(BasicCanvas.Canvas));
								// Both coordinates come from properties 78 and 79, each reduced by
								// the same global_intVolatile[2] offset.
								Actions.setPosition(Variables.firstSprite, (int)((long)Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,78)) - Variables.global_intVolatile[2]), (int)((long)Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,79)) - Variables.global_intVolatile[2]));
								CustomEventHandler._set_my_skin_pos__66 (Variables.firstSprite);
								// The skin position is updated before the timer and collision
								// events run, so those handlers see the new placement.
								CustomEventHandler._COLLISION_TIMER_OCCURED__66 (Variables.firstSprite);
								CustomEventHandler._COLLISION_EVENTS__66 (Variables.firstSprite);
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,11),2880);
								{
								//Create sprite instance 
									BasicSprite newElement=LevelInitData.createCanvasOnlySprite   (79,Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE,false,true);
									// The ball is saved and made fatherSprite while the new sprite
									// becomes firstSprite, so onNewSprite and the positioning
									// below address the new sprite. Restoring both afterwards
									// keeps the rest of this iteration, including the property-13
									// write, on the ball.
									BasicSprite bkpFirst = Variables.firstSprite;
									BasicSprite bkpFather = Variables.fatherSprite;
									Variables.fatherSprite=Variables.firstSprite;
									Variables.firstSprite=newElement;
									LevelInitData.onNewSprite(newElement); //Commit new sprite
									// Centres the new sprite on the ball: 2880L*size/5760L is half
									// the size, so a ball at X 100 with width 40 puts it at X 120.
									Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite)+2880L*Indicators.getSpriteWidth(Variables.fatherSprite)/5760L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite)+2880L*Indicators.getSpriteHeight(Variables.fatherSprite)/5760L));
									// The colour value for slot 0, channel 6 is read from
									// Variables.__arraydataInt[83].
									Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[83]); 
									Variables.firstSprite=bkpFirst;
									Variables.fatherSprite=bkpFather;
								}
							}
							else
							{
								// When the timer check fails, only the property-12 stamp and the
								// curve position are updated, and no collision events run.
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,12),Indicators.getTotalTimeElapsed(BasicCanvas.Canvas));
								Actions.setPositionY(Variables.firstSprite, (int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,52))*SuperMath.precisedPower(2880L*Indicators.getSpritePositionX(Variables.firstSprite)/28800L,Defines.unPrecise(5760L))/2880L+Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,41))*(2880L*Indicators.getSpritePositionX(Variables.firstSprite)/28800L)/2880L+Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,40))));
								CustomEventHandler._set_my_skin_pos__66 (Variables.firstSprite);
							}
						}
						else if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,11))==0))
						{
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,11),2880);
						}
					}
				}
				else if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,82))==0))
				{
					// When property 65 is not 2880, the property-12 stamp is still refreshed as
					// long as property 82 is 0.
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,12),Indicators.getTotalTimeElapsed(BasicCanvas.Canvas));
				}
				// Because property 13 is cleared here, the property-13 test in the timer check
				// fails only if something sets it between this point and the next check.
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,13),0);
			}
		}
       
    }
	
	/**
	 * For each visible group-105 sprite with a non-empty property-18 list, a list holding at least
	 * two valid sprites (count*2880 > 2880) makes each visible member add this sprite to its own
	 * property-1 list and sets property 16 to 2880000. A single entry is simply discarded when the
	 * list is cleared.
	 */
	private void cannon_shooter_frameEnded() {
        
		BasicSpriteLinkIterator iter = GameManager.groupsArray[105].linkIterator();
		while (iter.hasNext())
		{
		BasicSprite sprite = iter.next();
			if (GameManager.isVisibleToLogic(sprite,false))
			{
				Variables.firstSprite = sprite;
				if ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,18)).countValidSprites()*2880>0))
				{
					if ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,18)).countValidSprites()*2880>2880))
					{
						{
							BasicSprite bkpElement = Variables.groupElement;
							BasicSpriteLinkIterator innerIter=Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,18)).getSpriteIterator();
						while (innerIter.hasNext())
						{
							Variables.groupElement = innerIter.next();
							if (GameManager.isVisibleToLogic(Variables.groupElement))
							{
								Variables.instProperty.get(Variables.propertyKey(Variables.groupElement,1)).addSprite(Variables.firstSprite);
							}
						}
							Variables.groupElement=bkpElement;
						}
						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,16),2880000);
					}
					// The list is cleared every frame, so each entry takes part in at most one
					// check.
					Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite,18)).clear();
				}
			}
		}
       
    }
	
	
	/**
	 * Snaps every visible group-475 sprite to the position of a visible group-9 sprite; when
	 * several group-9 sprites are visible, the last one iterated sets the final position.
	 */
	private void playscape_logo_frameEnded() {
        
		BasicSpriteLinkIterator iter = GameManager.groupsArray[9].linkIterator();
		while (iter.hasNext())
		{
		BasicSprite sprite = iter.next();
			if (GameManager.isVisibleToLogic(sprite,false))
			{
				Variables.firstSprite = sprite;
				{
					BasicSpriteLinkIterator innerIter=GameManager.groupsArray[475].linkIterator();
				while (innerIter.hasNext())
				{
				BasicSprite innerSprite = innerIter.next();
					if (GameManager.isVisibleToLogic(innerSprite))
					{
						Variables.groupElement = innerSprite;
						Actions.setPosition(Variables.groupElement, Indicators.getSpritePositionX(Variables.firstSprite),  Indicators.getSpritePositionY(Variables.firstSprite));
					}
				}
				}
			}
		}
       
    }
@Override
	public void update(long elapsedTime) {
		if (myStarted) {
			dispatchFrameStarted();
		}
		else{
			dispatchFrameEnded();
		}		
	}

	/**
	 * Runs the handlers in a fixed order; because they share the static Variables fields and
	 * sprite properties, reordering them changes which handler sees another's writes within the
	 * frame.
	 */
	private void dispatchFrameEnded() {
        

        ball_frameEnded();
        cannon_shooter_frameEnded();
        LS_levelObject_frameEnded();
        playscape_logo_frameEnded();
	}
	

	private void dispatchFrameStarted() {
        

        easing_frameStarted();
	}



	/**
	 * frameStarted is kept for the object's lifetime; canvas and manager are only stored.
	 */
	public FrameEventHandler(BasicCanvas canvas,GameManager manager,boolean frameStarted) {
    	myManager = manager;
    	myCanvas = canvas;
    	this.myStarted = frameStarted;
    	
  	}
}
