/*
 * Exception naming the gzip target and the working directory's absolute path.
 */
package zws.exception;

import java.io.File;

public class FailedToGzip extends Exception {
	public FailedToGzip (File workingDirectory, String target)  {
		super ("Failed to gzip " + target + " from " + workingDirectory.getAbsolutePath());
	}

}
