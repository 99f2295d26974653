package standin;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import zws.IntralinkClient;
import zws.report.Report;
import zws.service.report.ReportServiceRemoteHome;

/**
 * Stand-in for the report service bean of one EJB server. Its reports are those IntralinkClient
 * builds for the server's Intralink repositories: "intralink" is the default report of the first
 * repository, "intralink1", "intralink2", ... that of the next ones, "intralink-parallel" the
 * ownership report over all of them, and "default", "latest" and "history" those of the first
 * repository. An unknown name gives null.
 */
public class ReportServiceStandIn
{
  public static final Class HOME = ReportServiceRemoteHome.class;

  public ReportServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public Report getReport(String name) throws RemoteException
  {
    final String server = serverName;
    IntralinkClient client = new IntralinkClient()
    {
      public SortedSet getServerList()
      {
        SortedSet s = new TreeSet();
        s.add(server);
        return s;
      }
    };
    try
    {
      Report r;
      if ("intralink-parallel".equals(name)) r = client.materializeOwnershipReport();
      else if (name.startsWith("intralink"))
      {
        Iterator i = client.getRepositoryList().iterator();
        for (int n = ("intralink".equals(name)) ? 0 : Integer.parseInt(name.substring(9)); 0 < n && i.hasNext(); n--) i.next();
        if (!i.hasNext()) return null;
        client.setSelectedRepository((String)i.next());
        r = client.getReport();
      }
      else r = client.getReport(name);
      return (null == r) ? null : (Report)ByValue.copy(r);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    catch (Exception e)
    {
      throw new RemoteException("report " + name + " on " + serverName, e);
    }
  }

  public String toString() { return "report-service of " + serverName; }

  private String serverName;
}
