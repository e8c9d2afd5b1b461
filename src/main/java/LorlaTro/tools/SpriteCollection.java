/*
 * Keeps a list of sprites under a context id unique to each instance, and records each sprite's
 * list link in that sprite's Links map under the same id. That Links entry is what stops
 * duplicates in addSprite and what remove and clear use to unlink, so a sprite can belong to
 * several collections at once. countValidSprites and retrieveFirstSprite skip entries that are
 * null, detached or dying.
 */
package LorlaTro.tools;

import LorlaTro.events.GameManager;

import com.norrolio.runtime.BasicSpriteIntCowList;
import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteLinkIterator;

public final class SpriteCollection 
{
	private static int s_currentContext = 0;
	private BasicSpriteIntCowList mySpriteList;
	
	private int getCurrentContext()
	{
		// Shared static counter: each new collection takes the next value with the top bit set, so
		// the third collection created gets 0x80000002.
		final int res = s_currentContext; 
		s_currentContext += 1;
		
		return 0x80000000 | res; // unique context id with the top bit set
	}
	
	public SpriteCollection(GameManager manager)
	{
		mySpriteList = new BasicSpriteIntCowList(getCurrentContext());
	}
	
	public void addSprite (BasicSprite sprite)
	{
		if (sprite.Links.containsKey(mySpriteList.getContext()) == false)
		{
			final BasicSpriteLink link = mySpriteList.pushBack(sprite);
			sprite.Links.put (mySpriteList.getContext(), link);
		}
	}
	public void clear()
	{
		// Drops each sprite's Links entry as it unlinks it, so the same sprites can be added again
		// later.
		BasicSpriteLinkIterator sprites = mySpriteList.linkIterator();
		while (sprites.hasNext())
		{
			final BasicSprite spr = sprites.next();
			final BasicSpriteLink link = spr.Links.remove (mySpriteList.getContext());
			mySpriteList.unlink (link);
		}
	}
	public int countValidSprites()
	{
		int                    result  = 0;
		BasicSprite              item  = null;
		BasicSpriteLinkIterator sprites = getSpriteIterator();		
		while(sprites.hasNext() == true)
		{
			item  = sprites.next();
			
			if (item != null && item.IsAttached == true && item.IsDying == false)
			{
				result++;
			}
		}
		
		return result;
	}
	
	public int getPropertyContext()
	{
		return mySpriteList.getContext();
	}
	
	public BasicSpriteLinkIterator getSpriteIterator()
	{
		return this.mySpriteList.linkIterator();
	}
	
	
	public void remove (BasicSprite item)
	{
		final BasicSpriteLink link = item.Links.remove (mySpriteList.getContext());
		if (link != null)
		{
			mySpriteList.unlink (link);
		}
	}
	public BasicSprite retrieveFirstSprite() {
		BasicSprite result = null;
		
		final BasicSpriteLinkIterator sprites = mySpriteList.linkIterator();
		while (sprites.hasNext()) 
		{
			result = sprites.next();
			
			if (result == null || result.IsAttached == false || result.IsDying == true) 
			{
				continue;
			}
			
			// doneIterating is called on the list only when the loop stops while elements remain;
			// at the end of the list it is not called.
			if (sprites.hasNext() == true)
			{
				mySpriteList.doneIterating (sprites);
			}
			return result;
		}
		
		return null;
	}
}
