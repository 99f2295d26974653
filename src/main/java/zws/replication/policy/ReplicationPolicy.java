package zws.replication.policy;

import zws.datasource.Datasource;
import zws.space.DataSpace;
import zws.util.DomainContext;
import zws.util.Named;
import zws.util.Prototype;

/**
 * A policy is named and copyable. Spaces and datasources are identified by server.name keys, and
 * criteria are kept per space key. The key therefore decides which objects count as the same
 * space, not object identity.
 */
public interface ReplicationPolicy extends Named, Prototype {


    /**
     * Returns name of the policy.
     */
    public String getName();


    /**
     * Returns key for repository based on server name and datasurce name.
     *
     * @param datasource
     *
     * @return key for the datasource.
     */
    public String key(Datasource datasource);


    /**
     * Returns key for space based on server name and DataSpace name.
     *
     * @param space
     *
     * @return unique key for the space.
     */
    public String key(DataSpace space);


    /**
     * Returns space criteria for the given source space.
     *
     * @param space DataSpace used to retrieve the criteria.
     *
     * @return the search expression for the space.
     */
    public String getSpaceCriteria(DataSpace space);


    /**
     * Sets the space criteria for the given source space.
     *
     * @param space source DataSpace.
     *
     * @param criteria a search expression.
     */
    public void setSpaceCriteria(DataSpace space, String criteria);


    /**
     * Returns context for this source space.
     *
     * @return domain context for this policy.
     */
    public DomainContext getContext();


    /**
     * Sets  context  for  this  source  space.
     *
     * @param context domain context.
     */
    public void setContext(DomainContext context);
}
