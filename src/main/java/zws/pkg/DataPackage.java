package zws.pkg;

import java.io.Serializable;

import zws.util.Named;

/**
 * A Datapackage is used to aggregate and interact with data resources
 * from various sources in a single unit. 
 */
public interface DataPackage extends Named, Serializable, Cloneable
{
    /**
     * Name, domain and server are the identifying values a package exposes.
     */
    public String getName();
    public String getDomainName();
    public String getServerName();
}
