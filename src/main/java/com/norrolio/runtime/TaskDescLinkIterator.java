/*
 * Cursor over a TaskDescList's links that can walk either direction and remove the element it last
 * returned. next holds the link to return on the following call; when it is null, hasNext reports
 * to the listener through doneIterating. set prepares the cursor for a walk and resetToNew clears
 * it for pooling.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler;

/**
   * Iterator
   */
public class TaskDescLinkIterator implements GenericIterator<TimerEventHandler.TaskDesc> {
  
  public TaskDescList list;
  public TaskDescListBase listener;
  public boolean forward;
  public TaskDescLink current;
  public TaskDescLink next;
  
  public boolean hasNext() {
    if (next==null) {
      if (listener!=null) {
        listener.doneIterating( this );
      }
      return false;
    }
    return true;
  }
  
  public TimerEventHandler.TaskDesc next() {
    current = next;
    next = forward ? current.next : current.prev;
    return current.object;
  }
  
  /**
   * Removes the link returned by the last next(). The neighbour is read before unlink recycles the
   * link, and current then moves to that neighbour.
   */
  public void remove() {
    next = forward ? current.next : current.prev;
    list.unlink( current );
    this.current = next;
  }
  
  /**
   * forward is left as it is, since set always assigns it.
   */
  public void resetToNew() {
    current = null;
    next = null;
    list = null;
    listener = null;
  }
  
  /**
   * current and next both start at the given link, so the first next() returns that link's object.
   */
  public TaskDescLinkIterator set( TaskDescList list, TaskDescList listener, TaskDescLink link, boolean forward ) {
    this.list = list;
    this.listener = listener;
    this.forward = forward;
    this.current = link;
    this.next = this.current;
    return this;
  }
}
