/*
 * Base for actions run against a datasource. Subclasses implement execute and reach the datasource
 * through getDatasourceAccess, keyed on the grabbed origin, and get the caller identity through
 * authenticationID. The other members are property groups for workspace, location and
 * authentication, each with plain, ctx, op and ctx-default variants; workspace and location also
 * have a meta variant. Each ctx default starts as the property's own name.
 */
package zws.action.datasource;

import zws.DatasourceAccess;
import zws.action.ActionBase;
import zws.op.Op;
import zws.security.Authentication;

/** These actions operate on files in local workspaces through the
 * datasource access of the grabbed origin.
 */
public abstract class WorkspaceAction extends ActionBase
{
    public abstract void execute()
        throws Exception;

    protected DatasourceAccess getDatasourceAccess()
    {
        // The access object is looked up from the current origin on every call, so nothing is
        // cached in this object.
        return DatasourceAccess.getDatasourceAccess(grabOrigin());
    }

    protected Authentication authenticationID()
    {
        // Any exception while fetching or casting "authentication", including a ClassCastException
        // for a value of another type, yields null. Actions then proceed without authentication
        // instead of failing.
        try {
            return (Authentication)get("authentication");
        }
        catch (Exception e) {
            return null;
        }
    }

    // --- properties ---

    public String getWorkspace()
    {
        return workspace;
    }
    public void setWorkspace(String s)
    {
        workspace = s;
    }

    public String getMetaWorkspace()
    {
        return metaWorkspace;
    }
    public void setMetaWorkspace(String s)
    {
        metaWorkspace = s;
    }

    public String getCtxWorkspace()
    {
        return ctxWorkspace;
    }
    public void setCtxWorkspace(String s)
    {
        ctxWorkspace = s;
    }

    public Op getWorkspaceOp()
    {
        return workspaceOp;
    }
    public void setWorkspaceOp(Op op)
    {
        workspaceOp = op;
    }

    public String getCtxDefaultWorkspace()
    {
        return ctxDefaultWorkspace;
    }
    public void setCtxDefaultWorkspace(String s)
    {
        ctxDefaultWorkspace = s;
    }

    // ---

    public String getLocation()
    {
        return location;
    }
    public void setLocation(String s)
    {
        location = s;
    }

    public String getMetaLocation()
    {
        return metaLocation;
    }
    public void setMetaLocation(String s)
    {
        metaLocation = s;
    }

    public String getCtxLocation()
    {
        return ctxLocation;
    }
    public void setCtxLocation(String s)
    {
        ctxLocation = s;
    }

    public Op getLocationOp()
    {
        return locationOp;
    }
    public void setLocationOp(Op op)
    {
        locationOp = op;
    }

    public String getCtxDefaultLocation()
    {
        return ctxDefaultLocation;
    }
    public void setCtxDefaultLocation(String s)
    {
        ctxDefaultLocation = s;
    }

    // ---

    public Authentication getAuthentication()
    {
        return authentication;
    }
    public void setAuthentication(Authentication id)
    {
        authentication = id;
    }

    public String getCtxAuthentication()
    {
        return ctxAuthentication;
    }
    public void setCtxAuthentication(String s)
    {
        ctxAuthentication = s;
    }

    public Op getAuthenticationOp()
    {
        return authenticationOp;
    }
    public void setAuthenticationOp(Op op)
    {
        authenticationOp = op;
    }

    public String getCtxDefaultAuthentication()
    {
        return ctxDefaultAuthentication;
    }
    public void setCtxDefaultAuthentication(String s)
    {
        ctxDefaultAuthentication = s;
    }

    // ---
    private String workspace = null;
    private String metaWorkspace = null;
    private String ctxWorkspace = null;
    private Op workspaceOp = null;
    /**
     * The ctx-default fields start as the property's own name: "workspace", "location" and
     * "authentication".
     */
    private String ctxDefaultWorkspace = "workspace";

    private String location = null;
    private String metaLocation = null;
    private String ctxLocation = null;
    private Op locationOp = null;
    private String ctxDefaultLocation = "location";

    /**
     * Authentication holds an object rather than a string and has no meta variant, unlike
     * workspace and location.
     */
    private Authentication authentication = null;
    private String ctxAuthentication = null;
    private Op authenticationOp = null;
    private String ctxDefaultAuthentication = "authentication";
}
