/*
 * Exception naming the untar target and the directory it was unpacked in.
 */
package zws.exception;

import java.io.File;

public class FailedToUntar extends Exception {
	public FailedToUntar (File workingDirectory, String target)  {
		super ("Failed to untar " + target + " in " + workingDirectory.getAbsolutePath());
	}

}
