package zws.event.ier;

import zws.event.hiEventBase;

/**
 * A replication request carrying its selection criteria, policy server, policy name and conflict
 * overwrites as string properties.
 */
public class ReplicateDesign extends hiEventBase {
	/* method to define the selection criteria for the things
	 * that will be replicated
	 */
	public String getCriteria(){
		return getString(CRITERIA);
	}

	/* setting the selection criteria for the things that will be replicated
	 */
	public void setCriteria(String criteria){
		set(CRITERIA,criteria);
	}
	/**
	 * get the name of the server where the archive for the 
	 * things to be replicated can be found
	 */
	public String getPolicyServer(){
		return getString(POLICY_SERVER);
	}
	
	/**
	 * set the the name of the server where the archive for the
	 * things to be replicated.
	 * @param server
	 */
	public void setPolicyServer(String server) {
		set(POLICY_SERVER,server);
	}
	
	/**
	 * Method that returns the name of the policy used
	 * for the archives we are dealing with
	 */
	public String getPolicyName(){
		return getString(POLICY_NAME);
	}
	
	/**
	 * set the name of the policy for the archives
	 * @param name
	 */
	public void setPolicyName (String name){
		set(POLICY_NAME,name);
	}
	
	/**
	 * if there is a discoveres overwrites Rules in place,
	 * get the name so can be applied again.
	 */
	public String getConflictOverwrites() {
		// Reads the same "conflict-overwrites" key that setConflictOverwrites writes.
		return getString(CONFLICT_OVERWRITES);
	}
	
	/**
	 * set the name of the overwrites that are to be applied
	 * later to deal with anny conflicts or just issues in general
	 * @param overwrites
	 */
	public void setConflictOverwrites (String overwrites){
		set(CONFLICT_OVERWRITES,overwrites);
	}
	
	/**
	 * Key strings for the properties; each getter and setter pair must use the same key.
	 */
	private static String CRITERIA = "criteria";
	private static String POLICY_NAME = "policy-name";
	private static String POLICY_SERVER = "policy-server";
	private static String CONFLICT_OVERWRITES = "conflict-overwrites";
}
