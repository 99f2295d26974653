/*
 * Declares a serializable record of one run: identity, status, description, notes, duration and
 * start time. It also holds sorted sets of activity records and child runs, which together form a
 * tree.
 */
package zws.recorder;

import java.io.Serializable;
import java.util.SortedSet;

import zws.time.Duration;
import zws.time.Time;

public interface ExecutionRecord
   extends Serializable
{
   public long getID();
   public String getNamespace();
   public String getName();
   public String getStatus();
   public String getDescription();
   public String getNotes();
   public Duration getDuration();
   public Time getStartTime();
   public SortedSet getActivity();
   public SortedSet children();
}
