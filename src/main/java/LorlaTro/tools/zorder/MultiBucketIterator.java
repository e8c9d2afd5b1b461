/*
 * Walks the sprites of a Z-sorted list of buckets one after another, front to back or back to
 * front, as one sequence. set must be called before each traversal to choose the direction and
 * reset the position. hasNext moves on to the next non-empty bucket when the current one is used
 * up, and next returns the current sprite and steps along its bucket. When the buckets run out,
 * hasNext tells the owning collection that iteration is over.
 */
package LorlaTro.tools.zorder;

import LorlaTro.tools.BasicSprite;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.SpriteListWithZLink;
import com.norrolio.runtime.SpriteListWithZList;

class MultiBucketIterator implements GenericIterator<BasicSprite>
{
  // ===========================================================
  // Fields
  // ===========================================================
  private boolean reverse;
  /**
   * Owning collection, notified through doneIterating when hasNext finds no more buckets; may be
   * null.
   */
  private FixedPointZCollection listener;
  /**
   * Next bucket to enter, not the current one; it moves on as soon as a bucket is entered.
   */
  private SpriteListWithZLink bucketsLink;
  private BasicSpriteLink bucketLink;

  // ===========================================================
  // Methods for/from SuperClass/Interfaces
  // ===========================================================
  @Override
  public boolean hasNext()
  {
    boolean bucketLinkNotNull= bucketLink != null;

    if (bucketLinkNotNull)
    {
      return true;
    }

    // An empty bucket yields a null head or tail, so the loop keeps moving until it finds a sprite
    // or runs off the bucket list.
    while (!bucketLinkNotNull)
    {
      if (bucketsLink != null)
      {
        SpriteListWithZ bucket= this.bucketsLink.object;

        if (reverse == false)
        {
          this.bucketLink= bucket.head;
          bucketsLink= bucketsLink.next;
        }
        else
        {
          this.bucketLink= bucket.tail;
          bucketsLink= bucketsLink.prev;
        }

        bucketLinkNotNull= bucketLink != null;
      }
      else
      {
        if (listener != null)
        {
          listener.doneIterating();
        }

        return false;
      }
    }

    return true;
  }

  @Override
  public BasicSprite next()
  {
    // Valid only after hasNext returned true, since bucketLink is then non-null.
    BasicSprite sprite= bucketLink.object;
    bucketLink= reverse == false ? bucketLink.next : bucketLink.prev;

    return sprite;
  }

  @Override
  public void remove()
  {
    throw new RuntimeException("not implemented");
  }

  // ===========================================================
  // Methods
  // ===========================================================
  public void set(FixedPointZCollection listener, SpriteListWithZList bucketsList, boolean reverse)
  {
    this.listener= listener;
    this.reverse= reverse;
    // Clearing bucketLink makes the first hasNext call enter the first bucket.
    bucketLink= null;
    bucketsLink= reverse == false ? bucketsList.head : bucketsList.tail;
  }

}
