package standin;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.IntralinkAccess;
import zws.search.SearchAgentBase;
import zws.security.Authentication;
import zws.service.search.SearchAgentServiceRemoteHome;
import zws.space.DataSpace;

/**
 * Stand-in for the search-agent service bean of one EJB server. search runs the server's search
 * agent of that name: the agent of each of its Intralink data spaces (the space's search agent
 * name, with "-latest" or "-latest-rev" for the latest versions), and of each repository of its
 * Intralink stand-in (the repository name, with "-latest" for the latest versions).
 */
public class SearchAgentServiceStandIn
{
  public static final Class HOME = SearchAgentServiceRemoteHome.class;

  public SearchAgentServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  /**
   * The arguments in the order ProxyEJBSearchAgent sends them.
   */
  public Collection search(String agentName, String criteria, String select, String orderBy,
    boolean ascending, int skipCount, int maxCount, Authentication auth) throws RemoteException
  {
    try
    {
      SearchAgentBase agent = agent(agentName);
      if (null != criteria && 0 < criteria.trim().length()) agent.setCriteria(criteria);
      agent.setSelect(select);
      agent.setOrderBy(orderBy);
      agent.setAscending(ascending);
      agent.setSkipCount(skipCount);
      agent.setMaxCount(maxCount);
      agent.setAuthenticationToken(auth);
      agent.initializeStorage();
      agent.search();
      System.out.println(this + ": " + agentName + " found " + agent.getResults().size() + " items for [" + criteria + "]");
      return (Collection)ByValue.copy(new Vector(agent.getResults()));
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new RemoteException(agentName + " on " + serverName + ": " + e, e);
    }
  }

  private SearchAgentBase agent(String name) throws Exception
  {
    for (Iterator i = DataSpaceServiceStandIn.spaces(serverName).iterator(); i.hasNext();)
    {
      DataSpace space = (DataSpace)i.next();
      if (!(space instanceof IntralinkSpace)) continue;
      String own = space.getSearchAgentName();
      if (name.equals(own)) return new IntralinkSearchAgent(serverName, space.getDatasourceName(), !space.getIncludeHistory());
      if (name.equals(own + "-latest") || name.equals(own + "-latest-rev"))
        return new IntralinkSearchAgent(serverName, space.getDatasourceName(), true);
    }
    Collection repositories = IntralinkAccess.getAccess().listIntralinkRepositories(serverName);
    if (repositories.contains(name)) return new IntralinkSearchAgent(serverName, name, false);
    if (name.endsWith("-latest") && repositories.contains(name.substring(0, name.length() - 7)))
      return new IntralinkSearchAgent(serverName, name.substring(0, name.length() - 7), true);
    throw new RemoteException("no search agent " + name + " on " + serverName);
  }

  public String toString() { return "search-agent-service of " + serverName; }

  private String serverName;
}
