package zws.event.replication;

/**
 *  Applications send this event whenever it detects a conflict during
 *  a replication activity
 *  
 */
public class ConflictDetected {
}
