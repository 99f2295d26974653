/*
 * Exception whose message is a given name or a file's absolute path.
 */
package zws.exception;

import java.io.File;

public class EmptyDirectory extends Exception {
	public EmptyDirectory(String name){
		super(name);
	}
	
	public EmptyDirectory(File f) {
		super(f.getAbsolutePath());
	}
}
