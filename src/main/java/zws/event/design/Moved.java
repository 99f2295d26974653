package zws.event.design;

import zws.event.DesignEventBase;

/**
 * Applications generate this event once the user has moved an item in
 * the application.  This usually only has meaning to items that are browsable
 * such as folders.  
 */
public class Moved extends DesignEventBase {
	/**
	 * Method to retrieve the folder from where the object was moved from
	 * @return folder path of where the object was moved from
	 */
	public String getOldLocation() {
		// The old location is stored under the plain "folder" key, and the new one under
		// "new-folder".
		return getString(OLD_FOLDER);
	}
	
	/**
	 * Method to set the Old Folder location for this object
	 * @param folderPath absolute path of where the object was moved from
	 */
	public void setOldLocation(String folderPath) {
		set(OLD_FOLDER,folderPath);
	}
	
	/**
	 * Method to retrieve the folder path where the object has been moved to
	 * @return
	 */
	public String getNewLocation() {
		return getString(NEW_FOLDER);
	}
	
	/** 
	 * Method to set the New Folder location for this object
	 * @param folderPath absolute path to where the object was moved to
	 */
	public void setNewLocation(String folderPath) {
		set(NEW_FOLDER,folderPath);
	}

	/**
	 * Both setters and getters go through these keys, so renaming one string orphans stored
	 * values.
	 */
	private static String OLD_FOLDER = "folder";
	private static String NEW_FOLDER = "new-folder";
}
