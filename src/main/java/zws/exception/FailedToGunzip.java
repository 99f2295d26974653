/*
 * Exception naming the gunzip target and the working directory's absolute path.
 */
package zws.exception;

import java.io.File;

public class FailedToGunzip extends Exception {
	public FailedToGunzip (File workingDirectory, String target)  {
		super ("Failed to gunzip " + target + " from " + workingDirectory.getAbsolutePath());
	}
}
