/*
 * Caches GLShape objects under int keys, wrapping each one in a PurgeableGLShape stored in a
 * GLShapeCacheMap. A GLShapePurgeStrategy hears of every add, removal and clear. Through
 * thersholdReached it decides when put triggers purge, and through canPurge it decides which
 * shapes may go. purge gathers the purgeable entries, quicksorts them by ascending LastAccessTime,
 * and removes them from the front until the strategy stops reporting its threshold.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLShape;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

import java.util.Comparator;

public class GLShapeCache
{
  // Orders shapes by last access time, oldest first.
  private final Comparator<PurgeableGLShape> myPredicate = new Comparator<PurgeableGLShape>()
  {
    public int compare(PurgeableGLShape first, PurgeableGLShape second)
    {
      // Taking the sign of the long difference avoids narrowing it to int; times 250 and 1000 give
      // -750, so the first shape sorts earlier.
      long diff = first.LastAccessTime - second.LastAccessTime;
      if (diff == 0L)
        return 0;
      return diff < 0L ? -1 : 1;
    }
  };
  private GLShapeCacheMap myHashMap;
  private GLShapePurgeStrategy myPurgeStrategy;

  public GLShapeCache(GLShapePurgeStrategy purgeStrategy, IntMemoryStrategy keysMemory)
  {
    assert (purgeStrategy != null);
    this.myHashMap = new GLShapeCacheMap(keysMemory);
    this.myPurgeStrategy = purgeStrategy;
  }

  private void sort(GLShapeCacheEntryVector vector, int low, int high, Comparator<PurgeableGLShape> comparator)
  {
    if (high > low)
    {
      // The pivot is the middle element's value; for low 0 and high 4 that is index 2.
      PurgeableGLShape pivot = vector.get((high - low) / 2 + low).value;
      int i = low;
      int j = high;
      while (i <= j)
      {
        while (comparator.compare(vector.get(i).value, pivot) < 0)
          i++;
        while (comparator.compare(vector.get(j).value, pivot) > 0)
          j--;
        if (i <= j)
        {
          swap(vector, i, j);
          i++;
          j--;
        }
      }
      // After partitioning, i and j have crossed, and each side recurses only when it holds at
      // least two elements.
      if (low < j)
        sort(vector, low, j, comparator);
      if (i < high)
        sort(vector, i, high, comparator);
    }
  }

  private void swap(GLShapeCacheEntryVector vector, int first, int second)
  {
    GLShapeCacheEntry entry = vector.get(first);
    vector.set(first, vector.get(second));
    vector.set(second, entry);
  }

  public void clear()
  {
    // The strategy hears onClear before the onRemove call for each entry.
    this.myPurgeStrategy.onClear();
    GenericIterator<GLShapeCacheEntry> iterator = this.myHashMap.entries();
    while (iterator.hasNext())
    {
      GLShapeCacheEntry entry = iterator.next();
      this.myPurgeStrategy.onRemove(entry.key, entry.value.Item);
      MemorySupport.release(entry.value);
    }
    this.myHashMap.clear();
  }

  public GLShape get(int key)
  {
    PurgeableGLShape shape = this.myHashMap.get(key);
    if (shape != null)
    {
      // touch is called on every hit, and purge orders candidates by LastAccessTime.
      shape.touch();
      return shape.Item;
    }
    return null;
  }

  public void purge()
  {
    // Nothing is collected or sorted when the map is empty or the strategy is below its threshold.
    if ((this.myHashMap.size() == 0) || (!this.myPurgeStrategy.thersholdReached()))
      return;
    GLShapeCacheEntryVector candidates = new GLShapeCacheEntryVector();
    GenericIterator<GLShapeCacheEntry> iterator = this.myHashMap.entries();
    while (iterator.hasNext())
    {
      GLShapeCacheEntry entry = iterator.next();
      if (!this.myPurgeStrategy.canPurge(entry.key, entry.value.Item))
        continue;
      candidates.push(entry);
    }
    // evict least recently used shapes first until the strategy is satisfied
    sort(candidates, this.myPredicate);
    int size = candidates.getSize();
    // The threshold is checked again before each eviction, so only as many candidates are removed
    // as the strategy needs.
    for (int i = 0; (this.myPurgeStrategy.thersholdReached()) && (i < size); i++)
    {
      GLShapeCacheEntry entry = candidates.get(i);
      this.myPurgeStrategy.onRemove(entry.key, entry.value.Item);
      // The key and shape are read from the entry before the map removes it.
      MemorySupport.release(this.myHashMap.remove(entry.key));
    }
    MemorySupport.release(candidates);
  }

  public GLShape put(int key, GLShape shape)
  {
    PurgeableGLShape previous = this.myHashMap.put(key, new PurgeableGLShape(shape));
    // A replaced shape is reported as removed before the new one is reported as added.
    if (previous != null)
      this.myPurgeStrategy.onRemove(key, previous.Item);
    this.myPurgeStrategy.onAdd(key, shape);
    // If the strategy allows it, purge may evict the shape that was just added.
    if (this.myPurgeStrategy.thersholdReached())
      purge();
    if (previous != null)
    {
      // The shape is read before its wrapper is released, so the caller still gets it back.
      GLShape previousShape = previous.Item;
      MemorySupport.release(previous);
      return previousShape;
    }
    return null;
  }

  protected void sort(GLShapeCacheEntryVector vector, Comparator<PurgeableGLShape> comparator)
  {
    // An empty vector gives high -1, so nothing is sorted.
    sort(vector, 0, -1 + vector.getSize(), comparator);
  }
}
