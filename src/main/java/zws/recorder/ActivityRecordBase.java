/*
 * Mutable implementation of ActivityRecord with a setter for each field, plus notes, which the
 * interface does not expose. ExecutionRecordBase prints these records nested beneath a run.
 */
package zws.recorder;

import java.util.Date;

import zws.time.Time;
import zws.time.TimeBase;

public class ActivityRecordBase
   implements ActivityRecord
{
   public long getID()
   { return m_id; }

   public String getDomain()
   { return m_domain; }

   public String getNodeName()
   { return m_nodeName; }

   public Time getTimestamp()
   { return m_time; }

   public String getType()
   { return m_type; }

   public String getMessage()
   { return m_msg; }

   public String getNotes()
   { return m_notes; }

   public void setID (long id)
   { m_id = id; }

   public void setDomain (String d)
   { m_domain = d; }

   public void setNodeName (String nn)
   { m_nodeName = nn; }

   public void setTimestamp (Time t)
   { m_time = t; }

   /**
    * Accepts a java.util.Date and wraps it in a TimeBase, so callers need not build a Time
    * themselves.
    */
   public void setTimestamp (Date d)
   { m_time = new TimeBase(d); }

   public void setType (String type)
   { m_type = type; }

   public void setMessage (String msg)
   { m_msg = msg; }

   public void setNotes (String notes)
   { m_notes = notes; }

   public String toString()
   { return toString (0); }

   /**
    * Package-private so that ExecutionRecordBase, in the same package, can print this record
    * indented under a run. At level 1 the line starts with two spaces before "activity|id".
    */
   String toString (int level)
   {
      StringBuffer tab = new StringBuffer();
      for (int l=0; l<level; l++)
         tab.append("  ");
      StringBuffer buff = new StringBuffer ();
      buff.append(tab).append("activity|id = ").append(m_id);
      buff.append("|domain = ").append(m_domain);
      buff.append("|node = ").append(m_nodeName);
      // The time text comes from the Time object's own toString; an unset time prints as null.
      buff.append("|time = ").append(m_time);
      buff.append("|type = ").append(m_type);
      buff.append("|msg = ").append(m_msg);
      buff.append("|notes = ").append(m_notes);

      return buff.toString();
   }

   private long   m_id;
   private String m_domain;
   private String m_nodeName;
   private Time   m_time;
   private String m_type;
   private String m_msg;
   private String m_notes;

}
