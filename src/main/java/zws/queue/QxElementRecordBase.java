/*
 * Plain in-memory implementation of QxElementRecord. Each getter returns its field, and each
 * setter replaces it without checks. toString renders every field on one pipe-separated line, so a
 * record can be logged whole.
 */
package zws.queue;

public class QxElementRecordBase
   implements QxElementRecord
{
   /**
    * Top-level form, with no indentation.
    */
   public String toString()
   { return toString (0); }

   /**
    * Indents with two spaces per level, placed only before the first field. At level 2 a record
    * with id 7 starts with four spaces followed by "queue|id = 7". Fields that were never set
    * print as null.
    */
   private String toString (int level)
   {	
      StringBuffer tab = new StringBuffer();
      for (int l=0; l<level; l++)
         tab.append("  ");
      StringBuffer buff = new StringBuffer ();
	   buff.append(tab).append("queue|id = ").append(id);
	   buff.append("|namespace   = ").append(namespace);
	   buff.append("|name        = ").append(name);
	   buff.append("|priority    = ").append(priority);
	   buff.append("|qorder      = ").append(qorder);
	   buff.append("|state       = ").append(state);
	   buff.append("|context     = ").append(context);
	   buff.append("|instruction = ").append(instruction);
	   buff.append("|summary     = ").append(summary);
	   buff.append("|notes       = ").append(notes);
      return buff.toString();
   }

   public String getName()
   { return name; }
   public void setName (String n)
   { name = n; }

   public String getState()
   { return state; }
   public void setState (String s)
   { state = s; }

   public long getId()
   { return id; }
   public void setId (long id)
   { this.id = id; }

   public String getNamespace()
   { return namespace; }
   public void setNamespace (String n)
   { namespace = n; }

   public int getPriority()
   { return priority; }
   public void setPriority (int priority)
   { this.priority = priority; }

   public int getQorder()
   { return qorder; }
   public void setQorder (int qorder)
   { this.qorder = qorder; }

   public String getContext()
   { return context; }
   public void setContext (String context)
   { this.context = context; }

   public String getInstruction()
   { return instruction; }
   public void setInstruction (String instruction)
   { this.instruction = instruction; }

   public String getSummary()
   { return summary; }
   public void setSummary (String summary)
   { this.summary = summary; }

   public String getNotes()
   { return notes; }
   public void setNotes (String notes)
   { this.notes = notes; }


   /**
    * Every field starts as null or 0, so a freshly built record prints name = null and id = 0
    * until its setters are called.
    */
   private          String name = null;
   private          String state = null;
   private          long   id = 0;
   private          String namespace = null;
   private          int    priority = 0;
   private          int    qorder = 0;
   private          String context = null;
   private          String instruction = null;
   private          String summary = null;
   private          String notes = null;


   public QxElementRecord archive(long qid)
   {
      return null;
   }



}
