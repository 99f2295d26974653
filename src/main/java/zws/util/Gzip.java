package zws.util;

import java.io.File;

import zws.exception.FailedToGzip;
import zws.exception.NotADirectory;
import zws.exception.PathDoesNotExist;
import zws.op.OpBase;

/**
 * Gzips one file or directory name inside a working directory by running the external gzip
 * program.
 */
public class Gzip extends OpBase {


    public static void main(String[] args) {
        Gzip op = new Gzip();
        op.setWorkingDirectory("C:\\zpack");
        op.setTarget("stuff.tar");
        try {
            op.execute();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Throws if the working directory or target is missing, if the shell fails, or if no target.gz
     * is left afterwards. A null directory or target fails before gzip runs.
     */
    public void execute() throws Exception {
        // Only existence is checked, so a plain file passes this test.
        if(! workingDirectory.exists()) {
            throw new NotADirectory(workingDirectory);
        }

        // Make sure target exists
        File targetFile = new File(workingDirectory, target);
        if(! targetFile.exists()) {
            throw new PathDoesNotExist(targetFile.getAbsolutePath());
        }

        // Delete old zip file if is exists.
        File gzip = new File(workingDirectory,
                             new StringBuffer()
                             .append(target)
                             .append(".gz")
                             .toString());
        // Removing a stale target.gz first means the later existence check only passes if this run
        // wrote the file.
        if(gzip.exists()) {
            gzip.delete();
        }

        // Prepare for execution of gzip
        ExecShell shell = new ExecShell();
        // Resolved from the process's search path, so gzip must be installed there.
        shell.setExecutable("gzip");
        shell.setWorkingDirectory(workingDirectory);
        shell.addCommandLineArgument(target, false);

        // Execute the command
        try {
            // Any shell error is reported as FailedToGzip, and the original exception is dropped.
            shell.execute();
            shell.waitFor();
        } catch(Exception ex) {
            throw new FailedToGzip(workingDirectory, target);
        }

        // Make sure gzip was successful
        if(! gzip.exists()) {
            throw new FailedToGzip(workingDirectory, target);
        }

        // Keep track of gzip name
        gzipFilename = gzip.getName();

        // Done
        setResult(gzip.getName());
        return;
    }


    /**
     * @param  target  The file or directory to zip.  Must be a name, not a
     * path.
     */
    public void setTarget(String target) {
        // Used both as a name under the working directory and as gzip's command-line argument, so
        // it must be relative.
        this.target = target;
        return;
    }


    /**
     * @return  The file or directory to be zipped.
     */
    public String getTarget() {
        return target;
    }


    /**
     * @param  workingDirectory  String representing the path of the working directory.
     */
    public void setWorkingDirectory(String workingDirectory) {
        setWorkingDirectory(new File(workingDirectory));
        return;
    }


    /**
     * @param  workingDirectory  The directory in which to perform the
     *                           operation.
     */
    public void setWorkingDirectory(File workingDirectory) {
        this.workingDirectory = workingDirectory;
        return;
    }


    /**
     * @return  File object representing the working directory.
     */
    public File getWorkingDirectory() {
        return workingDirectory;
    }


    public String getGzipFilename() {
        return gzipFilename;
    }


    // Instance variables
    private String target = null;
    private File workingDirectory = null;
    private String gzipFilename = null;

}
