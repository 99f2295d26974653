package zws.printer;

import zws.util.Named;
import zws.util.Prototype;

/** This interface represents a set of printer attributes used within
 *  the application framework. Most are self describing. Order here denotes
 *  order of creation. */
public interface Printer extends Named, Prototype {

    /** Get the user specified name for this printer (may return null) */
    String getAlias();
    
    /** Get the name of this printer */
    String getName();

    /** Get a path to the printer */
    String getPath();

    /** Get the driver name */
    String getDriverName();

    /** Get a print port */
    String getPort();

    /** Return a number used for overall sort order of printers as they are created */
    int getOrder();
}
