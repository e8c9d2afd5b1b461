package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.MemorySupport;

/**
 * Copy-on-write list of BasicSprites. The sprites within the list are
 * told the int context they belong to when they are copied into a new
 * list or removed from it.
 */
public class BasicSpriteIntCowList implements BasicSpriteListBase {
    private int context;
    private BasicSpriteList cowList;
    
    public BasicSpriteIntCowList(int context) {
        this.context = context;
        cowList = new BasicSpriteList();
        cowList.refCount = 1;
    }
    
	/**
	 * While iterators share the list (refCount above 1), mutations go to a fresh copy so open
	 * iterators keep seeing the old list. Returns parLink's counterpart in the copy, or null when
	 * parLink is null. With refCount 3 (owner plus two iterators), the old list drops to 2 and the
	 * new list starts at 1.
	 */
	private BasicSpriteLink cowIfNeeded(BasicSpriteLink parLink) {
        BasicSpriteLink returnLink = parLink;
		if (cowList.refCount != 1){
			cowList.refCount--;
			BasicSpriteList newList = new BasicSpriteList();
			newList.refCount = 1;
			returnLink = null;

			for (BasicSpriteLink parOldLink = cowList.frontLink(); parOldLink != null; parOldLink = parOldLink.next){
				BasicSprite parObject = parOldLink.object;
				BasicSpriteLink parNewLink;
				parNewLink = newList.pushBack(parObject);
				if (parObject != null) {
                    // Each sprite is told its new link and this list's context.
                    parObject.onCopy(parNewLink, context);
				}
				// Map the given link to its copy in the new list
				if (parLink == parOldLink) {
					returnLink = parNewLink;
				}
			}
			cowList = newList;
		}
		return returnLink;
	}
	
	private BasicSpriteLinkIterator onNewIterator(BasicSpriteLinkIterator iterator) {
		// The count is the owning list plus every open iterator.
		cowList.refCount++;
		iterator.list = cowList;
        iterator.listener = this;
        
        return iterator; // for convenience when embedding in a method call
	}
	
	/**
	 * Must be called exactly once per iterator. The list is released when its last reference goes,
	 * which frees a superseded copy.
	 */
	public void doneIterating(BasicSpriteLinkIterator iteratator){
		BasicSpriteList list = iteratator.list;
		list.doneIterating(iteratator);
		list.refCount--;
		if (list.refCount == 0) {
            MemorySupport.release(list);
        }
	}

	public final int getContext() {
        return context;
	}


    public int getSize() {
        return cowList.getSize();
    }
    
    public GenericIterator<BasicSprite> iterator() {
        return linkIterator();
    }

    public BasicSpriteLinkIterator linkIterator() {
        return onNewIterator(cowList.linkIterator());
    }

	public BasicSpriteLink pushBack(BasicSprite parObjectCreated) {
		// Copies first if any iterator is open, so the push never affects a running iteration.
		cowIfNeeded(null);
		return cowList.pushBack(parObjectCreated);
	}

	public void unlink(BasicSpriteLink link){
		BasicSpriteLink parOldLink = cowIfNeeded(link);
		if (link.object != null) {
			// The object is the same in both lists, so notifying through the caller's link is
			// equivalent.
			link.object.onRemove(context);
		}
		cowList.unlink(parOldLink);
	}
}
