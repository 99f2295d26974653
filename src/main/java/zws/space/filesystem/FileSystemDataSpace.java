/*
 * Configures a file-system data space by turning file-type and folder choices into space
 * constraints under the keys name, folder and root. It reports an empty string as its
 * creation-time field.
 */
package zws.space.filesystem;

import zws.exception.UnsupportedConstraint;
import zws.space.DataSpaceBase;

public class FileSystemDataSpace
extends DataSpaceBase{
	//////////////////////// Constructors //////////////////////////////
	public FileSystemDataSpace(){
		super();
	}
	public String getTimeOfCreationField(){
		return "";
	}
	///////////////////// Configuration Methods: Space Constraints /////////////////////////////////////////////
	public void chooseDocumentType(String extention)
	throws UnsupportedConstraint{
		String trimmed = extention.trim();
		// A file type is accepted either as a pattern or as a bare extension. For example, "*.pdf"
		// is stored as is, while " pdf " is trimmed and stored as "*.pdf".
		if (trimmed.startsWith("*.")){
			addSpaceConstraint(NAME, trimmed);
		}else{
			addSpaceConstraint(NAME, new StringBuffer().append("*.").append(trimmed).toString());
		}
	}
	public void chooseRootFolder(String location)
	throws UnsupportedConstraint{	
		// Folder locations are trimmed before they are stored, as are the values for the absolute
		// folder.
		addSpaceConstraint(ROOT_FOLDER, location.trim());
	}
	public void chooseAbsoluteFolder(String location)
	throws UnsupportedConstraint{
		addSpaceConstraint(FOLDER, location.trim());
	}
	/////////////////////////// Data members ///////////////////////////////////////////////	
	public static String NAME = "name";
	public static String FOLDER = "folder";
	public static String ROOT_FOLDER = "root";
}
