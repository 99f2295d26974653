/*
 * Stands in for a data space that lives behind a remote data-space service, and passes nearly
 * every DataSpace call on to that space. Setting the server name, the name or the domain name
 * triggers binding. Once both server name and name are set, the service for that server is found
 * and asked for the space with that name, and that space's datasource name is copied into this
 * object. The delegating methods only work after binding has succeeded, since they all go through
 * actualDataSpace.
 */
package zws.space;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import zws.data.Metadata;
import zws.data.filter.ListFilter;
import zws.data.filter.UnitFilter;
import zws.datasource.ProxyEJBSearchAgent;
import zws.exception.InvalidMapping;
import zws.exception.UnsupportedConstraint;
import zws.exception.UnsupportedOperation;
import zws.mapping.MetadataMappingInstructions;
import zws.mapping.MetadataMappingSet;
import zws.search.criteria.modifier.CriteriaModifier;
import zws.service.space.DataSpaceService;
import zws.service.space.EJBLocator;
import zws.util.DomainContext;
import zws.util.RoutedDataBase;

public class DataSpaceProxy extends RoutedDataBase implements DataSpace{

	///////////////////////////// Constructors /////////////////////////////////
	public DataSpaceProxy(){}
	////////////////////////// Binding to the actual space ///////////////////////
	private void tryToBind(){
		// Binding needs both the server name and the name, and returns quietly if either is
		// missing. The setters can therefore be called in any order, and whichever call completes
		// the pair does the lookup.
		if (null == getServerName() || null == getName() )
			return;
		try{
			lookupSpace();
		}catch (Exception e){
			// A failed lookup is only printed, so the setter that triggered it returns normally.
			// If actualDataSpace is still null, the next setter call tries again.
			e.printStackTrace();
		}
	}
	private DataSpace lookupSpace()
	throws Exception{
		// The lookup runs only while no space is bound, so once actualDataSpace is set, later
		// changes to the server name or name keep the space found first.
		if (null == actualDataSpace){
			DataSpaceService p = EJBLocator.findService(getServerName());
			actualDataSpace = p.find(getName());
			// This goes through super because this class's own setDatasourceName always throws,
			// and it is the only place the proxy's datasource name is set.
			super.setDatasourceName(actualDataSpace.getDatasourceName());
		}
		return actualDataSpace;
	}
	public void setDomainName(String domainName){
		super.setDomainName(domainName);
		// The domain name plays no part in the lookup; calling tryToBind here just gives binding
		// another chance.
		tryToBind();
	}
	public void setServerName(String serverName){
		super.setServerName(serverName);
		tryToBind();
	}
	
	public String getDatasourceName(String name){
		// Like every delegate below, this needs a bound space; before binding, actualDataSpace is
		// null and the call throws NullPointerException.
		return actualDataSpace.getDatasourceName();
	}
	public void setDatasourceName(String datasourceName){
		// The datasource name belongs to the actual space and is copied in during lookup, so
		// callers may not set it. The message identifies the proxy as domain.server.name.
		throw new UnsupportedOperation(new StringBuffer().
			append("setDatasourceName(s) can not be called on a proxy DataSpace: ").
			append(getDomainName()).append(".").append(getServerName()).append(".").
			append(getName()).toString());
	}
	public void setName(String name){
		super.setName(name);
		tryToBind();
	}
	
