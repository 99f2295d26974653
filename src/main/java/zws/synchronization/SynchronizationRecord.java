/*
 * Describes a serializable record that links one item on two sides, named 0 and A. For each side
 * it gives the origin plus locator fields: domain, server, datasource type and name, creation
 * time, identifiers, name, file type, location and state.
 */
package zws.synchronization;

import java.io.Serializable;

import zws.origin.Origin;

public interface SynchronizationRecord
extends Serializable{
	//////////////// Getters ///////////////////
	//Origins of both sides
	public Origin getOrigin0();
	public Origin getOriginA();
	//Locators of both sides
	public String getDomainName0();
	public String getServerName0();
	public String getDatasourceType0();
	public String getDatasourceName0();
	/**
	 * The creation time is given as a long count of milliseconds, not as a calendar or date
	 * object.
	 */
	public long getTimeOfCreation0InMillis();
	public String getUID0();
	public String getName0();
	public String getUniqueSequence0();
	public String getFileType0();
	public String getLocation0();
	public String getState0();
	public String getDomainNameA();
	public String getServerNameA();
	public String getDatasourceTypeA();
	public String getDatasourceNameA();
	public long getTimeOfCreationAInMillis();
	public String getUIDA();
	public String getNameA();
	public String getUniqueSequenceA();
	public String getFileTypeA();
	public String getLocationA();
	public String getStateA();
}
