package zws.replication.policy;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.datasource.Datasource;
import zws.space.DataSpace;

/**
 *  Synchronizes multiple source DataSpaces with each other
 */
public class MultiSynchPolicy extends ReplicationPolicyBase {


    /**
     * Adds a new sourceSpace. The candidate set defined by the space criteria
     * for this space will be used as the originating set of designs to sary
     * with other designs in the multi-source policy.
     *
     * @param source source DataSpace to include in the policy.
     */
    public void addSourceSpace(DataSpace source) {

        // Source spaces are keyed by server and space name, so adding one with the same pair
        // replaces the earlier space.
        sourceSpaces.put(key(source), source);
    }


    /**
     * Returns the collection of sources for this policy.
     *
     * @return collection of source spaces.
     */
    public Collection getSourceSpaces() {

        DataSpace space = null;
        // Every call refreshes criteria and flags on all source spaces before returning them. The
        // returned collection is a live view of the map.
        for (Iterator i = sourceSpaces.values().iterator(); i.hasNext(); ) {
            space = (DataSpace) i.next();
            space.setSpaceCriteria(getSpaceCriteria(space));
            space.setIncludeHistory(this.getIncludeHistory());
            space.setIncludeDependencies(this.getIncludeDependencies());
        }
        return sourceSpaces.values();
    }


    /**
     * Returns the space criteria for the given source space.
     *
     * @return space criteria for the source space.
     */
    public String getSpaceCriteria(DataSpace space) {

        String criteria = super.getSpaceCriteria(space);
        if (null != criteria && !criteria.trim().equals("")) return criteria;
        // The fallback reads the registered space with the same key, not the argument. The space
        // must have been added through addSourceSpace, or get returns null and the cast call
        // throws NullPointerException.
        return ((DataSpace) sourceSpaces.get(key(space))).getSpaceCriteria();
    }


    /**
     * Adds a new repository source for this policy.
     *
     * @param source source for the policy.
     */
    public void addSource(Datasource source) {

        // Datasources live in their own map, apart from source spaces, even though both use
        // server.name keys.
        sources.put(key(source), source);
    }


    /**
     * Returns the collection of sources for this policy.
     *
     * @return collection of sources.
     */
    public Collection getSources() {

        return sources.values();
    }


    /**
     * Returns flag whether to include or exclude replication of design history.
     *
     * @return include history flag.
     */
    public boolean getIncludeHistory() {

        return includeHistory;
    }


    /**
     * Sets  flag  to  include  or exclude replication design history from source
     * to target spaces.
     *
     * @param includeHistory flag to include or exclude history of the items.
     */
    public void setIncludeHistory(boolean includeHistory) {

        this.includeHistory = includeHistory;
    }


    /**
     * Returns flag whether to include or exclude replication of dependent
     * designs that the target given criteria may depend on.
     *
     * @return include dependencies flag.
     */
    public boolean getIncludeDependencies() {

        return includeDependencies;
    }


    /**
     * Sets a flag to whether or not to replicate dependent designs that
     * the original candidate set  depends  on for design definition. Usually,
     * it is a good idea to do this to make sure that target space always
     * have proper design definitions for each design.
     *
     * @param includeDependencies flag to include dependent designs.
     */
    public void setIncludeDependencies(boolean includeDependencies) {

        this.includeDependencies = includeDependencies;
    }


    private Map sources = new HashMap();
    private Map sourceSpaces = new HashMap();
    private boolean includeHistory = true;
    /**
     * Dependencies default to false here, unlike BroadcastPolicy.
     */
    private boolean includeDependencies = false;
}
