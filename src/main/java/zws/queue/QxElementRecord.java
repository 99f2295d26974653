/*
 * Declares a serializable queue entry as a set of get/set pairs. It carries identity (id,
 * namespace, name), scheduling data (priority, qorder, state) and free text (context, instruction,
 * summary, notes). The getters and setters come in matching pairs so that one implementation can
 * store and return each field unchanged.
 */
package zws.queue;

import java.io.Serializable;

public interface QxElementRecord
   extends Serializable
{
   public String getName();
   public void   setName(String n);
   public String getState();
   public void   setState(String n);
   public long   getId();
   public void   setId(long id);
   public String getNamespace();
   public void   setNamespace(String n);
   public int    getPriority();
   public void   setPriority(int priority);
   public int    getQorder();
   public void   setQorder(int qorder);
   public String getContext();
   public void   setContext(String context);
   public String getInstruction();
   public void   setInstruction(String instruction);
   public String getSummary();
   public void   setSummary(String summary);
   public String getNotes();
   public void   setNotes(String notes);

}
