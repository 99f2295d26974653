package standin;

import zws.util.RoutedDataBase;

/**
 * Stand-in for what an Intralink repository of an EJB server holds when the server starts: each
 * one the configuration names (standin.xml) makes the repository of its server, and the item in
 * its folder when it has a name (once, when the configuration is loaded again).
 */
public class IntralinkItem extends RoutedDataBase
{
  public static void add(IntralinkItem item) throws Exception
  {
    IntralinkRepository r = IntralinkAccessServiceStandIn.repository(item.getServerName(), item.getDatasourceName());
    if (null != item.getName() && !r.contains(item.getName())) r.add(item.getFolder(), item.getName(), null, item.getCreatedBy());
  }

  public String getFolder() { return folder; }
  public void setFolder(String s) { folder = s; }
  public String getCreatedBy() { return createdBy; }
  public void setCreatedBy(String s) { createdBy = s; }

  private String folder = IntralinkRepository.ROOT;
  private String createdBy = null;
}
