/*
 * Exception reporting a name that already exists, optionally qualified by its namespace.
 */
package zws.exception;

public class DuplicateName extends Exception {

	public DuplicateName (String name, String nameSpace) {
		super (name + ": name already exists for " + nameSpace);
	}
	
	public DuplicateName (String name) {
		super (name + ": already exists");		
	}
}
