package zws.space;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import zws.Server;
import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.filter.ListFilter;
import zws.data.filter.UnitFilter;
import zws.datasource.ProxyEJBSearchAgent;
import zws.exception.InvalidMapping;
import zws.exception.UnsupportedConstraint;
import zws.exception.UnsupportedOperation;
import zws.mapping.MetadataMappingInstructions;
import zws.mapping.MetadataMappingSet;
import zws.search.criteria.modifier.CriteriaModifier;
import zws.util.DomainContext;
import zws.util.MapUtil;
import zws.util.RoutedDataBase;

/**
 * Description of a data space in terms of metadata and data based on a
 * restricted criteria.
 **/
public abstract class DataSpaceBase extends RoutedDataBase implements DataSpace {
	
	private String criteria = null;
	private boolean chooseOnlyBinaries = false;
	private Map spaceConstraints = new HashMap();
	private Collection criteriaModifiers = null;
	private Collection unitFilters = null;
	private Collection unitTransformers = null; // unsupported.
	private Collection listFilters = null;
	private Collection listTransformers = null; // unsupported.
	private MetadataMappingSet mappings = null;
	private DomainContext ctx = null;
	private boolean includeHistory = false;
	private boolean includeDependencies = false;
	private String datedAfter = null;
	private String datedBefore = null;
	/**
	 * Defaults to true, so imports lock unless setLockOnImport(false) is called.
	 */
	private boolean lockOnImport = true;
	private boolean overwriteConflicts = false;
	
	/**
	 * Domain and server come from the running Server, so a new space targets the local server
	 * until changed.
	 */
	public DataSpaceBase() {
		this.setDomainName(Server.getDomainName());
		this.setServerName(Server.getName());
	}
	
	// Abstract
	/**
	 * @return the field name used as a creation time in this dataspace.
	 *         (necessary for building SearchAgents)
	 **/
	abstract public String getTimeOfCreationField();
	
	public String getSpaceCriteria() {
		return this.criteria;
	}
	
	/**
	 * Sets the criteria to be used in materializing the DataSpace as
	 * a search agent.
	 * @param criteria the criteria for the DataSpace, registered grammar and
	 *        version are assumed to be present in the criteria.
	 **/
	public void setSpaceCriteria( String criteria ) {
		this.criteria = criteria;
	}
	
	
	// Access
	public java.util.Collection getUnitFilters() {
		return this.unitFilters;
	}
	
	public java.util.Collection getListFilters() {
		return this.listFilters;
	}
	
	public java.util.Collection getCriteriaModifiers() {
		return this.criteriaModifiers;
	}
	
	public String getSearchAgentName() {
		// Parts are joined without separators, e.g. datasource "ds" and name "parts" give
		// "dsdata-spaceparts"; a null part appears as the text null.
		return this.getDatasourceName() + "data-space" + this.getName();
	}
	
	// Modification
	public void add(CriteriaModifier criteriaModifier) {
		// Created lazily on the first add; Vector keeps duplicates, so adding one modifier twice
		// stores it twice.
		if ( null == this.criteriaModifiers ) {
			this.criteriaModifiers = new Vector();
		}
		this.criteriaModifiers.add( criteriaModifier );		
	}
	
	public void add(UnitFilter unitFilter) {
		if ( null == this.unitFilters ) {
			this.unitFilters = new Vector();
		}
		this.unitFilters.add(unitFilter);
	}
	
	public void add(ListFilter listFilter) {
		if ( null == this.listFilters ) {
			this.listFilters = new Vector();
		}
		this.listFilters.add(listFilter);
	}
	
	public void remove(CriteriaModifier criteriaModifier) {
		// A null list or a null argument is ignored; Collection.remove drops only the first equal
		// element.
		if ( null == this.criteriaModifiers || null == criteriaModifier ) {
			return;
		}
		this.criteriaModifiers.remove(criteriaModifier);
	}
	
	public void remove(UnitFilter unitFilter) {
		if ( null == this.unitFilters || null == unitFilter ) {
			return;
		}
		this.unitFilters.remove(unitFilter);
	}
	
	public void remove(ListFilter listFilter) {
		if ( null == this.listFilters || null == listFilter ) {
			return;
		}
		this.listFilters.remove(listFilter);
	}
	
	public MetadataMappingSet getMappingSet() {
		return this.mappings;
	}	
	
