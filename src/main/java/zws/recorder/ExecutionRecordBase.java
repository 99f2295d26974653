/*
 * Mutable implementation of ExecutionRecord that builds a tree of runs. add collects activity
 * records and child runs into TreeSets ordered by RecordComparator, and toString walks that tree
 * depth-first, indenting each level. Both sets are created on the first add. Until something is
 * added, or setActivity is called, getActivity and children return null.
 */
package zws.recorder;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import zws.time.Duration;
import zws.time.Time;

public class ExecutionRecordBase
   implements ExecutionRecord
{
   public ExecutionRecordBase()
   {
   }

   /**
    * Sets only the identity; status, duration, description and both sets stay null.
    */
   public ExecutionRecordBase (long id, String namespace, String name)
   {
      m_id = id;
      m_namespace = namespace;
      m_name = name;
   }

   public long getID()
   { return m_id; }

   public String getNamespace()
   { return m_namespace; }

   public String getName()
   { return m_name; }

   public String getStatus()
   { return m_status; }

   /**
    * Fills in a default from the id and keeps it, so id 42 gives "ID=42". A later setID does not
    * refresh the stored text.
    */
   public String getDescription()
   { if (null == m_description) m_description = "ID=" + getID();
     return m_description; }

   public String getNotes()
   { return m_notes; }

   public Duration getDuration()
   { return m_duration; }

   /**
    * Needs a duration to be set first, since the start time is read from it.
    */
   public Time getStartTime()
   { return getDuration().getStartTime(); }

   public SortedSet getActivity()
   { return m_activityList; }

   public SortedSet children()
   { return m_children; }

   public void setID (long id)
   { m_id = id; }

   public void setNamespace (String namespace)
   { m_namespace = namespace; }

   public void setName (String name)
   { m_name = name; }

   public void setStatus (String status)
   { m_status = status; }

   public void setDescription (String s)
   { m_description = s; }

   public void setNotes (String s)
   { m_notes = s; }

   public void setDuration (Duration dur)
   { m_duration = dur; }

   public void add (ActivityRecord a)
   { if (m_activityList == null) m_activityList = new TreeSet(new RecordComparator());
                                 m_activityList.add(a); }

   /**
    * Stores the given set as is, with whatever comparator it was built with; later calls to add
    * insert into this same set.
    */
   public void setActivity (TreeSet a)
   { m_activityList = a; }

   public void add (ExecutionRecord p)
   { if (m_children == null) m_children = new TreeSet (new RecordComparator());
                             m_children.add(p); }

   public String toString()
   { return toString (0); }

   /**
    * Prints each nested record on its own line at level+1, activities before children. Children
    * recurse, so an activity under a child of the top run gets four spaces of indent.
    */
   private String toString (int level)
   {
      StringBuffer tab = new StringBuffer();
      for (int l=0; l<level; l++)
         tab.append("  ");
      StringBuffer buff = new StringBuffer ();
      buff.append(tab).append("process|id = ").append(m_id);
      buff.append("|namespace = ").append(m_namespace);
      buff.append("|name = ").append(m_name);
      buff.append("|status = ").append(m_status);
      buff.append("|duration = ").append(m_duration);

      // tack on the activity records if any
      if ((m_activityList != null) &&
          (m_activityList.size() > 0))
      {
      	Iterator ai = m_activityList.iterator();
      	while (ai.hasNext())
      	{
      	   buff.append("\n"); 
            // Every activity element must be an ActivityRecordBase, or this cast fails.
            buff.append(((ActivityRecordBase) ai.next()).toString (level+1));
      	}
      }

      // tack on the process records if any
      if ((m_children != null) &&
          (m_children.size() > 0))
      {
      	Iterator ci = m_children.iterator();
      	while (ci.hasNext())
      	{
      	   buff.append("\n"); 
            // Every child element must be an ExecutionRecordBase, or this cast fails.
            buff.append(((ExecutionRecordBase) ci.next()).toString (level+1));
         }
      }

      return buff.toString();
   }

   private long   m_id;
   private String m_namespace;
   private String m_name;
   private String m_status;
   private String m_description;
   private String m_notes;
   private Duration m_duration;
   private TreeSet m_activityList;
   private TreeSet m_children;

}