	/////////////////////// SpaceSearch Implementation///////////////////////////
	//used by the Service to identify the searchclass
	public String getSearchAgentName(){
		return actualDataSpace.getSearchAgentName();
	}
	//used on the server side of the contract to obtain the searchclass
	public ProxyEJBSearchAgent materializeSearchAgent(){
		return actualDataSpace.materializeSearchAgent();
	}
	////////////////////// SpaceSearch Implementation///////////////////////////
	public ProxyEJBSearchAgent materializeLatestSearchAgent(){
		return actualDataSpace.materializeLatestSearchAgent();
	}
	public ProxyEJBSearchAgent materializeLatestRevSearchAgent(){
		return actualDataSpace.materializeLatestRevSearchAgent();
	}
	public boolean getChooseOnlyBinaries(){
		return actualDataSpace.getChooseOnlyBinaries();
	}
	public boolean getIncludeHistory(){
		return actualDataSpace.getIncludeHistory();
	}
	public void setIncludeHistory(boolean includeHistory){
		// Setters write straight through to the bound space; the proxy keeps no copy of these
		// settings.
		actualDataSpace.setIncludeHistory(includeHistory);
	}
	public boolean getIncludeDependencies(){
		return actualDataSpace.getIncludeDependencies();
	}
	public void setIncludeDependencies(boolean includeDependencies){
		actualDataSpace.setIncludeDependencies(includeDependencies);
	}
	public String getDatedAfter(){
		return actualDataSpace.getDatedAfter();
	}
	public void setDatedAfter(String datedAfter){
		actualDataSpace.setDatedAfter(datedAfter);
	}
	public String getDatedBefore(){
		return actualDataSpace.getDatedBefore();
	}
	public void setDatedBefore(String datedBefore){
		actualDataSpace.setDatedBefore(datedBefore);
	}
	public boolean getLockOnImport(){
		return actualDataSpace.getLockOnImport();
	}
	public boolean getOverwriteConflicts(){
		return actualDataSpace.getOverwriteConflicts();
	}
	public void setOverwriteConflicts(boolean overwriteConflicts){
		actualDataSpace.setOverwriteConflicts(overwriteConflicts);
	}
	public void setLockOnImport(boolean lockOnImport){
		actualDataSpace.setLockOnImport(lockOnImport);
	}
	public String getTimeOfCreationField(){
		return actualDataSpace.getTimeOfCreationField();
	}
	///////////////////// Filters, Constraints, Criteria //////////////////////
	public String getSpaceCriteria(){
		return actualDataSpace.getSpaceCriteria();
	}
	public void setSpaceCriteria(String spaceCriteria){
		actualDataSpace.setSpaceCriteria(spaceCriteria);
	}
	public Collection getUnitFilters(){
		return actualDataSpace.getUnitFilters();
	}
	public Collection getListFilters(){
		return actualDataSpace.getListFilters();
	}
	public Collection getCriteriaModifiers(){
		return actualDataSpace.getCriteriaModifiers();
	}
	public void add(CriteriaModifier modifier){
		actualDataSpace.add(modifier);
	}
	public void add(UnitFilter filter){
		actualDataSpace.add(filter);
	}
	public void add(ListFilter filter){
		actualDataSpace.add(filter);
	}
	
	public void remove(CriteriaModifier modifier){
		actualDataSpace.remove(modifier);
	}
	public void remove(UnitFilter filter){
		actualDataSpace.remove(filter);
	}
	public void remove(ListFilter filter){
		actualDataSpace.remove(filter);
	}
	
	////////////////////// Meta Data Mapping ///////////////////////////////
	public MetadataMappingSet getMappingSet(){
		return actualDataSpace.getMappingSet();
	}
	public String map(Metadata data, String fieldName)
	throws InvalidMapping{
		return actualDataSpace.map(data, fieldName);
	}
	public void add(MetadataMappingInstructions maps){
		actualDataSpace.add(maps);
	}
	//////////////////////// Space Constraint Methods //////////////////////
	public Map getSpaceConstraints(){
		return actualDataSpace.getSpaceConstraints();
	}
	public List getSpaceConstraintsForKey(String key){
		return actualDataSpace.getSpaceConstraintsForKey(key);
	}
	public void addSpaceConstraint(String field, String value)
	throws UnsupportedConstraint{
		actualDataSpace.addSpaceConstraint(field, value);
	}
	/////////////////// Context Aware Support methods ////////////////////
	public DomainContext getContext(){
		return actualDataSpace.getContext();
	}
	public void setContext(DomainContext x){
		actualDataSpace.setContext(x);
	}
	/////////////// Cloneable Implementation ////////////////////
	public final Object copy(){
		// With this class's supportsDeepCopy returning true, copy takes the deepCopy path, which
		// here is the same as shallowCopy.
		if (supportsDeepCopy())
			return deepCopy();
		return shallowCopy();
	}
	public Object shallowCopy(){
		try{
			return clone();
		}catch(CloneNotSupportedException e){
			// CloneNotSupportedException is rethrown unchecked with only its message, so callers
			// of copy need no throws clause.
			throw new RuntimeException(e.getMessage());
		}
	}
	public Object deepCopy(){
		return shallowCopy();
	}
	public boolean supportsDeepCopy(){
		return true;
	}
	/**
	 * Holds nothing of its own to release, like DataSpaceBase.
	 */
	public void inactivate(){
	}
	/////////////////////// Data Members ////////////////////////////
	private DataSpace actualDataSpace = null;
	/////////////////////// Public Accessors ////////////////////////
	public DataSpace getActualSpace(){
		// Returns null until a lookup has succeeded.
		return actualDataSpace;
	}
}
