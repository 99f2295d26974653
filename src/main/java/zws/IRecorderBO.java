package zws;

import java.sql.Date;
import java.util.SortedSet;

import zws.recorder.ExecutionRecord;

/**
 * Each start method returns a long that identifies the new recording. That id is what the
 * end-time, status, activity, delete and lookup methods take, and recordChildStartTime's parentID
 * must be an id returned earlier. purgeRecords takes a java.sql.Date, so a java.util.Date must be
 * converted before the call. Every method declares Exception.
 */
public interface IRecorderBO
{
    /**
     * Stamp the start time of a recording based upon
     * an Origin, a name, and a type.
     */
    public long stampStartTime( String server, String domain, String referenceName, String type )
    throws Exception;

    /**
     * Stamp the start time of a recording based upon
     * an Origin.
     */
    public long stampStartTime( String server, String domain, String referenceName )
    throws Exception;

    /**
     * Record the start time of a recording for a given
     * name and type.
     */
    public long recordStartTime( String name, String type )
    throws Exception;

    /**
     * Record the start time of a recording for a given
     * name and type.
     */
    public long recordStartTime( String name, String type, String problemType )
    throws Exception;

    /**
     * Record the start time of a child recording for a given
     * namespace, name, and type.
     */
    public long recordChildStartTime( long parentID, String namespace, String name, String type )
    throws Exception;

    /**
     * Record the start time of a child recording for a given
     * namespace and name.
     */
    public long recordChildStartTime( long parentID, String namespace, String name )
    throws Exception;

    /**
     * Stamp the end time of a recording for a given Id.
     */
    public void recordEndTime( long recordingId )
    throws Exception;

    /**
     * Stamp the end time and status of a recording for a given Id.
     */
    public void recordEndTime( long recordingId, String status )
    throws Exception;

    /**
     * Stamp the status of a recording for a given Id.
     */
    public void recordStatus( long recordingID, String status )
    throws Exception;

    /**
     * Stamp a status in the collection of activity records
     * associated with an ExecutionRecord.
     */
    public void recordActivity( long recordingID, String status, String severity, String origin, String message )
    throws Exception;

    /**
     * Delete a recording for a given Id.
     */
    public void deleteRecord( long recordId )
    throws Exception;

    /**
     * Purge all of the execution records recorded before a date.
     */
    public void purgeRecords( Date d )
    throws Exception;

    /**
     * Retrieve a recording for a given Id.
     */
    public ExecutionRecord getRecording( long recordId )
    throws Exception;

    /**
     * Get the status of a single recording.
     */
    public String getStatus( long recordId )
    throws Exception;

    /**
     * Retrieve a collection of all recordings belonging to a domain
     * and a name.
     */
    public SortedSet getRecordings( String domain, String name )
    throws Exception;

    /**
     * Retrieve the last recording for a name.
     */
    public ExecutionRecord getLastRecording( String name )
    throws Exception;

    /**
     * Retrieve the last recording for a name and a type.
     */
    public ExecutionRecord getLastRecording( String name, String type )
    throws Exception;

    /**
     * Retrieve a collection of all child recordings belonging
     * to a parent recording.
     * @param parentId - ID of parent record.
     */
    public SortedSet getChildRecordings( long parentId )
    throws Exception;

    /**
     * Retrieve a parent recording for a child ID.
     * @param recordingId - ID of child record.
     */
    public ExecutionRecord getParentRecording( long recordingId )
    throws Exception;

    /**
     * Retrieve a collection of all activity belonging to a recording
     * for a given recording ID.
     */
    public SortedSet getActivity( long recordId )
    throws Exception;

    /**
     * Retrieve a collection of all names output by recordings.
     * Optionally, provide a filter to limit the list.
     * @param regex - If provided, returned names must match regular expression provided.
     */
    public SortedSet getNames( String regex )
    throws Exception;

    /**
     * Retrieve a collection of all domains.
     */
    public SortedSet getNamespaces()
    throws Exception;
}