	/**
	 * Target keys are rewritten on every call, so changes to the domain, server or datasource name
	 * reach the context at the next mapping add.
	 */
	private void initializeContext() {
		// Create a context or reuse the old one.
		if ( null == this.ctx ) {
			this.ctx = new DomainContext();
		}
		this.ctx.set(DomainContext.TARGET_DOMAIN_NAME,this.getDomainName());
		this.ctx.set(DomainContext.TARGET_SERVER_NAME,this.getServerName());
		this.ctx.set(DomainContext.TARGET_REPOSITORY_NAME,this.getDatasourceName());

		// Mapping instructions force us to have a mapping set available
		// so we create it on-demand.
		if ( null == this.mappings ) {
			this.mappings = new MetadataMappingSet();
		}
		if ( null == this.mappings.getContext() ) {
			this.mappings.setContext( new DomainContext() );
		}
		// ctx is non-null by now, so the mapping set's context always gets this space's context as
		// its parent.
		this.mappings.getContext().setParent( this.getContext() );
	}
	
	/**
	 * A null argument throws NullPointerException only after initializeContext has already run.
	 */
	public void add(MetadataMappingInstructions mappings) {
		this.initializeContext();

		// Children also need contexts
		if ( null == mappings.getContext() ) {
			mappings.setContext( new DomainContext() );
		}
		
		this.mappings.add(mappings);
	}		
	
	/**
	 * Description of how the DataSpace will map data from the supplied
	 * fields to others. Thereby a metadata object (field) of a unit of
	 * type MetadataType can have a value taken from another field name/value
	 * pair or a constant value.
	 **/
	public String map(Metadata data, String fieldName)
		throws InvalidMapping {		
		// getMappingSet is null until add(MetadataMappingInstructions) has been called, so map
		// throws NullPointerException before that.
		MetadataBase out = new MetadataBase();
		out.setName(data.getName());
		
		this.getMappingSet().setSource(data);
		this.getMappingSet().setTarget( out );
		this.getMappingSet().map( fieldName );
		// Only fieldName is mapped; the result is that field's value in a fresh MetadataBase that
		// carries the source's name.
		return out.get(fieldName);
	}
	
	public Map getSpaceConstraints() {
		return this.spaceConstraints;
	}
	
	public List getSpaceConstraintsForKey(String key) {
		return MapUtil.getListFromMap(this.spaceConstraints,key);
	}
	
	public void addSpaceConstraint(String key, String value)
		throws UnsupportedConstraint {
			// Appends to the list stored for key, so earlier values under the same key are kept.
			MapUtil.getListFromMap(this.spaceConstraints,key).add(value);
	}
		
	public DomainContext getContext() {
		return this.ctx;
	}
	
	public void setContext( DomainContext context ) {
		this.ctx = context;
	}
	
	/**
	 * A subclass that makes supportsDeepCopy return true must also override deepCopy, or copy
	 * throws UnsupportedOperation.
	 */
	public final Object copy() {
		if ( this.supportsDeepCopy() ) {
			return this.deepCopy();
		}
		return this.shallowCopy();
	}
	
	public Object shallowCopy() {
		try {
			// Unless a superclass overrides clone, the copy shares the filter collections,
			// constraints map, mappings and context with this space.
			return this.clone();
		} catch ( CloneNotSupportedException cnse ) {
			// Only the message is kept; the original exception's stack trace is not chained.
			throw new RuntimeException(cnse.getMessage());
		}		
	}
	
	public Object deepCopy() {
		throw new UnsupportedOperation("deepCopy","use shallowCopy() or an implementation that supports deepCopy()");
	}
	
	public boolean supportsDeepCopy() {
		return false;
	}
	
	public boolean getChooseOnlyBinaries() {
		return this.chooseOnlyBinaries;
	}
	
	public void setChooseOnlyBinaries( boolean truth ) {
		this.chooseOnlyBinaries = truth;
	}
	
	public boolean getIncludeHistory() {
		return this.includeHistory;
	}
	
	public void setIncludeHistory(boolean truth) {
		this.includeHistory = truth;
	}
	
	public boolean getIncludeDependencies() {
		return this.includeDependencies;
	}
	
	public void setIncludeDependencies(boolean truth) {
		this.includeDependencies = truth;
	}
	
	public String getDatedAfter() {
		return this.datedAfter;
	}
	
