package zws.space;

import zws.data.Metadata;
import zws.data.filter.ListFilter;
import zws.data.filter.UnitFilter;
import zws.datasource.ProxyEJBSearchAgent;
import zws.exception.InvalidMapping;
import zws.exception.UnsupportedConstraint;
import zws.mapping.MetadataMappingInstructions;
import zws.mapping.MetadataMappingSet;
import zws.search.criteria.modifier.CriteriaModifier;

/**
 * Description of a data space in terms of metadata and data of an estate.
 * This type of constraint based specification used for determining which units
 * to import/export and which can be converted to a search agent to use as
 * criteria.
 **/
public interface DataSpace extends zws.util.RoutedData, zws.util.Prototype, java.io.Serializable, Cloneable {
	
	
	// Attributes	
	public zws.util.DomainContext getContext();
	/**
	 * In DataSpaceBase, adding mapping instructions overwrites this context's target domain,
	 * server and repository entries.
	 */
	public void setContext( zws.util.DomainContext context );
	
	public String getDomainName();
	
	public String getServerName();
	
	public String getDatasourceName();
	
	/**
	 * @return the name of the DataSpace
	 **/
	public String getName();
	
	
	/**
	 * May be null; DataSpaceBase then leaves the materialized search agent's criteria unset.
	 */
	public String getSpaceCriteria();
	
	/**
	 * Sets the criteria to be used in materializing the DataSpace as
	 * a search agent.
	 * @param spaceCriteria the criteria for the DataSpace, registered grammar and
	 *        version are assumed to be present in the criteria.
	 **/
	public void setSpaceCriteria( String spaceCriteria );
	
	/**
	 * Convert the DataSpace into a search agent.
	 * @return a search agent that abstracts the current information
	 *         about the DataSpace
	 **/
	public ProxyEJBSearchAgent materializeSearchAgent();
	
	/**
	 * @return a search agent that returns the latest versions of data
	 *         (latest version naming and MimeType or Name of the child)
	 **/
	public ProxyEJBSearchAgent materializeLatestSearchAgent();
	
	/**
	 * @return a search agent that returns the latest versions of data
	 *         (latest rev criteria applied as filter)
	 **/	
	public ProxyEJBSearchAgent materializeLatestRevSearchAgent();
	
	public boolean getIncludeHistory();
	public void setIncludeHistory(boolean truth);
	
	public boolean getIncludeDependencies();
	public void setIncludeDependencies(boolean truth);
	
	/**
	 * DataSpaceBase defaults this to true, while the other import flags default to false.
	 */
	public boolean getLockOnImport();
	
	public boolean getOverwriteConflicts();
	public void setOverwriteConflicts(boolean truth);
	
	public void setLockOnImport(boolean b);
	
	/**
	 * Determines how query parameter for datedAfter will be set
	 * in ProxyEJBSearchAgent from materializeSearchAgent.
	 * @return a String description of the date this DataSpace
	 *         will be transferred after.
	 **/
	public String getDatedAfter();
	/**
	 * Passed to the search agent unchanged; the format is not checked here.
	 */
	public void setDatedAfter(String ts);
	
	/**
	 * Determines how query parameter for datedBefore will be set
	 * in ProxyEJBSearchAgent from materializeSearchAgent.
	 * @return a String description of the date this DataSpace
	 *         will be transferred before.
	 **/
	public String getDatedBefore();
	public void setDatedBefore(String ts);
	
	/**
	 * @return the field name used as a creation time in this dataspace.
	 *         (necessary for building SearchAgents)
	 **/
	public String getTimeOfCreationField();	
	
	/**
	 * Used as both the local and the remote agent name; the latest variants append a suffix.
	 */
	public String getSearchAgentName();
	
	// Access
	public java.util.Collection getUnitFilters();
	/**
	 * In DataSpaceBase these collections stay null until the first add of their kind, so callers
	 * must handle null.
	 */
	public java.util.Collection getCriteriaModifiers();
	public java.util.Collection getListFilters();
	
	/**
	 * Description of how the DataSpace will map data from the supplied
	 * fields to others. Thereby a metadata object (field) of a unit of
	 * type MetadataType can have a value taken from another field name/value
	 * pair or a constant value.
	 **/
	public String map(Metadata data, String fieldName)
		throws InvalidMapping;
	/**
	 * Creates the mapping set on demand; getMappingSet returns null before the first such add in
	 * DataSpaceBase.
	 */
	public void add(MetadataMappingInstructions mappings);
	public MetadataMappingSet getMappingSet();
	
	/**
	 * @return true if this DataSpace should only create data
	 *         packages with binary data.
	 **/
	public boolean getChooseOnlyBinaries();
	
	// Modification
	public void add(CriteriaModifier criteriaModifier);
	/**
	 * Removing a null item, or from a list never added to, does nothing in DataSpaceBase.
	 */
	public void add(UnitFilter unitFilter);
	public void add(ListFilter listFilter);	
	public void remove(CriteriaModifier criteriaModifier);
	public void remove(UnitFilter unitFilter);
	public void remove(ListFilter listFilter);	
	
	/**
	 * These constraints describe the context of this DataSpace.
	 **/
	public java.util.Map getSpaceConstraints();
	/**
	 * Constraints are kept as a list per key, so one key can hold several values.
	 */
	public java.util.List getSpaceConstraintsForKey(String key);
	public void addSpaceConstraint(String key, String value)
		throws UnsupportedConstraint;
}
