/*
 * Read-only view of a logged message: its time, key, text and exception.
 */
package zws.log;

public interface Message {    
   public java.util.Calendar getTime();      
   public String             getMessageKey();
   public String             getMessage();
   public Exception          getException();   
}
