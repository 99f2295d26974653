/*
 * Exception whose message is a given name or a file's absolute path.
 */
package zws.exception;

import java.io.File;

public class EmptyFile extends Exception {
	public EmptyFile (String name){
		super(name);
	}
	
	public EmptyFile (File f) {
		super(f.getAbsolutePath()); 
	}
	
}
