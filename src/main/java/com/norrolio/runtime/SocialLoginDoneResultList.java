/*
 * Doubly linked list of SocialLoginDoneResult links, with reference counting inherited from
 * RefCount. Iterators start at head and move forward. One preallocated quickIterator serves a
 * single iteration, and further simultaneous iterations borrow iterators from a small pool;
 * doneIterating takes both kinds back. unlink detaches a link, keeps head, tail and size
 * consistent, and gives the link to the shared link pool.
 */
package com.norrolio.runtime;

import LorlaTro.events.SocialLoginDoneEventHandler;

public class SocialLoginDoneResultList extends RefCount implements SocialLoginDoneResultListBase {

    //===========================================================================
    // Members
    //===========================================================================

    // For quick iteration without pooling.
    private SocialLoginDoneResultLinkIterator quickIterator = new SocialLoginDoneResultLinkIterator();
    /**
     * True while quickIterator is handed out and not yet returned through doneIterating.
     */
    private boolean quickIteratorInUse = false;

    /**
     * Pool starts with one iterator and keeps at most 10.
     */
    private SocialLoginDoneResultLinkIteratorPool iterators = new SocialLoginDoneResultLinkIteratorPool(1, 10);
    public SocialLoginDoneResultLink head = null;
    public SocialLoginDoneResultLink tail = null;
    private int size = 0;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SocialLoginDoneResultList() {
    }

    //===========================================================================
    // Public methods
    //===========================================================================

    @Override
    public void doneIterating(SocialLoginDoneResultLinkIterator it) {
        // Pooled iterators go back to the pool. The quick iterator belongs to this list, so it is
        // only marked free.
        if (it != quickIterator) {
            iterators.recycle(it);
        } else {
            quickIteratorInUse = false;
        }
    }

    @Override
    public GenericIterator<SocialLoginDoneEventHandler.SocialLoginDoneResult> iterator() {
        return linkIterator();
    }

    public SocialLoginDoneResultLinkIterator linkIterator() {
        SocialLoginDoneResultLinkIterator it;
        if (!quickIteratorInUse) {
            quickIteratorInUse = true;
            it = quickIterator;
            // The list is both the list to unlink from and the listener told when iteration ends.
            it.set(this, this, head, true);
        } else {
            it = iterators.get();
            it.set(this, this, head, true);
        }
        return it;
    }

    public void unlink(SocialLoginDoneResultLink link) {
        assert link.owner == this : "not my link";
        // A link with no prev is the head and one with no next is the tail. A single-element list
        // takes both branches and ends with head and tail null.
        if (link.prev == null) {
            head = link.next;
        } else {
            link.prev.next = link.next;
        }
        if (link.next == null) {
            tail = link.prev;
        } else {
            link.next.prev = link.prev;
        }
        size--;
        // Recycled only after its neighbours are rewired, because the pool resets links it keeps.
        GenericListLinkPools.getSocialLoginDoneResultLinkPool().recycle(link);
    }
}
