/*
 * Declares the recorder operations shared by the local and remote bean views in this package. The
 * start-time methods return a long, and the calls that stamp end time, status, activity or
 * deletion take a long execution id, so a caller keeps the returned value and passes it back
 * later. Query methods read records back as ExecutionRecord or as raw SortedSet values.
 */
package zws.service.recorder;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.SortedSet;

import zws.recorder.ExecutionRecord;

/**
 * Every method declares RemoteException so the same signatures fit RecorderServiceRemote, which
 * also extends java.rmi.Remote.
 */
public interface RecorderService {


	/**
	 * The stampStartTime overloads take a sender server name ahead of the other sender fields,
	 * unlike the recordStartTime overloads.
	 */
	public long stampStartTime(
		String senderServerName,
		String senderNamespace,
		String senderName, 
		String senderContext)
	throws RemoteException;


	public long stampStartTime(
		String senderServerName,
		String senderNamespace, 
		String senderName,
		String senderType,
		String senderContext)
	throws RemoteException;


	public long stampStartTime(
		String senderServerName,
		String senderDomain,
		String senderContext)
	throws RemoteException;


	public long recordStartTime(
		String senderDomain, 
		String senderName)
	throws RemoteException;


	public long recordStartTime(
		String senderDomain, 
		String senderName, 
		String senderType)
	throws RemoteException;


	public long recordStartTime(
		String senderDomain, 
		String senderName, 
		String senderType, 
		String senderContext)
	throws RemoteException;


	/**
	 * Child overloads take the parent's execution id first, which getParentRecording and
	 * getChildRecordings can later follow.
	 */
	public long recordChildStartTime(
		long parentExecutionId, 
		String senderDomain, 
		String senderName, 
		String senderType, 
		String senderContext)
	throws RemoteException;


	public long recordChildStartTime(
		long parentExecutionId, 
		String senderDomain, 
		String senderName, 
		String senderType)
	throws RemoteException;


	public long recordChildStartTime(
		long parentExecutionId, 
		String senderDomain, 
		String senderName)
	throws RemoteException;
		

	public void recordEndTime(long executionId)
	throws RemoteException;


	/**
	 * Overload that also passes an error type when ending an execution.
	 */
	public void recordEndTime(long executionId, String errorType)
	throws RemoteException;


	public void recordStatus(long executionId, String status)
	throws RemoteException;


	public void recordActivity(
		long executionId, 
		String activityName, 
		String activitySourceStatus, 
		String activityTargetStatus, 
		String activityDetail)
	throws RemoteException;


	public void deleteRecord(long executionId)
	throws RemoteException;


	public void purgeRecords(Date olderThanDate)
	throws RemoteException;


	public ExecutionRecord getRecording(long executionId)
	throws RemoteException;


	public String getStatus(long executionId)
	throws RemoteException;


	/**
	 * The SortedSet results are raw, so their element type is not fixed by this interface.
	 */
	public SortedSet getRecordings(
		String namespace, 
		String name)
	throws RemoteException;


	public ExecutionRecord getLastRecording(String namespace)
	throws RemoteException;


	public ExecutionRecord getLastRecording(
		String namespace, 
		String name)
	throws RemoteException;


	public SortedSet getChildRecordings(long executionId)
	throws RemoteException;


	public ExecutionRecord getParentRecording(long executionId)
	throws RemoteException;


	public SortedSet getActivity(long executionId)
	throws RemoteException;


	public SortedSet getNames(String namespace)
	throws RemoteException;


	public SortedSet getNamespaces()
	throws RemoteException;


}
