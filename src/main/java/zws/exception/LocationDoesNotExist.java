package zws.exception;

import zws.application.Names;

public class LocationDoesNotExist extends Exception {

	public LocationDoesNotExist(String msg) {
		super(msg);
	}
	
	/**
	 * This contructor builds the message by combining the different string 
	 * association pieces like node, datasourceType, datasourcename, and location
	 * of this directory.  
	 * @param node
	 * @param datasourceType
	 * @param datasourceName
	 * @param location
	 */
	public LocationDoesNotExist(String node, 
	                            String datasourceType, 
								String datasourceName, 
								String location) {
		// Joins node, datasource type, datasource name and location, in that order, with
		// Names.DELIMITER between them.
		super(node + Names.DELIMITER 
		            + datasourceType + Names.DELIMITER 
				  	+ datasourceName + Names.DELIMITER
				  	+ location);
	}

}
