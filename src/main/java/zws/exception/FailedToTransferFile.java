/*
 * Exception with five constructors, each building a "Failed to transfer X to Y" message. The
 * source is a file's absolute path, a file name or a remote package URL, and some forms append a
 * colon and extra detail.
 */
package zws.exception;

import java.io.File;

import zws.util.RemotePackage;

public class FailedToTransferFile extends Exception {
	public FailedToTransferFile (File file, String target) {
		super ("Failed to transfer " + file.getAbsolutePath() + " to " + target);
	}

	public FailedToTransferFile (String fileName, String target) {
		super ("Failed to transfer " + fileName + " to " + target);
	}
	
	public FailedToTransferFile (String fileName, String target, String msg) {
		super ("Failed to transfer " + fileName + " to " + target + ": " + msg);
	}

	public FailedToTransferFile (RemotePackage remotePackage, 
								 File target, String msg) {
		// The target is a File, so its toString path is used rather than its absolute path.
		super ("Failed to transfer " + remotePackage.getUrl() + " to " + 
				target + ": " + msg);
	}
	
	public FailedToTransferFile (RemotePackage remotePackage, 
							     File target) {
		super ("Failed to transfer " + remotePackage.getUrl() + " to " + target);
	}
}
