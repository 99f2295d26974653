package zws.queue;

import java.io.Serializable;

public interface QxQueueRecord
   extends Serializable
{
   public String getQ_name();
   public void   setQ_name(String n);
   public String getQ_state();
   public void   setQ_state(String n);
   public String getQ_notes();
   public void   setQ_notes(String n);
}
