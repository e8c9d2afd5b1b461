/*
 * Cursor over a SpriteListWithZList's links, moving forward through next pointers or backward
 * through prev pointers. set puts current and next on the first link, so the first next() returns
 * that link's object. hasNext notifies the listener when no link remains. remove unlinks the
 * current link through the owning list.
 */
package com.norrolio.runtime;

import LorlaTro.tools.zorder.SpriteListWithZ;

public class SpriteListWithZLinkIterator implements GenericIterator<SpriteListWithZ> {

    //===========================================================================
    // Members
    //===========================================================================

    public SpriteListWithZList list;
    public SpriteListWithZListBase listener;
    public boolean forward;
    public SpriteListWithZLink current = null;
    public SpriteListWithZLink next = null;

    //===========================================================================
    // Methods
    //===========================================================================

    @Override
    public boolean hasNext() {
        // Each call that finds no next link notifies the listener.
        if (next  == null) {
            if (listener != null) {
                listener.doneIterating(this);
            }
            return false;
        }
        return true;
    }

    @Override
    public SpriteListWithZ next() {
        current = next;
        // The direction is fixed by set and stays the same for the whole walk.
        next = forward ? current.next : current.prev;
        return current.object;
    }

    @Override
    public void remove() {
        // The following link is read before unlink, because unlink hands the current link back to
        // its pool.
        next = forward ? current.next : current.prev;
        list.unlink(current);
        current = next;
    }

    public void resetToNew() {
        // Drops references so a pooled iterator holds no list or links; forward keeps its old
        // value.
        current = null;
        next = null;
        list = null;
        listener = null;
    }

    public SpriteListWithZLinkIterator set(
            SpriteListWithZList list,
            SpriteListWithZList listener,
            SpriteListWithZLink firstLink,
            boolean forward)
    {
        this.list = list;
        this.listener = listener;
        this.forward = forward;
        current = firstLink;
        next = current;
        return this;
    }
}
