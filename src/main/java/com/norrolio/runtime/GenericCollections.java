package com.norrolio.runtime;

import com.norrolio.support.Deleter;

/**
 * Services for generic collections.
 */
public class GenericCollections {

   /**
   * Deletes all the elements of the given collection. 
   */  
   public final static <T> void deleteElements(GenericIterable<T> collection, Deleter<T> deleter) {
      // A null deleter does nothing. The elements stay in the collection either way.
      if (deleter != null) {
         for (GenericIterator<T> iterator = collection.iterator(); iterator.hasNext(); ) {
            deleter.delete(iterator.next());
         }
      }
   }
}
