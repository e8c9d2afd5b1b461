/*
 * Runs one back-button pass per request: requestBackButton raises a flag, and the next update call
 * walks a fixed series of sprite groups and dispatches CustomEventHandler or Actions calls on the
 * sprites that pass GameManager.isVisibleToLogic and the property and global tests. Each group
 * loop depends on shared state in Variables, chiefly global_intVolatile[62], which some loops
 * compare against and others lower. The groups are visited in a set order, so a change made by one
 * loop is seen by every loop after it. The flag is cleared after the last group, so each request
 * yields at most one pass.
 */
package LorlaTro.events;

import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

public class BackButtonEventHandler implements IUpdatable{
	
	/**
	 * Set by requestBackButton and cleared at the end of a pass in update; it is the only state
	 * this class holds.
	 */
	private boolean mEventRequested = false;
	
	/**
	 * Calls made before the next update merge into a single pass, since this only sets a boolean.
	 */
	public void requestBackButton() {
		mEventRequested = true;
	}

	@Override
	public void update(long aElapsedTime) {
		// Kept for the Actions calls in the group-295 loop, which take the manager as their first
		// argument.
		GameManager gameManager = GameManager.getInstance();
		
if(mEventRequested) {
	
	// Outer loops use the two-argument visibility test with false, while the nested loops use the
	// one-argument form.
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[76].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			// Handlers receive the sprite through the shared firstSprite. Nested loops write
			// groupElement instead, so firstSprite stays the outer sprite while they run.
			Variables.firstSprite = tempBasicSprite;
			// Property 51 must be positive and equal to global 62, and properties 48 and 46 must
			// both be 0. For example, with global 62 at 5760, only sprites whose property 51 holds
			// 5760 react.
			if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 51)) > 0 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 51)) == Variables.global_intVolatile[62] && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 48)) == 0 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 46)) == 0 ){
    			// Exactly one action is chosen per matching sprite: property 52 is tested first,
    			// then property 53, and only if neither equals 2880 does property 47 choose
    			// between the two calls on the sprite itself.
    			if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 52)) == 2880 ){
    				for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[182].linkIterator(); iter_child2.hasNext();) {
						BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
						if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
							Variables.groupElement = tempBasicSprite_child2;
							CustomEventHandler._cancel_add_balls__182(Variables.groupElement);
						}
					}
    			}else {
    				if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 53)) == 2880 ){
    					for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[182].linkIterator(); iter_child2.hasNext();) {
							BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
							if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
								Variables.groupElement = tempBasicSprite_child2;
								CustomEventHandler._cancel_update_changed_ball__182(Variables.groupElement);
							}
						}
    				}
    				else {
    					if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) == 0 ){
        					CustomEventHandler._destroy_myself__76(Variables.firstSprite);
        				}
    					else {
        					// Takes the sprite and two long arguments, both passed as 0 here.
        					CustomEventHandler._FROM_ACTUAL_TO_BOTTOM__76(Variables.firstSprite,0L,0L);
    					}
    				}
    			}
    		}
		}
	}
	
	

	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[164].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
    		// The test reads only globals, so it gives the same answer for every sprite in the
    		// group unless a handler changes those globals partway through.
    		if(Variables.global_intVolatile[62] == 0 && Variables.global_intVolatile[24] == 0 &&  Variables.global_intVolatile[73]==0 && Variables.global_intVolatile[71]==2880) 	CustomEventHandler._act__164(Variables.firstSprite);		
		}
	}

	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[222].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			// Same key test as the group-229 loop below: property 0 equals global 62 and is
			// non-zero, and property 1 is still 0, which keeps a sprite from acting twice.
			if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == Variables.global_intVolatile[62] && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) != 0 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0 ){
				// Reset before the group-434 pass so the test below reflects only what those calls
				// set during this pass.
				Variables.global_intVolatile[43] = 0;
				for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[434].linkIterator(); iter_child2.hasNext();) {
					BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
					if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
						Variables.groupElement = tempBasicSprite_child2;
						CustomEventHandler._is_exist__434(Variables.groupElement);
					}
				}
				if(Variables.global_intVolatile[43] == 0) {
					// Marks the sprite with property 1 = 2880 and lowers global 62 by 2880. For
					// example, 8640 becomes 5760, so later sprites in this group and in groups
					// 229, 252, 314 and 16 compare against the lowered value.
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
					Variables.global_intVolatile[62] = Variables.global_intVolatile[62]-2880; 
					CustomEventHandler._act__77(Variables.firstSprite);
				}
			}
		}
	}
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[229].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == Variables.global_intVolatile[62] && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) != 0 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0 ){
				// Unlike the group-222 loop, this one is gated by the sprite's own property 59
				// rather than a group-wide check.
				if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 59)) == 0 ){
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880 );
					Variables.global_intVolatile[62] = Variables.global_intVolatile[62]-2880; 
					CustomEventHandler._act__77(Variables.firstSprite);
				}
			}
		}
	}
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[252].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			// Requires global 85 to be 0 as well as property 6 matching global 62.
			if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)) == Variables.global_intVolatile[62] && Variables.global_intVolatile[85] == 0){ 
				CustomEventHandler._close__252(Variables.firstSprite);
			}
		}
	}
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[295].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;

    		// The test is strict, so a value of exactly 288000 is left alone. For example, 290880
    		// becomes 2880. Because the test is rechecked for every visible group-295 sprite, two
    		// sprites can each subtract 288000 if the value is high enough.
    		if(Variables.global_intVolatile[62]>288000){
    			Variables.global_intVolatile[62] += -288000;
    			for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[389].linkIterator(); iter_child2.hasNext();) {
    				BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
    				if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
    					Variables.groupElement = tempBasicSprite_child2;
    					CustomEventHandler._invert_visibility__76(Variables.groupElement);
    				}
    			}
    			
    			// Runs after the group-389 visibility handlers and before the group-232 Z shift.
    			Actions.destroySpriteDrawing(gameManager, Variables.firstSprite, true);
    			
    			for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[232].linkIterator(); iter_child2.hasNext();) {
    				BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
    				if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
    					Variables.groupElement = tempBasicSprite_child2;
    					// Lowers each visible group-232 sprite's Z position by 144002880 from its
    					// current value, so repeated passes keep moving it further.
    					Actions.setPositionZ(gameManager, Variables.groupElement,Indicators.getSpritePositionZ(Variables.groupElement)-144002880, false);
    				}
    			}
    		}

		}
	}
	
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[314].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			// Pairs with the group-16 loop: both call _Act__82 when global 62 equals property 1,
			// but this one needs global 68 at 2880 and zero horizontal velocity, while the other
			// needs global 68 at 0.
			if(Variables.global_intVolatile[68] == 2880 && Variables.global_intVolatile[62] == Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) && Indicators.getSpriteVelocityX(Variables.firstSprite) == 0  ){
				CustomEventHandler._Act__82(Variables.firstSprite);
			}
		}
	}
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[16].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			if(Variables.global_intVolatile[68] == 0 && Variables.global_intVolatile[62] == Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) ){
				CustomEventHandler._Act__82(Variables.firstSprite);
			}
		}
	}
	
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[410].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 60)) == 2880){ 
				CustomEventHandler._act_ball_menu__77(Variables.firstSprite);
			}
		}
	}
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[412].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			// Global 20 at 5760 selects this branch, using cloud 103, cloud 102 and property 6.
			// The branch below uses 11520 with cloud 104, cloud 105 and property 7.
			if(Variables.global_intVolatile[20] == 5760 && Variables.global_intCloud[103] == 0 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 5)) == 2880){
				if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 2880 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)) < 5760 ){
					for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[65].linkIterator(); iter_child2.hasNext();) {
						BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
						if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
							Variables.groupElement = tempBasicSprite_child2;
							// The charge is cloud[102] × (5760 − property 6) / 2880, computed in
							// long so the product cannot overflow int before the division, and
							// then truncated to int. For example, cloud 1000 with property 6 at
							// 2880 gives 1000, and with property 6 at 0 gives 2000. The test above
							// keeps property 6 under 5760, so the factor stays positive.
							CustomEventHandler._Charge__65(Variables.groupElement, (int) (Variables.global_intCloud[102]*(5760L-Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)))/2880L));
						}
					}
					for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[399].linkIterator(); iter_child2.hasNext();) {
						BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
						if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
							Variables.groupElement = tempBasicSprite_child2;
							CustomEventHandler._upd__399(Variables.groupElement);
						}
					}
				}				
			// Runs whenever the outer test holds, whether or not the charge and update loops ran.
			CustomEventHandler._close__412(Variables.firstSprite);
			}
			
			// This is a separate if, not an else, so global 20 is read again after the first
			// branch's handlers have run.
			if(Variables.global_intVolatile[20] == 11520 && Variables.global_intCloud[104] == 0){ 
				if(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 2880 && Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) < 5760 ){ 
					for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[65].linkIterator(); iter_child2.hasNext();) {
						BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
						if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
							Variables.groupElement = tempBasicSprite_child2;
							CustomEventHandler._Charge__65(Variables.groupElement, (int) (Variables.global_intCloud[105]*(5760L-Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)))/2880L));
						}
					}
					for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[399].linkIterator(); iter_child2.hasNext();) {
						BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
						if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
							Variables.groupElement = tempBasicSprite_child2;
							CustomEventHandler._upd__399(Variables.groupElement);
						}
					}
				}
				
			CustomEventHandler._close__412(Variables.firstSprite);
			}
		}
	}
	
	
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[436].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			// Every visible group-436 sprite is handled, with no property test.
			CustomEventHandler._act__77(Variables.firstSprite);
		}
	}
	
		
	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[452].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			// The group-17 pass runs once for each visible group-452 sprite, so two such sprites
			// would handle group 17 twice.
			for(BasicSpriteLinkIterator iter_child2 = GameManager.groupsArray[17].linkIterator(); iter_child2.hasNext();) {
				BasicSprite tempBasicSprite_child2 = iter_child2.next(); //works as temp-pointer
				if (GameManager.isVisibleToLogic(tempBasicSprite_child2)){
					Variables.groupElement = tempBasicSprite_child2;
					CustomEventHandler._arkadium_logo_end__17(Variables.groupElement);
				}
			}
		}
	}
	
	

	for(BasicSpriteLinkIterator iter = GameManager.groupsArray[458].linkIterator(); iter.hasNext();) {
		BasicSprite tempBasicSprite = iter.next(); //works as temp-pointer
		if (GameManager.isVisibleToLogic(tempBasicSprite,false)){
			Variables.firstSprite = tempBasicSprite;
			CustomEventHandler._execute_button_logic__458(Variables.firstSprite);
		}
	}
	
	
	// Cleared only after every group has run, so a request made by a handler during this pass is
	// overwritten and does not cause another pass.
	mEventRequested = false;
}// if request
		
	}

}
