package zws.replication.policy;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import zws.exception.InvalidConfiguration;
import zws.space.DataSpace;
import zws.util.DomainContext;
import zws.util.RoutedData;

/**
 *  Defines a source DataSpace that should be copied to some number of
 *  target DataSpaces.  Changes in the source are copied to the target
 *  and render the target partially or fully inconsistent with the source.
 *
 */
public class BroadcastPolicy extends ReplicationPolicyBase {


    /**
     * Returns the source DataSpace for this policy as well as the source of
     * updates to all target DataSpaces.
     *
     * @return source DataSpace for replicating updates.
     */
    public DataSpace getSourceSpace() {

        // With no source set this returns null and skips the pushes below.
        if (null == sourceSpace) return null;

        // Policy settings are pushed into the source space on every call, so flag or criteria
        // changes made after setSourceSpace still reach it through this getter.
        sourceSpace.setSpaceCriteria(getSpaceCriteria());
        sourceSpace.setIncludeDependencies(this.getIncludeDependencies());
        sourceSpace.setIncludeHistory(this.getIncludeHistory());
        return sourceSpace;
    }


    /**
     * Returns the space criteria for the source DataSpace.
     *
     * @return space criteria for the source space.
     */
    public String getSpaceCriteria() {

        if (null == sourceSpace) return null;

        // Criteria stored on the policy win only when non-blank. Null, empty or whitespace-only
        // falls back to the space's own criteria, so getSourceSpace then writes the space's value
        // back unchanged.
        String criteria = super.getSpaceCriteria(sourceSpace);
        if (null != criteria && !criteria.trim().equals("")) return criteria;
        return sourceSpace.getSpaceCriteria();
    }


    /**
     * Sets the space criteria for the source DataSpace.
     *
     * @param criteria a search expression.
     */
    public void setSpaceCriteria(String criteria) {

        // Criteria set before a source space exists are dropped, not kept for later.
        if (null == sourceSpace) return;
        setSpaceCriteria(sourceSpace, criteria);
    }


    /**
     * Returns space criteria for the source. If no source space is defined, then
     * this method will return null.
     *
     * @param space DataSpace used to retrieve the criteria.
     *
     * @return the search expression for the space.
     */
    public String getSpaceCriteria(DataSpace space) {

        // The argument is ignored: any space, including a target, gets the source space's
        // criteria, or null when no source is set.
        return getSpaceCriteria();
    }


    /** Creates the policy context if needed and sets its source routing. */
    private void initializeContext(RoutedData source) {

        // The context is created lazily, so one given earlier through setContext is kept and only
        // its source routing changes.
        if (null == getContext()) setContext(new DomainContext());
        getContext().setSourceRouting(source);
    }


    /**
     * Sets the source DataSpace. Changes to this space will be propagated to
     * all target DataSpaces.
     *
     * @param space source DataSpace for this policy.
     */
    public void setSourceSpace(DataSpace space) {

        initializeContext(space);
        // A context the space already has is kept and chained under the policy context, not
        // replaced. The space must not be null.
        if (null == space.getContext()) space.setContext(getContext());
        else space.getContext().setParent(getContext());
        space.setIncludeHistory(this.getIncludeHistory());
        space.setIncludeDependencies(this.getIncludeDependencies());
        sourceSpace = space;
    }


    /**
     * Registers a new target DataSpace as an additional target of the broadcast
     * policy.
     *
     * @param target target DataSpace.
     *
     * @exception InvalidConfiguration thrown if no source space is defined.
     */
    public void addTargetSpace(DataSpace target)
        throws InvalidConfiguration {

        // Each target's source routing is taken from the current source when it is added, so
        // calling setSourceSpace later does not re-route targets added before.
        if (null == sourceSpace) throw new InvalidConfiguration(
            "Source DataSpace must be set before adding a target DataSpace"
        );
        if (null == target.getContext()) target.setContext(new DomainContext());
        // The target always becomes a child of the policy context, even when it already had a
        // context.
        target.getContext().setParent(getContext());

        target.getContext().setSourceRouting(sourceSpace);
        target.getContext().setTargetRouting(target);

        // Targets are keyed by server and space name, so a second target with the same pair
        // replaces the first.
        targetSpaces.put(key(target), target);
    }


    /**
     * Returns the collection of target DataSpaces.
     *
     * @return collection of target spaces.
     */
    public Collection getTargetSpaces() {

        // This is a live view of the map values in no defined order.
        return targetSpaces.values();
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


    private DataSpace sourceSpace = null;
    private Map targetSpaces = new HashMap();
    private Map targets = new HashMap();
    /**
     * Both flags default to true here, while MultiSynchPolicy defaults dependencies to false.
     */
    private boolean includeHistory = true;
    private boolean includeDependencies = true;
}
