package zws.util;

import java.io.File;
import java.net.URL;

/**
 * The store methods return a RemoteFile for the stored copy. retrieveFileInTo silently replaces a
 * same-named file and may throw, while retrieveFile declares no checked exception.
 */
public interface RemoteFile {


    public String getName();


    public long length();


    public boolean exists();


    public URL getURL();


    /** Returns the Id of this object. */
    public String getId();


    public String getRemoteLocation();


    /** Stores the remote file to a temp dir fro retrieval later, but not
        before, implying that a good file manger would coordinate that dir
        across all copies of the store. Then sends a message back to issuer,
        notifying this of the location. */
    public RemoteFile store(File file) throws Exception;


    /** Stores the remote file and returns the URL that is given at the
        remote sight. Then sends a message back to issuer,
        notifying this of the location. */
    public RemoteFile store(URL url) throws Exception;


    /** Retrieves this file into the tmp dir. */
    public File retrieveFile();


    /** Retrives and copies this file into the given dir. Overwites the
        file if one of the same name exists. Careful. */
    public File retrieveFileInTo(String dir) throws Exception;


    public String getBinaryFileName();


    public void setBinaryFileName(String binaryFileName);


    public boolean delete();


}
