/*
 * Holds one loggable message and turns it into text only when asked. getMessage resolves the key
 * through MessageConstants, falls back to the key itself, then appends the arguments. The shorter
 * constructors all pass nulls to the four-argument one.
 */
package zws.log;

import java.io.Serializable;
import java.util.Calendar;

import zws.application.messageconstants.MessageConstants;

/**
 * A logged message: its key, up to two arguments, an exception and the time it was made.
 */
public class MessageBase implements Message, Serializable {
  public MessageBase ( String messageKey               ) { this ( messageKey, null, null, null ); }
  public MessageBase ( Exception e                     ) { this ( null,       null, null, e    ); }
  public MessageBase ( String messageKey, Exception e  ) { this ( messageKey, null, null, e    ); }
  public MessageBase ( String messageKey, String arg1, Exception e )
                                                         { this ( messageKey, arg1, null, e    ); }
  public MessageBase ( String messageKey, String arg1, String arg2, Exception e) {
    this.key = messageKey;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.exception = e;
  }

  public Calendar  getTime()       { return time; }
  public String    getMessageKey() { return key; }
  public Exception getException()  { return exception; }

  /**
   * The registered text of the key, or the key itself, followed by the arguments; with no key,
   * the exception's message.
   */
  public String getMessage() {
    // Example: a key that resolves to "Saved", with arg1 "a.prt" and no arg2, gives "Saved a.prt".
    // With no key and no exception, the result is null.
    if ( null == key ) return ( null == exception ) ? null : exception.getMessage();
    String text = key;
    try {
      String resolved = MessageConstants.resolve( key );
      if ( null != resolved ) text = resolved;
    } catch ( Exception e ) {
      // unresolved: the key stands
    }
    if ( null != arg1 ) text += " " + arg1;
    // arg2 is appended even when arg1 is null.
    if ( null != arg2 ) text += " " + arg2;
    return text;
  }

  public String toString() { return getMessage(); }

  private String key;
  private String arg1;
  private String arg2;
  private Exception exception;
  /**
   * Captured when the message object is constructed.
   */
  private Calendar time = Calendar.getInstance();
}
