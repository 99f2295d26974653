/*
 * Drains a stream on a daemon thread, copying it to standard output, so a child process writing to
 * a pipe never blocks.
 */
package zws.util.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream to its end on its own thread, copying it to System.out, so that a child
 * process never blocks on a full pipe.
 */
public class StreamRedirect extends Thread {
	public StreamRedirect(InputStream in) {
		this.in = in;
		// As a daemon, this thread does not keep the JVM alive once other threads finish.
		setDaemon(true);
	}

	public void run() {
		try {
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) System.out.write(b, 0, n);
			// Flushing once at the end pushes out whatever System.out still buffers.
			System.out.flush();
		} catch (IOException e) {
			// the process is gone
		}
	}

	private InputStream in;
}
