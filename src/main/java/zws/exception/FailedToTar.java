/*
 * Exception naming the tar target and the working directory's absolute path.
 */
package zws.exception;

import java.io.File;

public class FailedToTar extends Exception {
	public FailedToTar (File workingDirectory, String target)  {
		super ("Failed to tar " + target + " from " + workingDirectory.getAbsolutePath());
	}
}
