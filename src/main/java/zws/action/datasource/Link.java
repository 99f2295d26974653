/*
 * Links a parent file and a child file in a workspace on the grabbed origin's server and
 * datasource. execute resolves a required child name, an optional parent name and two optional
 * file types. It falls back to the metadata name for the parent, applies any type conversion,
 * optionally swaps the two names, then calls the datasource link. Each of the four inputs is
 * backed by a group of five like-named properties, and a flag controls reversal.
 */
package zws.action.datasource;

import zws.op.Op;
import zws.origin.Origin;
import zws.util.FileNameUtil;

/** Identify a parent and a child file and link the two in the workspace.
 * The parent defaults to the metadata name; the parentFileType and
 * childFileType contexts, if set, override the file suffixes.
 */
public class Link extends WorkspaceAction
{
	public void execute()
		throws Exception
	{
        // The server and datasource names come from the origin, so the link targets wherever that
        // origin lives.
        Origin o = grabOrigin();
        String serverName = o.getServerName();
        String datasourceName = o.getDatasourceName();

        // The parent may come back null, which is handled below. The child goes through
        // getRequiredString and must resolve.
        String parent = getString("parentFilename");
        String child = getRequiredString("childFilename");

        String parentType = getString("parentFileType");
        String childType = getString("childFileType");

        // Without an explicit parent, the metadata name is used. This happens before type
        // conversion, so a metadata-derived name is converted too.
        if (null==parent) {
            parent = grabMetadata().getName();
        }
        // A null type leaves the name unchanged. Only a resolved type triggers
        // FileNameUtil.convertType.
        if (null!=parentType) {
            parent = FileNameUtil.convertType(parent, parentType);
        }
        if (null!=childType) {
            child = FileNameUtil.convertType(child, childType);
        }
        // The swap comes after all name and type resolution, so parentFileType applies to the name
        // that started as the parent even when it ends up as the child. Example: parent "a", child
        // "b", reversed gives link(..., "b", "a", ...).
        if (getLinkInReverse()) {
            String temp = parent;
            parent = child;
            child = temp;
        }
        // Authentication may be null, because authenticationID turns any lookup failure into null.
        getDatasourceAccess().link(
            serverName,
            datasourceName,
            getRequiredString("workspace"),
            parent,
            child,
            authenticationID()
        );
	}

    /**
     * The parentFilename group. execute reads the parent name only through
     * getString("parentFilename"), not through these getters directly.
     */
    public String getParentFilename()
    {
        return parentFilename;
    }
    public void setParentFilename(String s)
    {
        parentFilename = s;
    }

    public String getMetaParentFilename()
    {
        return metaParentFilename;
    }
    public void setMetaParentFilename(String s)
    {
        metaParentFilename = s;
    }

    public String getCtxParentFilename()
    {
        return ctxParentFilename;
    }
    public void setCtxParentFilename(String s)
    {
        ctxParentFilename = s;
    }

    public Op getParentFilenameOp()
    {
        return parentFilenameOp;
    }
    public void setParentFilenameOp(Op op)
    {
        parentFilenameOp = op;
    }

    public String getCtxDefaultParentFilename()
    {
        return ctxDefaultParentFilename;
    }
    public void setCtxDefaultParentFilename(String s)
    {
        ctxDefaultParentFilename = s;
    }

    // ---

    public String getParentFileType()
    {
        // The parentFileType group. execute reads it through getString("parentFileType"), and a
        // null result skips conversion.
        return parentFileType;
    }
    public void setParentFileType(String s)
    {
        parentFileType = s;
    }

    public String getMetaParentFileType()
    {
        return metaParentFileType;
    }
    public void setMetaParentFileType(String s)
    {
        metaParentFileType = s;
    }

    public String getCtxParentFileType()
    {
        return ctxParentFileType;
    }
    public void setCtxParentFileType(String s)
    {
        ctxParentFileType = s;
    }

    public Op getParentFileTypeOp()
    {
        return parentFileTypeOp;
    }
    public void setParentFileTypeOp(Op op)
    {
        parentFileTypeOp = op;
    }

    public String getCtxDefaultParentFileType()
    {
        return ctxDefaultParentFileType;
    }
    public void setCtxDefaultParentFileType(String s)
    {
        ctxDefaultParentFileType = s;
    }

    // ---

    public String getChildFilename()
    {
        // The childFilename group. execute requires a value under "childFilename" and fails
        // without one.
        return childFilename;
    }
    public void setChildFilename(String s)
    {
        childFilename = s;
    }

    public String getMetaChildFilename()
    {
        return metaChildFilename;
    }
    public void setMetaChildFilename(String s)
    {
        metaChildFilename = s;
    }

    public String getCtxChildFilename()
    {
        return ctxChildFilename;
    }
    public void setCtxChildFilename(String s)
    {
        ctxChildFilename = s;
    }

    public Op getChildFilenameOp()
    {
        return childFilenameOp;
    }
    public void setChildFilenameOp(Op op)
    {
        childFilenameOp = op;
    }

    public String getCtxDefaultChildFilename()
    {
        return ctxDefaultChildFilename;
    }
    public void setCtxDefaultChildFilename(String s)
    {
        ctxDefaultChildFilename = s;
    }

    // ---

    public String getChildFileType()
    {
        // The childFileType group. It is read through getString("childFileType"), and null leaves
        // the child name unconverted.
        return childFileType;
    }
    public void setChildFileType(String s)
    {
        childFileType = s;
    }

    public String getMetaChildFileType()
    {
        return metaChildFileType;
    }
    public void setMetaChildFileType(String s)
    {
        metaChildFileType = s;
    }

    public String getCtxChildFileType()
    {
        return ctxChildFileType;
    }
    public void setCtxChildFileType(String s)
    {
        ctxChildFileType = s;
    }

    public Op getChildFileTypeOp()
    {
        return childFileTypeOp;
    }
    public void setChildFileTypeOp(Op op)
    {
        childFileTypeOp = op;
    }

    public String getCtxDefaultChildFileType()
    {
        return ctxDefaultChildFileType;
    }
    public void setCtxDefaultChildFileType(String s)
    {
        ctxDefaultChildFileType = s;
    }

    /** Reverses parent-child link */
    public boolean getLinkInReverse()
    {
        // When true, execute swaps the resolved names just before link. It defaults to false.
        return linkInReverse;
    }
    public void setLinkInReverse(boolean b)
    {
        linkInReverse = b;
    }

    // ---
    private String parentFilename = null;
    private String metaParentFilename = null;
    private String ctxParentFilename = null;
    private Op parentFilenameOp = null;
    /**
     * The ctx-default fields here have no initializer, so they start null, unlike
     * WorkspaceAction's, which start as the property name.
     */
    private String ctxDefaultParentFilename;

    private String parentFileType = null;
    private String metaParentFileType = null;
    private String ctxParentFileType = null;
    private Op parentFileTypeOp = null;
    private String ctxDefaultParentFileType;

    // ---
    private String childFilename = null;
    private String metaChildFilename = null;
    private String ctxChildFilename = null;
    private Op childFilenameOp = null;
    private String ctxDefaultChildFilename;

    private String childFileType = null;
    private String metaChildFileType = null;
    private String ctxChildFileType = null;
    private Op childFileTypeOp = null;
    private String ctxDefaultChildFileType;

    // --- states ---
    private boolean linkInReverse = false;
}
