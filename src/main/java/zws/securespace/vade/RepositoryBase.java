/*
 * Adds a server name and a datasource name to a VadeSpace. getDatasourceName falls back to
 * getName() while no datasource name is set, and setting null restores that fallback.
 */
package zws.securespace.vade;

/**
 * A VadeSpace for a repository on a server. The datasource name defaults to the space's name.
 */
public class RepositoryBase extends VadeSpaceBase implements Repository {
    public String getServerName() {return serverName;}
    public void setServerName(String s) {serverName = s;}

    public String getDatasourceName() {
        if(null == datasourceName) {
            return getName();
        }
        return datasourceName;
    }
    public void setDatasourceName(String s) {datasourceName = s;}

    private String serverName = null;
    private String datasourceName = null;
}
