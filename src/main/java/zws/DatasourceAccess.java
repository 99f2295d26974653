/*
 * Declares what a datasource access offers for workspaces: check-in, checkout, export into a
 * folder, linking a parent to a child, and deleting a version. It also picks the implementation
 * from an origin's datasource type.
 */
package zws;

import java.util.Collection;

import zws.origin.Origin;
import zws.security.Authentication;

/**
 * Base of the datasource accesses. Workspace actions that do not name a datasource reach the
 * right access through getDatasourceAccess.
 */
public abstract class DatasourceAccess
{
    protected DatasourceAccess() {}

    /**
     * An Intralink origin (datasource type "ilink" or "ilink-...") gives IntralinkAccess; any other
     * origin gives null.
     */
    public static DatasourceAccess getDatasourceAccess(Origin origin)
    {
        // Only the prefix is tested, so every type that begins with Origin.FROM_ILINK maps to
        // IntralinkAccess.getAccess(). Callers must handle the null returned for other types, and
        // a null datasource type throws NullPointerException.
        if(origin.getDatasourceType().startsWith(Origin.FROM_ILINK))
            return IntralinkAccess.getAccess();
        return null;
    }

    public abstract void checkin(Origin origin, String workspace, Authentication auth)
                                    throws Exception;

    public abstract void checkout(Origin origin, String workspace, Authentication auth)
                                    throws Exception;

    public abstract Collection export(Origin o, String workspace, String folderPath,
                                Authentication auth) throws Exception;

    public abstract void link(String server, String datasource, String workspace,
                            String parent, String child, Authentication auth)
                                    throws Exception;

    public abstract void deleteVersionFromRepository(Origin o, Authentication auth) throws Exception;
}
