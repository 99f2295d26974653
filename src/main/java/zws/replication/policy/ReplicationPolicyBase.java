package zws.replication.policy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import zws.datasource.Datasource;
import zws.space.DataSpace;
import zws.util.DomainContext;
import zws.util.JavaObjectUtil;

/**
 * Holds the name, context, per-space criteria and target lock flag shared by all policies.
 * Cloneable lets shallowCopy use Object.clone.
 */
public abstract class ReplicationPolicyBase implements ReplicationPolicy, Serializable, Cloneable {


    /**
     * Returns name of the policy.
     */
    public String getName() {

        return name;
    }


    /**
     * Sets name of the policy.
     */
    public void setName(String name) {

        this.name = name;
    }


    /**
     * Returns key for repository based on server name and datasurce name.
     *
     * @param repository
     *
     * @return key for the datasource.
     */
    public String key(Datasource repository) {

        // The key is server name, a dot, then name. For example, server "srv1" and name "parts"
        // give "srv1.parts". A null part appears as the text null. Keys stay distinct only while
        // names contain no dots, since "a.b" with "c" and "a" with "b.c" both give "a.b.c".
        return new StringBuffer().
            append(repository.getServerName()).
            append(".").
            append(repository.getName()).toString();
    }


    /**
     * Returns key for space based on server name and DataSpace name.
     *
     * @param space
     *
     * @return unique key for the space.
     */
    public String key(DataSpace space) {

        return new StringBuffer().
            append(space.getServerName()).
            append(".").
            append(space.getName()).toString();
    }


    /**
     * Returns context for this source space.
     *
     * @return domain context for this policy.
     */
    public DomainContext getContext() {

        return ctx;
    }


    /**
     * Sets  context  for  this  source  space.
     *
     * @param context domain context.
     */
    public void setContext(DomainContext context) {

        ctx = context;
    }


    /**
     * Returns space criteria for the given source space.
     *
     * @param space DataSpace used to retrieve the criteria.
     *
     * @return the search expression for the space.
     */
    public String getSpaceCriteria(DataSpace space) {

        // Lookup is by key, so any space object with the same server and name shares one entry. A
        // null or never-set space yields null.
        if (null == space) return null;
        return (String) sourceCriteria.get(key(space));
    }


    /**
     * Sets the space criteria for the given source space.
     *
     * @param space source DataSpace.
     *
     * @param criteria a search expression.
     */
    public void setSpaceCriteria(DataSpace space, String criteria) {

        // Storing null or blank criteria makes subclasses fall back to the space's own criteria.
        sourceCriteria.put(key(space), criteria);
    }


    /**
     * Returns flag to check out design possession of the design at the
     * target DataSpace before updating.
     *
     * @return true if possession must be checked out at the target before
     * updating a design.
     */
    public boolean getLockAtTarget() {

        return lockAtTarget;
    }


    /**
     * Sets the flag to check out design possession of the design at the
     * target DataSpace before updating.
     *
     * @param lockAtTarget flag to lock design possession before updating.
     */
    public void setLockAtTarget(boolean lockAtTarget) {

        this.lockAtTarget = lockAtTarget;
    }


    /**
     * Returns flag indicating whether or not this object support deep copy.
     *
     * @return true if deep copy is supported
     */
    public boolean supportsDeepCopy() {

        return true;
    }


    /**
     * Returns copy of the shallow or deep copy depending on the implementation.
     *
     * @return copy of this object.
     */
    public final Object copy() {

        // supportsDeepCopy returns true, so unless a subclass overrides it the copy has maps,
        // context and spaces of its own.
        if (supportsDeepCopy()) return deepCopy();
        else return shallowCopy();
    }


    /**
     * Returns copy of the the policy. This method will throw an exception
     * if this implementation does not support a shallow cloning.
     *
     * @return copy of this object.
     */
    public Object shallowCopy() {

        // The class is Cloneable, so clone does not throw here. Any exception would be rethrown
        // unchecked, keeping only its message.
        try { return clone(); }
        catch (CloneNotSupportedException e) { throw new RuntimeException(e.getMessage()); }
    }


    /**
     * Returns deep copy of this object.
     */
    public Object deepCopy() {

        try { return JavaObjectUtil.copy(this); }
        catch (Exception e) { throw new RuntimeException(e.getMessage()); }
    }


    /**
     * Inactivates this policy; does nothing by default.
     */
    public void inactivate() { }


    private String name = null;
    private DomainContext ctx;
    private Map sourceCriteria = new HashMap();
    private boolean lockAtTarget = true;
}