	public void setDatedAfter(String ts) {
		this.datedAfter = ts;
	}
	
	public String getDatedBefore() {
		return this.datedBefore;
	}
	
	public void setDatedBefore(String ts) {
		this.datedBefore = ts;
	}
	
	public boolean getLockOnImport() {
		return this.lockOnImport;
	}
	
	public boolean getOverwriteConflicts() {
		return this.overwriteConflicts;
	}
	
	public void setOverwriteConflicts(boolean truth) {
		this.overwriteConflicts = truth;
	}
	
	public void setLockOnImport(boolean truth) {
		this.lockOnImport = truth;
	}
	
	public ProxyEJBSearchAgent materializeSearchAgent() {
		ProxyEJBSearchAgent sa = new ProxyEJBSearchAgent();
		
		// search agent level set-up
		sa.setServerName( this.getServerName() );
		sa.setRemoteAgentName( this.getSearchAgentName() );
		sa.setName( this.getSearchAgentName() );
		sa.setChooseOnlyBinaries( this.getChooseOnlyBinaries() );
		
		// criteria set-up
		sa.setOrderBy( this.getTimeOfCreationField() );
		// Results are ordered oldest first by the creation-time field the subclass names.
		sa.setAscending(true);
		
		// A rejected criteria string is printed and thrown, so no agent searches past the space.
		try {
			if ( null != this.getSpaceCriteria() ) {
				sa.setCriteria( this.getSpaceCriteria() );
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		sa.setIncludeHistory(this.getIncludeHistory());
		sa.setIncludeDependencies(this.getIncludeDependencies());
		
		// criteria filters
		sa.setDatedAfter( this.getDatedAfter() );
		sa.setDatedBefore( this.getDatedBefore() );
		
		return sa;
	}
	
	public ProxyEJBSearchAgent materializeLatestSearchAgent() {
		ProxyEJBSearchAgent sa = new ProxyEJBSearchAgent();
		
		// search agent level set-up
		sa.setServerName( this.getServerName() );
		// The -latest suffix keeps this agent's name distinct from the plain agent built from the
		// same space.
		sa.setRemoteAgentName( this.getSearchAgentName() + "-latest" );
		sa.setName( this.getSearchAgentName() + "-latest" );
		sa.setChooseOnlyBinaries( this.getChooseOnlyBinaries() );
		
		// criteria set-up
		sa.setOrderBy( this.getTimeOfCreationField() );
		sa.setAscending(true);
		
		try {
			if ( null != this.getSpaceCriteria() ) {
				sa.setCriteria( this.getSpaceCriteria() );
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		sa.setIncludeHistory(this.getIncludeHistory());
		sa.setIncludeDependencies(this.getIncludeDependencies());
		
		// criteria filters
		sa.setDatedAfter( this.getDatedAfter() );
		sa.setDatedBefore( this.getDatedBefore() );
		
		return sa;		
	}
	
	
	/**
	 * @return a search agent that returns the latest versions of data
	 *         (latest rev criteria applied as filter)
	 **/	
	public ProxyEJBSearchAgent materializeLatestRevSearchAgent() {
		ProxyEJBSearchAgent sa = new ProxyEJBSearchAgent();
		
		// search agent level set-up
		sa.setServerName( this.getServerName() );
		// The -latest-rev suffix keeps this name apart from both the plain and the -latest agents.
		sa.setRemoteAgentName( this.getSearchAgentName() + "-latest-rev" );
		sa.setName( this.getSearchAgentName() + "-latest-rev");
		sa.setChooseOnlyBinaries( this.getChooseOnlyBinaries() );
		
		// criteria set-up
		sa.setOrderBy( this.getTimeOfCreationField() );
		sa.setAscending(true);
		
		try {
			if ( null != this.getSpaceCriteria() ) {
				sa.setCriteria( this.getSpaceCriteria() );
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		sa.setIncludeHistory(this.getIncludeHistory());
		sa.setIncludeDependencies(this.getIncludeDependencies());
		
		// criteria filters
		sa.setDatedAfter( this.getDatedAfter() );
		sa.setDatedBefore( this.getDatedBefore() );
		
		return sa;		
	}	
	
	/**
	 * This base class holds nothing to release, so inactivating it does nothing.
	 */
	public void inactivate() {
		// nop
	}
}
