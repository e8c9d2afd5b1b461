package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Pooled iterator over a linked list of BasicSprite links. It walks forward through next or
 * backward through prev, depending on forward.
 */
public class BasicSpriteLinkIterator implements GenericIterator<BasicSprite> {

    /**
     * @group Initialization
     */
    public BasicSpriteLinkIterator set(BasicSpriteList list, BasicSpriteList listener, BasicSpriteLink current, boolean forward) {
        this.list = list;
        this.listener = listener;
        this.forward = forward;
        this.current = current;
        // next starts equal to the starting link, so the first next() returns that link's sprite
        // rather than its neighbour's.
        this.next = this.current;
        return this;
    }

    public void resetToNew() {
        // reinitialize link's member variables
        current = null;
        next = null;
        list = null;
        listener = null;
    }

    /**
     * @group Iteration
     */
    public boolean hasNext() {

        if (next == null) {
            // tell the listener that the iteration is over
            BasicSpriteListBase iteratorListener = this.listener;
            if (iteratorListener != null) {
                // The listener is told the walk ended only when hasNext finds no next link.
                iteratorListener.doneIterating(this);
            }
            return false;
        }
        return true;
    }

    /**
     * @group Iteration
     */
    public BasicSprite next() {

        // memorize current
        current = next;

        // advance to the next
        next = forward ? current.next : current.prev;

        return current.object;
    }

    /**
     * @group Iteration
     */
    public void remove() {

        // memorize next
        next = forward ? current.next : current.prev;

        // unlink the current link from the list
        list.unlink(current);

        // continue from the next link
        current = next;
    }

    public BasicSpriteListBase listener;

    //List iterated by this iterator
    public BasicSpriteList list;

    // current link
    public BasicSpriteLink current;

    // next link (pointer is memorized until the user calls next)
    public BasicSpriteLink next;

    // visit direction
    public boolean forward;

}
