/*
 * Keeps sprites ordered by their logical Z value, grouping sprites with the same Z into one bucket
 * and keeping the buckets in a list sorted by ascending Z. add, change and remove do not touch the
 * buckets directly; each queues a command keyed by the sprite's UID, and asking for either
 * iterator first runs the queued commands in order. Each sprite's link into this collection is
 * stored in the sprite's Links map under this collection's context, which is how later changes and
 * removals find it. The one shared iterator walks the bucket list and calls doneIterating when it
 * runs out.
 */
package LorlaTro.tools.zorder;

import LorlaTro.tools.BasicSprite;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntRunnableLinkMap;
import com.norrolio.runtime.IntSpriteListWithZMap;
import com.norrolio.runtime.RunnableLink;
import com.norrolio.runtime.RunnableList;
import com.norrolio.runtime.SpriteListWithZLink;
import com.norrolio.runtime.SpriteListWithZList;
import com.norrolio.support.MemorySupport;

public class FixedPointZCollection
{
  // ===========================================================
  // Inner and Anonymous Classes
  // ===========================================================
  private final class AddSpriteCommand implements Runnable
  {
    public BasicSprite sprite;
    public int zOrder;

    public AddSpriteCommand(BasicSprite sprite)
    {
      this.sprite= sprite;
      // Z is read when the command is queued, so a Z change made after that but before the queue
      // runs is not seen by this command.
      this.zOrder= sprite.myPhysicalSprite.getLogicalZ();
    }

    @Override
    public void run()
    {
      addInternal(sprite, zOrder);
    }
  }

  // ===========================================================
  // Fields
  // ===========================================================
  private boolean myIsIterating;
  /**
   * Key under which this collection stores each sprite's link in sprite.Links.
   */
  private int myContext;
  /**
   * Maps a Z value to its bucket, so addInternal can find an existing bucket without scanning
   * myBucketsOrder.
   */
  private IntSpriteListWithZMap myBuckets;
  private SpriteListWithZList myBucketsOrder;
  private MultiBucketIterator myIterator;
  /**
   * Holds, per sprite UID, the link of that sprite's queued command inside
   * myCommandsExecutionOrder, so a newer command can find and drop the older one.
   */
  private IntRunnableLinkMap myPendingCommands;
  private RunnableList myCommandsExecutionOrder;

  // ===========================================================
  // Constructors
  // ===========================================================
  public FixedPointZCollection(int context)
  {
    this.myContext= context;
    myBuckets= new IntSpriteListWithZMap(MemorySupport.IntMemory);
    myBucketsOrder= new SpriteListWithZList();
    myIterator= new MultiBucketIterator();
    myPendingCommands= new IntRunnableLinkMap(MemorySupport.IntMemory);
    myCommandsExecutionOrder= new RunnableList();
  }

  private final class RemoveSpriteCommand implements Runnable
  {
    public BasicSpriteLink link;

    public RemoveSpriteCommand(BasicSprite sprite)
    {
      // The link is captured now; for a sprite whose add is still queued it is null, and
      // removeInternal then does nothing.
      this.link= getSpriteLink(sprite);
    }

    @Override
    public void run()
    {
      removeInternal(link);
    }
  }

  private final class ChangeSpriteCommand implements Runnable
  {
    public BasicSprite sprite;
    public BasicSpriteLink link;
    public int zOrder;

    public ChangeSpriteCommand(BasicSprite sprite)
    {
      this.sprite= sprite;
      this.link= getSpriteLink(sprite);
      this.zOrder= sprite.myPhysicalSprite.getLogicalZ();
    }

    @Override
    public void run()
    {
      // Removing first and then re-adding moves the sprite into the bucket of its new Z, creating
      // or dropping buckets as needed.
      removeInternal(link);
      addInternal(sprite, zOrder);
    }
  }

  // ===========================================================
  // Methods
  // ===========================================================
  private void addBucket(SpriteListWithZ bucket)
  {
    SpriteListWithZList list= myBucketsOrder;
    // Linear scan for the first bucket with a larger Z. For example, with buckets 1, 5 and 9, a
    // new bucket of Z 6 is inserted before 9, while one of Z 12 falls through to pushBack. Equal Z
    // never reaches here, because addInternal reuses the existing bucket from myBuckets.
    for (SpriteListWithZLink listLink= list.frontLink(); listLink != null; listLink= listLink.next)
    {
      if (listLink.object.zOrder > bucket.zOrder)
      {
        bucket.link= list.insertBefore(listLink, bucket);
        return;
      }
    }

    bucket.link= list.pushBack(bucket);
  }

