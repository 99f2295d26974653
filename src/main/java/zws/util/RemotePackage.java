package zws.util;

import java.net.URL;
import java.util.Collection;

public interface RemotePackage {

    /**
     * These string values form the text that readers and writers must agree on; changing one
     * changes that format.
     */
    public final static String URL = "url";
    public final static String LOCATION = "loation";
    public final static String PRIMARY_NAME = "primary-name";
    public final static String DELIMITER = ",";

    public final static String TAG_NAME = "remote-package";
    public final static String FILE_LIST = "file-list";

    /** Name of this package. */
    public String getName();

    /** Collection of file names. */
    public Collection getFileNames();

    /** Name on fs. */
    public String getLocation();

    /** URL of this package. */
    public URL getUrl();

}
