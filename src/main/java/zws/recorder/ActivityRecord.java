/*
 * Declares a serializable log entry for one activity: id, domain, node name, timestamp, type and
 * message.
 */
package zws.recorder;

import java.io.Serializable;

import zws.time.Time;

public interface ActivityRecord
   extends Serializable
{
   public long getID();
   public String getDomain();
   public String getNodeName();
   public Time getTimestamp();
   public String getType();
   public String getMessage();
}