  private void applyPendingCommands()
  {
    RunnableList list= myCommandsExecutionOrder;
    // Commands run in the order they were queued, and each is released after running. Then both
    // the list and the UID map are emptied, so no command runs twice.
    for (RunnableLink linkPointer= list.frontLink(); linkPointer != null; linkPointer= linkPointer.next)
    {
      linkPointer.object.run();
      MemorySupport.release(linkPointer.object);
    }
    list.clear();
    myPendingCommands.clear();
  }

  private void removeBucket(SpriteListWithZ bucket)
  {
    // The bucket's own link records its owning list, so it can unlink itself without a search.
    bucket.link.owner.unlink(bucket.link);
    bucket.link= null;
  }

  private void removeSpriteLink(BasicSprite sprite)
  {
    sprite.Links.remove(this.myContext);
  }

  private void setSpriteLink(BasicSprite sprite, BasicSpriteLink link)
  {
    sprite.Links.put(this.myContext, link);
  }

  public void add(BasicSprite sprite)
  {
    if (sprite != null)
    {
      // The link is set only once the queued add has run, so this check catches sprites already
      // placed in the buckets. A second add before the queue is applied is caught below by the
      // earlier queued entry instead.
      BasicSpriteLink link= getSpriteLink(sprite);

      if (link != null)
      {
        throw new RuntimeException("sprite already in collection");
      }

      // put returns the command link previously stored for this UID, if any.
      RunnableLink command=
              myPendingCommands.put(sprite.myUID, myCommandsExecutionOrder.pushBack(new AddSpriteCommand(sprite)));

      if (command != null)
      {
        throw new RuntimeException("should never happen");
      }
    }
  }

  void addInternal(BasicSprite sprite, int zOrder)
  {
    SpriteListWithZ bucket= myBuckets.get(zOrder);

    if (bucket == null)
    {
      bucket= new SpriteListWithZ(zOrder);
      myBuckets.put(zOrder, bucket);
      addBucket(bucket);
    }

    // The link returned by the bucket is stored on the sprite so later change and remove calls can
    // reach it directly.
    BasicSpriteLink link= bucket.pushBack(sprite);
    setSpriteLink(sprite, link);
  }

  public GenericIterator<BasicSprite> backToFrontIterator()
  {
    assert !myIsIterating;
    applyPendingCommands();
    // With reverse false the walk goes from the head (lowest Z) to the tail, so back-to-front
    // means ascending Z.
    myIterator.set(this, myBucketsOrder, false);

    return myIterator;
  }

  public void change(BasicSprite sprite)
  {
    // If a command for this sprite is already queued, the older one is released and unlinked, so
    // only the latest command per sprite runs.
    RunnableLink command=
            myPendingCommands.put(sprite.myUID, myCommandsExecutionOrder.pushBack(new ChangeSpriteCommand(sprite)));

    if (command != null)
    {
      MemorySupport.release(command.object);
      myCommandsExecutionOrder.unlink(command);
    }
  }

  /**
   * Called by the iterator once it has no more sprites.
   */
  public void doneIterating()
  {
    myIsIterating= false;
  }

  public GenericIterator<BasicSprite> frontToBackIterator()
  {
    assert !myIsIterating;
    applyPendingCommands();
    // With reverse true the walk starts at the tail, the bucket with the highest Z.
    myIterator.set(this, myBucketsOrder, true);

    return myIterator;
  }

  BasicSpriteLink getSpriteLink(BasicSprite sprite)
  {
    BasicSpriteLink value= null;
    value= sprite.Links.get(this.myContext);

    return value;
  }

  public void remove(BasicSprite sprite)
  {
    RunnableLink command=
            myPendingCommands.put(sprite.myUID, myCommandsExecutionOrder.pushBack(new RemoveSpriteCommand(sprite)));

    if (command != null)
    {
      MemorySupport.release(command.object);
      myCommandsExecutionOrder.unlink(command);
    }

    // The link is dropped from the sprite at once, while the queued command still holds it for the
    // actual unlink.
    removeSpriteLink(sprite);
  }

  void removeInternal(BasicSpriteLink link)
  {
    if (link != null)
    {
      BasicSpriteList bucket= link.owner;
      bucket.unlink(link);

      // An emptied bucket is taken out of both the map and the ordered list and released, so
      // iteration never visits empty buckets.
      if (bucket.getSize() == 0)
      {
        // The cast relies on the owner being a bucket created by addInternal, which is always a
        // SpriteListWithZ.
        SpriteListWithZ bucketWithZ= (SpriteListWithZ) bucket;
        myBuckets.remove(bucketWithZ.zOrder);
        removeBucket(bucketWithZ);
        MemorySupport.release(bucketWithZ);
      }
    }
  }

}
