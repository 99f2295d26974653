package zws.util;

/**
 * Named is an interface for objects that have a name.
 */
public interface Named {


    /**
     * Returns the name.
     *
     * @return The name.
     */
    String getName();


}
