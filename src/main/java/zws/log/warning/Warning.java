/*
 * Warning-level log message built the same way as Failure. Each constructor passes its key, one or
 * two optional string arguments and its exception straight to the matching MessageBase
 * constructor.
 */
package zws.log.warning;

import zws.log.MessageBase;

public class Warning extends MessageBase {
  public Warning ( String messageKey               ) { super ( messageKey               ); }
  public Warning ( Exception e                     ) { super (                e         ); }
  public Warning ( String messageKey, Exception e  ) { super ( messageKey,    e         ); }
  public Warning ( String messageKey, String arg1, Exception e ) 
                                                     { super ( messageKey,        arg1, e ); }
  public Warning ( String messageKey, String arg1, String arg2, Exception e) 
                                                     { super ( messageKey,        arg1, arg2, e ); }
}
