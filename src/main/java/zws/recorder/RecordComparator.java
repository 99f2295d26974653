/*
 * Sorts mixed activity and execution records by numeric ID, in ascending order.
 */
package zws.recorder;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders activity and execution records by ID, lowest first; equal IDs are the same record.
 */
public class RecordComparator
   implements Comparator, Serializable
{
   public int compare (Object a, Object b)
   { return Long.compare(id(a), id(b)); }

   private long id (Object record)
   {
      // Anything that is not an ActivityRecord is cast to ExecutionRecord, so any other type
      // throws ClassCastException.
      if (record instanceof ActivityRecord)
         return ((ActivityRecord) record).getID();
      return ((ExecutionRecord) record).getID();
   }
}
