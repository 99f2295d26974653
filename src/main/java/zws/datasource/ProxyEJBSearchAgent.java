package zws.datasource;

import java.io.Serializable;

import zws.application.Names;
import zws.data.Metadata;
import zws.search.SearchAgentBase;
import zws.service.search.EJBLocator;
import zws.service.search.SearchAgentServiceRemote;

public class ProxyEJBSearchAgent
	extends SearchAgentBase
	implements Serializable
{
	public ProxyEJBSearchAgent()
	{
	}
	
	public void initialize()
	{
		// nothing to do
	}
	
	public void executeQuery() throws Exception
	{
		// Forwards every query setting to the remote agent in one call. The criteria travel as
		// their string form, empty when none are set, and the results are stored as returned.
		storeAll( getService().search(
			getRemoteAgentName(),
			null == getCriteria() ? "" : getCriteria().toString(),
			getSelect(),
			getOrderBy(),
			getAscending(),
			getSkipCount(),
			getMaxCount(),
			getAuthenticationToken() ) );
	}
	
	private SearchAgentServiceRemote
	getService() throws Exception
	{
		// Looked up on every call and never kept, so a changed serverName applies to the next
		// query.
		return EJBLocator.findService( serverName );
	}
	
	public void addSystemAttributes( Metadata data )
	{
		// Records this proxy's own name, not the remote agent's name.
		data.set( Names.METADATA_SEARCH_AGENT_NAME, getName() );
	}
	
	public String
	getServerName()
	{
		return serverName;
	}
	
	public void
	setServerName( String serverName )
	{
		this.serverName = serverName;
	}
	
	public String
	getRemoteAgentName()
	{
		return remoteAgentName;
	}
	
	public void
	setRemoteAgentName( String remoteAgentName )
	{
		this.remoteAgentName = remoteAgentName;
	}
	
	private String name = null;
	private String serverName = null;
	private String remoteAgentName = null;
}
