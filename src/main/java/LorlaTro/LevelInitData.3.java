package LorlaTro;

import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;
import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * LevelInitData
 *  Factory, initialization data and general utility functions for all levels of the game.
 **/

public final class LevelInitData
{
	// Repository
    // Pointer to external event manager
    private static GameManager myManager;
			
	// Factory
    // Create a controller directly
    public static BasicSprite createController(int type, boolean markPersist)
    {
        BasicSprite sprite = null;
        // The caller's current group element is saved here and put back before returning, so
        // creating a controller does not change it for the caller.
        BasicSprite oldGroupIndex = Variables.groupElementIndex;
        // Cleared so the new controller is not set up under the caller's group element; type -2
        // creates nothing and returns null, but still restores the saved element.
        Variables.groupElementIndex = null;
        switch (type) {
        case -2:
            break;
        case 1:
            Variables.groupElementIndex = myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[51 + 278]));
            sprite = Variables.groupElementIndex;
            break;
        case 2:
            Variables.groupElementIndex = myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[52 + 278]));
            sprite = Variables.groupElementIndex;
            break;
        case 24:
            Variables.groupElementIndex = myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[75 + 278]));
            sprite = Variables.groupElementIndex;
            break;
        default:
            // no controller created; the group element is left cleared
            return sprite;
        }
        Variables.groupElementIndex = oldGroupIndex;
        return sprite;
    }
    
    // Factory
    // Create a collection of sprites based on 'definition'
    // Supports controllers, canvas only sprites and animatable sprites
    public static BasicSprite[] createObjects(short[] definition)
    {
        /** definition is an array of sprite definitions, the first element of the array is a number specifying how many sprites are
         *  defined in definition[]. Each sprite is defined with first a short representing the type of sprite, followed by any
         *  number of parameters for that type.
         *  Example (int value for each type and it's parameter list).
         *  controller: 
         *          0, (int) type, (int) persist (1 = true)
         *  canvas only: 
         *          2, (int) type, (int) x, (int) y, (int) z, (int) active(true, false), (int) persist(true, false)
         *  animatable:
         *          3, (int) type, (int) x, (int) y, (int) z, (int) active(true, false), (int) animation, (int) persist(true, false)
         */
        if (definition.length < 3) {
            // Fewer than three shorts gives an empty array without reading the count.
            return new BasicSprite[0];
        }
        // The result length comes from definition[0]. More entries than that count overflow
        // arrayRet; fewer leave the trailing slots null.
        BasicSprite[] arrayRet = new BasicSprite[definition[0]];
        int i = 1;
        int pos = 0;
        // i always points at a type tag. Each case skips its tag and parameters (controller 3,
        // canvas 7, animatable 8), so a wrong step length misreads every later entry.
        while (i < definition.length)
        {
            switch(definition[i])
            {
                // Any unknown tag aborts the whole collection.
                default:
                    throw new RuntimeException("Error: Invalid sprite collection definition");
                
                // animatable sprite
                case 3:
                    // Positions are scaled by 2880 before creation, so x = 5 becomes 14400.
                    arrayRet[pos++] = createAnimatableSprite(definition[i+1], definition[i+2]*2880, definition[i+3]*2880, definition[i+4]*2880, definition[i+5] == 1, definition[i+6], definition[i+7] == 1);
                    i = i+8; 
                    continue;
                
                case 2:
                    arrayRet[pos++] = createCanvasOnlySprite(definition[i+1], definition[i+2]*2880, definition[i+3]*2880, definition[i+4]*2880, definition[i+5] == 1, definition[i+6] == 1);
                    i = i+7; 
                    continue;
                
                case 0:
                    arrayRet[pos++] = createController(definition[i+1], definition[i+2] == 1);
                    i = i+3;
                    continue;
            }
        }
        return arrayRet;
    }
    
    /**
     * disposeOfInstanceProperty
     *   Removes the instance property of 'collection' from the links of every sprite in it.
     */
    private static final void disposeOfInstanceProperty(SpriteCollection collection)
    {
        if (collection == null) { return; }
        int collectionPropertyContext = collection.getPropertyContext();
        BasicSpriteLinkIterator iterator = collection.getSpriteIterator(); 
        // An empty collection changes nothing.
        while (iterator.hasNext())
            iterator.next().Links.remove(collectionPropertyContext);
    }

}
