package zws.ownership;

/**
 * A lock represents a locking scheme that serves as a basis for establishing
 * synchronisation
 */
public interface Lock {

    /**
     * Return the name of this lock
     */
    String getName();

    /**
     * Get the owner of this lock
     */
    String getOwner();
}
