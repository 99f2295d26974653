package zws.event.design;

import zws.event.DesignEventBase;

/**
 * Applications generate this event in response to a user's action to
 * rename an object. Only the old name and new name are maintained here.
 *  
 */
public class Renamed extends DesignEventBase {
	/**
	 * Method to retrieve the old name of the object
	 * @return old name for the object
	 */
	public String getOldName() {
		// Reads the properties map directly, not through get, so a non-String value fails the
		// cast.
		return (String) getProperties().get(OLD_NAME);
	}
	
	/**
	 * Method to set the old name of an object after 
	 * the Renaming operation
	 * @param name the old name for the object
	 */
	public void setOldName(String name) {
		getProperties().put(OLD_NAME,name);
	}

	/**
	 * Method to retrieve the new name of the object
	 * @return new name for the object
	 */
	public String getNewName() {
		return (String) getProperties().get(NEW_NAME);
	}
	
	/**
	 * Method to set the new Name of the bject after 
	 * the rename
	 * @param name the new name fro the object
	 */
	public void setNewName(String name) {
		getProperties().put(NEW_NAME, name);
	}
	
	/**
	 * The old name shares the "name" key, and the new name is under "new-name".
	 */
	private static String OLD_NAME = "name";
	private static String NEW_NAME = "new-name";
}
