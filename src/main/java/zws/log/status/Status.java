/*
 * A MessageBase subtype for status messages; its text, time and exception all come from
 * MessageBase.
 */
package zws.log.status;

import zws.log.MessageBase;

/**
 * Status message; each constructor only passes its key, up to two string arguments and the
 * exception on to MessageBase.
 */
public class Status extends MessageBase {
  public Status ( String messageKey               ) { super ( messageKey                        ); }
  /**
   * With only an exception, getMessage gives the exception's own message.
   */
  public Status ( Exception e                     ) { super (                             e     ); }
  public Status ( String messageKey, Exception e  ) { super ( messageKey,                 e     ); }
  public Status ( String messageKey, String arg1, Exception e )
                                                    { super ( messageKey,        arg1,       e  ); }
  public Status ( String messageKey, String arg1, String arg2, Exception e)
                                                    { super ( messageKey,        arg1, arg2, e  ); }
}
